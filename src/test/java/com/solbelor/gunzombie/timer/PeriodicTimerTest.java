/*
 * Checks how PeriodicTimer counts whole intervals and moves its start time.
 */
package com.solbelor.gunzombie.timer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTimerTest {
    private int ticks;

    @Test
    public void elapsedIntervalsAreCountedAndTheRemainderKept() {
        PeriodicTimer timer = new PeriodicTimer(1000, 500);
        timer.setListener(new TickListener() {
            @Override
            public void onTick() {
                ticks++;
            }
        });
        // With start 1000 and interval 500, one interval has passed by 1600, so the start moves to
        // 1500 and 100 ms carry over.
        assertEquals(1, timer.advanceTo(1600));
        assertEquals(1, ticks);
        assertEquals(1500, timer.startTime);
        // From 1500 to 3100 is 1600 ms: three intervals, so the start lands on 3000.
        assertEquals(3, timer.advanceTo(3100));
        assertEquals(3000, timer.startTime);
        assertEquals(0, timer.advanceTo(3400));
        assertEquals(1, ticks);
    }
}
