/*
 * Supplies pooled HopState objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.HopState;

public class SpawnPool extends ObjectPool<HopState> {

	@Override
	protected void createItem() {
		pool.addAvailable(new HopState());
	}
	
	public SpawnPool(int num){
		super(num);
	}
	
}
