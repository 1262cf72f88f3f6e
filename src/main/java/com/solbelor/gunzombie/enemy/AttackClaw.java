/*
 * A claw mark sprite that stays opaque for 100 updates, fades over the next 30, then removes
 * itself and returns to App's attackClawPool for reuse.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class AttackClaw {

	public Sprite2D sprite;
	public float baseScale = 3.3f;
	public int count = 0;
	
	
	public AttackClaw(){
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
		sprite.setTextureRegion(ResourcesManager.getInstance().getRegion("attack_claw"));
	}
	
	/**
	 * Count 101 gives alpha 29 * 0.033 = 0.957 and count 130 gives 0. Count 131 is negative, so
	 * the counter resets to 0, the sprite is removed and freed, and alpha is left at 0.
	 */
	public void update(){
		count++;
		if(count > 100){
			float scale = (130 - count)*0.033f;
			if(scale < 0){
				scale = 0;
				count = 0;
				sprite.removeSelf();
				App.instance.attackClawPool.free(this);
			}
			if(scale > 1){
				scale = 1;
			}
			sprite.setRGBA(1f, 1f,1f, scale);
		}
	}

}
