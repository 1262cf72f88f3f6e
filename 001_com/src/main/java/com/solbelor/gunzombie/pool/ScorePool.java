package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BulletLand;

/**
 * A pool that creates ScorePool's BulletLand instances on demand.
 */
public class ScorePool extends ObjectPool<BulletLand> {

	@Override
	protected void createItem() {
		BulletLand explosion=new BulletLand();
		pool.addAvailable(explosion);
	}
	
	public ScorePool(int num){
		super(num);
	}

}
