/*
 * Supplies Bat actors to ActorPool; createItem adds one new Bat through addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Bat;

public class ReloadPool extends ActorPool {

	public ReloadPool(int num) {
		super(num);
	}

	@Override
	protected void createItem() {
		pool.addAvailable(new Bat());
	}

}
