/*
 * Pools AttackClaw objects, building each one with its no-argument constructor when pre-filling or
 * when all are busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.AttackClaw;

public class AttackClawPool extends AbsPool<AttackClaw> {
    public AttackClawPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final AttackClaw claw = new AttackClaw();
        _pool.add(claw);
    }
}
