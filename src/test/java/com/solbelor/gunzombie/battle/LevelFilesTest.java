/*
 * Loads every level file under level/level1 through LevelLoader, as a battle does, and checks each
 * wave line and each of its behaviours while collecting the type and behaviour ids seen. After all
 * files, the collected sets are compared both ways with what the game can spawn: every enemy type
 * 0 to 9 that known() accepts must appear and no other, and every behaviour id 0 to 29 that has a
 * pool state, minus the boss states, must appear and no other. assertShares samples each list of
 * curves at three progress points.
 */
package com.solbelor.gunzombie.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solbelor.gunzombie.enemy.state.EnemyStatePool;
import com.solbelor.gunzombie.model.DivisionData;
import com.solbelor.gunzombie.model.DivisionLine;
import com.solbelor.gunzombie.texture.TextureManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each stage's level file, read as a battle reads it, names enemy types and behaviours
 * the spawn code knows, with shares that cover every roll; between them the files use them all.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelFilesTest {
    /** The bosses' own states, which their boss stages set (BossStage), not a wave. */
    private static final Set<Integer> BOSS_STATES = new HashSet<>(Arrays.asList(3, 7, 22));

    @Test
    public void everyLevelNamesKnownTypesAndBehavioursAndTheFilesUseThemAll() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LevelLoader loader = new LevelLoader(context);
        EnemyStatePool states = new EnemyStatePool();
        Set<Integer> types = new HashSet<>();
        Set<Integer> behaviours = new HashSet<>();
        // The files are expected to be numbered 0.json up to count minus one with no gaps, since
        // names are built from the loop index rather than from the listing.
        int files = context.getAssets().list("level/level1").length;
        for (int i = 0; i < files; i++) {
            DivisionData data = new DivisionData();
            // parseLevel fills LevelLoader.pendingData, which is static, so a fresh DivisionData
            // goes there before each parse and is read back from data afterwards.
            LevelLoader.pendingData = data;
            loader.parseLevel(loader.readAsset("level/level1/" + i + ".json"));
            assertShares("level " + i, data.lines);
            for (DivisionLine line : data.lines) {
                // Every line a level yields is expected to be a WaveEntry; any other kind fails
                // with a ClassCastException.
                WaveEntry entry = (WaveEntry) line;
                assertTrue("level " + i + " type " + entry.type, known(entry.type));
                types.add(entry.type);
                assertShares("level " + i + " " + entry.name, entry.behaviours);
                for (DivisionLine behaviour : entry.behaviours) {
                    int id = behaviour.getType();
                    assertNotNull("level " + i + " behaviour " + id, states.getState(id));
                    assertFalse("level " + i + " behaviour " + id, BOSS_STATES.contains(id));
                    behaviours.add(id);
                }
            }
        }
        // The check runs both ways: a known type missing from all files fails, and so does a used
        // type the textures don't know.
        for (int type = 0; type < 10; type++) {
            assertEquals("type " + type, known(type), types.contains(type));
        }
        for (int id = 0; id < 30; id++) {
            assertEquals("behaviour " + id, states.getState(id) != null && !BOSS_STATES.contains(id),
                    behaviours.contains(id));
        }
    }

    /** Types a battle loads the frames of: each line's (queueEnemyTask), and Enemy8's (9) always. */
    private static boolean known(int type) {
        TextureManager textures = TextureManager.getInstance();
        // The queue is cleared first so that only tasks queued by this one call are seen.
        textures.pendingTasks.clear();
        textures.queueEnemyTask(type);
        return !textures.pendingTasks.isEmpty() || type == 9;
    }

    /**
     * Wave.computeRanges stacks the curves: each line's range runs from the last one's end to its
     * own value, so at any progress the values must not fall and the last must reach 1.
     */
    private static void assertShares(String what, List<DivisionLine> lines) {
        // Progress takes the values 0, 0.5 and 1, which are exact in float, so the last pass at 1
        // is never skipped by rounding.
        for (float progress = 0; progress <= 1; progress += 0.5f) {
            float end = 0;
            for (DivisionLine line : lines) {
                // For example, values 0.3, 0.7, 1.0 give the shares [0, 0.3), [0.3, 0.7) and [0.7,
                // 1]; a 0.5 followed by a 0.4 would give a negative share and fail here.
                float next = line.updateHigherSum(progress);
                assertTrue(what, next >= end);
                end = next;
            }
            // The stack must end at 1 within 0.0001, or some rolls would fall past the last line.
            assertEquals(what, 1, end, 0.0001f);
        }
    }
}
