/*
 * Defines a second layout with 14 points and five shapes, built the same way as LayoutOne by
 * buildShapes during superclass construction.
 */
package com.solbelor.gunzombie.layout;

import java.util.ArrayList;

public class LayoutTwo extends HitboxLayout {
	/**
	 * No initializers here, since they would overwrite what buildShapes assigns.
	 */
	public int[][] points;

	public int[][] shapeIndices;

	public int[] shapeTypes;

	public float[][][] coords;

	@Override
	public void buildShapes() {
		points = new int[][] { new int[] { 710, 1000 }, new int[] { 677, 864 }, new int[] { 476, 868 }, new int[] { 477, 699 }, new int[] { 916, 505 }, new int[] { 1161, 499 }, new int[] { 2000, 1000 }, new int[] { 295, 200 }, new int[] { 883, 288 }, new int[] { 62, 0 }, new int[] { 0, 228 }, new int[] { 0, 1000 }, new int[] { 2000, 0 }, new int[] { 1230, 0 } };

		shapeTypes = new int[] { 1, 0, 0, 0, 0 };

		// Indices run from 0 to 13, matching the 14 rows of points. The shape count must equal the
		// lengths of shapeTypes and coords.
		shapeIndices = new int[][] { new int[] { 0, 1, 2, 3, 4, 5, 6 }, new int[] { 10, 7, 3, 2, 1, 0, 11 }, new int[] { 13, 12, 6, 5 }, new int[] { 9, 8, 4, 3, 7, 10 }, new int[] { 9, 13, 5, 4, 8 } };

		// Each shape gets three vectors of three components, in the same order as shapeIndices.
		coords = new float[][][] { new float[][] { new float[] { 0, 0, 0 }, new float[] { 100, 0, 0 }, new float[] { 0, 0, 100 } }, new float[][] { new float[] { -2, 0, -2 }, new float[] { 2, 0, -2 }, new float[] { 2, 2, -2 } }, new float[][] { new float[] { 1.5f, 0, -5.05f }, new float[] { 1.7f, 0, -18 }, new float[] { 1.5f, 1, -5.05f } }, new float[][] { new float[] { -0.82f, 0, -12.4f }, new float[] { -1.48f, 0, -6.2f }, new float[] { -1.48f, 5, -6.2f } }, new float[][] { new float[] { 2, 0, -21 }, new float[] { -2, 0, -21 }, new float[] { 0, 5, -21 } } };

		shapes = new ArrayList<PathTrack>();
		for (int i = 0, n = shapeIndices.length; i < n; ++i) {
			PathTrack track = new PathTrack(points, shapeIndices[i], limit, coords[i], shapeTypes[i]);
			shapes.add(track);
		}
	}
}
