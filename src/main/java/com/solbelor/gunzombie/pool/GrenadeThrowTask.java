/*
 * Object pool of GrenadeThrow items; each createItem call builds a fresh GrenadeThrow and adds it
 * to the pool as available.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.GrenadeThrow;

public class GrenadeThrowTask extends ObjectPool<GrenadeThrow> {

	public GrenadeThrowTask(int count) {
		super(count);
	}

	@Override
	protected void createItem() {
		final GrenadeThrow g = new GrenadeThrow();
		pool.addAvailable(g);

	}

}
