/*
 * Actor pool filled with BruteZombie enemies: each createItem call logs a creation message, builds
 * a new BruteZombie and adds it as available.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.BruteZombie;
import com.solbelor.gunzombie.model.Logger;

public class InstanceEightCTask extends ActorPool {

	public InstanceEightCTask(int count) {
		super(count);
	}

	@Override
	protected void createItem() {
		Logger.log("new Instance8");
		final BruteZombie enemy = new BruteZombie();
		pool.addAvailable(enemy);
	}

}
