/*
 * Keeps the interstitial offers state and the current adapter in one static instance, read and
 * replaced only through static methods. The state sits in an AtomicReference that starts at
 * READY_TO_CHECK_OFFERS, while the adapter is a plain field.
 */
package com.fyber.ads.interstitials.mediation;

import sdk.core.requests.offers.OffersState;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the shared offers state and the current interstitial adapter
 * in a single static instance.
 */
public final class InterstitialState
{
    private static final InterstitialState instance = new InterstitialState();
    
    private AtomicReference<OffersState> state;
    private InterstitialAdapter adapter;
    
    public InterstitialState()
    {
        state = new AtomicReference<OffersState>();
        state.set(OffersState.READY_TO_CHECK_OFFERS);
    }
    
    /**
     * Always returns true: getAndSet's previous value is dropped, so the new state is stored with
     * no check.
     */
    public static boolean setState(OffersState newState)
    {
        boolean ret = true;
        instance.state.getAndSet(newState);
        return ret;
    }
    
    public static InterstitialAdapter getAdapter()
    {
        return instance.adapter;
    }
    
    public static OffersState getState()
    {
        return instance.state.get();
    }
    
    public static void setAdapter(InterstitialAdapter newAdapter)
    {
        instance.adapter = newAdapter;
    }

}
