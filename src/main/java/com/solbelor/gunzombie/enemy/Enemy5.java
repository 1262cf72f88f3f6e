/*
 * Defines a throwing enemy. loadFrames builds its idle, throw and death sequences and puts the
 * first walk frame in slot 0 of each, so every sequence starts from one pose. A fourth sprite
 * holds only that frame. The death sequence plays a sound at listener index 3. Fast mode almost
 * doubles normal speed, and both modes set rangeMid to 75.
 */
package com.solbelor.gunzombie.enemy;

import app.graphics.texture.Frame;
import ui.actor.animation.frame.AnimState;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.texture.TextureManager;

public class Enemy5 extends EnemyBase {

	public Enemy5() {
		typeId = 5;
	}

	/**
	 * Example: loadFrames("enemy5_throw", 7) yields enemy5_w_0, then enemy5_throw_1 through
	 * enemy5_throw_6. len must be at least 1, or the slot-0 write throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private Frame[] loadFrames(String prefix, int len) {
		Frame[] frames = new Frame[len];

		// 1st frame is always the first walk frame
		frames[0] = TextureManager.getInstance().getCachedSprite(
				"enemy5_w_0");

		// remaining frames
		for (int i = 1; i < len; i += 1) {
			frames[i] = TextureManager.getInstance().getCachedSprite(
					prefix + "_" + i);
		}

		return frames;
	}

	@Override
	public void initAttacks() {
		setAnim(7);
	}

	@Override
	public void createParts() {
		idleAnim = new AnimatedSprite(loadFrames("enemy5_w", 7), new AnimState(0),
				new int[] { 2, 2, 2, 2, 2, 2, 2 }, 1000, 1000,
				GameBalance.iconWidth, GameBalance.iconHeight, GameBalance.soldierRects, scaleFactor);

		// The throw durations 3,2,2,2,1,1,1 hold the opening frames longest.
		attackAnim = new AnimatedSprite(loadFrames("enemy5_throw", 7),
				new AnimState(7, 3), new int[] { 3, 2, 2, 2, 1, 1, 1 },
				1000, 1000, GameBalance.iconWidth, GameBalance.iconHeight, GameBalance.medicRects,
				scaleFactor);

		headPart = new AnimatedSprite(loadFrames("enemy5_die", 7),
				new AnimState(6, 3), new int[] { 4, 3, 3, 2, 1, 1, 1 }, 1000,
				1000, GameBalance.iconWidth, GameBalance.iconHeight, GameBalance.tankRects, scaleFactor);

		walkAnim = new AnimatedSprite(getHeadFrames(), new AnimState(2, 3),
				1000, 1000, GameBalance.iconWidth, GameBalance.iconHeight, GameBalance.tankRects, scaleFactor);

		// The order is idle, attack, death, walk, which differs from Boss1.
		node = new AnimationPlayer(new AnimatedSprite[] { idleAnim,
				attackAnim, headPart, walkAnim });
		
		headPart.setListener(3, new TimedTask() {
			@Override
			public void execute() {
				SoundPlayer.play(409);
			}
		});
	}

	@Override
	public void refreshFrames() {
		idleAnim.setFrames(loadFrames("enemy5_w", 7));
		attackAnim.setFrames(loadFrames("enemy5_throw", 7));
		headPart.setFrames(loadFrames("enemy5_die", 7));
		walkAnim.setFrames(getHeadFrames());
	}

	@Override
	public void setFastStats() {
		super.setFastStats();

		// Fast speed is 0.15 against a normal 0.08, and x and y velocity are zeroed so the enemy
		// moves only along z.
		moveSpeed = 0.15f;
		velocity.z = moveSpeed;
		velocity.x = 0f;
		velocity.y = 0f;
		rangeMid = 75;
	}

	@Override
	public void applyScale() {
		sizeFactor = 1.75f;
		aimScale = sizeFactor * scaleFactor;
	}

	@Override
	public void setNormalStats() {
		super.setNormalStats();

		moveSpeed = 0.08f;
		velocity.z = moveSpeed;
		velocity.x = 0f;
		velocity.y = 0f;
		rangeMid = 75;
	}

	@Override
	public void initBaseScale() {
		// This gives invScale 1.25, and with sizeFactor 1.75 applyScale gives aimScale 1.4.
		scaleFactor = 0.8f;
		invScale = 1f / scaleFactor;
	}

	@Override
	public void setOffsets() {
		// Bat and Boss1 set these to 0; here they are nonzero.
		scaleX = 178;
		scaleY = 154;
		offsetX = GameBalance.iconWidth;
		offsetY = GameBalance.iconHeight;
		baseY = 1000;
	}

	public Frame[] getHeadFrames() {
		return new Frame[] { TextureManager.getInstance().getCachedSprite(
				"enemy5_w_0") };
	}
}
