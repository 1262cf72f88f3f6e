/*
 * Holds the three corners of a triangle and tests a ray against them through CollisionHelper,
 * writing any hit into a point shared by all instances. CollisionHelper.initTemps must have run
 * before intersects is called.
 */
package com.solbelor.gunzombie.model;

import javax.vecmath.Vector3f;
import javax.vecmath.Point3f;

public class CollisionData {
	public boolean strict = true;
	public Vector3f vector0;
	public Vector3f vector1;
	public Vector3f vector2;
	/**
	 * Static and shared, so each intersects call on any instance overwrites the same point; read
	 * it right after a hit.
	 */
	public static Point3f hitPoint;

	public CollisionData() {
		vector0 = new Vector3f();
		vector1 = new Vector3f();
		vector2 = new Vector3f();
		synchronized (CollisionData.class) {
			if (hitPoint == null) {
				hitPoint = new Point3f();
			}
		}
	}

	public boolean intersects(final Point3f plane, final Vector3f ray) {
		return CollisionHelper.check(plane, ray, vector0, vector1, vector2,
				CollisionData.hitPoint, strict);
	}

	/**
	 * vectorID 0, 1 or 2 picks the corner to overwrite; any other value changes nothing.
	 */
	public void set(final int vectorID, final float x, final float y,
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
