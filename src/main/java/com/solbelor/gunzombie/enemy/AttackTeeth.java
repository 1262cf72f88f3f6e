/*
 * A smaller (scale 1.5) teeth mark sprite with the same 100-update hold and 30-update fade as the
 * other attack marks. It only removes itself and is handed to no pool.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class AttackTeeth {

	public Sprite2D sprite;
	public float baseScale = 1.5f;
	public int count = 0;
	
	
	public AttackTeeth(){
		sprite = new Sprite2D();
		reloadFrame();
		sprite.registeUpdate(new IUpdateHandler(){
			@Override
			public void onUpdate() {
				update();
			}
		});
		
		sprite.setScaleSelf(baseScale);
	}
	
	public void reloadFrame(){
		sprite.setTextureRegion(ResourcesManager.getInstance().getRegion("bat_attack_blood"));
	}
	
	/**
	 * Count 131 turns the alpha negative, so it is clamped to 0, the counter resets and the sprite
	 * is detached.
	 */
	public void update(){
		count++;
		if(count > 100){
			float scale = (130 - count)*0.033f;
			if(scale < 0){
				scale = 0;
				count = 0;
				sprite.removeSelf();
			}
			if(scale > 1){
				scale = 1;
			}
			sprite.setRGBA(1f, 1f,1f, scale);
		}
	}

}
