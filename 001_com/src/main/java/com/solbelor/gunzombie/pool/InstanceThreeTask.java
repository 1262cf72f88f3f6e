package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.game.enemy.ButterflyBomber;
import com.solbelor.gunzombie.model.Logger;

public class InstanceThreeTask extends ObjectPool<ButterflyBomber> {

	public InstanceThreeTask(int count) {
		super(count);
	}

	@Override
	protected void createItem() {
		// Builds one new enemy and adds it to the pool as available.
		Logger.log("new Instance3");
		final ButterflyBomber enemy = new ButterflyBomber();
		pool.release(enemy);
	}

}
