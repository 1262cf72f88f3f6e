/*
 * Knife blood sprite with the same self-driven fade as the other attack effects; it returns itself
 * to GameMain.audio.explosionPool when done, and setup can run again to reload its texture.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import app.listener.Tickable;
import ui.actor.animation.Sprite;

public class BloodKnifeAttack
{
	public Sprite sprite;
	public int frame;
	public float speed;

	public BloodKnifeAttack()
	{
		this.speed = 3.3F;
		this.frame = 0;
		this.sprite = new Sprite();
		setup();
		this.sprite.setUpdateListener(new Tickable()
		{
			@Override
			public void onUpdate()
			{
				BloodKnifeAttack.this.fade();
			}
		});
		this.sprite.setScale(this.speed);
	}
	
	public void setup()
	{
		this.sprite.setTexture(TextureManager.getInstance().getCachedSprite("attack_blood_knife"));
	}

	public void fade()
	{
		this.frame += 1;

		// Frames 101 to 130 take alpha from about 0.96 down to 0; frame 131 detaches the sprite,
		// resets the counter and releases the instance.
		if (this.frame > 100)
		{
			float alpha = (130 - this.frame) * 0.033F;
			if (alpha < 0.0F)
			{
				this.frame = 0;
				this.sprite.removeFromParent();
				GameMain.audio.explosionPool.release(this);
				alpha = 0.0F;
			}

			if (alpha > 1.0F)
				alpha = 1.0F;

			this.sprite.setColor(1, 1, 1, alpha);
		}
	}
}
