/*
 * Pools JumpEnemyUpdater objects, each built with its no-argument constructor whenever AbsPool
 * needs one more free element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.JumpEnemyUpdater;

public class JumpEnemyUpdaterPool extends AbsPool<JumpEnemyUpdater> {
    public JumpEnemyUpdaterPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final JumpEnemyUpdater up = new JumpEnemyUpdater();
        _pool.add(up);
    }
}
