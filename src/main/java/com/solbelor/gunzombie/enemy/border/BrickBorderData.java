/*
 * Holds the outline data for the eight brick flying frames as pairs of arrays. Each POINT array
 * lists the four x,y corners of an axis-aligned rectangle, and each BODY array gives the order in
 * which those corners are joined.
 */
package com.solbelor.gunzombie.enemy.border;

public class BrickBorderData {
	/**
	 * Frame 0 is 90 wide and 56 high, while frames 1 to 7 all use the same 90 by 118 rectangle.
	 */
	public static final int[][] BRICK_FLY_0_POINT = new int[][]{
		{0, 0}, {0, 56}, {90, 56}, {90, 0}
		};
	/**
	 * Indices 0 to 3 walk the corners in the listed order, tracing the rectangle edge by edge back
	 * to the start.
	 */
	public static final int[] BRICK_FLY_0_BODY = new int[]{
		0, 1, 2, 3
		};
	public static final int[][] BRICK_FLY_1_POINT = new int[][]{
		{0, 0}, {0, 118}, {90, 118}, {90, 0}
		};
	public static final int[] BRICK_FLY_1_BODY = new int[]{
		0, 1, 2, 3
		};
	public static final int[][] BRICK_FLY_2_POINT = new int[][]{
		{0, 0}, {0, 118}, {90, 118}, {90, 0}
		};
	public static final int[] BRICK_FLY_2_BODY = new int[]{
		0, 1, 2, 3
		};
	public static final int[][] BRICK_FLY_3_POINT = new int[][]{
		{0, 0}, {0, 118}, {90, 118}, {90, 0}
		};
	public static final int[] BRICK_FLY_3_BODY = new int[]{
		0, 1, 2, 3
		};
	public static final int[][] BRICK_FLY_4_POINT = new int[][]{
		{0, 0}, {0, 118}, {90, 118}, {90, 0}
		};
	public static final int[] BRICK_FLY_4_BODY = new int[]{
		0, 1, 2, 3
		};
	public static final int[][] BRICK_FLY_5_POINT = new int[][]{
		{0, 0}, {0, 118}, {90, 118}, {90, 0}
		};
	public static final int[] BRICK_FLY_5_BODY = new int[]{
		0, 1, 2, 3
		};
	public static final int[][] BRICK_FLY_6_POINT = new int[][]{
		{0, 0}, {0, 118}, {90, 118}, {90, 0}
		};
	public static final int[] BRICK_FLY_6_BODY = new int[]{
		0, 1, 2, 3
		};
	public static final int[][] BRICK_FLY_7_POINT = new int[][]{
		{0, 0}, {0, 118}, {90, 118}, {90, 0}
		};
	public static final int[] BRICK_FLY_7_BODY = new int[]{
		0, 1, 2, 3
		};
}
