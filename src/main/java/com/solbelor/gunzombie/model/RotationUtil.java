package com.solbelor.gunzombie.model;

import engine.geometry.Complex;

public class RotationUtil {
	/*
	 * @param Complex unitHandle the complex number which will rotate; a new
	 * value 1 + 0i is used when null.
	 * 
	 * @param float angle the given angle unit:radian
	 */
	public static Complex rotate(final Complex unitHandle, final float angle) {
		Complex resault;
		if (unitHandle == null) {
			resault = new Complex();
			resault.x = 1;
			resault.y = 0;
		} else {
			resault = unitHandle;
		}
		// Both results are computed before either field is written, so im uses the original real.
		float re = (float) (resault.x * Math.cos(angle) - resault.y
				* Math.sin(angle));
		float im = (float) (resault.x * Math.sin(angle) + resault.y
				* Math.cos(angle));

		resault.x = re;
		resault.y = im;
		return resault;
	}

	public static float negativeProduct(final float leftValue,
			final float rightValue) {
		return (-1) * leftValue * rightValue;
	}

	public static float product(final float leftValue, final float rightValue) {
		return leftValue * rightValue;
	}
}
