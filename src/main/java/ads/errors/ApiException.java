package ads.errors;

/**
 * An error that could not be processed.
 * This exception will have a code that you can use to identify the error, and a message with human-readable
 * information.
 */
public final class ApiException extends Exception {

    private final String code;

    /**
     * The code is stored without checks and may be null. It is checked, unlike
     * IllegalRequestException.
     */
    public ApiException(final String errorCode, final String errorMessage) {
        super(errorMessage);
        this.code = errorCode;
    }

    /**
     * Obtain a code for this error.
     *
     * @return An error code
     */
    public final String getCode() {
        return code;
    }

}
