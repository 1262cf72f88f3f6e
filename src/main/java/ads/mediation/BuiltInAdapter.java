/*
 * Adapter that offers interstitials only: it creates one interstitial instance in its constructor,
 * bound to itself, and returns that same instance from every createInterstitial call. Banner and
 * rewarded video return null, so hasAd reports them unavailable.
 */
package ads.mediation;

import sdk.core.ads.formats.banner.AdFactory;

/**
 * The built-in adapter for the mediation layer.
 * It only provides interstitials.
 */
public final class BuiltInAdapter extends BaseAdMediator {

    private com.fyber.ads.interstitials.d.b_2 interstitial;

    public BuiltInAdapter() {
        this.interstitial = new com.fyber.ads.interstitials.d.b_2(this);
    }

    @Override
    public AdFactory<BuiltInAdapter> createBanner() {
        return null;
    }

    @Override
    public com.fyber.ads.interstitials.f.a_2 createInterstitial() {
        return interstitial;
    }

    @Override
    public com.fyber.ads.videos.c.a_2<BuiltInAdapter> createRewardedVideo() {
        return null;
    }
}
