/*
 * Actor pool filled with ThrowerZombie enemies: each createItem call logs a creation message,
 * builds a new ThrowerZombie and adds it as available.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.ThrowerZombie;
import com.solbelor.gunzombie.model.Logger;

public class InstanceEightATask extends ActorPool {

	public InstanceEightATask(int count) {
		super(count);
	}

	@Override
	protected void createItem() {
		Logger.log("new Instance8");
		final ThrowerZombie enemy = new ThrowerZombie();
		pool.addAvailable(enemy);
	}

}
