/*
 * Pools NormalAirShootEffect objects, building each with its no-argument constructor when
 * pre-filling or when all are busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.NormalAirShootEffect;

public class NormalAirShootEffectPool extends AbsPool<NormalAirShootEffect> {

    public NormalAirShootEffectPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final NormalAirShootEffect cloud = new NormalAirShootEffect();
        _pool.add(cloud);
    }
}
