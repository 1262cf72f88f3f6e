/*
 * Drives the title's lucky wheel through the running game under Robolectric and checks what each
 * spin grants. A test opens the wheel from the turnplate, taps the pointer, waits for the wheel's
 * ready flag, and then compares the static GameState wallet with the reward the stop angle should
 * give. The helper rewarded repeats the wheel's sector table, so the spin test and the direct
 * boundary test share one expectation. Private fields and the private rewardForAngle method are
 * reached by reflection.
 */
package com.solbelor.gunzombie.menu;

import static com.solbelor.gunzombie.menu.TitleMapTest.field;
import static com.solbelor.gunzombie.menu.TitleMapTest.tap;
import static com.solbelor.gunzombie.menu.TitleMapTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.scene.Node;
import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.ui.dialog.ConfirmBuyDialog;
import com.solbelor.util.pref.PrefUtil;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lucky wheel from the title's turnplate. */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest {
    @Rule
    public StaticState statics = new StaticState();

    private GameDriver game;

    @After
    public void close() {
        game.quit();
        GameMain.sceneManager = null;
    }

    /**
     * The snapshot order is gold, cash, blood bags, grenades, and rewarded indexes this same order
     * through kind.
     */
    private static int[] wallet() {
        return new int[] {GameState.gold, GameState.cash, GameState.bloodBagCount, GameState.grenadeCount};
    }

    /** The reward of each sector: 5 gold, 1200 cash, 800 cash, a blood bag, a grenade. */
    private static int[] rewarded(int[] before, int degrees) {
        // Cloned so the caller's snapshot stays the untouched "before" state.
        int[] after = before.clone();
        int[] kind = {0, 1, 1, 2, 3};
        int[] amount = {5, 1200, 800, 1, 1};
        // Sectors are half-open ranges on whole degrees: 0 to 29, 30 to 134, 135 to 269, 270 to
        // 314, then 315 and up. For example, 200 falls in sector 2, so kind 1 (cash) grows by 800.
        int sector = degrees < 30 ? 0 : degrees < 135 ? 1 : degrees < 270 ? 2 : degrees < 315 ? 3 : 4;
        after[kind[sector]] += amount[sector];
        return after;
    }

    /** Waits for the wheel to stop: the reward under the pointer is granted and shown. */
    private void stops(LuckyWheel wheel, int[] before) {
        until(game, () -> (Boolean) field(wheel, "ready"));
        // The casts bind before the %, so the float angle is cut to an int and then wrapped. An
        // angle of 725.5 becomes 725, then 5, which is sector 0 and five more gold.
        assertArrayEquals(rewarded(before, (int) (float) (Float) field(wheel, "angle") % 360), wallet());
        // OK closes the reward display so the next tap reaches the wheel again.
        assertTrue(game.click("btnOk"));
    }

    @Test
    public void theFreeSpinOfTheDayThenPaidSpinsGrantWhereTheWheelStopsAndSave() {
        game = TitleMapTest.start();
        // A fresh start offers the day's free spin.
        assertTrue(PrefUtil.getBoolean(game.activity, "lottery_first", false));
        tap(game, (Node) field(field(GameMain.sceneManager.title, "missionPanel"), "turnplate"));
        LuckyWheel wheel = GameMain.sceneManager.title.sideMenu;
        until(game, () -> wheel.stage.isVisible() && (Boolean) field(wheel.stage, "touchable"));

        int[] before = wallet();
        tap(game, (Node) field(wheel, "pointer"));
        // The free flag clears on the tap itself, before the wheel has stopped.
        assertFalse(PrefUtil.getBoolean(game.activity, "lottery_first", false));
        stops(wheel, before);

        // the next spin costs 2 gold, confirmed
        tap(game, (Node) field(wheel, "pointer"));
        assertTrue(game.topDialog() instanceof ConfirmBuyDialog);
        // Taken after the dialog opens but before OK, so both the charge and the reward land
        // between this snapshot and the check.
        before = wallet();
        game.click("btnOk");
        // The expected wallet is the old one less the 2 gold price, with the sector's reward added
        // by stops.
        before[0] -= 2;
        stops(wheel, before);

        int[] saved = wallet();
        // With memory zeroed, only values read back from storage can make the next assert pass.
        GameState.gold = GameState.cash = GameState.bloodBagCount = GameState.grenadeCount = 0;
        GameDatabase.loadProgress();
        assertArrayEquals(saved, wallet());
    }

    @Test
    public void eachSectorGrantsItsRewardUpToItsEdge() throws Exception {
        game = TitleMapTest.start();
        // Calls the private reward step directly, so each angle can be checked without spinning.
        Method reward = LuckyWheel.class.getDeclaredMethod("rewardForAngle", int.class);
        reward.setAccessible(true);
        // The first and last degree of every sector, so an off-by-one at any edge shows up.
        for (int degrees : new int[] {0, 29, 30, 134, 135, 269, 270, 314, 315, 359}) {
            int[] before = wallet();
            reward.invoke(GameMain.sceneManager.title.sideMenu, degrees);
            assertArrayEquals("at " + degrees, rewarded(before, degrees), wallet());
        }
    }
}
