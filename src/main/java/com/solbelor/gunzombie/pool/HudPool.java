/*
 * Supplies pooled PatrolState objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.PatrolState;

public class HudPool extends ObjectPool<PatrolState> {

	@Override
	protected void createItem() {
		pool.addAvailable(new PatrolState());
	}
	
	public HudPool(int num){
		super(num);
	}

}
