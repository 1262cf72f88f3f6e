/*
 * Supplies pooled ClawAttack objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.ClawAttack;

public class GunPool extends ObjectPool<ClawAttack> {

	@Override
	protected void createItem() {
		pool.addAvailable(new ClawAttack());
	}
	
	public GunPool(int num){
		super(num);
	}
	
}
