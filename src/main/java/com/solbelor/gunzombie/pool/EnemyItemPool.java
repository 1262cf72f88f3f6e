/*
 * Pools WaveEntry objects, building each with its no-argument constructor whenever AbsPool needs a
 * new element.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.battle.WaveEntry;

public class EnemyItemPool extends AbsPool<WaveEntry> {
    public EnemyItemPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final WaveEntry item = new WaveEntry();
        _pool.add(item);
    }
}
