/*
 * Wraps the Tapjoy SDK as an offerwall source. init() connects only when it gets a non-empty key.
 * A successful connect creates the placement, requests its content, checks the currency balance
 * and registers the earned-currency listener. Rewards are collected by reading the whole balance
 * and then spending all of it; after the spend succeeds, the listener receives the spent amount.
 * The balance and spend callbacks share coinToSpend, and showOfferwall() shows the placement only
 * when its content is ready.
 */
package com.solbelor.offerwall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJEarnedCurrencyListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapjoyOfferwall implements TJConnectListener, TJVideoListener, TJEarnedCurrencyListener {
    private Context _ctx;
    private String _tapjoyKey;
    private boolean _isEnableTapjoy;
    private String _placementName = "OfferWall";
    private TJPlacement _tjPlacement;
    private MyOfferwallListener _listener;
    /**
     * Holds the balance from the latest check; it is reset to 0 when each check starts and again
     * after a spend is reported.
     */
    int coinToSpend = 0;

    public void init(Context ctx, String tapjoyKey, String placementName) {
        _ctx = ctx;
        _placementName = placementName;
        _tapjoyKey = tapjoyKey;

        _isEnableTapjoy = true;
        // A null or empty key skips the connect, so _tjPlacement stays null and showOfferwall
        // returns at once.
        if (_tapjoyKey == null || _tapjoyKey.equals("")) {
            _isEnableTapjoy = false;
        }
        if (_isEnableTapjoy) {
            connectToTapjoy();
        }
        // Debug output is turned off whether or not a connect was started.
        Tapjoy.setDebugEnabled(false);
    }

    public void setListener(MyOfferwallListener listener) {
        _listener = listener;
    }

    private void connectToTapjoy() {
        Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");

        // The connect result arrives through onConnectSuccess or onConnectFailure on this object.
        Tapjoy.connect(_ctx, _tapjoyKey, connectFlags, this);
    }

    public void checkTapjoyReward() {
        // Cleared before each request; only a positive balance returned by the callback leads to
        // SpendCoins.
        coinToSpend = 0;
        Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
            @Override
            public void onGetCurrencyBalanceResponse(String s, int i) {
                Log.e("xxx", "tapjoy onGetCurrencyBalanceResponse:    count    " + i);
                // For example, a balance of 40 sets coinToSpend to 40, and all 40 coins are then
                // spent.
                coinToSpend = i;
                if (coinToSpend > 0) {
                    SpendCoins();
                }
            }

            public void onGetCurrencyBalanceResponseFailure(String error) {
                Log.e("xxx", "tapjoy onGetCurrencyBalanceResponseFailure " + error);

            }
        });
    }

    public void SpendCoins() {
        // Spends the whole balance read just before, and the listener is told only after the spend
        // callback succeeds.
        Tapjoy.spendCurrency(coinToSpend, new TJSpendCurrencyListener() {
            public void onSpendCurrencyResponse(String s, int i) {
                Log.i("Tapjoy", s + ": " + i);
                // Reports coinToSpend as it stands when this callback runs, not the returned value
                // i, and then clears it.
                _listener.onOfferwallComplete(coinToSpend);
                coinToSpend = 0;
            }

            // On failure nothing is reported, and coinToSpend keeps its value until the next check
            // resets it.
            public void onSpendCurrencyResponseFailure(String s) {
                Log.i("Tapjoy", "spendCurrency error: " + s);
            }
        });
    }

    public void showOfferwall() {
        if (_tjPlacement == null) {
            return;
        }
        if (_tjPlacement.isContentReady() == true) {
            _tjPlacement.showContent();
            // After content is shown, new content is requested at once so that a later call can
            // find it ready; when content is not ready, the call only requests and shows nothing.
            _tjPlacement.requestContent();
        }
        else {
            _tjPlacement.requestContent();
        }
    }

    public void start() {
        // _ctx is cast to Activity, so init must have received an Activity context or this throws
        // ClassCastException; stop() has the same requirement.
        Tapjoy.onActivityStart((Activity) _ctx);
    }


    public void stop() {
        Tapjoy.onActivityStop((Activity) _ctx);
    }

    @Override
    public void onConnectFailure() {
        Log.e("xxx", "tapjoy onConnectFailure");
    }

    @Override
    public void onConnectSuccess() {
        Log.e("xxx", "tapjoy onConnectSuccess");
        tapjoyConnectSuccess();
    }


    private void tapjoyConnectSuccess() {
        // The placement callbacks only log. Rewards are collected through checkTapjoyReward, not
        // through these callbacks.
        _tjPlacement = Tapjoy.getPlacement(_placementName, new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement tjPlacement) {
                Log.e("xxx", "tapjoy placement onRequestSuccess");
            }

            @Override
            public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                Log.e("xxx", "tapjoy placement onRequestFailure");
            }

            @Override
            public void onContentReady(TJPlacement tjPlacement) {
                Log.e("xxx", "tapjoy placement onContentReady");
            }

            @Override
            public void onContentShow(TJPlacement tjPlacement) {
                Log.e("xxx", "tapjoy placement onContentShow");
            }

            @Override
            public void onContentDismiss(TJPlacement tjPlacement) {
                Log.e("xxx", "tapjoy placement onContentDismiss");
            }

            @Override
            public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
                Log.e("xxx", "tapjoy placement onPurchaseRequest");
            }

            @Override
            public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
                Log.e("xxx", "tapjoy placement onRewardRequest");
            }
        });

        // Content is requested right after the placement is created so that the first
        // showOfferwall can find it ready.
        _tjPlacement.requestContent();
        checkTapjoyReward();

        // onEarnedCurrency only logs the amount; the coins are still collected by balance checks.
        Tapjoy.setEarnedCurrencyListener(this);
    }


    @Override
    public void onVideoComplete() {
        Log.e("xxx", "tapjoy onVideoComplete");
        // A finished video triggers a balance check so that any reward is spent and reported.
        checkTapjoyReward();
    }

    @Override
    public void onVideoError(int i) {
        Log.e("xxx", "tapjoy onVideoError");
    }

    @Override
    public void onVideoStart() {
        Log.e("xxx", "tapjoy onVideoStart");
    }

    @Override
    public void onEarnedCurrency(String s, int i) {
        Log.e("xxx", "tapjoy onEarnedCurrency:  " + i);
    }
}
