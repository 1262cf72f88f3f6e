package com.fyber.ads.videos.mediation;

import android.text.TextUtils;

import sdk.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
* Utility to create tracking params formatted string.
*/
public final class TrackingParams {

	/**
	 * Creates a formatted string of JSON-like object in the following format:<br/>
	 * tracking_params:{key1:'value1', key2:'value2', etc}<br/><br/>
	 * Uses ' around values unless each entry supplies its own quote.
	 * Returns empty tracking params if the array does not split evenly into entries.
	 *
	 * @param params The params key values array.
	 * @param paramQuotes Whether each entry carries its quote string as a third element.
	 */
	static String buildTrackingParams(final boolean paramQuotes, final String ... params) {
		final int keysIndex = 0;
		final int valuesIndex = 1;
		final int quotesIndex = 2;
		final int keyValues = paramQuotes ? 3 : 2;
		// Each entry takes 2 elements, or 3 with quotes. For example, 5 params without quotes
		// returns tracking_params:{}.
		if (params.length % keyValues != 0) {
			return String.format("tracking_params:{%s}", "");
		}
		final List<String> formattedParams = new ArrayList<String>(params.length / keyValues);
		for (int i = 0; i < params.length; i += keyValues) {
			final String key = params[i + keysIndex];
			String value = params[i + valuesIndex];
			// Null values become empty only with the default quote. With supplied quotes, a null
			// value is formatted as the text null.
			if (!paramQuotes && StringUtils.isNullOrEmpty(value)) {
				value = "";
			}
			final String quote = paramQuotes ? params[i + quotesIndex] : "'";
			// Entries with a null or empty key are dropped.
			if (StringUtils.isNotNullOrEmpty(key)) {
				// Key a, value b and quote ' give a:'b'.
				formattedParams.add(String.format("%1$s:%3$s%2$s%3$s", key, value, quote));
			}
		}
		return String.format("tracking_params:{%s}", TextUtils.join(", ", formattedParams));
	}

}
