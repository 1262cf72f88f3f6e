/*
 * Shows a floating "headshot" label built the same way as BingoEffect. Each update lifts it 2.5
 * units, and from the tenth update on it fades. When alpha turns negative at count 21, it detaches
 * and returns to the bossPool. reset restarts the counter and transform before each reuse.
 */
package com.solbelor.gunzombie.enemy;

import app.listener.Tickable;
import ui.actor.animation.Sprite;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;

public class HeadshotEffect {

	public Sprite effect = new Sprite();
	public int count;

	public HeadshotEffect() {
		effect.setVisible(false);

		loadTexture();
		effect.setUpdateListener(new Tickable() {
			@Override
			public void onUpdate() {
				float alpha;

				count++;
				effect.translate(0, 2.5f);

				// Float upwards, then fade out over the following ten frames
				if (count >= 10) {
					// Worked: count 10 gives 1.0, and count 20 gives 0, still drawn. Count 21
					// gives -0.1, which triggers removal and release.
					alpha = (float) (20 - count) / 10f;
					if (alpha < 0) {
						effect.removeFromParent();
						GameMain.audio.bossPool.release(HeadshotEffect.this);
						alpha = 0;
					} else if (alpha > 1) {
						alpha = 1;
					}
					effect.setColor(1, 1, 1, alpha);
				}
			}
		});

		effect.setScale(0.8f);
	}

	public void loadTexture() {
		effect.setTexture(TextureManager.getInstance().getCachedSprite(
				"headshot"));
	}

	/**
	 * After release count is above 20, so skipping reset would make the next update remove the
	 * effect again at once.
	 */
	public void reset() {
		count = 0;
		effect.resetTransform();
		effect.setVisible(true);
	}
}
