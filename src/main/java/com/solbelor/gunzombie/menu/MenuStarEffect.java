/*
 * Animates one star sprite for a pooled MapPool entry. start picks a random point inside the given
 * rectangle and a random target up to two rectangle sizes away. It splits distance, size and
 * rotation into 18 per-tick steps. The inner updater, bound to the sprite in the constructor,
 * waits five ticks, then applies the current values each tick and shifts them by one step. When
 * rotation reaches zero it detaches the sprite and releases this star to the listener passed to
 * start.
 */
package com.solbelor.gunzombie.menu;

import app.listener.Tickable;
import ui.actor.animation.Sprite;
import com.solbelor.gunzombie.pool.MapPool;
import com.solbelor.gunzombie.texture.TextureManager;

import java.util.Random;

public class MenuStarEffect
{
	public Sprite sprite;
	private MapPool finishListener;

	private int targetX;
	private int targetY;
	private int startX;
	private int startY;
	private float size;
	private float rotation;

	private int xStep;
	private int yStep;
	private float sizeStep;
	private float rotationStep;

	private boolean active = false;

	private int frameCount = 0;

	private Random random;

	public MenuStarEffect()
	{
		sprite = new Sprite(TextureManager.getInstance().getSprite("startMenuStar"));

		attachUpdater();

		random = new Random();

	}

	public void start(int leftTopX, int rightDownX, int leftTopY, int rightDownY, MapPool finishListener)
	{

		this.finishListener = finishListener;

		// Both spans must be positive, so leftTopY must exceed rightDownY, or nextInt throws
		// IllegalArgumentException.
		int _width = rightDownX - leftTopX;
		int _height = leftTopY - rightDownY;

		startX = random.nextInt(_width) + leftTopX;
		startY = random.nextInt(_height) + rightDownY;

		// For a width of 100, the target lies between startX - 200 and startX + 199.
		targetX = startX + random.nextInt(_width * 4) - 2 * _width;
		targetY = startY + random.nextInt(_height * 4) - 2 * _height;

		size = random.nextInt(Math.abs(targetX - startX) * 3 + 2) + 10;

		rotation = random.nextFloat() * 6;

		// Integer division truncates, so a distance of 50 gives a step of 2 and the star moves 36
		// pixels over 18 steps.
		xStep = (targetX - startX) / 18;
		yStep = (targetY - startY) / 18;

		sizeStep = size / 18f;
		rotationStep = rotation / 18f;

		sprite.setCenter(startX, startY);
		sprite.setRotation(sizeStep);

		sprite.setScale(rotation);

		active = true;
		frameCount = 0;
		sprite.setColor(1f, 1f, 1f, 0f);
	}

	private void attachUpdater()
	{
		MenuStarUpdater updater = new MenuStarUpdater(this);
		sprite.setUpdateListener(updater);
	}

	public class MenuStarUpdater implements Tickable
	{
		private MenuStarEffect owner;

		public MenuStarUpdater(MenuStarEffect owner)
		{
			this.owner = owner;
		}

		@Override
		public void onUpdate()
		{
			if (active)
			{
				// waits a few frames before the star starts moving
				if (frameCount >= 5)
				{
					sprite.setColor(1, 1, 1, 1);
					sprite.setCenter(startX, startY);
					sprite.setRotation(size);
					sprite.setScale(rotation);
					startX -= xStep;
					startY -= yStep;
					rotation -= rotationStep;
					size -= sizeStep;

					// rotation drops by one eighteenth each tick, so this ends the effect after
					// about 18 applied ticks.
					if (rotation <= 0)
					{
						active = false;
						sprite.removeFromParent();
						finishListener.release(owner);
						frameCount = 0;
					}
				}
				else
				{
					frameCount++;
				}
			}

		}

	}

}
