/*
 * Pools EnemyGrenade objects, building each one with its no-argument constructor when pre-filling
 * or when all are busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.EnemyGrenade;

public class EnemyGrenadePool extends AbsPool<EnemyGrenade> {
    public EnemyGrenadePool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final EnemyGrenade grenade = new EnemyGrenade();
        _pool.add(grenade);
    }
}
