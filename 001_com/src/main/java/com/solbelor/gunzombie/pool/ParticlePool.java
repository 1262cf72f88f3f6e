package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.StickAttack;

/**
 * A pool that creates StickAttack instances on demand.
 */
public class ParticlePool extends ObjectPool<StickAttack> {

	@Override
	protected void createItem() {
		StickAttack explosion=new StickAttack();
		pool.addAvailable(explosion);
	}
	
	public ParticlePool(int num){
		super(num);
	}
	
}
