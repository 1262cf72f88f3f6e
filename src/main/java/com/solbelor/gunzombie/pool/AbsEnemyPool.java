/*
 * Base for pools of AbsEnemy objects; getFreeElement only forwards to AbsPool, and each subclass
 * builds its own enemy type.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.AbsEnemy;

public abstract class AbsEnemyPool extends AbsPool<AbsEnemy> {
    public AbsEnemyPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    public AbsEnemy getFreeElement() {
        final AbsEnemy newEnemy = super.getFreeElement();
        return newEnemy;
    }
}
