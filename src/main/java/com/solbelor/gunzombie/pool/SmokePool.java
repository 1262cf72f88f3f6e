/*
 * Supplies pooled BossAttackState objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.BossAttackState;

public class SmokePool extends ObjectPool<BossAttackState> {

	@Override
	protected void createItem() {
		pool.addAvailable(new BossAttackState());
	}
	
	public SmokePool(int num){
		super(num);
	}
	
}
