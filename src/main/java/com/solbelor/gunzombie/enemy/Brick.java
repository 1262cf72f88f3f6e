/*
 * Defines a thrown brick that loops an 8-frame run sequence and takes its damage from the player's
 * blood on hit. It ignores explosions and hides itself when its dead sequence ends.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class Brick extends ThrowObject {

	public Brick() {
		type = 0;
		footPositionX = Constant.BRICK_FOOT_LEFT;
		footPositionY = Constant.BRICK_FOOT_BOTTOM;
		originalWidth = 90;
		originalHeight = 118;
		setHeight();
	}

	public float alpha;

	@Override
	public void initFrames() {
		// Both sequences use a 90 by 118 frame, matching the constructor's originalWidth and
		// originalHeight. Each frame lasts 3 units.
		frameRun = new ShiftFrameSequence2D(ResourcesManager.getInstance()
				.getRegions("brick", 8), new Action(1),
				new int[] { 3, 3, 3, 3, 3, 3, 3, 3 }, 90,
				118, Constant.BRICK_FOOT_LEFT,
				Constant.BRICK_FOOT_BOTTOM, Constant.BRICK_RUN_INFO, preScale);

		frameDead = new ShiftFrameSequence2D(ResourcesManager.getInstance()
				.getRegions("brick_dead", 4),
				new Action(0),
				new int[] { 3, 3, 3, 3 }, 90, 118,
				Constant.BRICK_FOOT_LEFT, Constant.BRICK_FOOT_BOTTOM,
				Constant.BRICK_DEAD_INFO, preScale);

		frameDead.setFrameSequenceEndLis(new FrameSequenceListener() {

			@Override
			public void notifySequenceEnd() {
				setVisible(false);
			}
		});

		sprite = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[] {
				frameRun, frameDead });
	}

	@Override
	public void reloadFrames() {
		frameRun.initForDynamicLoad(ResourcesManager.getInstance().getRegions(
				"brick", 8));

		frameDead.initForDynamicLoad(ResourcesManager.getInstance()
				.getRegions("brick_dead", 4));
	}

	/**
	 * Left empty, so explosions never affect a brick.
	 */
	@Override
	public void handleExplosionHurt(int explosionDamage, boolean isPlayerCause) {

	}

	@Override
	public void onHit() {
		Profile.changeBlood(-damage);
		App.game.levelManager.putAttackBlood();
	}

	@Override
	public void updateOnStateDie() {

	}

	@Override
	public void onHpZero() {
		// Writes 0 into the shared action object, reapplies it to the sprite, and resets alpha to
		// 1.
		action.action = 0;
		sprite.setAction(action);
		alpha = 1;
	}

	@Override
	public void setPreScale() {
		// 0.7 gives a reciprocal of about 1.43; with innerScale 2.0 the product set below is 1.4.
		preScale = 0.7f;
		subPreScale = 1.0f / preScale;
	}

	@Override
	public void setInnerNormalScale() {
		innerScale = 2.0f;
		perMultiInnerScale = innerScale * preScale;
	}
}
