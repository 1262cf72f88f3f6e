/*
 * Plays one short light flash for a pooled SkinPool entry. The constructor registers the inner
 * updater as the sprite's per-tick listener, and start randomises position, tilt and lifetime
 * before marking the flash active. After a four-tick delay the updater applies the current values
 * each tick and steps scale and angle down. Once scale reaches zero it detaches the sprite and
 * returns this flash to the pool given to start, so start must run before any tick can finish it.
 */
package com.solbelor.gunzombie.menu;

import app.listener.Tickable;
import ui.actor.animation.Sprite;
import com.solbelor.gunzombie.pool.SkinPool;
import com.solbelor.gunzombie.texture.TextureManager;

import java.util.Random;

public class FreeGoldFlash
{
	public Sprite sprite;
	private SkinPool owner;

	private float angle;
	private float scale;
	private float alpha;

	private float glowAlpha;

	private float tintAlpha;

	private float angleStep;
	private float scaleStep;
	private float alphaStep;

	private float glowStep;
	private float tintStep;

	private int frameCount = 0;

	private boolean active = false;

	private int frameTimer = 0;

	private Random random;

	public FreeGoldFlash()
	{
		sprite = new Sprite(TextureManager.getInstance().getCachedSprite("freegoldlight"));
		attachUpdater();
		random = new Random();
	}

	public void start(int x, int y, SkinPool owner)
	{
		this.owner = owner;

		if (random.nextBoolean())
		{
			// Tilt is 45 to 89 degrees, with the sign chosen at random.
			angle = (random.nextInt(45) + 45);
		}
		else
		{
			angle = -(random.nextInt(45) + 45);
		}

		scale = 1.4f;
		// Lifetime is 25 to 31 applied ticks.
		frameCount = random.nextInt(7) + 25;

		alpha = 1;
		tintAlpha = 1f;
		glowAlpha = 1f;

		// Each step is the start value divided by the lifetime, so scale and angle reach zero
		// together; for example, angle 60 over 30 ticks gives an angleStep of 2.
		angleStep = angle / frameCount;
		scaleStep = scale / frameCount;
		alphaStep = 1 / frameCount;
		tintStep = 0.5f / frameCount;
		glowStep = 0.3f / frameCount;

		// Jitters the centre by -10 to +9 pixels on each axis.
		sprite.setCenter(x + random.nextInt(20) - 10, y + random.nextInt(20) - 10);
		sprite.setRotation(angleStep);

		sprite.setScale(scale);

		active = true;
		frameTimer = 0;

		sprite.setColor(1f, 1f, 1f, 0f);

	}

	private void attachUpdater()
	{
		FreeGoldFlashUpdater updater = new FreeGoldFlashUpdater(this);
		sprite.setUpdateListener(updater);
	}

	public class FreeGoldFlashUpdater implements Tickable
	{
		private FreeGoldFlash owner;

		public FreeGoldFlashUpdater(FreeGoldFlash owner)
		{
			this.owner = owner;
		}

		@Override
		public void onUpdate()
		{
			if (active)
			{
				// waits a few frames before the flash starts shrinking
				if (frameTimer >= 4)
				{
					sprite.setColor(1, 1, alpha, tintAlpha);
					sprite.setRotation(angle);
					sprite.setScale(scale);
					scale -= scaleStep;
					angle -= angleStep;
					alpha -= alphaStep;
					tintAlpha -= tintStep;
					glowAlpha -= glowStep;

					if (scale <= 0)
					{
						active = false;
						sprite.removeFromParent();
						// FreeGoldFlash.this.owner is the SkinPool from start; the inner owner
						// passed to release is this flash itself.
						FreeGoldFlash.this.owner.release(owner);
						frameTimer = 0;
					}
				}
				else
				{
					frameTimer++;
				}
			}

		}

	}
}
