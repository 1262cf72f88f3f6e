/*
 * Supplies pooled Boss1 actors for ActorPool.obtainTyped; createItem logs each new instance before
 * adding it through addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Boss1;
import com.solbelor.gunzombie.model.Logger;

public class Instance3Pool extends ActorPool {

	
	@Override
	protected void createItem() {
		Logger.log("new Instance3");
      pool.addAvailable(new Boss1());
	}
   
   public Instance3Pool(int num) {
		super(num);
	}
   
}
