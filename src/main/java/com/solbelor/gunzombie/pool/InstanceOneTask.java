/*
 * Actor pool filled with Enemy1 enemies: each createItem call logs a creation message, builds an
 * Enemy1 and adds it as available.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Enemy1;
import com.solbelor.gunzombie.model.Logger;

public class InstanceOneTask extends ActorPool {

	public InstanceOneTask(int count) {
		super(count);
	}

	@Override
	protected void createItem() {
		Logger.log("new Instance1");
		final Enemy1 enemy = new Enemy1();
		pool.addAvailable(enemy);
	}
}
