/*
 * Enemy pool of Bat objects, each built with its no-argument constructor whenever AbsPool needs a
 * new element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Bat;

public class BatPool extends AbsEnemyPool {
    public BatPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final Bat newEnemy = new Bat();
        _pool.add(newEnemy);
    }
}
