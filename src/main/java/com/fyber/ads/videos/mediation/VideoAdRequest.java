/*
 * Specialises BaseOffersRequest for video by overriding its two factory hooks. It also implements
 * OffersCallback and hands itself to the request handler it creates.
 */
package com.fyber.ads.videos.mediation;

import sdk.core.config.settings.RequestSettings;
import sdk.core.providers.Provider;
import sdk.core.providers.ProviderFactory;
import sdk.core.providers.ProviderRequests;
import sdk.core.requests.BaseOffersRequest;
import sdk.core.requests.RequestHandler;
import sdk.core.requests.offers.OffersCallback;
import sdk.core.requests.offers.OffersManager;

import com.fyber.ads.videos.VideoRequestHandler;

import java.util.List;

/**
 * Offers request that uses the video provider builder and video request handler.
 */
public final class VideoAdRequest extends BaseOffersRequest implements OffersCallback<Object>
{

    /**
     * Settings and the untyped provider-factory list go straight to the base constructor.
     */
    public VideoAdRequest(RequestSettings settings, List providerFactories)
    {
        super(settings, providerFactories);
    }

    /**
     * Each call returns a new video builder bound to the given offers manager.
     */
    @Override
    protected final ProviderFactory.Builder<? extends Provider, ? extends ProviderFactory.Builder<?, ?>> createBuilder(OffersManager manager)
    {
        return new ProviderRequests.VideoRequest.Builder(manager);
    }

    /**
     * The handler gets the controller from getController() and this request, which is an
     * OffersCallback.
     */
    @Override
    protected final RequestHandler createRequestHandler()
    {
        return new VideoRequestHandler(getController(), this);
    }

}
