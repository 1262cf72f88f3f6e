/*
 * Pools HeadShot objects, each built with its no-argument constructor whenever AbsPool needs a new
 * free element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.HeadShot;

public class HeadShotPool extends AbsPool<HeadShot> {
    public HeadShotPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final HeadShot teeth = new HeadShot();
        _pool.add(teeth);
    }
}
