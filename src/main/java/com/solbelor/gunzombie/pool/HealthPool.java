/*
 * Supplies pooled BatAttack objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BatAttack;

public class HealthPool extends ObjectPool<BatAttack> {

	@Override
	protected void createItem() {
		pool.addAvailable(new BatAttack());
	}
	
	public HealthPool(int num){
		super(num);
	}

}
