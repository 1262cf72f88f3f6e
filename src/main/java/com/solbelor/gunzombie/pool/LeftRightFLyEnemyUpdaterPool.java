/*
 * Pools LeftRightFlyEnemyUpdater objects, building each with its no-argument constructor when
 * pre-filling or when every element is busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.LeftRightFlyEnemyUpdater;

public class LeftRightFLyEnemyUpdaterPool extends AbsPool<LeftRightFlyEnemyUpdater> {
    public LeftRightFLyEnemyUpdaterPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final LeftRightFlyEnemyUpdater up = new LeftRightFlyEnemyUpdater();
        _pool.add(up);
    }
}
