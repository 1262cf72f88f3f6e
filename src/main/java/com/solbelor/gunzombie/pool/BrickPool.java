/*
 * Pools Brick objects, each built with its no-argument constructor whenever AbsPool needs a new
 * element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Brick;

public class BrickPool extends AbsPool<Brick> {
    public BrickPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final Brick brick = new Brick();
        _pool.add(brick);
    }
}
