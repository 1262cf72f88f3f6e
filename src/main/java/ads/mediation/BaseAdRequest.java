package ads.mediation;

import java.util.Collections;
import java.util.Map;

import sdk.core.mediation.params.RequestParams;

/**
 * This class is the base for all possible kinds of requests.
 *
 *
 * @param <R> The result type that the request expects
 * @param <E> The Exception type that the request raises in case of failure
 */
public abstract class BaseAdRequest<R, E extends Exception> implements AdLoader<R, E> {

	/**
	 * The listener that will receive callbacks to this request
	 */
	protected AdListener<R, E> listener;
	/**
	 * The request's params
	 */
	protected RequestParams params;
	
	/**
	 * Replaces any previous listener. Null is stored as given.
	 */
	@Override
	public void setListener(final AdListener<R, E> listener) {
		this.listener = listener;
	}

	protected Map<String, String> getParams() {
		// With no params, this returns an immutable empty map. Callers must not add entries to it.
		return params != null ? params.toMap() : Collections.<String, String>emptyMap();
	}
}
