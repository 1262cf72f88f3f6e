/*
 * Pools NormalEarthShootEffect objects, building each with its no-argument constructor when
 * pre-filling or when every element is busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.NormalEarthShootEffect;

public class NormalEarthShootEffectPool extends
        AbsPool<NormalEarthShootEffect> {

    public NormalEarthShootEffectPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final NormalEarthShootEffect cloud = new NormalEarthShootEffect();
        _pool.add(cloud);
    }
}
