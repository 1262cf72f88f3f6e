/*
 * Supplies pooled IdleState objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.IdleState;

public class MenuPool extends ObjectPool<IdleState> {

	@Override
	protected void createItem() {
		pool.addAvailable(new IdleState());
	}
	
	public MenuPool(int num){
		super(num);
	}

}
