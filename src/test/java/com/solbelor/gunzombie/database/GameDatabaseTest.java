/*
 * Round-trip tests for GameDatabase, each starting from StaticState.newSave on the Robolectric
 * application context. The first test covers the progress fields written by saveProgress and read
 * by loadProgress. The second covers one gun record written by updateGun and read by loadGuns. The
 * third covers stage rows through insert, load, update and delete. Each test writes values, wipes
 * or replaces them in memory, and reloads them, so a passing assert can only come from what the
 * database held.
 */
package com.solbelor.gunzombie.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.TestFrames;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.weapon.WeaponManager;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameDatabaseTest {
    @Rule
    public final StaticState state = new StaticState();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void openFreshDatabase() {
        StaticState.newSave(context);
    }

    @Test
    public void progressIsStoredEncodedAndLoadsBack() {
        GameState.cash = 4321;
        // The checksum is refreshed after the cash changes, so the value saved with it must still
        // pass verifyCash once it is loaded back.
        GameState.updateCashChecksum();
        GameState.level = 9;
        GameState.Reserve.level = 12;
        GameState.musicOn = false;
        GameState.bonusCounts[3] = 5;
        GameState.bonusLocked[2] = false;
        GameState.aimSensitivity = 3.5f;
        GameDatabase.saveProgress();

        // Every field is set to a different value before loading, so the asserts below can only
        // pass if loadProgress restores the saved ones.
        GameState.cash = 0;
        GameState.level = 1;
        GameState.Reserve.level = 0;
        GameState.musicOn = true;
        GameState.bonusCounts[3] = 1;
        GameState.bonusLocked[2] = true;
        GameState.aimSensitivity = 2f;
        GameDatabase.loadProgress();

        assertEquals(4321, GameState.cash);
        assertTrue(GameState.verifyCash());
        assertEquals(9, GameState.level);
        assertEquals(12, GameState.Reserve.level);
        assertFalse(GameState.musicOn);
        assertEquals(5, GameState.bonusCounts[3]);
        assertFalse(GameState.bonusLocked[2]);
        assertEquals(3.5f, GameState.aimSensitivity, 0f);
        // The raw row of table "tp01" is read straight from the database; the assertNotEquals
        // shows the cash column does not hold the plain text "4321".
        Cursor c = GameDatabase.database.query("tp01", null, null, null, null, null, null);
        c.moveToFirst();
        assertNotEquals("4321", c.getString(c.getColumnIndex("db42")));
        c.close();
    }

    @Test
    public void gunRowsLoadBackByPosition() {
        GunRecord record = WeaponManager.weaponStats[3];
        record.currentLevel = 2;
        record.currentBullets = 150;
        record.isUnlocked = true;
        record.isEquipped = true;
        record.overheat = 40;
        record.startTime = 1234567890123L;
        GameDatabase.updateGun(record);

        // The in-memory weapon table is rebuilt before loading, so the asserts read what loadGuns
        // put back rather than the record edited above.
        WeaponManager.initArrays();
        GameDatabase.loadGuns();
        GunRecord loaded = WeaponManager.weaponStats[3];
        assertEquals(2, loaded.currentLevel);
        assertEquals(150, loaded.currentBullets);
        assertTrue(loaded.isUnlocked && loaded.isEquipped);
        assertEquals(40, loaded.overheat);
        assertEquals(1234567890123L, loaded.startTime);
        // Slot 4 stays unequipped, so slot 3's row loaded into slot 3 only and did not spill into
        // its neighbour.
        assertFalse(WeaponManager.weaponStats[4].isEquipped);
    }

    @Test
    public void stageRowsInsertLoadUpdateAndDelete() {
        TestFrames.install();
        StageData stage = new StageData();
        stage.mode = 1;
        stage.difficulty = 0;
        stage.fileIndex = 7;
        stage.positionIndex = 4;
        stage.cash = 900;
        stage.bossType = 8;
        stage.surviveTime = 90;
        stage.mistLevel = 3;
        stage.clicked = true;
        assertTrue(GameDatabase.insertStage(stage));
        // Inserting the same object again, with the same uuid, returns false: a duplicate row is
        // refused.
        assertFalse(GameDatabase.insertStage(stage));

        // Exactly one row comes back, which confirms that the refused second insert added nothing.
        List<StageData> stages = GameDatabase.loadStages();
        assertEquals(1, stages.size());
        StageData loaded = stages.get(0);
        assertEquals(stage.uuid, loaded.uuid);
        assertEquals(1, loaded.mode);
        assertEquals(0, loaded.difficulty);
        assertEquals(7, loaded.fileIndex);
        assertEquals(4, loaded.positionIndex);
        assertEquals(900, loaded.cash);
        assertEquals(8, loaded.bossType);
        assertEquals(90, loaded.surviveTime);
        assertEquals(3, loaded.mistLevel);
        assertTrue(loaded.clicked);

        // The update changes the stored row in place (cash 900 to 1000), and the delete then
        // leaves no stage rows at all.
        stage.cash = 1000;
        assertTrue(GameDatabase.updateStage(stage));
        assertEquals(1000, GameDatabase.loadStages().get(0).cash);
        assertTrue(GameDatabase.deleteStage(stage));
        assertTrue(GameDatabase.loadStages().isEmpty());
    }
}
