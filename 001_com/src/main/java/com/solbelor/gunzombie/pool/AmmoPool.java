package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.GrenadeEnemy;

/**
 * A pool that creates GrenadeEnemy instances on demand.
 */
public class AmmoPool extends ObjectPool<GrenadeEnemy> {

	@Override
	protected void createItem() {
		GrenadeEnemy explosion=new GrenadeEnemy();
		pool.addAvailable(explosion);
	}

	public AmmoPool(int num) {
		super(num);
	}

	
}
