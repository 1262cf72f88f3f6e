/*
 * Pools GrenadeEarthShootEffect objects, building each with its no-argument constructor when
 * pre-filling or when every element is busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.GrenadeEarthShootEffect;

public class EarthGrenadeShootEffectPool extends
        AbsPool<GrenadeEarthShootEffect> {

    public EarthGrenadeShootEffectPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final GrenadeEarthShootEffect cloud = new GrenadeEarthShootEffect();
        _pool.add(cloud);
    }
}
