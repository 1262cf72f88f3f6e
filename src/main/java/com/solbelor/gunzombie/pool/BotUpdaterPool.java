/*
 * Pools BotUpdater objects, each built with its no-argument constructor whenever AbsPool needs a
 * new free element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.BotUpdater;

public class BotUpdaterPool extends AbsPool<BotUpdater> {
    public BotUpdaterPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final BotUpdater up = new BotUpdater();
        _pool.add(up);
    }
}
