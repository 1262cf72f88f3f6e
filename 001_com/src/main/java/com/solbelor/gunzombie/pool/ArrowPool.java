package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.SnowEffect;

/**
 * A pool that creates SnowEffect instances on demand.
 */
public class ArrowPool extends ObjectPool<SnowEffect> {

	@Override
	protected void createItem() {
		SnowEffect arrow=new SnowEffect();
		pool.addAvailable(arrow);
	}
	
	public ArrowPool(int num){
		super(num);
	}

}
