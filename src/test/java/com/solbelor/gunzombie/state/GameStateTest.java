/*
 * Tests GameState's cash and gold counters, the checksum kept beside cash, and when changes reach
 * GameDatabase. Each test starts from a new default save. storedCash reads the saved cash by
 * loading progress, then puts the live cash back and recomputes its checksum so verifyCash stays
 * true.
 */
package com.solbelor.gunzombie.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.database.GameDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {
    @Rule
    public final StaticState state = new StaticState();

    @Before
    public void startWithSavedDefaults() {
        StaticState.newSave(RuntimeEnvironment.getApplication());
    }

    @After
    public void allowExit() {
        // Removes any security manager a test left installed, so later tests run without one.
        System.setSecurityManager(null);
    }

    private static int storedCash() {
        int cash = GameState.cash;
        GameDatabase.loadProgress();
        int stored = GameState.cash;
        GameState.cash = cash;
        GameState.updateCashChecksum();
        return stored;
    }

    @Test
    public void addAndSpendKeepTheChecksumAndSave() {
        GameState.addCash(-2500);
        GameState.addGold(5);
        // The new save holds 10000 cash and 10 gold: 10000 − 2500 = 7500 and 10 + 5 = 15.
        assertEquals(7500, GameState.cash);
        assertEquals(15, GameState.gold);
        // The checksum is 17 × cash + 29: 127500 + 29 = 127529.
        assertEquals(17 * 7500 + 29, GameState.cashChecksum);
        assertTrue(GameState.verifyCash() && GameState.verifyGold());
        assertEquals(7500, storedCash());
    }

    @Test
    public void trackedCashIsSavedOnEveryFifthChange() {
        // the count runs on from earlier changes in this JVM: change until one is saved
        GameState.addCashTracked(100);
        // The change count is static, so up to four more changes are made until one is saved; that
        // saved change restarts the count of five.
        for (int i = 0; i < 4 && storedCash() != GameState.cash; i++) {
            GameState.addCashTracked(100);
        }
        int saved = GameState.cash;
        for (int i = 0; i < 4; i++) {
            GameState.addCashTracked(100);
        }
        assertEquals(saved + 400, GameState.cash);
        assertEquals(saved, storedCash());
        GameState.addCashTracked(100);
        assertEquals(saved + 500, storedCash());
    }

    @Test
    public void cashWrittenWithoutChecksumEndsTheGame() {
        GameState.cash = 999999;
        assertFalse(GameState.verifyCash());
        // addCash checks the checksum first and exits, so the 1 is never added.
        GameDriver.assertExits(() -> GameState.addCash(1));
        assertEquals(999999, GameState.cash);
    }
}
