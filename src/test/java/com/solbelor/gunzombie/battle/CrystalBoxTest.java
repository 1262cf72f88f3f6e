/*
 * Drives one battle from a kill streak one short of the box, through a grenade kill, to aiming at
 * and shooting the box that kill brings, then checks the reward in memory and again after
 * reloading progress from the database. Every step goes through the shared GameDriver and the
 * static game state, which the StaticState rule resets and quit() tears down after each test. The
 * rewards() snapshot makes both the before/after comparison and the saved/loaded comparison
 * possible.
 */
package com.solbelor.gunzombie.battle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.enemy.GiftObject;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.menu.BonusRewardPanel;
import com.solbelor.gunzombie.state.GameState;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every 36th kill brings a crystal box; a shot on it gives a random reward, saved. */
@RunWith(RobolectricTestRunner.class)
public class CrystalBoxTest {
    @Rule
    public StaticState statics = new StaticState();
    private GameDriver game;

    @After
    public void quit() {
        if (game != null) {
            game.quit();
        }
    }

    @Test
    public void theThirtySixthKillBringsABoxWhoseShotGivesASavedReward() {
        game = InBattle.start();
        BattleController battle = GameMain.context.scene.current;
        // At 35 the very next kill is the 36th, so the grenade's kill should bring the box.
        GameState.killStreak = 35;
        game.tap(630, 40); // a grenade's blast kills
        // Frames run until the blast's kill is counted, capped at 100 so a blast that kills
        // nothing fails at the assertions below instead of looping forever.
        for (int i = 0; i < 100 && battle.killCount == 0; i++) {
            game.frame();
        }
        GiftObject box = battle.effect;
        assertTrue(battle.units.contains(box));
        assertTrue(box.body.isVisible() && box.bodySprite.getWidth() > 0);

        // The player drags the view until the box is under the crosshair, and shoots.
        int y = 100;
        game.touch(MotionEvent.ACTION_DOWN, 300, y);
        // Each move shifts the finger one pixel toward bringing the box's centre to y 240, and the
        // drag stops within 4 pixels of it or after 400 moves.
        for (int i = 0; i < 400 && Math.abs(box.bodySprite.getCenterY() - 240) > 4; i++) {
            y += box.bodySprite.getCenterY() < 240 ? 1 : -1;
            game.touch(MotionEvent.ACTION_MOVE, 300, y);
        }
        game.touch(MotionEvent.ACTION_UP, 300, y);
        int[] before = rewards();
        battle.shoot();
        BonusRewardPanel panel = BattleUiManager.getInstance().bonusPanel;
        assertFalse(box.body.isVisible());
        assertTrue(panel.root.isVisible());
        int[] won = rewards();
        assertFalse(Arrays.equals(before, won));
        // Zeroing these in memory before loadProgress means the comparison below passes only if
        // the values really come back from storage.
        GameState.gold = GameState.cash = GameState.grenadeCount = GameState.bloodBagCount = 0;
        GameDatabase.loadProgress();
        assertArrayEquals(won, rewards());

        // The panel is given up to 300 frames to reach STAGE_HIDE before its visibility and the
        // battle's state are checked.
        for (int i = 0; i < 300 && panel.state != BonusRewardPanel.STAGE_HIDE; i++) {
            game.frame();
        }
        assertFalse(panel.root.isVisible());
        assertEquals(2, battle.state);
        // Once the panel is gone, the next 36th kill brings another box.
        battle.rewardKillStreak();
        assertTrue(battle.units.contains(box) && box.body.isVisible());
    }

    /**
     * Snapshot order is grenades, blood bags, gold, cash, then bonusCounts slots 2 to 6; slots 0
     * and 1 are not compared, so a reward landing only there would not register as a change.
     */
    private static int[] rewards() {
        int[] items = GameState.bonusCounts;
        return new int[] {GameState.grenadeCount, GameState.bloodBagCount, GameState.gold, GameState.cash,
                items[2], items[3], items[4], items[5], items[6]};
    }
}
