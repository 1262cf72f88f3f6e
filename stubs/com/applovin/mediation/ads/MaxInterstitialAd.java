/*
 * Stand-in for AppLovin MAX's interstitial (com.applovin.mediation.ads.MaxInterstitialAd): no ad
 * network here, so a load never completes and never fails, and the ad is never ready to show.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
    }

    public void loadAd() {
        // Nothing to load from: the request stays open, so the listener hears nothing.
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
