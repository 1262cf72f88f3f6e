/*
 * Supplies Airplane actors to ActorPool; createItem adds one new Airplane through the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Airplane;

public class ObstaclePool extends ActorPool {

	public ObstaclePool(int num) {
		super(num);
	}

	@Override
	protected void createItem() {
		pool.addAvailable(new Airplane());
	}

}
