/*
 * Pools BlewEnemyUpdater objects, each built with its no-argument constructor whenever AbsPool
 * needs one more free element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.BlewEnemyUpdater;

public class BlewEnemyUpdaterPool extends AbsPool<BlewEnemyUpdater> {
    public BlewEnemyUpdaterPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final BlewEnemyUpdater up = new BlewEnemyUpdater();
        _pool.add(up);
    }
}
