/*
 * Supplies pooled BloodKnifeAttack objects; createItem builds one and passes it to the inner
 * pool's addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BloodKnifeAttack;

public class ExplosionPool extends ObjectPool<BloodKnifeAttack> {

	@Override
	protected void createItem() {
		pool.addAvailable(new BloodKnifeAttack());
	}
	
	public ExplosionPool(int num){
		super(num);
	}
	
}
