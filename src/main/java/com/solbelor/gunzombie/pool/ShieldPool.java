/*
 * Supplies pooled ShuffleState objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.ShuffleState;

public class ShieldPool extends ObjectPool<ShuffleState> {

	@Override
	protected void createItem() {
		pool.addAvailable(new ShuffleState());
	}
	
	public ShieldPool(int num){
		super(num);
	}
	
}
