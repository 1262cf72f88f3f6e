/* Stand-in for AppLovin MAX's ad handle (com.applovin.mediation.MaxAd): no ad is ever loaded, so none exists. */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
