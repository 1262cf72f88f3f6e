/*
 * Enemy pool of Enemy8 objects; each creation, including the constructor's pre-fill, first passes
 * a fixed message to FLog.e.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Enemy8;
import com.solbelor.gunzombie.util.FLog;

public class Enemy8Pool extends AbsEnemyPool {
    public Enemy8Pool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        FLog.e("new Instance1");
        final Enemy8 newEnemy = new Enemy8();
        _pool.add(newEnemy);
    }
}
