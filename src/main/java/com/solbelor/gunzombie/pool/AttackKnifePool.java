/*
 * Pools AttackKnife objects, building each one with its no-argument constructor when pre-filling
 * or when all are busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.AttackKnife;

public class AttackKnifePool extends AbsPool<AttackKnife> {
    public AttackKnifePool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final AttackKnife knife = new AttackKnife();
        _pool.add(knife);
    }
}
