/*
 * Pool of BloodEffect2 objects that reloads their textures when handing them out or when
 * resetting.
 */
package com.solbelor.gunzombie.pool;

import java.util.ArrayList;

import com.solbelor.gunzombie.enemy.BloodEffect2;

public class ZombieSlotPool extends ObjectPool<BloodEffect2> {

	@Override
	protected void createItem() {
		pool.addAvailable(new BloodEffect2());
	}
	
	public ZombieSlotPool(int num){
		super(num);
	}
	
	
	
	public BloodEffect2 obtainTyped(){
		
		BloodEffect2 bullet=super.obtain();
		
		// Only items whose reloaded flag is false get reloadTextures, so a ready item is returned
		// as is.
		if(!bullet.reloaded)
		{
			bullet.reloadTextures();
		}
		
		return bullet;
		
	}
	
	public void resetAll(){
		
		clear();
		
		// getUsedItems returns the inner pool's available list, read here after clear().
		ArrayList<BloodEffect2> items=getUsedItems();
		
		for(int i=0;i<items.size();i++){
			items.get(i).reloadTextures();
		}
		
	}
}
