/* Stand-in for the Fyber SDK's interstitial ad type (com.fyber.ads.interstitials.InterstitialAd): the callers only pass it on. */
package com.fyber.ads.interstitials;

public class InterstitialAd {
}
