package com.fyber.ads.interstitials.adapters;

import android.app.Activity;
import android.content.Context;

import ads.errors.ApiException;
import ads.mediation.BaseAdMediator;
import ads.mediation.BaseAdRequest;
import sdk.core.mediation.request.RequestParams;

import sdk.core.utils.Logger;

import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.interstitials.mediation.AdapterCallback;

import java.util.Map;

/**
 * This abstract class is to be extended by all mediation network adapter request classes.
 * Subclasses must provide an implementation of loadAd() and initialize()
 *
 * @param <V> the specific ad mediator associated to this adapter.
 */
public abstract class InterstitialMediationAdapter<V extends BaseAdMediator> extends BaseAdRequest<Boolean, ApiException> {

    private AdapterCallback callback;

    public InterstitialMediationAdapter(V adMediator)
    {
    }

    public void show(Activity context, AdapterCallback adapterCallback)
    {
        // Stored before loadAd() so a result the subclass reports immediately still reaches this
        // callback.
        callback = adapterCallback;
        loadAd(context);
    }

    /**
     * Called from show() once the callback has been stored.
     * 
     * @param context The activity passed to show().
     */
    protected abstract void loadAd(Activity context);

    /**
     * Called from load() once the request parameters have been stored.
     * 
     * @param context The context passed to load().
     */
    protected abstract void initialize(Context context);

    @Override
    public void load(Context context, RequestParams requestParams)
    {
        // Stored before initialize() so notifySuccess() and notifyError2() can hand them to the
        // listener.
        params = requestParams;
        initialize(context);
    }
    
    protected void notifyShown() {
        if (callback != null) {
            callback.onShown();
        } 
    }
    
    public void notifyClosed() {
        if (callback != null) {
            callback.onClosed();
        } 
        // Closed is the last event of a show(), so no further events reach this callback until
        // show() stores a new one.
        callback = null;
    }
    
    /**
     * Reports to the request listener, not the show() callback, and only logs a warning when no
     * listener is set.
     */
    protected void notifyError2 (String networkName, String information){
        if (listener != null) {
            listener.onError(new ApiException(networkName, information),
                    params);
        } else {
            Logger.warn("InterstitialMediationAdapter",
                    "No provider request listener");
        }
    }

    protected void notifyError2(String networkName)
    {
        // The network name doubles as the error information.
        notifyError2(networkName, networkName);
    }

    protected void notifyAdReady(String networkName, InterstitialAd ad)
    {
        if (callback != null) {
            callback.onAdReady(networkName, ad);
        }
    }

    public void notifyError(String networkName)
    {
        notifyError(networkName, (String) null);
    }

    protected void notifyError(String networkName, String description)
    {
        notifyError(networkName, description, null);
    }

    protected void notifyError(String networkName, String description, Map<String, String> extra)
    {
        if (callback != null) {
            callback.onError(networkName, description, extra);
        }
        // Cleared even when already null, so no further events reach this callback until show()
        // stores a new one.
        callback = null;
    }

    protected void notifySuccess()
    {
        if (listener != null) {
            listener.onSuccess(Boolean.TRUE, params);
        } else {
            Logger.warn("InterstitialMediationAdapter",
                    "No provider request listener");
        }
    }

}
