/*
 * Holds ZoneGroups keyed by integer, filled by the subclass's buildShapes during construction. The
 * helpers turn index lists into polygons in groups A, B and C. Each point is shifted by the offset
 * and its y is flipped against a height.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.model.PolygonWrapper;

import java.util.HashMap;

abstract public class ShapeBuilder {
	public HashMap<Integer, ZoneGroups> shapes;

	public ShapeBuilder() {
		// The map is created before buildShapes runs, so subclasses can put into it.
		this.shapes = new HashMap<Integer, ZoneGroups>();
		this.buildShapes();
	}

	public abstract void buildShapes();

	public ZoneGroups shapeAt(int index) {
		// Returns null for any key that buildShapes never stored.
		return this.shapes.get(index);
	}

	// Points are shifted by the offset and flipped vertically against the given height
	public void buildShape(final ZoneGroups zoneGroups, final int[][] points, final int[] indicesB, final int[] indicesA, final int height, final int offsetX, final int offsetY) {
		final PolygonWrapper polygonB = new PolygonWrapper();
		final PolygonWrapper polygonA = new PolygonWrapper();
		for (final int index : indicesB) {
			// For example, point (10, 50) with offset (5, 20) and height 400 becomes (15, 330).
			polygonB.addPoint(points[index][0] + offsetX, height - (points[index][1] + offsetY));
		}
		for (final int index : indicesA) {
			polygonA.addPoint(points[index][0] + offsetX, height - (points[index][1] + offsetY));
		}
		zoneGroups.addToGroupB(polygonB);
		zoneGroups.addToGroupA(polygonA);
	}

	public void buildShapeWithTop(final ZoneGroups zoneGroups, final int[][] points, final int[] indicesB, final int[] indicesA, final int[] indicesC, final int height, final int offsetX, final int offsetY) {
		PolygonWrapper polygonC = new PolygonWrapper();
		for (final int index : indicesC) {
			polygonC.addPoint(points[index][0] + offsetX, height - (offsetY + points[index][1]));
		}
		// Uses the same transform as buildShape. Group C is filled first, then buildShape adds B
		// and A.
		zoneGroups.addToGroupC(polygonC);
		buildShape(zoneGroups, points, indicesB, indicesA, height, offsetX, offsetY);
	}

	public void buildSimpleShape(final ZoneGroups zoneGroups, final int[][] points, final int[] indices, final int height, final int offsetX, final int offsetY) {
		PolygonWrapper polygon = new PolygonWrapper();
		for (final int index : indices) {
			polygon.addPoint(points[index][0] + offsetX, height - (points[index][1] + offsetY));
		}
		// Only group A gets a polygon here.
		zoneGroups.addToGroupA(polygon);
	}
}
