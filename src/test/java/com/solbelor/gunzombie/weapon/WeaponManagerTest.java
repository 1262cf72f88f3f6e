/*
 * Builds the weapons from their saved records and checks the result. initArrays creates the
 * weaponStats records, the test edits two of them, and initWeapons turns them into WeaponUpgrade
 * objects, with per-level fire rates and reload times taken from GameBalance tables.
 * saveAllWeapons then copies a gun's live state back into its record.
 */
package com.solbelor.gunzombie.weapon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.TestFrames;
import com.solbelor.gunzombie.balance.GameBalance;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeaponManagerTest {
    @Rule
    public final StaticState state = new StaticState();

    /**
     * Linear search; an empty table gives false.
     */
    private static boolean contains(int[] table, int value) {
        for (int v : table) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void weaponsAreBuiltFromTheirRecordsAndTheBalanceTables() {
        TestFrames.install();
        WeaponManager.initArrays();
        // The records are edited between initArrays and initWeapons, so initWeapons reads these
        // values.
        WeaponManager.weaponStats[5].isEquipped = true;
        WeaponManager.weaponStats[5].currentLevel = 2;
        WeaponManager.weaponStats[5].overheat = 30;
        WeaponManager.weaponStats[9].isEquipped = true;
        WeaponManager.initWeapons();

        for (int i = 0; i < 12; i++) {
            WeaponUpgrade w = WeaponManager.weapons[i];
            assertEquals(i, w.type);
            // Levels run from 0 to maxLevel inclusive, so each table has at least maxLevel + 1
            // entries.
            for (int level = 0; level <= w.maxLevel; level++) {
                assertTrue(w.name, contains(GameBalance.fireRateLevels, w.fireRates[level]));
                assertTrue(w.name, contains(GameBalance.reloadTimeLevels, w.reloadTimes[level]));
            }
        }
        // Record 5 takes slot 0 and record 9 takes slot 1.
        assertSame(WeaponManager.weapons[5], WeaponManager.equippedWeapons[0]);
        assertSame(WeaponManager.weapons[9], WeaponManager.equippedWeapons[1]);
        assertSame(WeaponManager.weapons[0], WeaponManager.defaultWeapon);
        WeaponUpgrade gun = WeaponManager.weapons[5];
        assertEquals(2, gun.level);
        assertEquals(gun.fireRates[2], gun.fireRate);
        assertEquals(30, gun.heat);

        gun.heat = 45;
        gun.isEquipped = false;
        WeaponManager.saveAllWeapons();
        assertEquals(45, WeaponManager.weaponStats[5].overheat);
        assertFalse(WeaponManager.weaponStats[5].isEquipped);
    }
}
