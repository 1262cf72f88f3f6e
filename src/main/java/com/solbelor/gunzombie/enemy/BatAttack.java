/*
 * Blood sprite for a bat attack that fades itself out: the sprite's update callback drives fade,
 * which counts ticks and detaches the sprite from its parent once the fade ends.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.texture.TextureManager;
import app.listener.Tickable;
import ui.actor.animation.Sprite;

public class BatAttack
{
	public Sprite sprite;
	public int frame;
	public float speed;

	public BatAttack()
	{
		this.speed = 1.5F;
		this.frame = 0;
		this.sprite = new Sprite();
		setup();
		this.sprite.setUpdateListener(new Tickable()
		{
			@Override
			public void onUpdate()
			{
				BatAttack.this.fade();
			}
		});
		this.sprite.setScale(this.speed);
	}
	
	public void setup()
	{
		this.sprite.setTexture(TextureManager.getInstance().getCachedSprite("bat_attack_blood"));
	}
	
	public void fade()
	{
		this.frame += 1;
		// Frames up to 100 leave the colour alone; at 101 alpha is 29 * 0.033 ≈ 0.96, it reaches 0
		// at 130, and at 131 it goes negative, which resets frame and removes the sprite.
		if (this.frame > 100)
		{
			float alpha = (130 - this.frame) * 0.033F;
			if (alpha < 0.0F)
			{
				this.frame = 0;
				this.sprite.removeFromParent();
				alpha = 0.0F;
			}

			if (alpha > 1.0F)
				alpha = 1.0F;

			this.sprite.setColor(1, 1, 1, alpha);
		}
	}
}
