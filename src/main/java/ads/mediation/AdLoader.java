package ads.mediation;

import android.content.Context;

import sdk.core.mediation.params.RequestParams;

/**
 * Can perform asynchronous loadings
 *
 *
 * @param <R> The response type of the loader
 * @param <E> The error type of the loader
 *
 */
public interface AdLoader<R, E extends Exception> {
    /**
     * Sets a listener to receive asynchronous callbacks from the performed request.
     *
     * @param listener the listener to receive callbacks from asynchronous requests
     */
    void setListener(AdListener<R, E> listener);

    /**
     * Only starts the load. The outcome reaches the listener set through setListener, not a return
     * value.
     */
    void load(Context context, RequestParams params);
}
