/*
 * Checks the rules a battle rests on within one game session: wave spawning, hits against an
 * enemy's body and head outlines, kill counting, the kill-count stage's end and rewards, then a
 * timer stage and a boss stage started through PlayerSettings. The later stages reuse the game
 * left by the earlier ones, so each part waits some frames for the last result before starting the
 * next. play() mirrors the ready screen's start, and pointOn() with inside() searches an enemy's
 * outline data for a point that is surely on its head or only on its body.
 */
package com.solbelor.gunzombie.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.enemy.EnemyBase;
import com.solbelor.gunzombie.layout.ZoneGroups;
import com.solbelor.gunzombie.model.PolygonWrapper;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.state.GameState;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a battle rests on: outlines, damage and kills, the three stage ends, rewards. */
@RunWith(RobolectricTestRunner.class)
public class StageRulesTest {
    @Rule
    public StaticState statics = new StaticState();
    private GameDriver game;

    @Test
    public void shotsHitByOutlineKillsEndTheKillStageAndTimerAndBossStagesEndTheirWay() {
        game = BattleTest.startBattle(0);
        PlayerSettings settings = GameMain.context.scene;
        BattleController battle = settings.current;

        // A wave spawns its number of enemies, each of a type its table lists (or, one in ten,
        // type 9), one per interval, then ends.
        Set<Integer> types = new HashSet<>(Arrays.asList(9));
        for (int i = 0; i < battle.spawnTable.lines.size(); i++) {
            types.add(battle.spawnTable.lines.get(i).getType());
        }
        int before = battle.units.size();
        Wave wave = new Wave();
        // The wave runs on the battle's own spawn table and is asked for three enemies, so exactly
        // three new units are expected.
        wave.setup(battle.spawnTable.lines, 3, 2);
        for (int i = 0; i < 200 && !wave.finished; i++) {
            wave.update();
        }
        assertTrue(wave.finished);
        assertEquals(before + 3, battle.units.size());
        // The wave appends its enemies after the units already present, so indexes from before
        // onward are the new ones.
        for (int i = before; i < battle.units.size(); i++) {
            assertTrue(types.contains(((EnemyBase) battle.units.get(i)).typeId));
        }

        // A body hit takes the power, a head hit twice the power; a point off the outlines misses.
        EnemyBase enemy = null;
        float[] body = null;
        float[] head = null;
        // Units are tried in order until one has both a head point and a body-only point; if none
        // does, get() runs past the list and throws.
        for (int i = 0; head == null || body == null; i++) {
            enemy = (EnemyBase) battle.units.get(i);
            body = pointOn(enemy, false);
            head = pointOn(enemy, true);
        }
        battle.aimFlag = false;
        // With 10000 health no test hit can kill: a body hit at power 50 leaves 9950, and a head
        // hit doubles it to 100, leaving 9850.
        enemy.health = 10000;
        assertTrue(enemy.onTouch(body[0], body[1], 0, 50));
        assertEquals(9950, enemy.health);
        assertEquals(0, enemy.hitZone);
        assertTrue(enemy.onTouch(head[0], head[1], 0, 50));
        assertEquals(9850, enemy.health);
        assertEquals(1, enemy.hitZone);
        // A point 2000 to the right of the node lies outside every outline, so onTouch reports no
        // hit.
        assertTrue(!enemy.onTouch(enemy.node.getX() + 2000, enemy.node.getY(), 0, 50));

        // A fatal hit counts a kill.
        enemy.health = 1;
        enemy.onTouch(body[0], body[1], 0, 50);
        for (int i = 0; i < 100 && battle.killCount == 0; i++) {
            game.frame();
        }
        assertEquals(1, battle.killCount);

        // The kill-count stage ends at its target and pays the mission's rewards.
        StageData mission = battle.currentMission;
        float cash = GameState.stageCash;
        int gold = GameState.stageGold;
        int xp = GameState.earnedExperience;
        // Reaching the target ends the stage on the next frame (state 6); gold is paid as is,
        // while cash and experience are scaled by their boost plus one, so with xpBoost 1 and a
        // mission xp of 20 experience grows by 40.
        battle.killCount = mission.killNumber;
        game.frame();
        assertEquals(6, battle.state);
        assertEquals(gold + mission.gold, GameState.stageGold);
        assertEquals(cash + (GameState.cashBoost + 1) * mission.cash, GameState.stageCash, 0.01f);
        assertEquals(xp + (GameState.xpBoost + 1) * mission.xp, GameState.earnedExperience);
        // 60 frames let the result run before the next stage is started over it.
        game.frames(60);

        // A timer stage started through PlayerSettings ends when its seconds have passed.
        StageData timed = settings.enemies.get(0);
        // Mode 0 makes a timer stage; with 2 seconds to survive it must leave state 2 within the
        // 200-frame cap.
        timed.mode = 0;
        timed.surviveTime = 2;
        battle = play(game, timed);
        assertTrue(battle instanceof TimerStage);
        for (int i = 0; i < 200 && battle.state == 2; i++) {
            game.frame();
        }
        assertEquals(6, battle.state);
        game.frames(60);

        // A boss stage brings its boss and ends when the boss is gone.
        StageData boss = settings.enemies.get(0);
        boss.mode = 2;
        boss.bossType = 2;
        battle = play(game, boss);
        assertTrue(battle instanceof BossStage);
        game.frame();
        EnemyBase theBoss = ((BossStage) battle).boss;
        assertNotNull(theBoss);
        assertEquals(2, theBoss.typeId);
        // Hiding the boss's body is enough for the stage to count it as gone and end on the next
        // frame.
        theBoss.body.setVisible(false);
        game.frame();
        assertEquals(6, battle.state);
    }

    @After
    public void quit() {
        if (game != null) {
            game.quit();
        }
    }

    /** Starts a stage as the ready screen's play does (PlayerSettings), and runs it into combat. */
    private static BattleController play(GameDriver game, StageData stage) {
        PlayerSettings settings = GameMain.context.scene;
        settings.selectedData = stage;
        settings.switchStage();
        settings.finishStage();
        BattleController battle = settings.current;
        // At most 600 frames are allowed for the battle to reach state 2.
        for (int i = 0; i < 600 && battle.state != 2; i++) {
            if (battle.state == 5) {
                game.tap(427, 240); // a new enemy's introduction closes on a touch
                // the last stage's result, still under it here, takes the tap too and leaves
                GameMain.context.engine.setVisible(true);
            }
            game.frame();
        }
        assertEquals(2, battle.state);
        return battle;
    }

    /** A battle point over the enemy's head outline, or over its body outline off the head; null if none. */
    private static float[] pointOn(EnemyBase enemy, boolean onHead) {
        // The outline group is chosen by the enemy's type and the start of its current animation
        // key, then indexed by frame.
        ZoneGroups group = GameMain.audio.borders.getBorder(0, enemy.typeId)
                .shapeAt(enemy.node.getCurrentKey().start);
        // Without a current frame, frame 0's outlines are used.
        int frame = enemy.node.current == null ? 0 : enemy.node.current.getIndex();
        PolygonWrapper head = group.getFromGroupB(frame);
        PolygonWrapper body = group.getFromGroupA(frame);
        // A 1200 by 1200 grid of outline coordinates is scanned in steps of 2; the first match, at
        // the lowest hx and then the lowest hy, is returned.
        for (int hx = -600; hx < 600; hx += 2) {
            for (int hy = -600; hy < 600; hy += 2) {
                if (inside(onHead ? head : body, hx, hy) && (onHead || !inside(head, hx, hy))) {
                    // Outline coordinates are mapped to battle space; for example, hx 10 with
                    // offsetX 4, scale 1 and invScale 2 gives node x plus 3.
                    float localX = hx - enemy.offsetX;
                    float localY = hy - enemy.baseY + enemy.offsetY;
                    return new float[] {enemy.node.getX() + localX * enemy.node.getScaleX() / enemy.invScale,
                            enemy.node.getY() + localY * enemy.node.getScaleY() / enemy.invScale};
                }
            }
        }
        return null;
    }

    /** Inside with a margin, so the point stays inside after the float round trip. */
    private static boolean inside(PolygonWrapper outline, int x, int y) {
        // All four neighbours 4 units away must be inside too, so a point close to an edge is
        // rejected.
        return outline.containsPoint(x - 4, y) && outline.containsPoint(x + 4, y)
                && outline.containsPoint(x, y - 4) && outline.containsPoint(x, y + 4);
    }
}
