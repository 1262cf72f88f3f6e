/*
 * Checks the free gold offer wall when no offers are available, and the credit callback of the
 * activity's coinsListener. Tapping the button must start no activity, and a result coming back
 * must leave gold unchanged. A positive credit adds its whole part to the saved gold and shows a
 * message.
 */
package com.solbelor.gunzombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.ui.dialog.MessageDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeGoldTest {
    @Rule
    public final StaticState state = new StaticState();


    @Test
    public void theOfferWallWithoutOffersChangesNothingAndOnlyPositiveCreditsAddGold() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        int gold = GameState.gold;

        // The title's free gold button (top left at engine (450, 469), 160 x 45).
        game.tap(530, 34);
        // The tap hit the button's centre: 530 is 450 + 160 / 2, and 34 rounds 480 − (469 − 45 /
        // 2) = 33.5, measured down from the top.
        assertNull(game.activity.offerIntent);
        assertNull(shadowOf(game.activity).getNextStartedActivity());
        game.activity.onActivityResult(1234, Activity.RESULT_OK, null);
        game.frame();
        assertEquals(gold, GameState.gold);
        assertNull(game.topDialog());

        game.activity.coinsListener.onSuccess(() -> 0.5);
        game.activity.coinsListener.onSuccess(() -> -3);
        game.frame();
        assertEquals(gold, GameState.gold);
        assertNull(game.topDialog());

        // Only the whole part counts: 0.5 and -3 added nothing, 12.9 adds 12.
        game.activity.coinsListener.onSuccess(() -> 12.9);
        game.frame();
        assertEquals(gold + 12, GameState.gold);
        assertTrue(GameState.offerWallFinished);
        assertTrue(game.topDialog() instanceof MessageDialog);
        GameState.gold = 0;
        // Reloading from the database after zeroing gold shows the credit was saved.
        GameDatabase.loadProgress();
        assertEquals(gold + 12, GameState.gold);
    }
}
