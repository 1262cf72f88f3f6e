/*
 * Supplies pooled Enemy8 actors for ActorPool.obtainTyped; createItem logs each new instance
 * before adding it through addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Enemy8;
import com.solbelor.gunzombie.model.Logger;

public class Instance1Pool extends ActorPool {

   @Override
   protected void createItem() {
		Logger.log("new Instance1");
      pool.addAvailable(new Enemy8());
	}
   
   public Instance1Pool(int num) {
		super(num);
	}
   
}
