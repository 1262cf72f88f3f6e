/*
 * Stand-in for the game's billing bridge AdBridge (a class found nowhere; the game files imported it
 * under renamed packages). There is no store here: purchase(id) asks for the store's purchase screen
 * through startActivityForResult, and nothing on this machine answers it, so every purchase stays
 * unpaid. Only a RESULT_OK handed back for that request (a test's own call, e.g. Robolectric's
 * ShadowActivity.receiveResult on the started intent) pays it. The paid product is then credited
 * through the game's own GameState.addCash/addGold, in the amount the coin bank shows: ids 0-3 are
 * the cash tiers, 4-7 the gold tiers of GameBalance.shopProducts, times GameState.speedScale.
 */
package com.solbelor.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;

public final class AdBridge {
    public static final String ACTION_PURCHASE = "com.solbelor.billing.PURCHASE";
    public static final String EXTRA_PRODUCT = "product";
    private static final int REQUEST_PURCHASE = 2001;

    private static Activity activity;
    private static int pending = -1;

    private AdBridge() {
    }

    public static void init(Activity host) {
        activity = host;
    }

    public static void purchase(int id) {
        pending = id;
        activity.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra(EXTRA_PRODUCT, id),
                REQUEST_PURCHASE);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PURCHASE) {
            return;
        }
        int id = pending;
        pending = -1;
        if (resultCode != Activity.RESULT_OK || id < 0) {
            Log.d("AdBridge", "purchase " + id + " not paid");
            return;
        }
        int amount = (int) (GameBalance.shopProducts[id % 4][id < 4 ? 1 : 2] * GameState.speedScale);
        if (id < 4) {
            GameState.addCash(amount);
        } else {
            GameState.addGold(amount);
        }
    }
}
