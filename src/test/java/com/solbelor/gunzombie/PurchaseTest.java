/*
 * Checks the coin bank's first purchase tier through AdBridge. A purchase starts an activity for
 * result with ACTION_PURCHASE. Cash stays unchanged while the request is open and after a
 * cancelled result. A RESULT_OK result adds 25000 cash, and that amount survives a reload of
 * progress.
 */
package com.solbelor.gunzombie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solbelor.billing.AdBridge;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @Rule
    public final StaticState state = new StaticState();


    @Test
    public void aCoinBankTierGrantsNothingUnpaidAndItsAmountOncePaid() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        int cash = GameState.cash;

        // What the coin bank's first cash tier calls (CoinShopPage.logPurchase).
        AdBridge.purchase(0);
        ShadowActivity.IntentForResult request = shadowOf(game.activity).getNextStartedActivityForResult();
        assertEquals(AdBridge.ACTION_PURCHASE, request.intent.getAction());
        // Ten frames pass before any result is sent, so a grant made without payment would have
        // time to show up in cash.
        game.frames(10);
        assertEquals(cash, GameState.cash);
        shadowOf(game.activity).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(cash, GameState.cash);

        AdBridge.purchase(0);
        request = shadowOf(game.activity).getNextStartedActivityForResult();
        shadowOf(game.activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertEquals(cash + 25000, GameState.cash);
        // Zeroing cash and then loading progress shows that the paid amount was written to the
        // database and not only to the field.
        GameState.cash = 0;
        GameDatabase.loadProgress();
        assertEquals(cash + 25000, GameState.cash);
    }
}
