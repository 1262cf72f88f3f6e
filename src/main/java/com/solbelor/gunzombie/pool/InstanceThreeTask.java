/*
 * Object pool of Wave objects rather than actors; each createItem call logs a message, builds a
 * new Wave and adds it as available.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.battle.Wave;
import com.solbelor.gunzombie.model.Logger;

public class InstanceThreeTask extends ObjectPool<Wave> {

	public InstanceThreeTask(int count) {
		super(count);
	}

	@Override
	protected void createItem() {
		Logger.log("new Instance3");
		final Wave enemy = new Wave();
		pool.addAvailable(enemy);
	}

}
