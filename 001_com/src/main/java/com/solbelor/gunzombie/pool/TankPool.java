package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BulletHole;

/**
 * A pool that creates BulletHole instances on demand.
 */
public class TankPool extends ObjectPool<BulletHole> {

	@Override
	protected void createItem() {
		BulletHole explosion=new BulletHole();
		pool.addAvailable(explosion);
	}
	
	public TankPool(int num){
		super(num);
	}

}
