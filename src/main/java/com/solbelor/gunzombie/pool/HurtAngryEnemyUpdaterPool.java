/*
 * Pools HurtAngryEnemyUpdater objects, building each with its no-argument constructor when
 * pre-filling or when every element is busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.HurtAngryEnemyUpdater;

public class HurtAngryEnemyUpdaterPool extends AbsPool<HurtAngryEnemyUpdater> {
    public HurtAngryEnemyUpdaterPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final HurtAngryEnemyUpdater up = new HurtAngryEnemyUpdater();
        _pool.add(up);
    }
}
