/*
 * Enemy pool of Enemy6 objects; each creation, including the constructor's pre-fill, first passes
 * a fixed message to FLog.e.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Enemy6;
import com.solbelor.gunzombie.util.FLog;

public class Enemy6Pool extends AbsEnemyPool {
    public Enemy6Pool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        FLog.e("new Instance8");
        final Enemy6 newEnemy = new Enemy6();
        _pool.add(newEnemy);
    }
}
