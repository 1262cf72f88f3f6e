/*
 * Groups three animated blood sprites under one node and keeps them on an enemy. Two are shifted
 * sequences (vertical and horizontal) and one is a common sequence whose end hides the whole node.
 * initFrames builds them from the resource regions, and reloadFrames refills the same sequences.
 * setAction switches display to the horizontal sprite, and move scales and places whichever is
 * shown at the enemy sprite's foot.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class Blood extends GameNode2D{
	public float baseScale = 1.8f;
	/**
	 * Unscaled offsets of the effect from the enemy foot; they default to 0 until assigned.
	 */
	public float distToFootX;
	public float distToFootY;
	public ShiftAnimitedSprite2D bloodVertical;
	public AnimitedSprite2D bloodCommon;
	public ShiftAnimitedSprite2D bloodHorizon;
	public boolean isShowHorizonBlood;
	public static final int ACTION_SHOW = 0;
	public float preScale = 0.3f;
	public ShiftFrameSequence2D frame0;;
	public FrameSequence2D frame1;
	public ShiftFrameSequence2D frame2;;
	public boolean isFrameInited;
	
	/**
	 * initFrames must run first, because it creates the three sprites that are added as children
	 * here.
	 */
	public Blood(){
		initFrames();
		this.addChild(bloodVertical);
		this.addChild(bloodCommon);
		this.addChild(bloodHorizon);
	}
	
	public void initFrames(){
		// Twenty regions are paired with twenty per-frame entries of 1; preScale is already 0.3
		// here because field initializers run before the constructor body.
		frame0 = new ShiftFrameSequence2D(ResourcesManager.getInstance().getRegions("blood", 20),
				new Action(ACTION_SHOW, 3), new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }, 1000 , 1000, Constant.BLOOD_VERTICAL_LEFT, Constant.BLOOD_VERTICAL_BOTTOM,
		Constant.BLOOD_VERTICAL_INFO, preScale);
		bloodVertical = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[]{ frame0 });
		frame1 = new FrameSequence2D(ResourcesManager.getInstance().getRegions("blood1", 20),
				new Action(ACTION_SHOW, 3), new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1 });
		// The listener calls the outer node's setVisible, so when the common sequence ends the
		// whole Blood node is hidden.
		frame1.setFrameSequenceEndLis(new FrameSequenceListener() {
			
			@Override
			public void notifySequenceEnd() {
				setVisible(false);
			}
		});
		bloodCommon= new AnimitedSprite2D(new FrameSequence2D[]{frame1});
		frame2 = new ShiftFrameSequence2D(ResourcesManager.getInstance().getRegions("blood2", 17),
				new Action(ACTION_SHOW, 3), new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 
		1, 1, 1, 1, 1, 1, 1 }, 1000 , 1000, Constant.BLOOD_HORIZON_LEFT, Constant.BLOOD_HORIZON_BOTTOM,
		Constant.BLOOD_HORIZON_INFO, preScale);
		bloodHorizon = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[]{ frame2 });
		isFrameInited = true;
	}
	
	/**
	 * Swaps fresh regions into the existing sequences without rebuilding sprites. The region
	 * counts (20, 20, 17) must match those used in initFrames.
	 */
	public void reloadFrames(){
		frame0.initForDynamicLoad(ResourcesManager.getInstance().getRegions("blood", 20));
		frame1.initForDynamicLoad(ResourcesManager.getInstance().getRegions("blood1", 20));
		frame2.initForDynamicLoad(ResourcesManager.getInstance().getRegions("blood2", 17));
		isFrameInited = true;
	}
	
	/**
	 * Only the common and horizontal sprites receive the action. The vertical one is hidden, and
	 * the flag makes move position the horizontal sprite; nothing here sets it back to false.
	 */
	public void setAction(Action act){
		bloodCommon.setAction(act);
		bloodHorizon.setAction(act);
		bloodVertical.setVisible(false);
		bloodHorizon.setVisible(true);
		isShowHorizonBlood = true;
	}
	
	/**
	 * With foot x 100, distToFootX 10, sprite scale 2 and preScale 0.5, x = 10 * 0.5 * 2 + 100 =
	 * 110 and bloodScale = 0.5 * 2 * 1.8 = 1.8. With preScale 1, x is 120 and the scale is 3.6;
	 * that branch only skips a multiply.
	 */
	public void move(AbsEnemy enemy){
		ShiftAnimitedSprite2D sprite = enemy.sprite;
		float preScale = enemy.preScale;
		float factorScale = sprite.getScaleX();
		float footPositionX = sprite.getFootPositionX();
		float footPositionY = sprite.getFootPositionY();
		float newEffectPositionX;
		float newEffectPositionY;
		float bloodScale;
		if(preScale == 1){
			newEffectPositionX = this.getPositionX(factorScale, 0, footPositionX);
			newEffectPositionY = this.getPositionY(factorScale, 0, footPositionY);
			bloodScale = factorScale * baseScale;
		}else{
			newEffectPositionX = this.getPositionXWithPreScale(factorScale, 0, footPositionX, preScale);
			newEffectPositionY = this.getPositionYWithPreScale(factorScale, 0, footPositionY, preScale);
			bloodScale = preScale * factorScale * baseScale;
		}
		bloodCommon.setScaleSelf(bloodScale);
		if(this.isShowHorizonBlood){
			bloodHorizon.setScaleSelf(bloodScale);
			bloodHorizon.moveFootTo(newEffectPositionX, newEffectPositionY);
		}else{
			bloodVertical.setScaleSelf(bloodScale);
			bloodVertical.moveFootTo(newEffectPositionX, newEffectPositionY);
		}
		// The common sprite is placed with moveTo, while the shifted sprites above use moveFootTo
		// at the same point.
		bloodCommon.moveTo(newEffectPositionX, newEffectPositionY);
	}
	
	/**
	 * The result is (own offset minus the passed offset) times the scale plus the enemy
	 * coordinate; move passes 0, so only this node's distToFoot counts.
	 */
	public float getPositionX(float factorScale, float distToFootX, float enemyPositionX) {
		return (this.distToFootX - distToFootX) * factorScale + enemyPositionX;
	}
	
	public float getPositionY(float factorScale, float distToFootY, float enemyPositionY) {
		return (this.distToFootY - distToFootY) * factorScale + enemyPositionY;
	}
	
	public float getPositionXWithPreScale(float factorScale, float distToFootX, float enemyPositionX, float preScale) {
		return (this.distToFootX - distToFootX) * preScale * factorScale + enemyPositionX;
	}
	
	public float getPositionYWithPreScale(float factorScale, float distToFootY, float enemyPositionY, float preScale) {
		return (this.distToFootY - distToFootY) * preScale * factorScale + enemyPositionY;
	}
	
	
	
	
}
