/*
 * Supplies pooled BulletHole objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BulletHole;

public class TankPool extends ObjectPool<BulletHole> {

	@Override
	protected void createItem() {
		pool.addAvailable(new BulletHole());
	}
	
	public TankPool(int num){
		super(num);
	}

}
