/*
 * Throwable grenade that plays a five-frame grenade animation and a 14-frame "airbome" blast, and
 * hides itself when the blast animation ends. onThrow switches the node to the tint state and hits
 * every unit in the current scene for maxHealth as a critical hit. onFinish passes maxHealth to
 * the shared boss grenade's explode. The death, damage, base-size and factor hooks do nothing.
 */
package com.solbelor.gunzombie.enemy;

import java.util.ArrayList;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.FrameListener;

public class GrenadeEnemy extends ThrowableObject
{
	public GrenadeEnemy()
	{
		this.mode = 1;
		this.offsetX = GameBalance.iconPadding;
		this.offsetY = GameBalance.borderWidth;
		this.range = 50.0F;
		this.sizeFactor = 3.0F;
		// Runs after sizeFactor is set, because scaledSize is baseWidth / 343 times that factor.
		computeScale();
	}

	@Override
	public void createSprites()
	{
		// The int array has one entry per frame: five 3s for the five grenade frames.
		this.normalSprite = new AnimatedSprite(
				TextureManager.getInstance().getCachedSpriteSeries("enemy_grenade", 5), new AnimState(1), new int[] { 3, 3,
						3, 3, 3 }, 47, 50, GameBalance.iconPadding, GameBalance.borderWidth, GameBalance.hitboxes);
		this.glowSprite = new AnimatedSprite(
				TextureManager.getInstance().getCachedSpriteSeries("airbome", 14), new AnimState(0));
		this.glowSprite.setAnimationListener(new FrameListener()
		{
			@Override
			public void onAnimationEnd()
			{
				GrenadeEnemy.this.setVisible(false);
			}
		});

		// node switches between these two sprites.
		this.node = new AnimationPlayer(new AnimatedSprite[] { this.normalSprite, this.glowSprite });
	}

	@Override
	public void onDeath()
	{
	}

	@Override
	public void onFinish()
	{
		GameMain.audio.bossGrenade.explode(this.maxHealth);
	}

	@Override
	public void onThrow()
	{
		this.tint.start = 0;
		this.node.switchSprite(this.tint);
		// Every unit takes this grenade's maxHealth as damage, so that value sets the blast
		// strength.
		ArrayList<GameObject> objects = GameMain.context.scene.current.units;
		int size = objects.size();
		for (int i = 0; i < size; i++)
		{
			objects.get(i).takeDamage(this.maxHealth, true);
		}

		this.node.setShake(false, 0.0F);
	}

	@Override
	public void onDamage(int damage, boolean isCrit)
	{
	}

	public void refreshTextures()
	{
		// The series names and frame counts match createSprites, so the reloaded frames line up
		// with the existing animations.
		this.normalSprite.setFrames(TextureManager.getInstance().getCachedSpriteSeries("enemy_grenade", 5));
		this.glowSprite.setFrames(TextureManager.getInstance().getCachedSpriteSeries("airbome", 14));
	}

	@Override
	public void setBaseSize()
	{
	}

	@Override
	public void setFactor()
	{
	}
}
