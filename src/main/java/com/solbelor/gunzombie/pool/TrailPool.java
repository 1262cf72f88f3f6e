/*
 * Supplies pooled IdleState2 objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.IdleState2;

public class TrailPool extends ObjectPool<IdleState2> {

	@Override
	protected void createItem() {
		pool.addAvailable(new IdleState2());
	}
	
	public TrailPool(int num){
		super(num);
	}

}
