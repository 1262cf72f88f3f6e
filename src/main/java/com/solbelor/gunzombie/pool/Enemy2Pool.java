/*
 * Enemy pool of Enemy2 objects; each creation, including the constructor's pre-fill, passes a
 * fixed message to FLog.e.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Enemy2;
import com.solbelor.gunzombie.util.FLog;

public class Enemy2Pool extends AbsEnemyPool {
    public Enemy2Pool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final Enemy2 newEnemy = new Enemy2();
        FLog.e("new Instance2");
        _pool.add(newEnemy);
    }
}
