/*
 * Draws a bullet-hole decal as a Weapon subtype: one frame held for 5 ticks at size factor 1.8.
 * reloadTexture fetches that frame again.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.texture.TextureManager;

public class BulletHole extends Weapon {

	public BulletHole() {
		sizeFactor = 1.8f;
	}

	@Override
	public void createSprite() {
		typeId = 113;
		sprite = new AnimatedSprite(TextureManager.getInstance()
				.getCachedSpriteSeries("bullet_hole", 1), startKey,
				new int[] { 5 });
	}

	public void reloadTexture() {
		sprite.setFrames(TextureManager.getInstance()
				.getCachedSpriteSeries("bullet_hole", 1));
	}
}
