package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.Enemy8;
import com.solbelor.gunzombie.model.Logger;

/**
 * A pool of Enemy8 instances, with a log entry each time one is created.
 */
public class Instance1Pool extends ActorPool {

   @Override
   protected void createItem() {
		Logger.log("new Instance1");
      Enemy8 explosion=new Enemy8();
      pool.addAvailable(explosion);
	}
   
   public Instance1Pool(int num) {
		super(num);
	}
   
}
