/*
 * Supplies pooled LungeState objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.LungeState;

public class PlayerEffectPool extends ObjectPool<LungeState> {

	@Override
	protected void createItem() {
		pool.addAvailable(new LungeState());
	}
	
	public PlayerEffectPool(int num){
		super(num);
	}
	
}
