/*
 * Ground-hit bullet effect. It is tagged type 112 for the earth pool and plays the 20
 * "bullet_land" regions with per-frame trim data, so each trimmed frame stays anchored to one foot
 * point.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class NormalEarthShootEffect extends ShootEffect {
	public static int[][] info = new int[][] { { 0, 0, 170, 200 }, { 0, 0, 170, 200 }, { 0, 0, 170, 200 },
			{ 0, 0, 170, 200 }, { 0, 0, 170, 200 }, { 0, 0, 170, 200 }, { 0, 0, 170, 200 }, { 0, 0, 170, 200 },
			{ 0, 0, 170, 200 }, { 0, 0, 170, 200 }, { 0, 0, 170, 200 }, { 0, 0, 170, 200 } };

	public NormalEarthShootEffect() {
		innerScale = 1.2f;
	}

	@Override
	public void initFrames() {
		type = 112;
		TextureRegion[] regions = ResourcesManager.getInstance().getRegions("bullet_land", 20);
		// The foot point (155, 303) is scaled by the first trim entry's scale, and the trim list
		// must hold 20 entries to match the regions.
		frame = new ShiftFrameSequence2D(regions, action, 155, 303, App.instance.gameTrimData.bulletEarth);
	}

	@Override
	public void reload() {
		frame.initForDynamicLoad(ResourcesManager.getInstance().getRegions("bullet_land", 20));
	}
}
