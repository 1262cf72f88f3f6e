/*
 * Pools Bingo objects, each built with its no-argument constructor whenever AbsPool needs a new
 * element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Bingo;

public class BingoPool extends AbsPool<Bingo> {
    public BingoPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final Bingo teeth = new Bingo();
        _pool.add(teeth);
    }
}
