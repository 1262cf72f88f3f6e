package ads.response;

import sdk.core.network.NetworkCallbacks;

/**
 * A simple class that represents an error message
 */
@SuppressWarnings("WeakerAccess")
public class VcsError implements NetworkCallbacks.Callback {
    private final String message;

    /**
     * Only the message is kept; the type and code are not stored.
     */
    public VcsError(final ErrorType type, final String code,
                    final String message) {
        // The type and code are discarded, so callers can only tell errors apart by their text.
        this.message = message;
    }

    /**
     * @return Human-readable error message text, or an empty string if there is none.
     */
    public String getMessage() {
        // A null message is never returned. Callers get an empty string instead.
        if (message != null) {
            return message;
        }
        return "";
    }


    public enum ErrorType {
        ERROR_INVALID_RESPONSE,
        ERROR_INVALID_RESPONSE_SIGNATURE, SERVER_RETURNED_ERROR,
        ERROR_OTHER
    }
}
