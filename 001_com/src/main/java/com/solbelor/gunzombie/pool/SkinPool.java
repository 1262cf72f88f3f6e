package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.menu.FreeGoldFlash;

/**
 * A pool that creates FreeGoldFlash instances on demand.
 */
public class SkinPool extends ObjectPool<FreeGoldFlash> {

	@Override
	protected void createItem() {
		FreeGoldFlash explosion=new FreeGoldFlash();
		pool.addAvailable(explosion);
	}
	
	public SkinPool(int num){
		super(num);
	}
}
