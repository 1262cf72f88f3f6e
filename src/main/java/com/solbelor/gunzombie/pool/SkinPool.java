/*
 * Supplies pooled FreeGoldFlash objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.menu.FreeGoldFlash;

public class SkinPool extends ObjectPool<FreeGoldFlash> {

	@Override
	protected void createItem() {
		pool.addAvailable(new FreeGoldFlash());
	}
	
	public SkinPool(int num){
		super(num);
	}
}
