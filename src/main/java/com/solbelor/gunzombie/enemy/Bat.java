/*
 * Defines a flying enemy on EnemyBase with two sprites, an idle loop and an attack, and it
 * switches to the attack key as soon as attacks are set up. Hit testing checks only group A of the
 * body zones and marks the hit critical when the zone index is zero. The three speed modes differ
 * only in move speed and acceleration. Each mode also zeroes lateral velocity, so the bat moves
 * only along z.
 */
package com.solbelor.gunzombie.enemy;

import ui.actor.animation.frame.AnimState;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.texture.TextureManager;

public class Bat extends EnemyBase {

	public Bat() {
		typeId = 3;
	}

	@Override
	public void checkHitZone(com.solbelor.gunzombie.layout.ZoneGroups bodyGroups, int layer, int zoneIndex) {
		// Only group A at the given layer is tested; on a miss, hit, hitZone and critical are left
		// unchanged by this method.
		if (bodyGroups.getFromGroupA(layer).containsPoint(hitX, hitY)) {
			hit = true;
			hitZone = 0;
			if (zoneIndex == 0) {
				critical = true;
			}
		}
	}

	@Override
	public void initAttacks() {
		// Key 7 is the same key given to attackAnim's AnimState in createParts.
		setAnim(7);
	}

	@Override
	public void createParts() {
		idleAnim = new AnimatedSprite(TextureManager.getInstance()
				.getCachedSpriteSeries("bat_w", 8), new AnimState(0),
				new int[] { 2, 2, 2, 2, 2, 2, 2, 2 }, 400, 400,
				GameBalance.sliderWidth, GameBalance.sliderHeight,
				GameBalance.gemRects);

		attackAnim = new AnimatedSprite(TextureManager.getInstance()
				.getCachedSpriteSeries("bat_a", 6), new AnimState(7, 3),
				new int[] { 3, 3, 3, 3, 3, 3 }, 400, 400,
				GameBalance.sliderWidth, GameBalance.sliderHeight,
				GameBalance.coinRects);
		// Idle sits first and attack second in the player's sprite array.
		node = new AnimationPlayer(new AnimatedSprite[] { idleAnim,
				attackAnim });
	}

	@Override
	public void refreshFrames() {
		// Uses the same series names and counts as createParts, so the frame counts still match
		// the 8- and 6-entry duration arrays.
		idleAnim.setFrames(TextureManager.getInstance()
				.getCachedSpriteSeries("bat_w", 8));
		attackAnim.setFrames(TextureManager.getInstance()
				.getCachedSpriteSeries("bat_a", 6));
	}

	@Override
	public void chooseIdleAnim() {
	}

	@Override
	public void setFastStats() {
		super.setFastStats();

		// Fast mode doubles both normal values, speed 0.08 to 0.16 and acceleration 0.02 to 0.04.
		moveSpeed = 0.16f;
		accel = 0.04f;
		velocity.z = moveSpeed;
		velocity.x = 0f;
		velocity.y = 0f;
		rangeNear = 50;
	}

	@Override
	public void applyScale() {
		sizeFactor = 1f;
		aimScale = sizeFactor * scaleFactor;
	}

	@Override
	public void setNormalStats() {
		super.setNormalStats();

		moveSpeed = 0.08f;
		accel = 0.02f;
		velocity.z = moveSpeed;
		velocity.x = 0f;
		velocity.y = 0f;
		rangeNear = 50;

	}

	@Override
	public void initBaseScale() {
		// With scaleFactor 1, invScale is 1 and applyScale gives aimScale 1 * 1 = 1.
		scaleFactor = 1;
		invScale = 1f / scaleFactor;
	}

	@Override
	public void setSlowStats() {
		super.setSlowStats();

		// Slow halves the normal speed to 0.04 but keeps the fast acceleration of 0.04.
		moveSpeed = 0.08f / 2.0f;
		accel = 0.04f;
		velocity.z = moveSpeed;
		velocity.x = 0f;
		velocity.y = 0f;
		rangeNear = 50;

	}

	@Override
	public void setOffsets() {
		scaleX = 0.0f;
		scaleY = 0.0f;
		offsetX = GameBalance.sliderWidth;
		offsetY = GameBalance.sliderHeight;
		baseY = 400;

	}
}
