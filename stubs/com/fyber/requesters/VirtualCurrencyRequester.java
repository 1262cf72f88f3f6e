/*
 * Stand-in for the Fyber SDK's virtual currency requester (com.fyber.requesters.VirtualCurrencyRequester):
 * no currency service here, so every request ends in the callback's onRequestError and credits nothing.
 */
package com.fyber.requesters;

import android.content.Context;

public class VirtualCurrencyRequester {
    private final VirtualCurrencyCallback callback;

    private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        this.callback = callback;
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }

    public void request(Context context) {
        // Fails before request returns; Fyber answers later, after its network call.
        callback.onRequestError(new RequestError("no virtual currency service on this machine"));
    }
}
