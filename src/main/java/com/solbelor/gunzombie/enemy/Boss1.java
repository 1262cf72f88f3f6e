/*
 * Defines the first boss enemy with four sprites: idle, attack, a one-frame walk pose and a death
 * sequence. Sound and damage are hooked to listener index 3. On the attack, that listener plays a
 * sound, shakes the screen and lowers the player's health by damage, so the hit lands partway
 * through the animation rather than when it starts. The base scale is 0.5, and the size factor is
 * larger when touch mode is on.
 */
package com.solbelor.gunzombie.enemy;

import app.graphics.texture.Frame;
import ui.actor.animation.frame.AnimState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;

public class Boss1 extends EnemyBase {

	public Boss1() {
		typeId = 2;
		dropDelay = 10;
	}

	@Override
	public void initAttacks() {
		setAnim(7);
	}

	@Override
	public void createParts() {

		idleAnim = new AnimatedSprite(TextureManager.getInstance()
				.getCachedSpriteSeries("boss1_w", 5), new AnimState(0),
				new int[] { 3, 3, 3, 3, 3

				},

				1000, 1000, GameBalance.storeWidth, GameBalance.statusRects,
				GameBalance.mineRects, scaleFactor);

		attackAnim = new AnimatedSprite(
				TextureManager.getInstance().getCachedSpriteSeries("boss1_a",
						6), new AnimState(7, 3), new int[] { 5, 5, 5,
						5, 5, 5 }, 1000, 1000, GameBalance.storeWidth,
				GameBalance.statusRects, GameBalance.ammoRects, scaleFactor);

		headPart = new AnimatedSprite(TextureManager.getInstance()
				.getCachedSpriteSeries("boss1_d", 7), new AnimState(6,
				3), new int[] { 4, 3, 3, 2, 1, 1, 1 }, 1000, 1000,
				GameBalance.storeWidth, GameBalance.statusRects,
				GameBalance.grenadeRects, scaleFactor);

		// The walk sprite gets the single frame from getHeadFrames and no duration array.
		walkAnim = new AnimatedSprite(getHeadFrames(), new AnimState(2, 3),
				1000, 1000, GameBalance.storeWidth, GameBalance.statusRects,
				GameBalance.mineRects, scaleFactor);

		attackAnim.setListener(3, new TimedTask() {
			@Override
			public void execute() {
				SoundPlayer.play(410);
				GameMain.audio.shakeEffect.startRandom(8);
				// damage is negated, so addHealth receives a decrease.
				GameState.addHealth(-damage);
			}
		});

		headPart.setListener(3, new TimedTask() {
			@Override
			public void execute() {
				SoundPlayer.play(409);
			}
		});

		// The order here is idle, attack, walk, death, while Enemy5 puts death before walk.
		node = new AnimationPlayer(new AnimatedSprite[] { idleAnim,
				attackAnim, walkAnim, headPart });
	}

	@Override
	public void refreshFrames() {
		idleAnim.setFrames(TextureManager.getInstance()
				.getCachedSpriteSeries("boss1_w", 5));
		attackAnim.setFrames(TextureManager.getInstance()
				.getCachedSpriteSeries("boss1_a", 6));
		headPart.setFrames(TextureManager.getInstance()
				.getCachedSpriteSeries("boss1_d", 7));
		walkAnim.setFrames(getHeadFrames());
	}

	@Override
	public void setFastStats() {
		super.setFastStats();
		// Fast and normal both set speed 0.08, so the boss moves at one speed in those two modes;
		// the other stats come from the base class.
		moveSpeed = 0.16f / 2.0f;
		velocity.z = moveSpeed;
	}

	@Override
	public void applyScale() {
		// Touch mode enlarges the aim target: aimScale is 2.5*0.5 = 1.25 with touch and 1.9*0.5 =
		// 0.95 without.
		if (touchMode) {
			sizeFactor = 2.5f;
		} else {
			sizeFactor = 1.9f;
		}

		aimScale = sizeFactor * scaleFactor;
	}

	@Override
	public void setNormalStats() {
		super.setNormalStats();
		moveSpeed = 0.16f / 2.0f;;
		velocity.z = moveSpeed;
	}

	@Override
	public void initBaseScale() {
		scaleFactor = 0.5f;
		// A scale of 0.5 gives invScale 2.
		invScale = 1f / scaleFactor;
	}

	@Override
	public void setOffsets() {
		scaleX = 0.0f;
		scaleY = 0.0f;
		offsetX = GameBalance.storeWidth;
		offsetY = GameBalance.statusRects;
		baseY = 1000;
	}

	/**
	 * Returns a new one-element array holding the first idle frame, used as the walk pose both at
	 * creation and on refresh.
	 */
	public Frame[] getHeadFrames() {
		return new Frame[] { TextureManager.getInstance().getCachedSprite(
				"boss1_w_1") };
	}

}
