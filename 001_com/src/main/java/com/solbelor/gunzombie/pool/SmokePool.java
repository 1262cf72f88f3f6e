package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.state.BossAttackState;

/**
 * A pool that creates BossAttackState instances on demand.
 */
public class SmokePool extends ObjectPool<BossAttackState> {

	@Override
	protected void createItem() {
		BossAttackState explosion=new BossAttackState();
		pool.addAvailable(explosion);
	}
	
	public SmokePool(int num){
		super(num);
	}
	
}
