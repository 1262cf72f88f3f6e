/*
 * Enemy pool of Boss2 objects; each creation, including the constructor's pre-fill, first passes a
 * fixed message to FLog.e.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Boss2;
import com.solbelor.gunzombie.util.FLog;

public class Boss2Pool extends AbsEnemyPool {
    public Boss2Pool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        FLog.e("new Instance8");
        final Boss2 newEnemy = new Boss2();
        _pool.add(newEnemy);
    }
}
