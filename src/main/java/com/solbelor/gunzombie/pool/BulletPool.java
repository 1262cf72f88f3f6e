/*
 * Supplies pooled BloodEffect objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BloodEffect;

public class BulletPool extends ObjectPool<BloodEffect> {

	@Override
	protected void createItem() {
		pool.addAvailable(new BloodEffect());
	}
	
	public BulletPool(int num){
		super(num);
	}
	
}
