/* Stand-in for the Fyber SDK's currency error answer (com.fyber.currency.VirtualCurrencyErrorResponse): the stand-in requester never gives one. */
package com.fyber.currency;

public interface VirtualCurrencyErrorResponse {
    String getErrorMessage();
}
