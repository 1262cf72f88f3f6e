/*
 * Supplies pooled ChaseState objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.ChaseState;

public class NodePool extends ObjectPool<ChaseState> {

	@Override
	protected void createItem() {
		pool.addAvailable(new ChaseState());
	}
	
	public NodePool(int num){
		super(num);
	}

}
