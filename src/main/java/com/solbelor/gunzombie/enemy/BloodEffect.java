/*
 * Short-lived blood splash: the constructor picks one of four textures at random and hooks fade to
 * the sprite's update callback, so the splash fades and returns itself to
 * GameMain.audio.bulletPool with no outside calls. chooseTexture can run again to give a pooled
 * instance a new texture.
 */
package com.solbelor.gunzombie.enemy;

import java.util.Random;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import app.listener.Tickable;
import ui.actor.animation.Sprite;

public class BloodEffect
{
	public int frame;
	public Sprite sprite;
	public float speed;

	/**
	 * Shared by all instances; each construction replaces it with a new Random.
	 */
	public static Random random;

	public BloodEffect()
	{
		this.speed = 3.3F;
		this.frame = 0;
		this.sprite = new Sprite();
		synchronized (BloodEffect.class)
		{
			random = new Random();
		}

		chooseTexture();

		this.sprite.setUpdateListener(new Tickable()
		{
			@Override
			public void onUpdate()
			{
				BloodEffect.this.fade();
			}
		});
		this.sprite.setScale(this.speed);
	}

	public void chooseTexture()
	{
		// nextFloat returns a value in [0, 1), so each quarter of that range selects one texture
		// and the last branch takes whatever is left.
		float roll = random.nextFloat();
		if (roll < 0.25F)
		{
			this.sprite.setTexture(TextureManager.getInstance().getCachedSprite("attack_blood_0"));
			return;
		}
		if (roll < 0.5F)
		{
			this.sprite.setTexture(TextureManager.getInstance().getCachedSprite("attack_blood_1"));
			return;
		}
		if (roll < 0.75F)
		{
			this.sprite.setTexture(TextureManager.getInstance().getCachedSprite("attack_blood_2"));
			return;
		}

		if (roll <= 1.0F)
		{
			this.sprite.setTexture(TextureManager.getInstance().getCachedSprite("attack_blood_3"));
			return;
		}
	}

	public void fade()
	{
		this.frame += 1;

		// Fading starts at frame 19 with alpha 29 * 0.033 ≈ 0.96; at frame 49 alpha goes negative,
		// so the sprite is detached, frame is reset for reuse and the instance is released.
		if (this.frame > 18)
		{
			float alpha = (48 - this.frame) * 0.033F;
			if (alpha < 0.0F)
			{
				this.frame = 0;
				this.sprite.removeFromParent();
				GameMain.audio.bulletPool.release(this);
				alpha = 0.0F;
			}

			if (alpha > 1.0F)
				alpha = 1.0F;

			this.sprite.setColor(1, 1, 1, alpha);
		}
	}
}
