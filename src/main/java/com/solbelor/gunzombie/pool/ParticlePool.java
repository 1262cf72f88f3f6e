/*
 * Supplies pooled StickAttack objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.StickAttack;

public class ParticlePool extends ObjectPool<StickAttack> {

	@Override
	protected void createItem() {
		pool.addAvailable(new StickAttack());
	}
	
	public ParticlePool(int num){
		super(num);
	}
	
}
