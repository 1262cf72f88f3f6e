/*
 * Supplies pooled MistEnemy objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.MistEnemy;

public class WeaponPool extends ObjectPool<MistEnemy> { 

	@Override
	protected void createItem() {
		pool.addAvailable(new MistEnemy());
	}
	
	public WeaponPool(int num){
		super(num);
	}
	
}
