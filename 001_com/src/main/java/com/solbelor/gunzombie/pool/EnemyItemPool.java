package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.game.level.EnemyItem;

/**
 * Pool of EnemyItem objects, created one at a time on demand.
 */
public class EnemyItemPool extends AbsPool<EnemyItem> {
    public EnemyItemPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final EnemyItem item = new EnemyItem();
        _pool.add(item);
    }
}
