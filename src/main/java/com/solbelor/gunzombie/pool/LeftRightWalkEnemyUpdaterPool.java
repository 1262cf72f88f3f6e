/*
 * Pools LeftRightWalkEnemyUpdater objects, building each with its no-argument constructor when
 * pre-filling or when every element is busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.LeftRightWalkEnemyUpdater;

public class LeftRightWalkEnemyUpdaterPool extends
        AbsPool<LeftRightWalkEnemyUpdater> {
    public LeftRightWalkEnemyUpdaterPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final LeftRightWalkEnemyUpdater up = new LeftRightWalkEnemyUpdater();
        _pool.add(up);
    }
}
