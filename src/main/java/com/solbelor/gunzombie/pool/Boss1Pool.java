/*
 * Enemy pool of Boss1 objects; each creation, including the constructor's pre-fill, first passes a
 * fixed message to FLog.e.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Boss1;
import com.solbelor.gunzombie.util.FLog;

public class Boss1Pool extends AbsEnemyPool {

    public Boss1Pool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        FLog.e("new Instance3");
        final Boss1 newEnemy = new Boss1();
        _pool.add(newEnemy);
    }
}
