/*
 * Wraps a Polygon2D so callers can add vertices and test containment by coordinates; toString
 * prints each vertex on its own line.
 */
package com.solbelor.gunzombie.model;

import app.graphics.sprite.Polygon2D;

public class PolygonWrapper {
	private Polygon2D polygon = new Polygon2D();

	public void addPoint(final float x, final float y) {
		polygon.addPoint(x, y);
	}

	public boolean containsPoint(final float x, final float y) {
		return polygon.contains(x, y);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		int size = polygon.getPointCount();
		sb.append("\n Polygon");
		for (int i = 0; i < size; i++) {
			sb.append("\n(" + polygon.getPoint(i).x + "," + polygon.getPoint(i).y + ")");
		}
		return sb.toString();
	}
}
