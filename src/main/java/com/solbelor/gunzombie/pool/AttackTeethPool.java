/*
 * Pools AttackTeeth objects, building each one with its no-argument constructor when pre-filling
 * or when all are busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.AttackTeeth;

public class AttackTeethPool extends AbsPool<AttackTeeth> {
    public AttackTeethPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final AttackTeeth teeth = new AttackTeeth();
        _pool.add(teeth);
    }
}
