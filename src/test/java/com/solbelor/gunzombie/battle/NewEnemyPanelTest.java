/*
 * Turns the map's first stage into a boss stage, plays it through the shared InBattle helpers, and
 * checks that the battle waits in state 5 behind the boss's introduction panel. It then checks
 * that one tap closes the panel and that the battle moves to state 2 and really advances on the
 * next frame.
 */
package com.solbelor.gunzombie.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.menu.GearMenu;
import com.solbelor.gunzombie.model.StageData;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A stage with a new enemy first shows its picture; a tap starts the battle. */
@RunWith(RobolectricTestRunner.class)
public class NewEnemyPanelTest {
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
    public void aBossStageIntroducesItsBossAndATapStartsTheBattle() {
        game = InBattle.open();
        PlayerSettings settings = GameMain.context.scene;
        // A boss stage on the map (as PlayerSettings spawns one), played.
        StageData boss = settings.enemies.get(0);
        // Mode 2 with bossType 2 is how the test makes play() start a boss stage; play() returns
        // on state 5 as well as 2, so it stops at the introduction.
        boss.mode = 2;
        boss.bossType = 2;
        InBattle.play(game, boss);
        BattleController battle = settings.current;
        GearMenu intro = GameMain.audio.gearMenu;
        assertEquals(5, battle.state);
        assertTrue(intro.root.isVisible());
        // The weapon box is checked for a height of 200, within 0.5, and both texts for a laid-out
        // width above zero, which shows the panel was built and not just made visible.
        assertEquals(200, intro.weaponBox.getHeight(), 0.5f);
        assertTrue(intro.titleText.getWidth() > 0 && intro.footerText.getWidth() > 0);

        game.tap(427, 240);
        assertFalse(intro.root.isVisible());
        assertEquals(2, battle.state);
        assertEquals(1, BattleUiManager.getInstance().state);
        // totalTicks rising over one frame shows the battle is running, not only marked as state
        // 2.
        int ticks = battle.totalTicks;
        game.frame();
        assertTrue(battle.totalTicks > ticks);
    }
}
