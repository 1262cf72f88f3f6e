package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.FadeState;

/**
 * A pool that creates FadeState instances on demand.
 */
public class MissionPool extends ObjectPool<FadeState> {

	@Override
	protected void createItem() {
		FadeState explosion=new FadeState();
		pool.addAvailable(explosion);
	}
	
	public MissionPool(int num){
		super(num);
	}
	
}
