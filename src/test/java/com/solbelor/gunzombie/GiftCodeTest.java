/*
 * Drives the gift-code flow from the title screen. Holding the side wheel for five seconds of
 * frames opens an AlertDialog, a code typed into its input field is sent when button1 is clicked,
 * and a toast reports the outcome. The first test points the game at a local GiftServer through
 * the gift.server system property, tries empty, unknown and listed codes, and reloads progress to
 * confirm the rewards were saved. The second checks that a blank code sent after the finger slid
 * off the wheel still leaves the wheel opening on the next tap.
 */
package com.solbelor.gunzombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.MotionEvent;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.menu.LuckyWheel;
import com.solbelor.gunzombie.state.GameState;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.GiftServer;

@RunWith(RobolectricTestRunner.class)
public class GiftCodeTest {
    @Rule
    public final StaticState state = new StaticState();


    /** Holds the title wheel (its centre: engine (770, 55)) for five seconds of frames. */
    private static void holdWheel(GameDriver game) {
        // The hold lasts 5 * 30 = 150 frames, which is five seconds at 30 frames a second.
        game.touch(MotionEvent.ACTION_DOWN, 770, 425);
        game.frames(5 * 30);
        game.touch(MotionEvent.ACTION_UP, 770, 425);
    }

    private static void redeem(GameDriver game, String code, int toast) {
        // The toast count is taken before the attempt, so the wait below ends only on a new toast
        // and not on one left by an earlier redeem.
        int toasts = ShadowToast.shownToastCount();
        holdWheel(game);
        // Precondition: the hold must have opened the code dialog, or typing into input would have
        // nothing to reach.
        assertTrue(game.topDialog() instanceof AlertDialog);
        game.type("input", code);
        // The reply may take frames to arrive, so the helper steps the game until the toast count
        // rises and only then checks the text.
        game.click("button1");
        game.until(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(game.activity.getString(toast), ShadowToast.getTextOfLatestToast());
        // Every attempt must close the dialog, so the next redeem starts again from the plain
        // title screen.
        assertNull(game.topDialog());
    }

    @Test
    public void aHeldWheelRedeemsACodeAndRefusesEmptyAndUnknownOnes() throws Exception {
        // One code per line followed by two numbers; the assertions below show that CASH100 adds
        // 100 cash and GOLD5 adds 5 gold.
        Path codes = Files.createTempFile("codes", ".txt");
        Files.writeString(codes, "CASH100 100 0\nGOLD5 5 1\n");
        // The server is built with port 0, and its actual port is read back with port() to form
        // the address the game is given.
        GiftServer server = new GiftServer(0, codes);
        System.setProperty("gift.server", "http://127.0.0.1:" + server.port() + "/ads-server/");
        try {
            GameDriver game = new GameDriver(System.out);
            game.start();
            game.click("btnOk");
            GameController.getInstance().pistolHint.finishTutorial(); // the tutorial holds the map

            int cash = GameState.cash;
            int gold = GameState.gold;
            // Blank and unknown codes must leave cash untouched; only the two listed codes change
            // the balances.
            redeem(game, "  ", R.string.gift_id_empty);
            redeem(game, "NOPE", R.string.gift_failed);
            assertEquals(cash, GameState.cash);
            redeem(game, "CASH100", R.string.gift_successful);
            redeem(game, "GOLD5", R.string.gift_successful);
            assertEquals(cash + 100, GameState.cash);
            assertEquals(gold + 5, GameState.gold);

            // Zeroing both fields and then loading progress shows that the rewards came from the
            // saved database, not from memory.
            GameState.cash = 0;
            GameState.gold = 0;
            GameDatabase.loadProgress();
            assertEquals(cash + 100, GameState.cash);
            assertEquals(gold + 5, GameState.gold);
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running
            // for later tests.
            server.stop();
        }
    }

    @Test
    public void aBlankCodeLeavesTheWheelOpeningOnTheNextTap() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        GameController.getInstance().pistolHint.finishTutorial(); // the tutorial holds the map

        // held till the dialog opens, then the finger slides off the wheel before it lifts
        game.touch(MotionEvent.ACTION_DOWN, 770, 425);
        game.frames(5 * 30);
        assertTrue(game.topDialog() instanceof AlertDialog);
        // The move and the lift both happen away from the wheel, so the release never lands on it.
        game.touch(MotionEvent.ACTION_MOVE, 600, 300);
        game.touch(MotionEvent.ACTION_UP, 600, 300);
        game.type("input", "  ");
        game.click("button1");
        assertEquals(game.activity.getString(R.string.gift_id_empty), ShadowToast.getTextOfLatestToast());
        assertNull(game.topDialog());

        LuckyWheel wheel = GameMain.sceneManager.title.sideMenu;
        // After the blank code the wheel's stage stays hidden; one tap at the wheel's spot and one
        // frame must then be enough to show it.
        assertFalse(wheel.stage.isVisible());
        game.tap(770, 425);
        game.frames(1);
        assertTrue("the wheel opens", wheel.stage.isVisible());
    }
}
