/*
 * Base class for hit-test layouts. The constructor calls buildShapes, which must fill shapes, and
 * hitTest reports which shape variant a point hits.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.enemy.RenderMatrices;

import java.util.List;

abstract public class HitboxLayout {
	public List<PathTrack> shapes;

	public boolean hit = false;

	public int hitIndex;

	public int limit = 1000;

	public HitboxLayout() {
		buildShapes();
	}

	public abstract void buildShapes();

	// Only the first shape whose outline contains the point is tested
	public void hitTest(float x, float y) {
		int size = shapes.size();
		for (int i = 0, n = size; i < n; ++i) {
			PathTrack track = shapes.get(i);
			// Only the second test uses the point shifted by (573, 260), so (600, 300) becomes
			// (27, 40). If no shape contains the point, hit and hitIndex keep their prior values.
			float px = x - 573.0f;
			float py = y - 260.0f;
			if (track.pathNodes.contains(x, y)) {
				if (RenderMatrices.getInstance().hitTest(track, px, py)) {
					hitIndex = track.variant;
					hit = true;
				} else {
					hit = false;
				}
				break;
			}
		}
	}
}
