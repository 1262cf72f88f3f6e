/*
 * Tests the title map as a returning player and supplies the helpers the other menu tests import:
 * start, restart, until, field, label, tap and openBriefing. The tests change the static
 * GameState, save it, and restart the driver so the title is built from storage. They then read
 * private fields by reflection to check labels, the XP bar, node positions and map dragging. The
 * daily reward test moves the last visit date to drive the streak rules, and the node test follows
 * a stage from tap to briefing to ready screen. Engine coordinates have y pointing up, so the
 * helpers flip y against 480.
 */
package com.solbelor.gunzombie.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.scene.Node;
import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.util.pref.PrefUtil;

import engine.geometry.FloatRect;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The title map, the daily reward and choosing a mission, as a returning player. */
@RunWith(RobolectricTestRunner.class)
public class TitleMapTest {

    @Rule
    public StaticState statics = new StaticState();

    private GameDriver game;

    /**
     * The activity is closed (its renderer must not go on drawing the next test's game) and its
     * screens let go, as a process's end would.
     */
    @After
    public void close() {
        game.quit();
        GameMain.sceneManager = null;
    }

    /** A first start, consent given; the tutorial is taken as done (GameState.inTutorial is its gate). */
    static GameDriver start() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        // Cleared before the consent OK, so the game takes the tutorial as finished from the first
        // screen on.
        GameState.inTutorial = false;
        game.click("btnOk");
        return game;
    }

    /** The saved state is read again: the game is closed and started anew. */
    static GameDriver restart(GameDriver game) {
        GameDatabase.saveProgress();
        game.quit();
        game = new GameDriver(System.out);
        game.start();
        return game;
    }

    /** Draws frames until the condition holds and the screens' loaders are done. */
    static void until(GameDriver game, BooleanSupplier condition) {
        game.until(condition);
    }

    /**
     * Walks from the object's class up through its superclasses, so inherited private fields are
     * found and the nearest declaration wins. A name found nowhere fails the test with that name.
     */
    static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Returns the text field of the named label node.
     */
    static String label(Object screen, String name) {
        return (String) field(field(screen, name), "text");
    }

    /** Taps a node of the map at its centre (engine y is up). */
    static void tap(GameDriver game, Node node) {
        // Takes the centre in engine coordinates and flips y against 480 to get the screen y that
        // tapping expects.
        game.tap((node.getLeft() + node.getRight()) / 2, 480 - (node.getBottom() + node.getTop()) / 2);
    }

    /** Taps the stage's node once the map stands still, until its briefing is in. */
    static void openBriefing(GameDriver game, StageData stage) {
        // First waits for the node to stop moving so the tap lands on it, then for the briefing to
        // show and the node to settle. The 30 extra frames let the briefing finish its entry.
        until(game, () -> !stage.renderer.isTransitioning());
        tap(game, (Node) field(stage.renderer, "ring"));
        until(game, () -> GameMain.sceneManager.stageMenu.stage.isVisible() && !stage.renderer.isTransitioning());
        game.frames(30);
    }

    @Test
    public void theMapShowsTheSavedStateOneNodePerStageAndDragsWithinItsEdges() {
        game = start();
        // Expected values are taken before the adds, since the starting balances may not be zero.
        int cash = GameState.cash + 2345;
        int gold = GameState.gold + 57;
        GameState.addCash(2345);
        GameState.addGold(57);
        GameState.level = 2;
        GameState.experience = 375;
        GameState.todayKills = 100;
        // two more stages saved on the map
        for (int slot : new int[] {0, 9}) {
            StageData stage = new StageData();
            stage.positionIndex = slot;
            GameDatabase.insertStage(stage);
        }
        game = restart(game);

        MainMenu2 title = GameMain.sceneManager.title;
        // The label named goldLabel shows cash, and gemLabel shows gold.
        assertEquals("" + cash, label(title, "goldLabel"));
        assertEquals("" + gold, label(title, "gemLabel"));
        assertEquals("2", label(title, "stageLabel"));
        // XP bar: 375 of level 2's 750
        Object bar = field(title, "progressBar");
        // 375 / 750 = 0.5, which becomes the right edge of the bar's texture window.
        assertEquals(0.5f, ((FloatRect) field(field(field(bar, "foreground"), "transform"), "uvRect")).right, 0.001f);
        // 100 kills today: the daily bonus tip shows
        assertTrue(((Node) field(title, "rewardTip")).isVisible());

        List<StageData> stages = GameMain.context.scene.enemies;
        // One starting stage plus the two inserted.
        assertEquals(3, stages.size());
        Node background = (Node) field(title, "background");
        for (StageData stage : stages) {
            // Each node's x is the background centre plus an offset chosen by its positionIndex.
            assertEquals(background.getCenterX() + new float[] {-255, -380, -35, -168, -38, -50, 67, -316, 130, 164}
                    [stage.positionIndex], stage.renderer.root.getX(), 0.01f);
        }

        for (StageData stage : stages) {
            // The nodes must be still, or their x would not track the drag exactly.
            until(game, () -> !stage.renderer.isTransitioning());
        }
        // dragging left moves the map and its nodes, but the map's right edge stops at the screen's
        float nodeX = stages.get(0).renderer.root.getX();
        float right = background.getRight();
        game.touch(android.view.MotionEvent.ACTION_DOWN, 500, 300);
        game.touch(android.view.MotionEvent.ACTION_MOVE, 480, 290);
        // A 20 pixel move to the left moves the edge by exactly 20.
        assertEquals(right - 20, background.getRight(), 0.01f);
        game.touch(android.view.MotionEvent.ACTION_MOVE, 0, 290);
        game.touch(android.view.MotionEvent.ACTION_UP, 0, 290);
        // A drag far past the limit stops with the right edge at 854.
        assertEquals(854, background.getRight(), 0.01f);
        // The nodes move with the map by the same distance as its right edge.
        assertEquals(nodeX + 854 - right, stages.get(0).renderer.root.getX(), 0.01f);
        // and dragging down stops where its top edge meets the top bar
        game.touch(android.view.MotionEvent.ACTION_DOWN, 400, 100);
        game.touch(android.view.MotionEvent.ACTION_MOVE, 400, 470);
        game.touch(android.view.MotionEvent.ACTION_UP, 400, 470);
        // The top edge stops at 435 however far the drag goes.
        assertEquals(435, background.getTop(), 0.01f);
    }

    /** The last visit is saved as Date's year - 1900, month and day of month. */
    private static void lastVisit(int daysAgo) {
        // Date's year, month and day getters are used because the saved fields follow their form:
        // getYear is the year less 1900 and months start at 0.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        Date d = c.getTime();
        GameState.lastVisitYear = d.getYear();
        GameState.lastVisitMonth = d.getMonth();
        GameState.lastVisitDay = d.getDate();
    }

    @Test
    public void aNewDayShowsTheFiveDayCardsAndResetsTheDay() {
        game = start();
        // the player last came yesterday, on day 2 of the streak, and did tasks that day
        lastVisit(1);
        GameState.streakDay = 2;
        GameState.todayKills = 40;
        GameState.todayTasksClaimed[0] = true;
        // Turned off so the later check shows that the new day set it again.
        PrefUtil.putBoolean(game.activity, "lottery_first", false);
        game = restart(game);

        DailyRewardMenu daily = GameMain.sceneManager.title.menuButtons;
        until(game, () -> daily.group.isVisible());
        // Yesterday's visit continues the streak from 2 to 3.
        assertEquals(3, GameState.streakDay);
        // five day cards, a free spin of the wheel (its tip shows)
        assertEquals(5, ((Object[]) field(daily, "rewardItems")).length);
        assertTrue(((Node) field(GameMain.sceneManager.title, "newRewardTip2")).isVisible());
        assertTrue(PrefUtil.getBoolean(game.activity, "lottery_first", false));
        // the day's tasks start anew; the counters and today's date are saved
        assertFalse(GameState.todayTasksClaimed[0]);
        // The sentinel shows the zeroed kill count came from storage.
        GameState.todayKills = -1;
        GameDatabase.loadProgress();
        assertEquals(0, GameState.todayKills);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), GameState.lastVisitDay);

        // "I got it" closes the cards and gives the map back
        tap(game, (Node) field(daily, "okText"));
        assertFalse(daily.group.isVisible());
        assertTrue((Boolean) field(GameMain.sceneManager.title, "menuEnabled"));

        // a second look on the same day is not a new day
        int day = GameState.streakDay;
        // The visit date was just saved as today, so the check finds no new day and leaves the
        // streak alone.
        assertFalse(daily.checkContinue());
        assertEquals(day, GameState.streakDay);
        // a missed day restarts the streak, which stops at five
        lastVisit(3);
        assertTrue(daily.checkContinue());
        // A visit three days ago breaks the streak, which restarts at 1.
        assertEquals(1, GameState.streakDay);
        lastVisit(1);
        GameState.streakDay = 5;
        assertTrue(daily.checkContinue());
        // A continued streak at 5 stays at 5.
        assertEquals(5, GameState.streakDay);
    }

    @Test
    public void aNodeTapSavesTheStageOpenedAndShowsItsBriefingWhichClosesOrLeadsToTheReadyScreen() {
        game = start();
        // a won mission adds a stage and the map places its node (as the battle's end does)
        GameMain.context.scene.replaceEnemy(null);
        GameMain.sceneManager.title.loadItems(GameMain.context.scene.enemies);
        StageData stage = GameMain.context.scene.enemies.get(1);
        assertFalse(stage.clicked);

        openBriefing(game, stage);
        assertTrue(stage.clicked);
        // The clicked flag is saved, not only set in memory.
        assertTrue(GameDatabase.loadStages().get(1).clicked);
        assertEquals(stage, GameMain.context.scene.selectedData);
        AchieveMissionMenu briefing = GameMain.sceneManager.stageMenu;
        assertEquals(stage.cash + "c", label(briefing, "cashLabel"));
        assertEquals(stage.gold + "g", label(briefing, "goldLabel"));
        Node[] stars = (Node[]) field(briefing, "yellowStars");
        // Counts the visible yellow stars: 2 for difficulty 0, and 1 otherwise.
        assertEquals(stage.difficulty == 0 ? 2 : 1, (stars[0].isVisible() ? 1 : 0) + (stars[1].isVisible() ? 1 : 0)
                + (stars[2].isVisible() ? 1 : 0));

        // close: the briefing slides out and the map takes touches again
        tap(game, (Node) field(briefing, "closeButton"));
        // Gives the slide-out 40 frames before touches are checked, and tempCounter stays at 0,
        // the map.
        game.frames(40);
        assertTrue((Boolean) field(GameMain.sceneManager.title.rootLayer, "touchable"));
        assertEquals(0, GameSettings.tempCounter);

        // the other node, then accept: the ready screen
        openBriefing(game, GameMain.context.scene.enemies.get(0));
        tap(game, (Node) field(briefing, "acceptButton"));
        // 3 is the ready screen, which then takes the map's place.
        until(game, () -> GameSettings.tempCounter == 3);
        assertTrue(GameMain.sceneManager.menu.root.isVisible());
        assertFalse(GameMain.sceneManager.title.rootLayer.isVisible());
    }
}
