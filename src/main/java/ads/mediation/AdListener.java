package ads.mediation;

import sdk.core.mediation.params.RequestParams;

/**
 * This interface declares the contract of a task completion callback
 * that you can use to receive callbacks from asynchronous requests.
 *
 * @param <R> the loader's response
 * @param <E> the loader's error
 */
public interface AdListener<R, E extends Exception> {
	/**
	 * called when a loading was successful
	 * @param result the response of that loading
	 * @param request that performed the response
	 */
	void onSuccess(R result, RequestParams request);

	/**
	 * Called when an error has happened with the loading
	 *
	 * @param e exception that occurred
	 * @param request the request that performed the exception
	 */
	void onError(E e, RequestParams request);
}
