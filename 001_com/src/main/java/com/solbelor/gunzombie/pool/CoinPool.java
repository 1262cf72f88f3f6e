package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.WanderState;

/**
 * A pool that creates WanderState instances on demand.
 */
public class CoinPool extends ObjectPool<WanderState> {

	@Override
	protected void createItem() {
		WanderState explosion=new WanderState();
		pool.addAvailable(explosion);
	}
	
	public CoinPool(int num){
		super(num);
	}
	
}
