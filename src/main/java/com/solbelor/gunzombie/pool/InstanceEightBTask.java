/*
 * Actor pool filled with ExplodingZombie enemies: each createItem call logs a creation message,
 * builds a new ExplodingZombie and adds it to the pool as available.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.ExplodingZombie;
import com.solbelor.gunzombie.model.Logger;

public class InstanceEightBTask extends ActorPool {

	public InstanceEightBTask(int count) {
		super(count);
	}

	@Override
	protected void createItem() {
		Logger.log("new Instance8");
		final ExplodingZombie enemy = new ExplodingZombie();
		pool.addAvailable(enemy);
	}

}
