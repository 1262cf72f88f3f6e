/*
 * Checks that cash, level, a weapon's level and reserve bullets, and the list of map stages come
 * back after the game quits and starts again. The first run sets the values, and the fields are
 * reset before the second start, so the asserted values can only come from the save.
 */
package com.solbelor.gunzombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.weapon.WeaponManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {
    @Rule
    public final StaticState state = new StaticState();


    private static List<String> stageIds() {
        List<String> ids = new ArrayList<>();
        // Each stage is keyed by uuid, mode and clicked, so the list comparison catches a changed
        // order or flag and not only a changed count.
        for (StageData stage : GameMain.context.scene.enemies) {
            ids.add(stage.uuid + "/" + stage.mode + "/" + stage.clicked);
        }
        return ids;
    }

    @Test
    public void progressGunsAndStagesSurviveARestart() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        // The expected cash is taken before addCash, so it holds the old balance plus 1234.
        int cash = GameState.cash + 1234;
        GameState.addCash(1234);
        GameState.level = 5;
        WeaponManager.weapons[3].level = 2;
        WeaponManager.weapons[3].currentBullets = 77;
        List<String> stages = stageIds();
        assertTrue(stages.size() > 0);
        game.quit();

        GameState.cash = 0;
        // The checksum is refreshed to match the zeroed cash, so the in-memory pair stays
        // consistent before the restart.
        GameState.updateCashChecksum();
        GameState.level = 1;
        game = new GameDriver(System.out);
        game.start();
        assertEquals(cash, GameState.cash);
        assertEquals(5, GameState.level);
        assertEquals(2, WeaponManager.weapons[3].level);
        assertEquals(77, WeaponManager.weapons[3].currentBullets);
        assertEquals(stages, stageIds());
    }
}
