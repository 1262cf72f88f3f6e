/*
 * Supplies ObjectPool's createItem: each call builds one GrenadeThrow and adds it to the pool's
 * available items, while the size goes straight to the superclass.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.GrenadeThrow;

/**
 * A pool that creates GrenadeThrow instances on demand.
 */
public class GrenadeThrowPool extends ObjectPool<GrenadeThrow> {

	@Override
	protected void createItem() {
		GrenadeThrow grenade = new GrenadeThrow();
		pool.addAvailable(grenade);
	}

	public GrenadeThrowPool(int num) {
		super(num);
	}

}
