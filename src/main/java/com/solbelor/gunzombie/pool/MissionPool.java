/*
 * Supplies pooled FadeState objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.FadeState;

public class MissionPool extends ObjectPool<FadeState> {

	@Override
	protected void createItem() {
		pool.addAvailable(new FadeState());
	}
	
	public MissionPool(int num){
		super(num);
	}
	
}
