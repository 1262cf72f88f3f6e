/*
 * Pools AttackStick objects, building each one with its no-argument constructor when pre-filling
 * or when all are busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.AttackStick;

public class AttackStickPool extends AbsPool<AttackStick> {
    public AttackStickPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final AttackStick stick = new AttackStick();
        _pool.add(stick);
    }

}
