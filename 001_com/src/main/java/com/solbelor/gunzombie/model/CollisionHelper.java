package com.solbelor.gunzombie.model;

import vecmath.base.Easing;
import vecmath.base.Plane;

/**
 * Shared static temporaries: initTemps must run first, and the class is not reentrant across
 * threads.
 */
public class CollisionHelper {
	public static Easing result;
	public static Easing tempB;
	public static Easing tempC;
	public static Easing tempD;
	public static Easing tempE;

	public static void initTemps() {
		result = new Easing();
		tempB = new Easing();
		tempC = new Easing();
		tempD = new Easing();
		tempE = new Easing();
	}

	/**
	 * Ray/triangle intersection. Takes the ray start, direction and three vertices, and writes the
	 * hit point to outPlane. Non-strict mode also rejects hits outside the triangle.
	 */
	public static boolean check(Plane tempPlane, Easing ray, Easing vector1,
			Easing vector2, Easing vector3, Plane outPlane, boolean strict) {
		result.set(vector2);
		result.sub(vector1);

		tempB.set(vector3);
		tempB.sub(vector1);

		tempC.cross(ray, tempB);
		float k = result.dot(tempC);

		// Flips sign so that k is positive, which lets the bounds checks compare against positive
		// k.
		if (k > 0) {
			tempD.set(tempPlane);
			tempD.sub(vector1);
		} else {
			tempD.set(vector1);
			tempD.sub(tempPlane);
			k = -k;
		}

		// A near-zero determinant means the ray is parallel to the triangle.
		if (k < 0.001F) {
			return false;
		}

		float l = tempD.dot(tempC);
		if (!strict && (l < 0.001F || l > k)) {
			return false;
		}

		tempE.cross(tempD, result);
		float m = ray.dot(tempE);
		if (!strict && (m < 0.001F || m > k)) {
			return false;
		}

		// The distance along the ray is scaled by 1/k to give the hit point start + ray*t.
		k = 1 / k;
		float lengthB = tempB.dot(tempE) * k;

		result.set(ray);
		result.scale(lengthB);
		result.add(tempPlane);

		outPlane.set(result);
		return true;
	}

}
