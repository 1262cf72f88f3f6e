/*
 * Pairs a response code with a readable message, where only code 0 counts as success.
 */
package app.billing;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code
 * (success or failure) and a message describing the result.
 */
public class OperationResult {
    int code;
    String message;

    public OperationResult(int code, String message) {
        this.code = code;
        // A null or blank message falls back to the code's description; otherwise the description
        // is appended, so "Timed out" becomes "Timed out (response: " plus describe(code) plus
        // ")".
        if ((message == null) || message.trim().length() == 0) {
            this.message = ResponseCodes.describe(code);
        } else {
            this.message = message + " (response: " + ResponseCodes.describe(code) + ")";
        }
    }

    public String getMessage() {
        return message;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
