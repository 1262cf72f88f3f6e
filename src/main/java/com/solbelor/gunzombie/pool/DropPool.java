/*
 * Supplies pooled HoveringBossAi objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.HoveringBossAi;

public class DropPool extends ObjectPool<HoveringBossAi> {

	@Override
	protected void createItem() {
		pool.addAvailable(new HoveringBossAi());
	}
	
	public DropPool(int num){
		super(num);
	}

}
