/*
 * Float rectangle stored as left, top, width and height, with the right and bottom edges derived
 * as left + width and top + height.
 */
package com.solbelor.gunzombie.model;

public class Rect2 {
	public float left;
	public float top;
	public float width;
	public float height;

	public Rect2() {
	}

	public Rect2(final float l, final float t, final float w, final float h) {
		left = l;
		top = t;
		width = w;
		height = h;
	}

	public float getBottom() { 
		return (top + height);
	}

	public float getRight() {
		return left + width;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("left: " + left + "\n");
		sb.append("top: " + top + "\n");
		sb.append("right: " + getRight() + "\n");
		sb.append("bottom: " + getBottom() + "\n");
		return sb.toString();
	}
	
	public float extra;
}
