/*
 * Enemy pool of Bot objects, each built with its no-argument constructor whenever AbsPool needs a
 * new element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Bot;

public class BotPool extends AbsEnemyPool {
    public BotPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final Bot teeth = new Bot();
        _pool.add(teeth);
    }
}
