/*
 * Checks the death flow in a battle started by InBattle.start. die() empties the health through
 * addHealth and runs the fade's frames. The first death happens with 12 gold and brings up the
 * revive dialog; its OK takes 5 gold and restores 100 health. The second death happens with 4
 * gold, so no dialog opens and the battle ends on result state 5. The driver is quit after each
 * test.
 */
package com.solbelor.gunzombie.levelunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.InBattle;
import com.solbelor.gunzombie.state.GameState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's death offers a revive for 5 gold, or fails the mission. */
@RunWith(RobolectricTestRunner.class)
public class DeathTest {
    @Rule
    public StaticState statics = new StaticState();
    private GameDriver game;

    @After
    public void quit() {
        if (game != null) {
            game.quit();
        }
    }

    /** Health to 0 as an enemy's hit takes it; then the red fade's frames. */
    private void die() {
        // Subtracting the current health leaves exactly 0, whatever the starting value.
        GameState.addHealth(-GameState.health);
        game.frames(60);
    }

    @Test
    public void deathOffersTheReviveForFiveGoldAndWithLessTheBattleIsLost() {
        game = InBattle.start();
        // Adding 12 minus the current gold leaves exactly 12.
        GameState.addGold(12 - GameState.gold);
        die();
        assertSame(GameMain.uiManager.dialog, game.topDialog());
        game.click("btnOk");
        // 12 gold minus the revive's 5 leaves 7.
        assertEquals(7, GameState.gold);
        assertEquals(100, GameState.health);
        game.frames(10);
        assertEquals(2, GameMain.context.scene.current.state);
        assertEquals(1, BattleUiManager.getInstance().state);

        // 7 - 3 = 4 gold, one short of the revive price, so the next death offers nothing.
        GameState.addGold(-3);
        die();
        assertNull(game.topDialog());
        game.frames(100);
        assertEquals(4, GameState.gold);
        assertEquals(5, BattleUiManager.getInstance().state);
    }
}
