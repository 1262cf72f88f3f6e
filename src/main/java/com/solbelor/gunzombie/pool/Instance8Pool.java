/*
 * Supplies pooled Enemy5 actors for ActorPool.obtainTyped; createItem logs each new instance
 * before adding it through addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Enemy5;
import com.solbelor.gunzombie.model.Logger;

public class Instance8Pool extends ActorPool {

	
	@Override
	protected void createItem() {
		Logger.log("new Instance8");
      pool.addAvailable(new Enemy5());
	}
   
   public Instance8Pool(int num) {
		super(num);
	}   
}
