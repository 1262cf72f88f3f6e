/*
 * Supplies pooled SnowEffect objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.SnowEffect;

public class ArrowPool extends ObjectPool<SnowEffect> {

	@Override
	protected void createItem() {
		pool.addAvailable(new SnowEffect());
	}
	
	public ArrowPool(int num){
		super(num);
	}

}
