/*
 * Defines a five-shape hitbox layout over points spanning x 0–2000 and y 0–1000. buildShapes,
 * called from the superclass constructor, turns each index list into a PathTrack.
 */
package com.solbelor.gunzombie.layout;

import java.util.ArrayList;

public class LayoutOne extends HitboxLayout {
	/**
	 * These fields have no initializers. An initializer would run after the superclass constructor
	 * has called buildShapes and would overwrite its arrays.
	 */
	public int[][] points;

	public int[][] shapeIndices;

	public int[] shapeTypes;

	public float[][][] coords;

	/**
	 * By the time this body runs, buildShapes has already filled shapes.
	 */
	public LayoutOne() {
		// built but never used
		int[][] emptyPoints = new int[][] { new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0] };
	}

	@Override
	public void buildShapes() {
		points = new int[][] { new int[] { 0, 1000 }, new int[] { 0, 663 }, new int[] { 0, 0 }, new int[] { 523, 660 }, new int[] { 625, 628 }, new int[] { 646, 596 }, new int[] { 625, 365 }, new int[] { 627, 268 }, new int[] { 860, 593 }, new int[] { 857, 407 }, new int[] { 1140, 597 }, new int[] { 1143, 412 }, new int[] { 1290, 603 }, new int[] { 1358, 615 }, new int[] { 1354, 364 }, new int[] { 1353, 268 }, new int[] { 2000, 674 }, new int[] { 2000, 1000 }, new int[] { 912, 556 }, new int[] { 1140, 556 }, new int[] { 2000, 0 } };

		// shapeTypes, shapeIndices and coords are read with the same i, so all three need one
		// entry per shape, five here.
		shapeTypes = new int[] { 1, 0, 0, 0, 0 };

		// Every entry indexes into points, which has 21 rows, 0 to 20.
		shapeIndices = new int[][] { new int[] { 0, 1, 3, 4, 5, 8, 18, 19, 10, 12, 13, 16, 17 }, new int[] { 1, 3, 4, 6, 7, 15, 14, 13, 16, 20, 2 }, new int[] { 6, 7, 15, 14 }, new int[] { 4, 5, 8, 9, 11, 19, 10, 12, 13, 14, 6 }, new int[] { 8, 18, 19, 11, 9 } };

		// Each shape gets three vectors of three components.
		coords = new float[][][] { new float[][] { new float[] { 0, 0, 0 }, new float[] { 100, 0, 0 }, new float[] { 0, 0, 100 } }, new float[][] { new float[] { 0, 0, -11 }, new float[] { 100, 0, -11 }, new float[] { 0, 100, -11 } }, new float[][] { new float[] { 0, 2.6f, -11 }, new float[] { 100, 2.6f, -11 }, new float[] { 0, 2.6f, 100 } }, new float[][] { new float[] { 0, 0, -18 }, new float[] { 100, 0, -18 }, new float[] { 0, 100, -18 } }, new float[][] { new float[] { 0, 0, -20 }, new float[] { 100, 0, -20 }, new float[] { 0, 100, -20 } } };

		shapes = new ArrayList<PathTrack>();
		for (int i = 0, n = shapeIndices.length; i < n; ++i) {
			// limit is already 1000 here, because superclass field initializers run before its
			// constructor calls buildShapes.
			PathTrack track = new PathTrack(points, shapeIndices[i], limit, coords[i], shapeTypes[i]);
			shapes.add(track);
		}
	}
}
