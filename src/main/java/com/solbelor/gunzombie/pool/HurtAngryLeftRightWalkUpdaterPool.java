/*
 * Pools HurtAngryLeftRightWalkUpdater objects, building each with its no-argument constructor when
 * the constructor pre-fills or when every existing element is busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.updater.HurtAngryLeftRightWalkUpdater;

public class HurtAngryLeftRightWalkUpdaterPool extends
        AbsPool<HurtAngryLeftRightWalkUpdater> {
    public HurtAngryLeftRightWalkUpdaterPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final HurtAngryLeftRightWalkUpdater up = new HurtAngryLeftRightWalkUpdater();
        _pool.add(up);
    }
}
