/*
 * Pools FlyEnemyUpdater objects, each built with its no-argument constructor whenever AbsPool
 * needs one more free element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.FlyEnemyUpdater;

public class FLyEnemyUpdaterPool extends AbsPool<FlyEnemyUpdater> {
    public FLyEnemyUpdaterPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final FlyEnemyUpdater up = new FlyEnemyUpdater();
        _pool.add(up);
    }
}
