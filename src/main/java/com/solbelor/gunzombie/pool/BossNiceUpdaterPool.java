/*
 * Pools BossNiceUpdater objects, each built with its no-argument constructor whenever AbsPool
 * needs one more free element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.BossNiceUpdater;

public class BossNiceUpdaterPool extends AbsPool<BossNiceUpdater> {
    public BossNiceUpdaterPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final BossNiceUpdater up = new BossNiceUpdater();
        _pool.add(up);
    }
}
