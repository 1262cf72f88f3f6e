/*
 * Wins a battle by setting killCount to the mission's killNumber and follows the result. The
 * result raises the cash and adds exactly the stage's gold. A reload shows the new cash was saved.
 * Once the XP count finishes, experience equals earnedExperience.
 */
package com.solbelor.gunzombie.levelunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.BattleController;
import com.solbelor.gunzombie.battle.InBattle;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.state.GameState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A won stage's result credits its rewards (saved) and counts its XP. */
@RunWith(RobolectricTestRunner.class)
public class OverMenuTest {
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
    public void aWinShowsTheResultCreditsTheRewardsAndCountsTheXp() {
        game = InBattle.start();
        BattleController battle = GameMain.context.scene.current;
        StageData stage = battle.currentMission;
        int cash = GameState.cash;
        int gold = GameState.gold;

        // The kill target reached, as the zombies' deaths count it.
        battle.killCount = stage.killNumber;
        // 80 frames carry the win to the result, state 5.
        game.frames(80);
        assertEquals(5, BattleUiManager.getInstance().state);
        // Cash is only checked to have grown, while gold must rise by exactly the stage's gold.
        assertTrue(cash < GameState.cash);
        assertEquals(gold + stage.gold, GameState.gold);
        int won = GameState.cash;
        // Zeroing the cash in memory and reloading shows the credited amount reached the database.
        GameState.cash = 0;
        GameDatabase.loadProgress();
        assertEquals(won, GameState.cash);

        // 120 more frames let the XP count finish before experience is compared.
        game.frames(120);
        assertEquals(GameState.earnedExperience, GameState.experience);
    }
}
