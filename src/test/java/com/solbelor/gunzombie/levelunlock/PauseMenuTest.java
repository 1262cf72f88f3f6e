/*
 * Checks the battle's pause menu. Pausing (state 3) freezes totalTicks. Resuming (state 1) lets
 * them grow again. Quitting ends on the result (state 5) with no current mission, while the stage
 * stays on the map. A second test taps the set button while the menu is still sliding in, and the
 * settings (state 4) must still open.
 */
package com.solbelor.gunzombie.levelunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ui.scene.Node;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.BattleController;
import com.solbelor.gunzombie.battle.InBattle;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pause, resume, quit. */
@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {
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
    public void pauseHoldsTheBattleResumeGoesOnAndQuitEndsItOnTheResult() {
        game = InBattle.start();
        BattleUiManager ui = BattleUiManager.getInstance();
        BattleController battle = GameMain.context.scene.current;

        InBattle.tap(game, ui.hud.pauseButton);
        game.frames(30);
        assertEquals(3, ui.state);
        // Ticks are read after the pause settles; 10 more frames must not change them.
        int ticks = battle.totalTicks;
        game.frames(10);
        assertEquals(ticks, battle.totalTicks);

        InBattle.tap(game, ui.pauseMenu.resumeButton);
        game.frames(30);
        assertEquals(1, ui.state);
        game.frames(10);
        assertTrue(battle.totalTicks > ticks);

        InBattle.tap(game, ui.hud.pauseButton);
        game.frames(30);
        InBattle.tap(game, ui.pauseMenu.quitButton);
        game.frames(30);
        assertEquals(5, ui.state);
        assertTrue(ui.resultMenu.root.isVisible());
        // Quitting clears the controller's current mission, yet the stage stays listed among the
        // scene's enemies.
        assertNull(battle.currentMission);
        // A quit stage stays on the map.
        assertEquals(1, GameMain.context.scene.enemies.size());
    }

    /** Set tapped while the menu still slides in: the menu slides out and the settings open. */
    @Test
    public void setTappedWhileTheMenuSlidesInOpensTheSettings() {
        game = InBattle.start();
        BattleUiManager ui = BattleUiManager.getInstance();
        // Child 0 of the pause menu's stage is the set button.
        Node set = ui.pauseMenu.stage.getChild(0);

        InBattle.tap(game, ui.hud.pauseButton);
        // set slides in first, from x -150; a finger lands on its edge as it comes in
        game.until(() -> ui.state == 3 && set.getX() > -150);
        // The tap lands 5 px inside the button's right edge; its y is HEIGHT minus the node's
        // centre y, because the node's y axis and the tap's run opposite ways.
        game.tap(set.getCenterX() + set.getWidth() / 2 - 5, GameDriver.HEIGHT - set.getCenterY());
        game.frames(30);
        assertEquals(4, ui.state);
    }
}
