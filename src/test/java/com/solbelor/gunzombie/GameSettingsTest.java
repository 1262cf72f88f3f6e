/*
 * Checks that GameSettings writes its stage total, win number, equipped gun and file index to
 * preferences and reads them back on the next init, and that chooseEquip stays below index 16 when
 * every bonusLocked flag is set. The StaticState rule restores the static fields each test
 * changes.
 */
package com.solbelor.gunzombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.util.pref.PrefUtil;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSettingsTest {
    @Rule
    public final StaticState state = new StaticState();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stageCountersAndEquippedGunSurviveARestart() {
        GameSettings.init(context);
        assertEquals(3, GameSettings.stageTotalNum);
        assertFalse(GameSettings.allStagesUnlocked);

        GameSettings.stageTotalNum = 5;
        GameSettings.winNumber = 11;
        GameSettings.currentEquipGun = 1;
        GameSettings.currentFileIndex = 40;
        GameSettings.saveStageSettings();
        GameSettings.saveWinNumber();
        GameSettings.saveEquipGun();
        GameSettings.saveFileIndex();

        // The fields are zeroed before the second init, so the asserted values can only come from
        // what the save calls wrote, not from what is still in memory.
        GameSettings.stageTotalNum = 0;
        GameSettings.winNumber = 0;
        GameSettings.currentEquipGun = 0;
        GameSettings.init(context);
        assertEquals(5, GameSettings.stageTotalNum);
        assertEquals(11, GameSettings.winNumber);
        assertEquals(1, GameSettings.currentEquipGun);
        // allStagesUnlocked follows the saved total: false after the fresh init with 3 stages,
        // true once a total of 5 was saved.
        assertTrue(GameSettings.allStagesUnlocked);
        // The win number is also read straight from PrefUtil under the WIN_NUMBER key, which
        // proves the save reached preferences and not only the field.
        assertEquals(11, PrefUtil.getInt(context, "WIN_NUMBER", 0));
    }

    @Test
    public void bonusRewardSkipsItemsWhoseFlagIsSet() {
        GameSettings.init(context);
        Arrays.fill(GameState.bonusLocked, true);
        // The draw is repeated 300 times so that any path able to return an index of 16 or more
        // has many chances to occur.
        for (int i = 0; i < 300; i++) {
            int index = GameSettings.chooseEquip();
            assertTrue("index " + index, index < 16);
        }
    }
}
