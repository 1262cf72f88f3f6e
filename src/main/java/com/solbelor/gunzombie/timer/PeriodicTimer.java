/*
 * Counts whole intervals of wall-clock time since startTime and notifies a TickListener. After
 * start(), the update listener on timer reads the clock once every BuildOpition.fps updates and
 * passes it to advanceTo. advanceTo moves startTime forward by the elapsed intervals and fires the
 * listener only for a single-interval step.
 */
package com.solbelor.gunzombie.timer;

import com.solbelor.gunzombie.model.Assert;
import com.solbelor.glengine3d.BuildOpition;
import app.listener.Tickable;
import app.ui.scene.Body;

public class PeriodicTimer
{
    public long               startTime   = 0;
    public long               interval    = 0;
    public Body               timer;

    private TickListener      listener    = null;

    private boolean           running     = false;

    public PeriodicTimer(long lastTime, long interval)
    {
        // startTime may be 0, but interval must be positive, since advanceTo divides by it.
        Assert.assertTrue(lastTime >= 0);
        Assert.assertTrue(interval > 0);
        this.startTime = lastTime;
        this.interval = interval;

        timer = new Body();
        timer.setUpdateListener(new Tickable()
        {
            private int count = 0;

            // The clock is only checked once every AdConfig.frameRate updates.
            @Override
            public void onUpdate()
            {
                if (running)
                {
                    count++;
                    if (BuildOpition.fps == count)
                    {
                        count = 0;
                        long cur = System.currentTimeMillis();
                        advanceTo(cur);
                    }
                }

            }
        });
    }

    public void start()
    {
        running = true;
    }

    protected void fireTick()
    {
        if (null != listener)
        {
            listener.onTick();
        }
    }

    /**
     * Returns the number of whole intervals elapsed since the last step.
     */
    public int advanceTo(long now)
    {
        long deltaMs = (now - startTime);

        int count = (int) (deltaMs / interval);
        // The listener fires only when exactly one interval has passed; larger gaps just move
        // startTime ahead without a tick.
        if (1 == count)
        {
            startTime += interval;
            fireTick();
        }
        else if (count >= 2)
        {
            // For example, with startTime 1000, interval 500 and now 2600, count is 3 and startTime
            // becomes 2500, keeping the remainder of 100.
            startTime += interval * count;
        }

        // A clock earlier than startTime leaves count at 0 or below and restarts the base at the
        // current time; for example, a delta of -1200 ms with interval 500 gives -2.
        if (deltaMs < 0)
        {
            startTime = System.currentTimeMillis();
        }

        return count;
    }

    public void setListener(TickListener l)
    {
        listener = l;
    }
}
