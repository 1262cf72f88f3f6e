/*
 * Maps a code to its name by its position in NAMES, with a fallback text for any code out of
 * range.
 */
package app.billing;

/**
 * Names the Play billing response codes 0-8.
 */
public final class ResponseCodes {
    private static final String[] NAMES = {"OK", "USER_CANCELED", "SERVICE_UNAVAILABLE", "BILLING_UNAVAILABLE",
            "ITEM_UNAVAILABLE", "DEVELOPER_ERROR", "ERROR", "ITEM_ALREADY_OWNED", "ITEM_NOT_OWNED"};

    private ResponseCodes() {
    }

    public static String describe(int code) {
        // describe(7) returns ITEM_ALREADY_OWNED; describe(9) and describe(-1) fail this check and
        // get the fallback text.
        if (code >= 0 && code < NAMES.length) {
            return NAMES[code];
        }
        return "unknown response code " + code;
    }
}
