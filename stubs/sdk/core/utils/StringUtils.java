/* Stand-in for the ad SDK's string helpers (sdk.core.utils.StringUtils): the empty checks its callers use. */
package sdk.core.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotNullOrEmpty(String value) {
        return !isNullOrEmpty(value);
    }
}
