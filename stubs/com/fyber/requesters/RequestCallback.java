/*
 * Stand-in for the Fyber SDK's offer wall callback (com.fyber.requesters.RequestCallback). The
 * stand-in requester only ever calls onRequestError; a caller that needs no "no fill" answer may
 * leave onAdNotAvailable out.
 */
package com.fyber.requesters;

import android.content.Intent;

import com.fyber.ads.AdFormat;

public interface RequestCallback {
    void onAdAvailable(Intent intent);

    default void onAdNotAvailable(AdFormat adFormat) {
    }

    void onRequestError(RequestError requestError);
}
