/*
 * Pools AttackBlood objects, building each one with its no-argument constructor when pre-filling
 * or when all are busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.AttackBlood;

public class AttackBloodPool extends AbsPool<AttackBlood> {
    public AttackBloodPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final AttackBlood blood = new AttackBlood();
        _pool.add(blood);
    }
}
