/*
 * Mutable 2D float point printed as (x,y).
 */
package com.solbelor.gunzombie.model;

public class Point {
	public float x;
	public float y;

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}

}
