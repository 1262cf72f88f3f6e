/*
 * Checks that PrefUtil's ints survive a write and read for edge values, are not kept as plain
 * decimal text in the default SharedPreferences, and fall back to the default for a key never
 * written.
 */
package com.solbelor.util.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void encodedIntRoundTripsAndIsNotStoredPlain() {
        for (int value : new int[] {0, 7, -1, 40, Integer.MIN_VALUE, 123456789}) {
            PrefUtil.putInt(context, "WIN_NUMBER", value);
            // The default 99 differs from every value written, so a failed read would show.
            assertEquals(value, PrefUtil.getInt(context, "WIN_NUMBER", 99));
        }
        String stored = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("WIN_NUMBER", null);
        assertNotEquals("123456789", stored);
        assertEquals(3, PrefUtil.getInt(context, "STAGE_TOTAL_NUM", 3));
    }
}
