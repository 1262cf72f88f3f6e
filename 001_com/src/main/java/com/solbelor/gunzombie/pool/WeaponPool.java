package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.MistEnemy;

/**
 * A pool that creates MistEnemy instances on demand.
 */
public class WeaponPool extends ObjectPool<MistEnemy> { 

	@Override
	protected void createItem() {
		MistEnemy explosion=new MistEnemy();
		pool.addAvailable(explosion);
	}
	
	public WeaponPool(int num){
		super(num);
	}
	
}
