/*
 * Holds fixed coordinate tables for the seven walk frames that Enemy6Border.initWalkBorder reads.
 * Each frame has a POINT table of x, y pairs and three lists: HEAD, BODY and DOOR. The entries in
 * these lists are row numbers in that same frame's POINT table, not coordinates.
 */
package com.solbelor.gunzombie.enemy.border;

public class Enemy6BorderData
{

	/**
	 * Every POINT table here has fifteen rows, indices 0 to 14, and every HEAD, BODY and DOOR
	 * entry in this class falls in that range. Inserting or removing a row shifts the meaning of
	 * every later index in that frame's three lists.
	 */
	public static final int[][] ENEMY6_WALK_0_POINT = new int[][] {

	{ 126, 1 }, { 116, 31 }, { 143, 62 }, { 162, 42 }, { 164, 1 },

	{ 58, 39 }, { 5, 158 }, { 35, 308 }, { 142, 307 }, { 174, 162 },

	{ 207, 142 }, { 186, 73 }, { 0, 81 }, { 83, 302 }, { 207, 252 }

	};

	public static final int[] ENEMY6_WALK_0_HEAD = new int[] { 0, 1, 2, 3, 4 };

	/**
	 * BODY begins at row 1 and ends at row 3, and both rows also appear in HEAD, so the two lists
	 * share those points. DOOR also starts from row 1.
	 */
	public static final int[] ENEMY6_WALK_0_BODY = new int[] { 1, 5, 6, 7, 8,
			9, 10, 11, 3 };

	public static final int[] ENEMY6_WALK_0_DOOR = new int[] { 1, 12, 13, 14 };

	public static final int[][] ENEMY6_WALK_1_POINT = new int[][] {

	{ 125, 1 }, { 115, 31 }, { 145, 61 }, { 163, 48 }, { 159, 3 },

	{ 55, 43 }, { 3, 171 }, { 33, 298 }, { 137, 307 }, { 177, 160 },

	{ 207, 133 }, { 207, 96 }, { 1, 81 }, { 85, 301 }, { 207, 249 }

	};

	public static final int[] ENEMY6_WALK_1_HEAD = new int[] { 0, 1, 2, 3, 4 };

	public static final int[] ENEMY6_WALK_1_BODY = new int[] { 1, 5, 6, 7, 8,
			9, 10, 11, 3 };

	public static final int[] ENEMY6_WALK_1_DOOR = new int[] { 1, 12, 13, 14 };

	public static final int[][] ENEMY6_WALK_2_POINT = new int[][] {

	{ 126, 2 }, { 112, 29 }, { 140, 61 }, { 159, 49 }, { 160, 3 },

	{ 54, 43 }, { 3, 171 }, { 40, 308 }, { 138, 310 }, { 177, 156 },

	{ 207, 141 }, { 201, 86 }, { 1, 73 }, { 84, 301 }, { 207, 245 }

	};

	public static final int[] ENEMY6_WALK_2_HEAD = new int[] { 0, 1, 2, 3, 4 };

	public static final int[] ENEMY6_WALK_2_BODY = new int[] { 1, 5, 6, 7, 8,
			9, 10, 11, 3 };

	public static final int[] ENEMY6_WALK_2_DOOR = new int[] { 1, 12, 13, 14 };

	/**
	 * Frame 3 stores only four head points, so its later rows sit one index lower than in frames 0
	 * to 2. Its BODY runs 1, 4 to 10, 2 instead of 1, 5 to 11, 3, and DOOR takes rows 11 to 14.
	 */
	public static final int[][] ENEMY6_WALK_3_POINT = new int[][] {

	{ 118, 0 }, { 109, 27 }, { 145, 55 }, { 162, 4 },

	{ 11, 127 }, { 2, 197 }, { 27, 307 }, { 129, 305 }, { 172, 158 },

	{ 204, 144 }, { 197, 84 }, { 121, 25 }, { 0, 66 }, { 71, 294 }, { 198, 251 }

	};

	public static final int[] ENEMY6_WALK_3_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY6_WALK_3_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	/**
	 * Unlike the frames with five head points, this DOOR list shares no row with HEAD.
	 */
	public static final int[] ENEMY6_WALK_3_DOOR = new int[] { 11, 12, 13, 14 };

	public static final int[][] ENEMY6_WALK_4_POINT = new int[][] {

	{ 125, 1 }, { 110, 29 }, { 145, 55 }, { 161, 2 },

	{ 11, 126 }, { 2, 200 }, { 30, 307 }, { 133, 299 }, { 172, 159 },

	{ 206, 140 }, { 198, 79 }, { 122, 27 }, { 0, 71 }, { 69, 297 }, { 200, 254 }

	};

	public static final int[] ENEMY6_WALK_4_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY6_WALK_4_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	public static final int[] ENEMY6_WALK_4_DOOR = new int[] { 11, 12, 13, 14 };

	/**
	 * Frames 5 and 6 go back to the layout of frames 0 to 2, with five head rows and the same
	 * three index lists.
	 */
	public static final int[][] ENEMY6_WALK_5_POINT = new int[][] {

	{ 133, 1 }, { 122, 37 }, { 151, 57 }, { 169, 48 }, { 175, 3 },

	{ 68, 37 }, { 9, 158 }, { 36, 304 }, { 133, 305 }, { 177, 157 },

	{ 211, 139 }, { 200, 80 }, { 0, 84 }, { 90, 302 }, { 212, 246 }

	};

	public static final int[] ENEMY6_WALK_5_HEAD = new int[] { 0, 1, 2, 3, 4 };

	public static final int[] ENEMY6_WALK_5_BODY = new int[] { 1, 5, 6, 7, 8,
			9, 10, 11, 3 };

	public static final int[] ENEMY6_WALK_5_DOOR = new int[] { 1, 12, 13, 14 };

	public static final int[][] ENEMY6_WALK_6_POINT = new int[][] {

	{ 126, 2 }, { 114, 35 }, { 140, 56 }, { 161, 46 }, { 165, 4 },

	{ 62, 34 }, { 9, 139 }, { 35, 302 }, { 139, 303 }, { 176, 159 },

	{ 205, 143 }, { 198, 88 }, { 0, 81 }, { 87, 305 }, { 206, 256 }

	};

	public static final int[] ENEMY6_WALK_6_HEAD = new int[] { 0, 1, 2, 3, 4 };

	public static final int[] ENEMY6_WALK_6_BODY = new int[] { 1, 5, 6, 7, 8,
			9, 10, 11, 3 };

	public static final int[] ENEMY6_WALK_6_DOOR = new int[] { 1, 12, 13, 14 };
}
