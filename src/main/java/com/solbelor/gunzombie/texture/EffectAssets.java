/*
 * Loads the grenade and bullet-landing frame lists from the TextureManager atlas. Each list is
 * fetched only while its field is still null, so repeated calls reuse the lists already loaded.
 */
package com.solbelor.gunzombie.texture;

import java.util.List;

public class EffectAssets {
	public List<SpriteFrame> grenadeFrames;
	public List<SpriteFrame> bulletLandFrames;

	public EffectAssets() {

	}

	public void loadFrames() {
		loadGrenadeFrames();
		loadBulletFrames();
	}

	public void loadBulletFrames() {
		if (bulletLandFrames == null) {
			bulletLandFrames = TextureManager.getInstance()
					.getAtlasFrames("bullet_land", "_", ".png", 20, 0);
		}
	}

	public void loadGrenadeFrames() {
		if (grenadeFrames == null) {
			grenadeFrames = TextureManager.getInstance()
					.getAtlasFrames("grenade", "_", ".png", 11, 0);
		}
	}
}
