/*
 * Process-wide registry that maps lowercase network names to adapters and routes load and show
 * calls to them. The constructor registers the built-in adapter. startMediation runs once: it
 * looks up an external starter class by reflection on a loader-factory thread and merges the
 * adapters that class returns into the same map. Every lookup lowercases the name with the English
 * locale, so "SomeNetwork" and "somenetwork" find the same adapter. Requests for a network with no
 * suitable adapter get a Future that completes with false rather than null.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import sdk.core.Sdk;
import sdk.core.ads.AdType;
import sdk.core.ads.formats.banner.AdResponse;
import sdk.core.ads.request.AdRequest;
import sdk.core.concurrent.loader.future.LoaderFuture;
import sdk.core.utils.CollectionUtils;
import sdk.core.utils.Logger;
import sdk.core.utils.ParamsProvider;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Provide an API in order to interact with the mediation layer.
 * <p>
 * This class handles initializing the adapters, checking whether an adapter provides an ad type and starting
 * the loading process for interstitials and banners.
 */
public final class MediationCoordinator {

    /**
     * Single shared instance; the private constructor keeps any other from being made.
     */
    public static final MediationCoordinator instance = new MediationCoordinator();

    /**
     * Keys are stored lowercased with Locale.ENGLISH, matching how every lookup lowercases the
     * name, so lookups ignore case.
     */
    private Map<String, BaseAdMediator> adapters;
    private boolean started;

    private MediationCoordinator() {
        this.started = false;
        adapters = new HashMap<>();

        adapters.put("Fyber".toLowerCase(Locale.ENGLISH), new BuiltInAdapter());
    }

    /**
     * Returns the adapter's loader only when it offers the type, and even then it is null until a
     * load call has built that loader.
     */
    public LoaderFuture getLoader(String adapter, AdType type) {
        if (hasAd(adapter, type)) {
            BaseAdMediator baseAdMediator = adapters.get(adapter.toLowerCase(Locale.ENGLISH));
            return baseAdMediator.getLoader(type);
        } else {
            return null;
        }
    }

    /**
     * Forwards the state to each registered adapter's onStateChanged, which does nothing unless an
     * adapter overrides it.
     */
    public void notifyAdapters(final int networkState) {
        if (CollectionUtils.isNotEmpty(adapters)) {
            for (BaseAdMediator adapter : adapters.values()) {
                adapter.onStateChanged(networkState);
            }
        }
    }

    /**
     * Blocks the calling thread until the start task finishes and returns its result. The result
     * is true when adapters were started or none were listed, and false when the starter class is
     * missing or a reflective call fails.
     */
    public boolean startMediation(final Activity activity, final ParamsProvider paramsProvider) throws
            ExecutionException, InterruptedException {
        if (started) {
            return true;
        }

        // Set before the task runs, so any later call returns true at once, whether or not the
        // first start succeeded.
        started = true;
        Future<Boolean> mediationFuture = Sdk.getLoaderFactory().submit(new Callable<Boolean>() {
            private Boolean startMediationAdapters() {
                try {
                    // The starter class is looked up by name at run time, so when it is absent the
                    // failure is only logged and reported as false. Its static getAdaptersCount
                    // and startAdapters(Activity, Future) are invoked with a null receiver.
                    final Class<?> mediationStarter = Class
                            .forName("com.fyber.mediation.MediationAdapterStarter");
                    final int adaptersCount = (Integer) mediationStarter.getMethod("getAdaptersCount")
                            .invoke(null);

                    if (adaptersCount > 0) {
                        // The params are fetched on their own task and passed to startAdapters as
                        // a Future rather than a resolved map; with no provider the task yields an
                        // empty map.
                        Future paramsFuture = Sdk.getLoaderFactory().submit(new Callable() {
                            @Override
                            public Object call() throws Exception {
                                /* If a ParamsProvider was given, retrieve the provided params, and return them.
                                 * Otherwise, returns an empty map. */
                                return paramsProvider != null ? paramsProvider.getParams()
                                        : new HashMap<String, String>();
                            }
                        });
                        @SuppressWarnings("unchecked")
                        Map<String, BaseAdMediator> adapters = (Map<String, BaseAdMediator>) mediationStarter
                                .getMethod("startAdapters", Activity.class, Future.class).invoke(null, activity,
                                paramsFuture);
                        // Returned names are lowercased before merging, so a returned key that
                        // lowercases to an existing key, the built-in one included, replaces that
                        // adapter.
                        if (!adapters.isEmpty()) {
                            for (Map.Entry<String, BaseAdMediator> entry : adapters.entrySet()) {
                                MediationCoordinator.this.adapters.put(entry.getKey().toLowerCase(Locale.ENGLISH),
                                        entry.getValue());
                            }
                        }
                    } else {
                        Logger.log("MediationCoordinator", "No mediation adapters to start");
                    }
                } catch (ClassNotFoundException e) {
                    // A missing starter class is logged apart from other failures, with its own
                    // hint text.
                    Logger.log("MediationCoordinator", "There was an issue starting mediation for this session");
                    Logger.log("MediationCoordinator", "MediationAdapterStarter class was not found. (if you're " +
                            "currently not using " +
                            "mediation, disregard this message)\n" +
                            "It could mean that there's a proguard entry missing - \"-keep class com.fyber" +
                            ".mediation.MediationAdapterStarter { *;}\"\n" +
                            "Or the annotation processor did not run at compile time.");
                    return false;
                } catch (Exception e) {
                    // Any other failure, such as a missing method, a failing invoked method or a
                    // return value of the wrong type, is logged with its message and reported as
                    // false.
                    Logger.log("MediationCoordinator", "There was an issue starting mediation for this session - " + e
                            .getMessage());
                    Logger.log("MediationCoordinator", "Make sure you're currently using 'fyber-annotations-compiler' " +
                            "1.5.+ \n" +
                            "and that you have following proguard entry - \"-keep class com.fyber.mediation" +
                            ".MediationAdapterStarter { *;}\"");
                    return false;
                }
                Logger.log("MediationCoordinator", "Finished sending \"start\" to all the adapters");
                return true;
            }

            @Override
            public Boolean call() throws Exception {
                return startMediationAdapters();
            }
        });

        return mediationFuture.get();
    }

    /**
     * The adapter name must not be null, since it is lowercased before lookup; unknown names give
     * false.
     */
    public boolean hasAd(String adapter, AdType type) {
        BaseAdMediator baseAdMediator = adapters.get(adapter.toLowerCase(Locale.ENGLISH));
        return baseAdMediator != null ? baseAdMediator.hasAd(type) : false;
    }

    /**
     * Interstitial load routes by the request's network name. Unlike the banner overload, it
     * checks only that the adapter exists, not hasAd.
     */
    public Future<Boolean> loadAd(Context context, AdRequest request) {
        String adapterString = request.getNetworkName().toLowerCase(Locale.ENGLISH);
        BaseAdMediator baseAdMediator = adapters.get(adapterString);
        return baseAdMediator != null ? baseAdMediator.loadInterstitial(context, request) : immediateFalse();
    }

    /**
     * Returns true once the request is handed to an adapter that offers interstitials; it does not
     * report whether the ad actually appeared. Returns false when interstitialRequest.i() gives
     * null or no such adapter exists.
     */
    public boolean showInterstitial(final Activity activity,
                                    final com.fyber.ads.interstitials.e.a_2 interstitialRequest) {
        AdRequest request = interstitialRequest.i();
        boolean adShown = false;
        if (request != null) {
            String adapterString = request.getNetworkName().toLowerCase(Locale.ENGLISH);

            if (hasAd(adapterString, AdType.INTERSTITIAL)) {
                BaseAdMediator baseAdMediator = adapters.get(adapterString);
                baseAdMediator.showInterstitial(activity, interstitialRequest);
                adShown = true;
            }
        }
        return adShown;
    }

    /**
     * Banner load goes ahead only when the adapter exists and its createBanner is non-null; the
     * callback is passed on to loadBanner.
     */
    public Future<Boolean> loadAd(Context context, AdRequest request, LoaderFuture.LoaderCallback<AdResponse>
            loaderCallback) {
        String adapterString = request.getNetworkName().toLowerCase(Locale.ENGLISH);
        BaseAdMediator baseAdMediator = adapters.get(adapterString);
        return baseAdMediator != null && baseAdMediator.hasAd(AdType.BANNER) ?
                baseAdMediator.loadBanner(context, request, loaderCallback) : immediateFalse();
    }

    /**
     * Wraps false in a submitted task, so callers always receive a Future they can call get() on
     * instead of null.
     */
    private Future<Boolean> immediateFalse() {
        return Sdk.getLoaderFactory().submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return false;
            }
        });
    }

}
