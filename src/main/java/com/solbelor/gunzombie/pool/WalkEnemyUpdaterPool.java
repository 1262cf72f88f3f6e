/*
 * Pools WalkEnemyUpdater objects. Each newFreeElement call builds one fresh updater and appends it
 * to the shared _pool list.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.WalkEnemyUpdater;

public class WalkEnemyUpdaterPool extends AbsPool<WalkEnemyUpdater> {

    public WalkEnemyUpdaterPool(int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        WalkEnemyUpdater up = new WalkEnemyUpdater();
        _pool.add(up);
    }

}
