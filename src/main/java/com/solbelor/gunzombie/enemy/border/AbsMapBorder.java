/*
 * Tests a shot point against the map's hit areas and records whether a hit effect should show and
 * which material was struck. Subclasses fill areas in init.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.enemy.ViewCamara;

import java.util.List;

public abstract class AbsMapBorder {
	public List<HitArea> areas;

	/**
	 * init runs from this constructor, before any subclass field initializers have run.
	 */
	public AbsMapBorder() {
		init();
	}

	public boolean isShowHitEffect;
	public int currentMatrialType;

	public int height = 1000;

	public abstract void init();

	public void hit(float x, float y) {
		int count = areas.size();

		float baseX = 573;
		float baseY = 260;

		float x1 = x - baseX;
		float y1 = y - baseY;

		for (int i = 0; i < count; i++) {
			HitArea area = areas.get(i);
			// Only the first area whose path contains the raw point is checked; the camera test
			// gets the offset point. If no area contains it, the previous flags are kept.
			if (area.path.contain(x, y)) {
				if (ViewCamara.getInstance().getHitPosition(area, x1, y1)) {
					currentMatrialType = area.materialType;
					isShowHitEffect = true;
				} else {
					isShowHitEffect = false;
				}
				break;
			}
		}
	}
}
