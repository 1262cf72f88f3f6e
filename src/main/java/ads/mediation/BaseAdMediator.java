/*
 * Base for one ad network's adapter: subclasses supply a factory per ad type through the three
 * create methods, returning null for types they don't offer, and this class builds loaders from
 * those factories. hasAd only asks the create methods. The load methods build a loader on first
 * use and keep it in a field, and getLoader returns that field, so it gives null for a type whose
 * loader has not been built yet.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import sdk.core.Sdk;
import sdk.core.ads.AdType;
import sdk.core.ads.formats.banner.AdFactory;
import sdk.core.ads.formats.banner.AdResponse;
import sdk.core.ads.request.AdRequest;
import sdk.core.concurrent.loader.future.LoaderFuture;
import ads.errors.ApiException;

import java.util.concurrent.Future;

/**
 * Use this class in order to perform requests in the mediation layer.
 * For each implemented {@link AdFactory} the respective "has", "getLoader" and "create" methods must be implemented.
 *
 *
 */
public abstract class BaseAdMediator {

    private LoaderFuture<Boolean, ApiException> interstitialLoader;

    private LoaderFuture<AdResponse, Object> bannerLoader;

    private LoaderFuture<Boolean, ApiException> rewardedLoader;

    /**
     * Each check calls the create method again and counts the type as offered when it returns
     * non-null; a type outside the three cases gives false.
     */
    public final boolean hasAd(AdType type) {
        switch (type) {
            case BANNER:
                return createBanner() != null;
            case INTERSTITIAL:
                return createInterstitial() != null;
            case REWARDED_VIDEO:
                return createRewardedVideo() != null;
        }
        return false;
    }

    public final LoaderFuture getLoader(AdType type) {
        switch (type) {
            case BANNER:
                return bannerLoader;
            case INTERSTITIAL:
                return interstitialLoader;
            case REWARDED_VIDEO:
                return rewardedLoader;
        }
        return null;
    }

    protected abstract AdFactory<? extends BaseAdMediator> createBanner();

    protected abstract com.fyber.ads.interstitials.f.a_2<? extends BaseAdMediator> createInterstitial();

    protected abstract com.fyber.ads.videos.c.a_2<? extends BaseAdMediator> createRewardedVideo();

    /**
     * Built from the interstitial factory on the first call and then reused, so later calls start
     * new loads on the same loader.
     */
    public final Future<Boolean> loadInterstitial(Context context, AdRequest request) {
        if (interstitialLoader == null) {
            interstitialLoader = Sdk.getLoaderFactory().createBuilder(createInterstitial()).build();
        }
        return interstitialLoader.load(context, request);
    }

    public final void showInterstitial(Activity activity, com.fyber.ads.interstitials.e.a_2 request) {
        com.fyber.ads.interstitials.f.a_2<? extends BaseAdMediator> interstitial = createInterstitial();
        if (interstitial != null) {
            interstitial.a(activity, request);
        }
    }

    /**
     * The builder, and with it loaderCallback, is used only when the banner loader is first built;
     * callbacks passed on later calls are not attached.
     */
    public final Future<Boolean> loadBanner(final Context context, final AdRequest request, final LoaderFuture
            .LoaderCallback<AdResponse> loaderCallback) {
        if (bannerLoader == null) {
            LoaderFuture.LoaderBuilder builder =
                    Sdk.getLoaderFactory().createBuilder(createBanner());
            builder.addCallback(loaderCallback);
            bannerLoader = builder.build();
        }
        return bannerLoader.load(context, request);
    }

    /**
     * Called by the coordinator with a network state; empty here, so subclasses override it only
     * if they react.
     */
    protected void onStateChanged(int state) {
    }
}
