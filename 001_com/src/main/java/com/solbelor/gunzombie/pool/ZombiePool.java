package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.AirBombEnemy;

/**
 * A pool that creates AirBombEnemy instances on demand.
 */
public class ZombiePool extends ObjectPool<AirBombEnemy> { 

	@Override
	protected void createItem() {
		AirBombEnemy explosion=new AirBombEnemy();
		pool.addAvailable(explosion);
	}
	
	public ZombiePool(int num){
		super(num);
	}
	
}
