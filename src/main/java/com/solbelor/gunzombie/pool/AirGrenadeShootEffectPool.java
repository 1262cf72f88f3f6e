/*
 * Pools GrenadeAirShootEffect objects, building each with its no-argument constructor when
 * pre-filling or when every element is busy.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.GrenadeAirShootEffect;

public class AirGrenadeShootEffectPool extends AbsPool<GrenadeAirShootEffect> {

    public AirGrenadeShootEffectPool(final int initCapacity) {
        super(initCapacity);
    }

    @Override
    protected void newFreeElement() {
        final GrenadeAirShootEffect AirGrenade = new GrenadeAirShootEffect();
        _pool.add(AirGrenade);
    }
}
