/*
 * Builds AchieveItem rows and checks their state against GameState. State 1 means the goal is not
 * met, 2 means it is met and claimable, and 3 means it is already claimed. A row reads its state
 * when constructed and rereads it only on refreshState. The setup resets the counters and clears
 * the claimed flags of the three rows used, so each case starts unclaimed.
 */
package com.solbelor.gunzombie.menu;

import static org.junit.Assert.assertEquals;

import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.TestFrames;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchieveItemTest {
    @Rule
    public final StaticState state = new StaticState();

    @Before
    public void setUp() {
        TestFrames.install();
        TextureManager.getInstance().spriteCache = TextureManager.getInstance().spriteMap;
        AchieveItem.resetCounters();
        GameState.achievementsClaimed[0] = false;
        GameState.achievementsClaimed[7] = false;
        GameState.achievementsClaimed[10] = false;
    }

    @Test
    public void aRowIsClaimableOnlyOnceItsGoalIsMet() {
        // row 7 (category 3) needs GameState.bossKills >= bossKillThresholds[1] = 5
        GameState.bossKills = 4;
        // The fourth constructor argument is the row; with 4 boss kills, one short of 5, the row
        // starts at state 1.
        AchieveItem bossKills = new AchieveItem(3, 2, 1, 7, null);
        assertEquals(1, bossKills.state);
        GameState.bossKills = 5;
        // The state does not follow GameState by itself; refreshState rereads it after the kills
        // change.
        bossKills.refreshState();
        assertEquals(2, bossKills.state);

        // row 0 (category 4) needs GameState.killCount >= killThresholds[0] = 1
        GameState.killCount = 0;
        AchieveItem kills = new AchieveItem(4, 2, 1, 0, null);
        // 0 kills is below the threshold of 1, so the row is not met.
        assertEquals(1, kills.state);

        // bonus row 10 is met once its bonus is unlocked (its flag cleared)
        GameState.bonusLocked[GameBalance.slotIndices[0]] = true;
        AchieveItem bonus = new AchieveItem(2, 1, 1, 10, null);
        assertEquals(1, bonus.state);
        GameState.bonusLocked[GameBalance.slotIndices[0]] = false;
        bonus.refreshState();
        assertEquals(2, bonus.state);

        // a claimed row comes back claimed, whatever its goal
        GameState.achievementsClaimed[7] = true;
        GameState.bossKills = 0;
        // A claimed flag wins over the goal: with 0 boss kills the row still reads 3.
        assertEquals(3, new AchieveItem(3, 2, 1, 7, null).state);
    }
}
