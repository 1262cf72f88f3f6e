/*
 * Intersects a ray with the plane of a triangle using edge cross products, optionally bounds the
 * hit to the triangle, and writes the hit point. All work goes through five static scratch
 * vectors, so initTemps must run before check, and calls must not overlap.
 */
package com.solbelor.gunzombie.model;

import javax.vecmath.Vector3f;
import javax.vecmath.Point3f;

public class CollisionHelper {
	public static Vector3f result;
	public static Vector3f tempB;
	public static Vector3f tempC;
	public static Vector3f tempD;
	public static Vector3f tempE;

	public static void initTemps() {
		result = new Vector3f();
		tempB = new Vector3f();
		tempC = new Vector3f();
		tempD = new Vector3f();
		tempE = new Vector3f();
	}

	public static boolean check(Point3f tempPlane, Vector3f ray, Vector3f vector1,
			Vector3f vector2, Vector3f vector3, Point3f outPlane, boolean strict) {
		result.set(vector2);
		result.sub(vector1);

		tempB.set(vector3);
		tempB.sub(vector1);

		// Example: corners (0,0,0), (1,0,0), (0,1,0), origin (0.25,0.25,1) and ray (0,0,-1) give
		// k=1, l=0.25, m=0.25, distance 1 and hit (0.25,0.25,0).
		tempC.cross(ray, tempB);
		float k = result.dot(tempC);

		if (k > 0) {
			tempD.set(tempPlane);
			tempD.sub(vector1);
		} else {
			tempD.set(vector1);
			tempD.sub(tempPlane);
			k = -k;
		}

		// A k near zero means the ray runs parallel to the triangle's plane, or the triangle is
		// degenerate, so there is no single hit.
		if (k < 0.001F) {
			return false;
		}

		float l = tempD.dot(tempC);
		// Only non-strict mode bounds l and m to the triangle; strict mode accepts any hit on the
		// plane, including one behind the origin.
		if (!strict && (l < 0.001F || l > k)) {
			return false;
		}

		tempE.cross(tempD, result);
		float m = ray.dot(tempE);
		if (!strict && (m < 0.001F || l + m > k)) {
			return false;
		}

		k = 1 / k;
		float lengthB = tempB.dot(tempE) * k;

		result.set(ray);
		result.scale(lengthB);
		result.add(tempPlane);

		outPlane.set(result);
		return true;
	}

}
