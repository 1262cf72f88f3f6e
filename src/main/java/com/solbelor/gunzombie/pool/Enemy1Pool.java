/*
 * Enemy pool of Enemy1 objects; each creation, including the constructor's pre-fill, first passes
 * a fixed message to FLog.e.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Enemy1;
import com.solbelor.gunzombie.util.FLog;

public class Enemy1Pool extends AbsEnemyPool {
    public Enemy1Pool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        FLog.e("new Instance1");
        final Enemy1 newEnemy = new Enemy1();
        _pool.add(newEnemy);
    }
}
