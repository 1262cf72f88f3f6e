/*
 * Supplies pooled AirBombEnemy objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.AirBombEnemy;

public class ZombiePool extends ObjectPool<AirBombEnemy> { 

	@Override
	protected void createItem() {
		pool.addAvailable(new AirBombEnemy());
	}
	
	public ZombiePool(int num){
		super(num);
	}
	
}
