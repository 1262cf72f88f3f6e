/*
 * Supplies pooled WanderState objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.WanderState;

public class CoinPool extends ObjectPool<WanderState> {

	@Override
	protected void createItem() {
		pool.addAvailable(new WanderState());
	}
	
	public CoinPool(int num){
		super(num);
	}
	
}
