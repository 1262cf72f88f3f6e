/* Stand-in for the Fyber SDK's interstitial adapter type (com.fyber.ads.interstitials.mediation.InterstitialAdapter): only held by InterstitialState. */
package com.fyber.ads.interstitials.mediation;

public class InterstitialAdapter {
}
