/*
 * Supplies pooled MenuStarEffect objects; createItem builds one and passes it to the inner pool's
 * addAvailable.
 */
package com.solbelor.gunzombie.pool;

import com.solbelor.gunzombie.menu.MenuStarEffect;

public class MapPool extends ObjectPool<MenuStarEffect> {

	@Override
	protected void createItem() {
		pool.addAvailable(new MenuStarEffect());
	}
	
	public MapPool(int num){
		super(num);
	}

}
