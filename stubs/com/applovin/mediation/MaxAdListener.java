/*
 * Stand-in for AppLovin MAX's ad listener (com.applovin.mediation.MaxAdListener), in the older form
 * the game overrides (error codes as int). The stand-in ad units never call it.
 */
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, int errorCode);

    void onAdDisplayed(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, int errorCode);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);
}
