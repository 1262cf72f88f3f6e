/*
 * Plays one stage to a win and one to a loss, checking after each step that the map's stages,
 * their slots and the database agree. The win is forced by setting the kill count to the target,
 * the loss by zeroing gold and draining health, and a lost stage's return is then triggered
 * through replaceEnemy. All three steps share the same PlayerSettings and GameDriver, and each
 * ends with assertSaved reading the stages back through GameDatabase.loadStages.
 */
package com.solbelor.gunzombie.battle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.util.pref.PrefUtil;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A won stage leaves the map for new ones, a lost one stays and may come back; all saved. */
@RunWith(RobolectricTestRunner.class)
public class MissionBookkeepingTest {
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
    public void aWonStageLeavesTheMapForNewOnesAndALostOneStays() {
        game = InBattle.start();
        PlayerSettings settings = GameMain.context.scene;
        BattleController battle = settings.current;
        StageData won = battle.currentMission;
        int wins = GameSettings.winNumber;
        // Setting the kill count to the target wins the stage; 80 frames give the result and the
        // map update time to run.
        battle.killCount = won.killNumber;
        game.frames(80);
        assertFalse(settings.enemies.contains(won));
        // After the won stage leaves, the map is refilled to at least stageMinNum stages.
        assertTrue(settings.enemies.size() >= GameSettings.stageMinNum);
        assertSaved(settings);
        // The win is counted in preferences exactly once, under WIN_NUMBER.
        assertEquals(wins + 1, PrefUtil.getInt(game.activity, "WIN_NUMBER", 0));

        // The player dies with too little gold to revive: the stage stays on the map.
        StageData lost = settings.enemies.get(0);
        int count = settings.enemies.size();
        settings.selectedData = lost;
        // The engine is made visible again before the next stage starts, as StageRulesTest.play
        // also does after a result.
        GameMain.context.engine.setVisible(true);
        settings.switchStage();
        settings.finishStage();
        BattleController next = settings.current;
        game.until(() -> next.state == 2);
        GameState.gold = 0;
        // The checksum is recomputed after gold is written directly, keeping the two in step.
        GameState.updateGoldChecksum();
        // A 1000-point loss is used to drain the player's health in one step.
        GameState.addHealth(-1000);
        game.until(() -> next.state == 3);
        assertTrue(settings.enemies.contains(lost));
        // A loss may add one stage to the map but must never remove the lost one.
        assertTrue(settings.enemies.size() == count || settings.enemies.size() == count + 1);
        assertSaved(settings);

        // Its 30 % chance to come back: a super-easy stage is opened in a free slot.
        GameSettings.stageTotalNum = 7;
        settings.replaceEnemy(lost);
        boolean back = false;
        for (StageData stage : settings.enemies) {
            // A difficulty of 2 on a stage not yet clicked marks the stage that came back.
            back |= stage.difficulty == 2 && !stage.clicked;
        }
        assertTrue(back);
        assertSaved(settings);
    }

    /** The map's stages, their slots and the saved ones agree. */
    private static void assertSaved(PlayerSettings settings) {
        Set<String> shown = new HashSet<>();
        boolean[] used = new boolean[settings.slotUsed.length];
        for (StageData stage : settings.enemies) {
            // Each stage becomes a key such as u@3/2false (uuid, slot, difficulty, clicked), so
            // the sets match only if all four fields agree.
            shown.add(stage.uuid + "@" + stage.positionIndex + "/" + stage.difficulty + stage.clicked);
            // A positionIndex outside the slotUsed length throws here instead of being compared.
            used[stage.positionIndex] = true;
        }
        Set<String> saved = new HashSet<>();
        for (StageData stage : GameDatabase.loadStages()) {
            saved.add(stage.uuid + "@" + stage.positionIndex + "/" + stage.difficulty + stage.clicked);
        }
        assertEquals(shown, saved);
        // Slots marked used must be exactly the slots the shown stages occupy, with no stale or
        // missing marks.
        assertArrayEquals(used, settings.slotUsed);
    }
}
