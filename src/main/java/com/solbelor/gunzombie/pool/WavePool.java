/*
 * Pools Wave objects. Each newFreeElement call logs an error-level line and then appends one newly
 * built Wave to _pool.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.game.level.Wave;
import com.solbelor.gunzombie.util.FLog;

public class WavePool extends AbsPool<Wave> {
    public static WavePool INSTANCE = null;

    public WavePool(int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        FLog.e("new Instance3");

        Wave newWave = new Wave();
        _pool.add(newWave);
    }
}
