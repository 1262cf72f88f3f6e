/*
 * Wins a battle from one XP below the next level and follows the level-unlock panel that the
 * result shows. Setting killCount to the mission's killNumber ends the fight. The test waits for
 * UI state 6 and checks that the level rose by one. It then taps the equipment reward, which opens
 * the skin unlocker dialog. Finally it taps "got it", which hides the panel and shows the result
 * menu.
 */
package com.solbelor.gunzombie.levelunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ui.scene.Body;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.battle.BattleController;
import com.solbelor.gunzombie.battle.InBattle;
import com.solbelor.gunzombie.state.GameState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A result that levels the player up shows the level-unlock panel. */
@RunWith(RobolectricTestRunner.class)
public class LevelUpTest {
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
    public void aLevelUpShowsTheUnlockPanelItsRewardAndGotIt() {
        game = InBattle.start();
        BattleController battle = GameMain.context.scene.current;
        int level = GameState.level;
        // levelThresholds is indexed by level - 1; one point short means the win's XP is what
        // carries the player over.
        GameState.experience = GameBalance.levelThresholds[level - 1] - 1;
        battle.killCount = battle.currentMission.killNumber;
        BattleUiManager ui = BattleUiManager.getInstance();
        // The frame count to reach the panel is not fixed, so the driver runs frames until UI
        // state 6.
        game.until(() -> ui.state == 6);
        assertEquals(level + 1, GameState.level);
        LevelUnlockPanel panel = ui.levelUnlockPanel;
        assertTrue(panel.stage.isVisible());
        game.frames(10);

        // the equipment reward: its unlock dialog
        Body right = (Body) panel.stage.getChild(3);
        InBattle.tap(game, right.getChild(4));
        game.frames(5);
        assertSame(GameMain.uiManager.skinUnlocker, game.topDialog());
        game.click("btnOk");

        // Child 4 of the stage itself is the "got it" button; it hides the panel and shows the
        // result menu.
        InBattle.tap(game, panel.stage.getChild(4)); // got it
        game.frames(5);
        assertFalse(panel.stage.isVisible());
        assertTrue(ui.resultMenu.root.isVisible());
    }
}
