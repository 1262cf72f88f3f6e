package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BrickObject;

/**
 * A pool that creates BrickObject instances on demand.
 */
public class SpritePool extends ObjectPool<BrickObject> {

	@Override
	protected void createItem() {
		BrickObject explosion=new BrickObject();
		pool.addAvailable(explosion);
	}
	
	public SpritePool(int num){
		super(num);
	}
}
