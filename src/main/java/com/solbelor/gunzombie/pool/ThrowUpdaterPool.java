/*
 * Pools ThrowUpdater objects. Each newFreeElement call builds one fresh updater and appends it to
 * _pool.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.ThrowUpdater;

public class ThrowUpdaterPool extends AbsPool<ThrowUpdater> {

    public ThrowUpdaterPool(int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        ThrowUpdater up = new ThrowUpdater();
        _pool.add(up);
    }

}
