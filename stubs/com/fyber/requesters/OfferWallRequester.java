/*
 * Stand-in for the Fyber SDK's offer wall requester (com.fyber.requesters.OfferWallRequester): no
 * offer service here, so every request ends in the callback's onRequestError and no offer wall opens.
 */
package com.fyber.requesters;

import android.content.Context;

public class OfferWallRequester {
    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    /**
     * Flag ignored; in Fyber it makes the offer wall close on redirect.
     */
    public OfferWallRequester closeOnRedirect(boolean close) {
        return this;
    }

    public void request(Context context) {
        callback.onRequestError(new RequestError("no offer wall service on this machine"));
    }
}
