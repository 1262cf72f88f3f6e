/*
 * Draws a blood splash as a scene body holding three animations: a body-blood player, a splatter
 * frame animation, and a head-blood player. setHeadAnim drives the splatter and the head player
 * from one AnimState and hides the body player. setHeadMode then sizes and places the active
 * player and the splatter from the enemy player's width and anchor. When the splatter animation
 * ends the whole body hides itself, and nothing in this class makes the body visible again.
 * reloadTextures fetches the same three series again.
 */
package com.solbelor.gunzombie.enemy;

import app.ui.scene.Body;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.TextureFrames;
import ui.actor.animation.frame.FrameListener;
import ui.actor.animation.Animation2;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.texture.TextureManager;

public class BloodEffect2 extends Body {

	public Animation2 splatterGroup;
	public AnimationPlayer headGroup;
	public TextureFrames bloodSplatter;
	public AnimationPlayer bodyGroup;
	public AnimatedSprite bloodBody;
	public AnimatedSprite bloodHead;
	public float offsetX;
	public float offsetY;
	public float sizeFactor = 1.8f;
	public float spriteScale = 0.3f;
	public boolean reloaded;
	public boolean useHeadGroup;

	public BloodEffect2() {
		super();

		// initSprites has to run before these addChild calls, because it creates the three groups
		// they add.
		initSprites();
		addChild(bodyGroup);
		addChild(splatterGroup);
		addChild(headGroup);
	}

	public void initSprites() {
		// Body blood has 20 frames, each held for one tick.
		bloodBody = new AnimatedSprite(TextureManager.getInstance()
				.getCachedSpriteSeries("blood", 20), new AnimState(0, 3),
				new int[] { 1, 1, 1, 1, 1,

		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }, 1000, 1000,
				GameBalance.ribbonOffsetX, GameBalance.ribbonOffsetY,
				GameBalance.crownRects, spriteScale);
		bodyGroup = new AnimationPlayer(new AnimatedSprite[] { bloodBody });

		bloodSplatter = new TextureFrames(TextureManager.getInstance()
				.getCachedSpriteSeries("blood1", 20), new AnimState(0, 3),
				new int[] { 1, 1, 1, 1, 1,

		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 });
		// The splatter ends the effect: finishing it hides the whole body, including whichever
		// player is still showing.
		bloodSplatter.setAnimationListener(new FrameListener() {
			@Override
			public void onAnimationEnd() {
				BloodEffect2.this.setVisible(false);
			}
		});
		splatterGroup = new Animation2(new TextureFrames[] { bloodSplatter });

		bloodHead = new AnimatedSprite(TextureManager.getInstance()
				.getCachedSpriteSeries("blood2", 17), new AnimState(0, 3),
				new int[] { 1, 1, 1, 1, 1,

		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }, 1000, 1000,
				GameBalance.trophyOffsetX, GameBalance.trophyOffsetY,
				GameBalance.ribbonRects, spriteScale);
		headGroup = new AnimationPlayer(new AnimatedSprite[] { bloodHead });
		reloaded = true;
	}

	public void reloadTextures() {
		bloodBody.setFrames(TextureManager.getInstance()
				.getCachedSpriteSeries("blood", 20));
		bloodSplatter.setFrames(TextureManager.getInstance()
				.getCachedSpriteSeries("blood1", 20));
		bloodHead.setFrames(TextureManager.getInstance()
				.getCachedSpriteSeries("blood2", 17));
		reloaded = true;
	}

	/**
	 * Splatter and head share one state, so they play in step. useHeadGroup then makes setHeadMode
	 * move the head player instead of the body one.
	 */
	public void setHeadAnim(AnimState anim) {
		splatterGroup.setState(anim);
		headGroup.switchSprite(anim);
		bodyGroup.setVisible(false);
		headGroup.setVisible(true);
		useHeadGroup = true;
	}

	// Places and scales the blood relative to the enemy's animation
	public void setHeadMode(EnemyBase enemy) {
		AnimationPlayer group = enemy.node;
		float factor = enemy.scaleFactor;

		float playerWidth = group.getWidth();
		float playerX = group.getAnchorX();
		float playerY = group.getAnchorY();
		float resultX;
		float resultY;
		float resultWidth;

		// Both branches give the same values, and factor 1 simply drops the multiplication.
		// Example: offsetX 0.1, width 200, anchorX 50 and factor 0.5 give x = 50 + 0.1*0.5*200 =
		// 60 and width 1.8*0.5*200 = 180.
		if (factor == 1) {
			resultX = offsetX * playerWidth + playerX;
			resultY = offsetY * playerWidth + playerY;
			resultWidth = playerWidth * sizeFactor;
		} else {
			resultX = playerX + offsetX * factor * playerWidth;
			resultY = playerY + offsetY * factor * playerWidth;
			resultWidth = sizeFactor * (factor * playerWidth);
		}

		// The splatter is always scaled and placed, whichever player is active.
		splatterGroup.setScale(resultWidth);

		if (useHeadGroup) {
			headGroup.setScale(resultWidth);
			headGroup.setPosition(resultX, resultY);
		} else {
			bodyGroup.setScale(resultWidth);
			bodyGroup.setPosition(resultX, resultY);
		}

		splatterGroup.setPosition(resultX, resultY);
	}
}
