/*
 * Callback that PeriodicTimer invokes when exactly one interval has passed.
 */
package com.solbelor.gunzombie.timer;

public interface TickListener
{
    public void onTick();
}
