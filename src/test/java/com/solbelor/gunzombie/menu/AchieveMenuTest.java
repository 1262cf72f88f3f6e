/*
 * Opens the title map's profile and its daily tasks, and checks that rewards pay once and are
 * saved. It uses TitleMapTest's helpers: field reads a member by name, label reads a label's text,
 * and tap and until drive the game. The profile test checks its numbers, claims achievement row 0
 * twice and reloads the claim and the cash. The tasks test claims task 0 twice, then restarts the
 * game and checks that the claim and cash survive.
 */
package com.solbelor.gunzombie.menu;

import static com.solbelor.gunzombie.menu.TitleMapTest.field;
import static com.solbelor.gunzombie.menu.TitleMapTest.label;
import static com.solbelor.gunzombie.menu.TitleMapTest.tap;
import static com.solbelor.gunzombie.menu.TitleMapTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.scene.Node;
import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile and achievements, and the daily tasks, opened from the title map. */
@RunWith(RobolectricTestRunner.class)
public class AchieveMenuTest {
    @Rule
    public StaticState statics = new StaticState();

    private GameDriver game;

    @After
    public void close() {
        game.quit();
        // The static sceneManager is cleared after quitting, so the next test's start does not
        // meet this test's scenes.
        GameMain.sceneManager = null;
    }

    @Test
    public void theLevelLabelShowsTheProfileAndAMetAchievementPaysOnce() {
        game = TitleMapTest.start();
        GameState.level = 3;
        GameState.experience = 400;
        GameState.killCount = 1;
        tap(game, (Node) field(GameMain.sceneManager.title, "levelLabel"));
        // Taps are sent only once the menu is visible and its touchable field is true, so none are
        // lost while it slides in.
        until(game, () -> GameMain.sceneManager.hud != null && GameMain.sceneManager.hud.root.isVisible()
                && (Boolean) field(GameMain.sceneManager.hud.root, "touchable"));
        AchieveMenu menu = GameMain.sceneManager.hud;
        assertEquals("3", label(menu, "levelNum"));
        assertEquals("400", label(menu, "experienceNum"));
        // For level 3 the score shown is levelThresholds[2], the same level - 1 index the level-up
        // uses.
        assertEquals("" + GameBalance.levelThresholds[2], label(menu, "scoreNum"));
        assertEquals("1", label(menu, "killsNum"));

        // the achievements tab: row 0 (one kill) is met; its reward pays once and is saved
        tap(game, (Node) field(menu, "achieveBtn"));
        game.frames(10);
        // The reward button is read through reflection: achieveGrid's items array, element 0,
        // field rewardButton.
        Node reward = (Node) field(((Object[]) field(field(menu, "achieveGrid"), "items"))[0], "rewardButton");
        int cash = GameState.cash;
        tap(game, reward);
        assertEquals(cash + GameBalance.coinRewards[0], GameState.cash);
        // A second tap on the claimed reward leaves the cash unchanged.
        tap(game, reward);
        assertEquals(cash + GameBalance.coinRewards[0], GameState.cash);
        // The claim flag is cleared in memory before loadAchievements, so a true flag must come
        // from the database; loadProgress does the same for the cash.
        GameState.achievementsClaimed[0] = false;
        GameDatabase.loadAchievements();
        assertTrue(GameState.achievementsClaimed[0]);
        GameDatabase.loadProgress();
        assertEquals(cash + GameBalance.coinRewards[0], GameState.cash);

        // close: the menu slides out and the title map takes touches again
        tap(game, (Node) field(menu, "closeBtn"));
        until(game, () -> !menu.root.isVisible() && (Boolean) field(GameMain.sceneManager.title, "menuEnabled"));
    }

    @Test
    public void theRewardTipOpensTodaysTasksOnceAndAMetTaskPaysOnce() {
        game = TitleMapTest.start();
        GameState.todayKills = 100;
        // refreshStats is called so the title picks up the 100 kills before the tip is tapped.
        GameMain.sceneManager.title.refreshStats();
        // the tip lies on the radar and takes its tap: one loader of the task screen, not two
        tap(game, (Node) field(GameMain.sceneManager.title, "rewardTip"));
        assertEquals(1, GameDriver.loaders());
        until(game, () -> GameMain.sceneManager.result != null && GameMain.sceneManager.result.root.isVisible()
                && (Boolean) field(GameMain.sceneManager.result.root, "needsUpdate"));
        Object task = ((Object[]) field(GameMain.sceneManager.result, "items"))[0];
        // With 100 kills today, task 0 reads 2 (met) and task 1 reads 1 (not met).
        assertEquals(2, field(task, "state"));
        assertEquals(1, field(((Object[]) field(GameMain.sceneManager.result, "items"))[1], "state"));

        int cash = GameState.cash;
        tap(game, (Node) field(task, "actionButton"));
        // Task 0 pays 500 cash; the second tap pays nothing more.
        assertEquals(cash + 500, GameState.cash);
        tap(game, (Node) field(task, "actionButton"));
        assertEquals(cash + 500, GameState.cash);
        tap(game, (Node) field(GameMain.sceneManager.result, "closeButton"));
        until(game, () -> !GameMain.sceneManager.result.root.isVisible()
                && (Boolean) field(GameMain.sceneManager.title, "menuEnabled"));

        // the claim outlasts a restart the same day
        game.quit();
        // A new driver starts from the saved data, so the claim flag and the cash must come back
        // from the database.
        game = new GameDriver(System.out);
        game.start();
        assertTrue(GameState.todayTasksClaimed[0]);
        assertEquals(cash + 500, GameState.cash);
    }
}
