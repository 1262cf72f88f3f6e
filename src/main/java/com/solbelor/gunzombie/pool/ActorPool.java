/*
 * Base for pools of EnemyBase actors; obtainTyped simply returns ObjectPool.obtain()'s item.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.enemy.EnemyBase;

public abstract class ActorPool extends ObjectPool<EnemyBase> {

	public EnemyBase obtainTyped(){
		return super.obtain();
	}
	
	public ActorPool(int num) {
		super(num);
	}

	
}
