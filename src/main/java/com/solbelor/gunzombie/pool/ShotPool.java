/*
 * Supplies pooled WalkingBossAi objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.WalkingBossAi;

public class ShotPool extends ObjectPool<WalkingBossAi> {

	@Override
	protected void createItem() {
		pool.addAvailable(new WalkingBossAi());
	}
	
	public ShotPool(int num){
		super(num);
	}

}
