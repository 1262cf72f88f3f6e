/*
 * Pools Fog objects, each built with its no-argument constructor whenever AbsPool needs a new
 * element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Fog;

public class FogPool extends AbsPool<Fog> {
    public FogPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final Fog cloud = new Fog();
        _pool.add(cloud);
    }
}
