/*
 * Stand-in for the Fyber SDK's virtual currency callback (com.fyber.requesters.VirtualCurrencyCallback).
 * The stand-in requester only ever calls onRequestError, so nothing is credited.
 */
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {
    void onSuccess(VirtualCurrencyResponse response);

    void onError(VirtualCurrencyErrorResponse errorResponse);

    void onRequestError(RequestError requestError);
}
