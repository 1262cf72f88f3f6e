/*
 * Builds and drives one enemy type whose look comes from three cached sprite series: "enemy8_w" (8
 * frames), "enemy8_a" (7 frames) and "enemy8_d" (8 frames). createParts wraps them in four
 * AnimatedSprites held by a single AnimationPlayer. The attack animation carries two listeners:
 * one that hurts the player, and one that switches the player off the attack when it ends.
 * refreshFrames later rebinds the same series, and the two scale methods set the size factors.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.texture.TextureManager;
import ui.actor.animation.frame.FrameListener;
import ui.actor.animation.frame.AnimState;
import app.graphics.texture.Frame;

public class Enemy8 extends EnemyBase
{
	/**
	 * One shared state object, reused at the end of every attack: its start is set to 2 and it is
	 * handed to switchSprite.
	 */
	public AnimState stateAnim;

	public Enemy8()
	{
		typeId = 9;
		stateAnim = new AnimState(7);
		dropDelay = 10;
	}

	@Override
	public void initAttacks()
	{
		setAnim(7);
	}

	@Override
	public void createParts()
	{
		// One hold value per frame of the eight-frame series loaded below, so the array length
		// must stay equal to that count.
		int[] arrayOfInt = new int[8];

		arrayOfInt[0] = 4;
		arrayOfInt[1] = 4;
		arrayOfInt[2] = 4;
		arrayOfInt[3] = 4;
		arrayOfInt[4] = 4;
		arrayOfInt[5] = 4;
		arrayOfInt[6] = 4;
		arrayOfInt[7] = 4;

		idleAnim = new AnimatedSprite(loadFrames("enemy8_w", 8), new AnimState(0), arrayOfInt, GameBalance.maxCoins, GameBalance.maxGems, GameBalance.tabWidth, GameBalance.tabHeight, GameBalance.buttonRects, scaleFactor);

		int[] arrayOfAttackFrames = new int[7];

		arrayOfAttackFrames[0] = 4;
		arrayOfAttackFrames[1] = 4;
		arrayOfAttackFrames[2] = 4;
		arrayOfAttackFrames[3] = 4;
		arrayOfAttackFrames[4] = 4;
		arrayOfAttackFrames[5] = 4;
		arrayOfAttackFrames[6] = 4;

		attackAnim = new AnimatedSprite(loadFrames("enemy8_a", 7), new AnimState(7, 3), arrayOfAttackFrames, GameBalance.maxCoins, GameBalance.maxGems, GameBalance.tabWidth, GameBalance.tabHeight, GameBalance.dialogRects, scaleFactor);

		AnimState walkState = new AnimState(2, 3);

		// The walk sprite shows only the first frame of the attack series and takes no per-frame
		// duration array.
		walkAnim = new AnimatedSprite(loadFrames("enemy8_a", 1), walkState, GameBalance.maxCoins, GameBalance.maxGems, GameBalance.tabWidth, GameBalance.tabHeight, GameBalance.closeButtonRect, scaleFactor);

		AnimState deathState = new AnimState(5, 3);
		int[] deathFrames = new int[8];

		deathFrames[0] = 4;
		deathFrames[1] = 4;
		deathFrames[2] = 4;
		deathFrames[3] = 4;
		deathFrames[4] = 4;
		deathFrames[5] = 4;
		deathFrames[6] = 4;
		deathFrames[7] = 4;

		deadAnim = new AnimatedSprite(loadFrames("enemy8_d", 8), deathState, deathFrames, GameBalance.maxCoins, GameBalance.maxGems, GameBalance.tabWidth, GameBalance.tabHeight, GameBalance.panelRects, scaleFactor);
		node = new AnimationPlayer(new AnimatedSprite[] { idleAnim, attackAnim, deadAnim, walkAnim });
		// When the listener registered under 5 fires, the player's health drops by this enemy's
		// damage, passed negated because addHealth takes a delta.
		attackAnim.setListener(5, new TimedTask()
		{
			@Override
			public void execute()
			{
				SoundPlayer.playZombieAttack();
				GameState.addHealth(-Enemy8.this.damage);
				GameMain.context.scene.spawnRandomAt();
			}
		});
		attackAnim.setAnimationListener(new FrameListener()
		{
			@Override
			public void onAnimationEnd()
			{
				Enemy8.this.stateAnim.start = 2;
				Enemy8.this.node.switchSprite(Enemy8.this.stateAnim);
			}
		});
	}

	@Override
	public void refreshFrames()
	{
		idleAnim.setFrames(loadFrames("enemy8_w", 8));
		// Keys and counts must match createParts so each sprite keeps as many frames as its
		// duration array has entries.
		attackAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy8_a", 7));
		deadAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy8_d", 8));
		walkAnim.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy8_a", 1));
	}

	@Override
	public void applyScale()
	{
		sizeFactor = 1.25F;
		// Reads scaleFactor, so it depends on initBaseScale running first: 1.25 * 0.8 gives an
		// aimScale of 1.0.
		aimScale = (sizeFactor * scaleFactor);
	}

	@Override
	public void initBaseScale()
	{
		scaleFactor = 0.8F;
		// Example: 1 / 0.8 gives 1.25.
		invScale = (1.0F / scaleFactor);
	}

	@Override
	public void setOffsets()
	{
		offsetX = GameBalance.tabWidth;
		offsetY = GameBalance.tabHeight;
		int maxCoins = GameBalance.maxCoins;
		baseY = GameBalance.maxGems;
	}

	private Frame[] loadFrames(String key, int count)
	{
		return TextureManager.getInstance().getCachedSpriteSeries(key, count);
	}
}
