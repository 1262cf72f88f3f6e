/*
 * Enemy pool of Enemy3 objects; each creation, including the constructor's pre-fill, first passes
 * a fixed message to FLog.e.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Enemy3;
import com.solbelor.gunzombie.util.FLog;

public class Enemy3Pool extends AbsEnemyPool {
    public Enemy3Pool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        FLog.e("new Instance8");
        final Enemy3 newEnemy = new Enemy3();
        _pool.add(newEnemy);
    }
}
