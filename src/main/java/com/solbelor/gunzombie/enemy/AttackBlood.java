/*
 * Plays a pooled blood splash: it picks one of four textures at random, stays opaque, then fades
 * out through its own update handler and returns itself to App's attackBloodPool.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.resource.ResourcesManager;

import java.util.Random;

public class AttackBlood {
	
	public Sprite2D sprite;
	public float baseScale = 3.3f;
	/**
	 * The shared generator is replaced under a class lock by every constructor; reloadFrame reads
	 * whichever instance is current.
	 */
	public static Random random ;
	public int count = 0;
	
	
	public AttackBlood(){
		sprite = new Sprite2D();
		synchronized(AttackBlood.class){
			random = new Random();
		}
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
		// nextFloat lies in [0, 1), so each of the four 0.25-wide bands chooses one texture, and
		// the last branch catches everything from 0.75 up.
		float rand = random.nextFloat();
		if(rand < 0.25f){
			sprite.setTextureRegion(ResourcesManager.getInstance().getRegion("attack_blood_0"));
		}else if(rand < 0.5f){
			sprite.setTextureRegion(ResourcesManager.getInstance().getRegion("attack_blood_1"));
		}else if(rand < 0.75f){
			sprite.setTextureRegion(ResourcesManager.getInstance().getRegion("attack_blood_2"));
		}else if(rand<=1f){
			sprite.setTextureRegion(ResourcesManager.getInstance().getRegion("attack_blood_3"));
		}
	}
	
	/**
	 * Opaque for 18 updates, then alpha = (48 - count) * 0.033: count 19 gives 0.957 and count 48
	 * gives 0. At count 49 the value goes negative, so the counter resets, the sprite is removed
	 * and freed, and its alpha is left at 0.
	 */
	public void update(){
		count++;
		if(count > 18){
			float scale = (48 - count)*0.033f;
			if(scale < 0){
				scale = 0;
				count = 0;
				sprite.removeSelf();
				App.instance.attackBloodPool.free(this);
			}
			if(scale > 1){
				scale = 1;
			}
			sprite.setRGBA(1f, 1f,1f, scale);
		}
	}

}
