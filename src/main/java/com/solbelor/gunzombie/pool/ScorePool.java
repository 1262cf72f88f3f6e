/*
 * Supplies pooled BulletLand objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BulletLand;

public class ScorePool extends ObjectPool<BulletLand> {

	@Override
	protected void createItem() {
		pool.addAvailable(new BulletLand());
	}
	
	public ScorePool(int num){
		super(num);
	}

}
