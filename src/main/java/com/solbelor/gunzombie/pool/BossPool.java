/*
 * Supplies pooled HeadshotEffect objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.HeadshotEffect;

public class BossPool extends ObjectPool<HeadshotEffect> { 

	@Override
	protected void createItem() {
		pool.addAvailable(new HeadshotEffect());
	}
	
	public BossPool(int num){
		super(num);
	}
	
}
