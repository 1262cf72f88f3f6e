/*
 * Stand-in for the Tapjoy SDK entry point (com.tapjoy.Tapjoy): no Tapjoy service here. Connecting
 * fails, and balance and spend requests end in their failure answers, so no currency is reported.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public final class Tapjoy {
    private static final String NO_SERVICE = "no Tapjoy service on this machine";

    private Tapjoy() {
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags,
            TJConnectListener listener) {
        listener.onConnectFailure();
    }

    /**
     * The listener is dropped and never called; a Tapjoy placement reports request results and
     * content events to it.
     */
    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement();
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        listener.onGetCurrencyBalanceResponseFailure(NO_SERVICE);
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        listener.onSpendCurrencyResponseFailure(NO_SERVICE);
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        // No currency is ever earned here, so the listener is never called.
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }
}
