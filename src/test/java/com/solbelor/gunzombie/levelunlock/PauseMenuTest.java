package com.solbelor.gunzombie.levelunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

/** Job 15: pause, resume, quit. */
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
        int ticks = battle.totalTicks;
        game.frames(10);
        assertEquals(ticks, battle.totalTicks);

        InBattle.tap(game, ui.pauseMenuButtons.resumeButton);
        game.frames(30);
        assertEquals(1, ui.state);
        game.frames(10);
        assertTrue(battle.totalTicks > ticks);

        InBattle.tap(game, ui.hud.pauseButton);
        game.frames(30);
        InBattle.tap(game, ui.pauseMenuButtons.quitButton);
        game.frames(30);
        assertEquals(5, ui.state);
        assertTrue(ui.resultMenu.root.isVisible());
        assertNull(battle.currentMission);
        // A quit stage stays on the map.
        assertEquals(1, GameMain.context.scene.enemies.size());
    }
}
