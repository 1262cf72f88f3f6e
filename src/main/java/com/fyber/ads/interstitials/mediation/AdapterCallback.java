/*
 * Receives what an interstitial adapter reports while showing: ad ready, error, shown and closed.
 */
package com.fyber.ads.interstitials.mediation;

import com.fyber.ads.interstitials.InterstitialAd;

import java.util.Map;

public interface AdapterCallback
{

    void onAdReady(String networkName, InterstitialAd ad);

    void onError(String networkName, String description,
            Map<String, String> extra);

    void onShown();

    void onClosed();

}
