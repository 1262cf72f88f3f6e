/*
 * A floating text sprite that starts hidden. show resets and reveals it, and each update shifts it
 * 2.5 along y and fades it before it frees itself to App's bingoPool.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class Bingo {
	public Sprite2D sprite;
	public int counter;  //总共
	
	public Bingo(){
		sprite = new Sprite2D();
		sprite.setVisible(false);
		initFrame();
		sprite.registeUpdate(new IUpdateHandler(){
			@Override
			public void onUpdate() {
				// Alpha = (20 - counter) / 10: counter 10 gives 1, 15 gives 0.5 and 20 gives 0. At
				// 21 the value is -0.1, so the sprite is removed and freed.
				counter++;
				sprite.move(0, 2.5f);
				if(counter >= 10){
					float scale = (20 - counter)/(float)10;
					if(scale < 0){
						sprite.removeSelf();
						App.instance.bingoPool.free(Bingo.this);
						scale = 0;
					}else if(scale > 1){
						scale = 1;
					}
					sprite.setRGBA(1f, 1f, 1f, scale);
				}
			}
		});
		
		sprite.setScaleSelf(0.8f);
	}
	
	/**
	 * Resetting counter here restarts the rise and fade for a pooled instance.
	 */
	public void show(){
		counter = 0;
		sprite.reset();
		sprite.setVisible(true);
	}
	
	public void initFrame(){
		sprite.setTextureRegion(ResourcesManager.getInstance().getRegion("bingo"));
	}
}
