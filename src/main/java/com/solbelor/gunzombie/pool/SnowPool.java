/*
 * Pools Snow objects, built with the no-argument constructor; its getFreeElement override returns
 * AbsPool's element unchanged.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Snow;

public class SnowPool extends AbsPool<Snow> {
    public SnowPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final Snow newPoint = new Snow();
        _pool.add(newPoint);
    }

    @Override
    public Snow getFreeElement() {
        final Snow k = super.getFreeElement();
        return k;
    }
}
