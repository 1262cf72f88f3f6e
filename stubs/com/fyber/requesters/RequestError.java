/* Stand-in for the Fyber SDK's request error (com.fyber.requesters.RequestError): says why a request failed. */
package com.fyber.requesters;

public class RequestError {
    private final String description;

    RequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
