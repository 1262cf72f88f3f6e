/*
 * Claw blood sprite that fades itself through the sprite's update callback and returns itself to
 * GameMain.audio.gunPool at the end; setup reloads its texture.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import app.listener.Tickable;
import ui.actor.animation.Sprite;

public class ClawAttack
{
	public Sprite sprite;
	public int frame;
	public float speed;

	public ClawAttack()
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
				ClawAttack.this.fade();
			}
		});
		this.sprite.setScale(this.speed);
	}
	
	public void setup()
	{
		this.sprite.setTexture(TextureManager.getInstance().getCachedSprite("attack_claw"));
	}

	public void fade()
	{
		this.frame += 1;

		// Alpha runs from 29 * 0.033 ≈ 0.96 at frame 101 to 0 at frame 130; frame 131 goes
		// negative and triggers detach, reset and release.
		if (this.frame > 100)
		{
			float alpha = (130 - this.frame) * 0.033F;
			if (alpha < 0.0F)
			{
				this.frame = 0;
				this.sprite.removeFromParent();
				GameMain.audio.gunPool.release(this);
				alpha = 0.0F;
			}

			if (alpha > 1.0F)
				alpha = 1.0F;

			this.sprite.setColor(1, 1, 1, alpha);
		}
	}
}
