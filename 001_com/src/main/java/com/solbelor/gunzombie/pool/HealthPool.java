package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BatAttack;

/**
 * A pool that creates BatAttack instances on demand.
 */
public class HealthPool extends ObjectPool<BatAttack> {

	@Override
	protected void createItem() {
		BatAttack explosion=new BatAttack();
		pool.addAvailable(explosion);
	}
	
	public HealthPool(int num){
		super(num);
	}

}
