/*
 * Actor pool filled with Enemy2 enemies; each createItem call builds the enemy first, then logs a
 * message and adds it as available.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Enemy2;
import com.solbelor.gunzombie.model.Logger;

public class InstanceTwoTask extends ActorPool {

	public InstanceTwoTask(int count) {
		super(count);
	}

	@Override
	protected void createItem() {
		final Enemy2 enemy = new Enemy2();
		Logger.log("new Instance2");
		pool.addAvailable(enemy);
	}

}
