/*
 * Supplies pooled GrenadeEnemy objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.GrenadeEnemy;

public class AmmoPool extends ObjectPool<GrenadeEnemy> {

	@Override
	protected void createItem() {
		pool.addAvailable(new GrenadeEnemy());
	}

	public AmmoPool(int num) {
		super(num);
	}

	
}
