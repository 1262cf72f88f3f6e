/*
 * Shows an attack flash at a screen edge that stays opaque for 12 updates, then fades out and
 * hides itself. The fade is driven by an update handler registered in the constructor.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class CommonAttackEffect {
	public Sprite2D sprite;
	public boolean isLeft;
	public int count = 0;
	
	public CommonAttackEffect(){
		sprite = new Sprite2D();
		sprite.registeUpdate(new IUpdateHandler() {
			
			@Override
			public void onUpdate() {
				update();
			}
		});
	}
	
	public void reloadTexture(){
		sprite.setTextureRegion(ResourcesManager.getInstance().getRegion("attack_common"));
	}
	
	/**
	 * A hidden sprite is reset and scaled; if already visible, only the fade count restarts. The
	 * sprite then faces isLeft's side, anchored at x 0 or 854.
	 */
	public void show(){
		if(!sprite.isVisible()){
			sprite.reset();
			sprite.setVisible(true);
			sprite.setScaleSelf(3.5f);
		}else{
			count = 0;
			sprite.setVisible(true);
		}
		
		
		if(isLeft){
			if(!sprite.isFlipX()){
				sprite.flipXSelf();
			}
			sprite.moveBLTo(0, 0);
		}else{
			if(sprite.isFlipX()){
				sprite.flipXSelf();
			}
			sprite.moveBRTo(854, 0);
		}
	}
	
	public void update(){
		count++;
		// Fully opaque at first, then fades out and hides itself.
		if(count>12){
			// Count 13 gives 0.912 and count 25 gives 0. At 26 the value goes negative, so the
			// sprite hides and count resets.
			float alpha = (25-count)*0.076f;
			if(alpha<0){
				alpha = 0;
				count = 0;
				sprite.setVisible(false);
			}
			
			if(alpha>1){
				alpha = 1;
			}
			
			sprite.setRGBA(1, 1, 1, alpha);
		}else{
			sprite.setRGBA(1, 1, 1, 1);
		}
	}
}
