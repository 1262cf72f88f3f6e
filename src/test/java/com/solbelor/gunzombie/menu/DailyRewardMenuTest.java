package com.solbelor.gunzombie.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.ui.scene.Body;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.util.pref.PrefUtil;

import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyRewardMenuTest {
    @Rule
    public final StaticState state = new StaticState();
    private Activity activity;
    private DailyRewardMenu menu;

    @Before
    public void setUp() {
        GameDatabase.database = null;
        WeaponManager.initArrays();
        GameDatabase.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).get();
        menu = new DailyRewardMenu(new Body(), activity);
    }

    // the last visit is stored as Date's year - 1900, month and day of month
    private void lastVisit(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        Date d = c.getTime();
        GameState.gems = d.getYear();
        GameState.lives = d.getMonth();
        GameState.coinsEarned = d.getDate();
    }

    @Test
    public void theNextDayAdvancesTheStreakAndResetsTheDailyTasks() {
        lastVisit(1);
        GameState.weaponChoice = 2;
        GameState.missions = 40;
        GameState.purchaseFlags[0] = true;
        assertTrue(menu.checkContinue());
        assertEquals(3, GameState.weaponChoice);
        assertEquals(0, GameState.missions);
        assertFalse(GameState.purchaseFlags[0]);
        assertTrue(PrefUtil.getBoolean(activity, "lottery_first", false));

        // a second look on the same day is not a new day
        assertFalse(menu.checkContinue());
        assertEquals(3, GameState.weaponChoice);
    }

    @Test
    public void aMissedDayRestartsTheStreakWhichStopsAtFive() {
        lastVisit(3);
        GameState.weaponChoice = 4;
        assertTrue(menu.checkContinue());
        assertEquals(1, GameState.weaponChoice);

        lastVisit(1);
        GameState.weaponChoice = 5;
        assertTrue(menu.checkContinue());
        assertEquals(5, GameState.weaponChoice);
    }
}
