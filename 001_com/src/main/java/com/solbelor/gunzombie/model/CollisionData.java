package com.solbelor.gunzombie.model;

import vecmath.base.Easing;
import vecmath.base.Plane;

/**
 * Three triangle vertices plus one hit-output plane that is shared and static across all
 * instances.
 */
public class CollisionData {
	public boolean strict = true;
	public Easing vector0;
	public Easing vector1;
	public Easing vector2;
	public static Plane plane;

	public CollisionData() {
		vector0 = new Easing();
		vector1 = new Easing();
		vector2 = new Easing();
		// The lock makes sure only one shared plane is created.
		synchronized (CollisionData.class) {
			if (plane == null) {
				plane = new Plane();
			}
		}
	}

	/**
	 * The result is written to the static plane, so it is overwritten by the next check on any
	 * instance.
	 */
	public boolean check(final Plane plane, final Easing ray) {
		return CollisionHelper.check(plane, ray, vector0, vector1, vector2,
				CollisionData.plane, strict);
	}

	/**
	 * Only IDs 0 to 2 set anything; any other ID is ignored.
	 */
	public void setVector(final int vectorID, final float x, final float y,
			final float z) {
		if (vectorID == 0) {
			vector0.x = x;
			vector0.y = y;
			vector0.z = z;
		} else if (vectorID == 1) {
			vector1.x = x;
			vector1.y = y;
			vector1.z = z;
		} else if (vectorID == 2) {
			vector2.x = x;
			vector2.y = y;
			vector2.z = z;
		}
	}
}
