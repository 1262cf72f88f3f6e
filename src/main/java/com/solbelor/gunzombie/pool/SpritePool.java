/*
 * Supplies pooled BrickObject objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BrickObject;

public class SpritePool extends ObjectPool<BrickObject> {

	@Override
	protected void createItem() {
		pool.addAvailable(new BrickObject());
	}
	
	public SpritePool(int num){
		super(num);
	}
}
