/*
 * Plays a bullet impact as a Weapon subtype: a 20-frame sprite drawn at size factor 1.2, with its
 * frame data taken from the shared effect assets. reloadTexture fetches the same 20-frame series
 * again.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;

public class BulletLand extends Weapon {

	// Frame rects that are built but never used
	static {
		int[][] bulletLandRects = { { 0, 0, 170, 200 },
				{ 0, 0, 170, 200 }, { 0, 0, 170, 200 }, { 0, 0, 170, 200 },
				{ 0, 0, 170, 200 }, { 0, 0, 170, 200 }, { 0, 0, 170, 200 },
				{ 0, 0, 170, 200 }, { 0, 0, 170, 200 }, { 0, 0, 170, 200 },
				{ 0, 0, 170, 200 }, { 0, 0, 170, 200 }, };
	}

	public BulletLand() {
		sizeFactor = 1.2f;
	}

	@Override
	public void createSprite() {
		// typeId is set here and not in the constructor, so it holds 112 only after createSprite
		// has run.
		typeId = 112;
		sprite = new AnimatedSprite(TextureManager.getInstance()
				.getCachedSpriteSeries("bullet_land", 20),
				startKey, 155, 303, GameMain.audio.effectAssets.bulletLandFrames);
	}

	public void reloadTexture() {
		sprite.setFrames(TextureManager.getInstance()
				.getCachedSpriteSeries("bullet_land", 20));
	}
}
