package ads.errors;

/**
 * Thrown when a request has an illegal argument
 */
public class IllegalRequestException extends IllegalArgumentException {

    /**
     * Unchecked, because it extends IllegalArgumentException. Callers are not forced to catch it.
     */
    public IllegalRequestException(final String errorMessage) {
        super(errorMessage);

    }
}
