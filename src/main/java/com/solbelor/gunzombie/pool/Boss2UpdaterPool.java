/*
 * Pools Boss2Updater objects, each built with its no-argument constructor whenever AbsPool needs a
 * new element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.Boss2Updater;

public class Boss2UpdaterPool extends AbsPool<Boss2Updater> {
    public Boss2UpdaterPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final Boss2Updater up = new Boss2Updater();
        _pool.add(up);
    }
}
