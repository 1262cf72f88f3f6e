/* Stand-in for the Fyber SDK's currency answer (com.fyber.currency.VirtualCurrencyResponse): the stand-in requester never gives one. */
package com.fyber.currency;

public interface VirtualCurrencyResponse {
    double getDeltaOfCoins();
}
