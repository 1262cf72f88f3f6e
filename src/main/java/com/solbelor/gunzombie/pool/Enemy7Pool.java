/*
 * Enemy pool of Enemy7 objects; each creation, including the constructor's pre-fill, first passes
 * a fixed message to FLog.e.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Enemy7;
import com.solbelor.gunzombie.util.FLog;

public class Enemy7Pool extends AbsEnemyPool {
    public Enemy7Pool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        FLog.e("new Instance8");
        final Enemy7 newEnemy = new Enemy7();
        _pool.add(newEnemy);
    }
}
