/*
 * Holds fixed coordinate tables for the eight walk frames and six attack frames that Enemy7Border
 * reads. Each frame has a POINT table of x, y pairs plus HEAD and BODY lists whose entries are row
 * numbers in that frame's own POINT table. There are no DOOR lists. The number of points differs
 * between frames, so each frame's lists must be checked only against its own table.
 */
package com.solbelor.gunzombie.enemy.border;

public class Enemy7BorderData
{

	/**
	 * Every walk frame has eleven rows, indices 0 to 10. HEAD uses rows 0 to 3, and BODY runs 1, 4
	 * to 10, 2, so it starts and ends on head rows 1 and 2.
	 */
	public static final int[][] ENEMY7_WALK_0_POINT = new int[][] {

	{ 94, 3 }, { 82, 52 }, { 134, 53 }, { 128, 3 },

	{ 69, 61 }, { 53, 182 }, { 72, 340 }, { 140, 338 }, { 146, 202 },

	{ 163, 173 }, { 145, 55 }

	};

	public static final int[] ENEMY7_WALK_0_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_WALK_0_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	/**
	 * Java allows the trailing comma after the last row in an array initializer, and it adds no
	 * row, so this table still has eleven entries.
	 */
	public static final int[][] ENEMY7_WALK_1_POINT = new int[][] {

	{ 107, 2 }, { 93, 51 }, { 142, 49 }, { 137, 2 },

	{ 78, 59 }, { 57, 181 }, { 88, 345 }, { 145, 336 }, { 151, 205 },

	{ 170, 180 }, { 157, 56 },

	};

	public static final int[] ENEMY7_WALK_1_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_WALK_1_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	public static final int[][] ENEMY7_WALK_2_POINT = new int[][] {

	{ 108, 1 }, { 94, 52 }, { 144, 49 }, { 141, 0 },

	{ 81, 60 }, { 57, 185 }, { 95, 348 }, { 153, 346 }, { 152, 215 },

	{ 175, 185 }, { 160, 55 },

	};

	public static final int[] ENEMY7_WALK_2_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_WALK_2_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	public static final int[][] ENEMY7_WALK_3_POINT = new int[][] {

	{ 100, 1 }, { 89, 50 }, { 135, 49 }, { 133, 1 },

	{ 74, 59 }, { 53, 181 }, { 89, 342 }, { 143, 339 }, { 146, 219 },

	{ 169, 188 }, { 150, 53 }

	};

	public static final int[] ENEMY7_WALK_3_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_WALK_3_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	public static final int[][] ENEMY7_WALK_4_POINT = new int[][] {

	{ 98, 1 }, { 83, 52 }, { 130, 50 }, { 127, 2 },

	{ 69, 61 }, { 52, 187 }, { 84, 339 }, { 139, 339 }, { 140, 221 },

	{ 165, 184 }, { 144, 50 },

	};

	public static final int[] ENEMY7_WALK_4_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_WALK_4_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	public static final int[][] ENEMY7_WALK_5_POINT = new int[][] {

	{ 101, 3 }, { 89, 52 }, { 137, 52 }, { 131, 3 },

	{ 73, 63 }, { 53, 182 }, { 95, 339 }, { 145, 346 }, { 145, 222 },

	{ 169, 185 }, { 151, 53 },

	};

	public static final int[] ENEMY7_WALK_5_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_WALK_5_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	public static final int[][] ENEMY7_WALK_6_POINT = new int[][] {

	{ 105, 2 }, { 97, 51 }, { 145, 51 }, { 140, 1 },

	{ 82, 59 }, { 52, 183 }, { 99, 348 }, { 152, 348 }, { 154, 218 },

	{ 175, 186 }, { 157, 54 }

	};

	public static final int[] ENEMY7_WALK_6_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_WALK_6_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	public static final int[][] ENEMY7_WALK_7_POINT = new int[][] {

	{ 109, 2 }, { 92, 55 }, { 143, 48 }, { 139, 2 },

	{ 79, 58 }, { 57, 183 }, { 88, 338 }, { 150, 343 }, { 152, 207 },

	{ 173, 182 }, { 157, 54 }

	};

	public static final int[] ENEMY7_WALK_7_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_WALK_7_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	/**
	 * Attack frame 0 has exactly the same values as walk frame 0 but is a separate array, so
	 * editing one table leaves the other unchanged.
	 */
	public static final int[][] ENEMY7_ATTACK_0_POINT = new int[][] {

	{ 94, 3 }, { 82, 52 }, { 134, 53 }, { 128, 3 },

	{ 69, 61 }, { 53, 182 }, { 72, 340 }, { 140, 338 }, { 146, 202 },

	{ 163, 173 }, { 145, 55 }

	};

	public static final int[] ENEMY7_ATTACK_0_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_ATTACK_0_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	/**
	 * Attack frames 1 and 2 have thirteen rows, so their BODY lists pass through rows 4 to 12
	 * before closing on row 2. They are the only lists in this class longer than nine entries.
	 */
	public static final int[][] ENEMY7_ATTACK_1_POINT = new int[][] {

	{ 168, 2 }, { 152, 52 }, { 204, 49 }, { 201, 0 },

	{ 135, 110 }, { 60, 138 }, { 69, 158 }, { 143, 133 }, { 140, 337 },

	{ 212, 335 }, { 213, 179 }, { 226, 125 }, { 214, 54 },

	};

	public static final int[] ENEMY7_ATTACK_1_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_ATTACK_1_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 11, 12, 2 };

	public static final int[][] ENEMY7_ATTACK_2_POINT = new int[][] {

	{ 121, 17 }, { 117, 70 }, { 158, 65 }, { 149, 14 },

	{ 69, 106 }, { 28, 50 }, { 11, 67 }, { 67, 130 }, { 95, 115 },

	{ 89, 347 }, { 162, 345 }, { 162, 185 }, { 181, 129 }

	};

	public static final int[] ENEMY7_ATTACK_2_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_ATTACK_2_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 11, 12, 2 };

	/**
	 * Attack frames 3 and 4 go back to eleven rows and the walk-style BODY list. Their x values
	 * stay below 116, a smaller range than walk frame 0, which reaches 163.
	 */
	public static final int[][] ENEMY7_ATTACK_3_POINT = new int[][] {

	{ 37, 2 }, { 30, 41 }, { 71, 47 }, { 68, 1 },

	{ 13, 51 }, { 1, 328 }, { 72, 329 }, { 71, 143 },

	{ 115, 164 }, { 114, 142 }, { 73, 95 }

	};

	public static final int[] ENEMY7_ATTACK_3_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_ATTACK_3_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	public static final int[][] ENEMY7_ATTACK_4_POINT = new int[][] {

	{ 34, 2 }, { 28, 39 }, { 70, 43 }, { 65, 0 },

	{ 12, 51 }, { 1, 328 }, { 75, 330 }, { 68, 130 }, { 106, 182 },

	{ 114, 148 }, { 73, 87 },

	};

	public static final int[] ENEMY7_ATTACK_4_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_ATTACK_4_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 10, 2 };

	/**
	 * Attack frame 5 has only ten rows, indices 0 to 9, so its BODY list leaves out row 10 and
	 * runs 1, 4 to 9, 2. Reusing the eleven-row list here would name a row this table does not
	 * have.
	 */
	public static final int[][] ENEMY7_ATTACK_5_POINT = new int[][] {

	{ 40, 2 }, { 30, 47 }, { 68, 47 }, { 67, 1 },

	{ 11, 56 }, { 11, 335 }, { 84, 337 }, { 88, 198 }, { 113, 167 },

	{ 86, 54 }

	};

	public static final int[] ENEMY7_ATTACK_5_HEAD = new int[] { 0, 1, 2, 3 };

	public static final int[] ENEMY7_ATTACK_5_BODY = new int[] { 1, 4, 5, 6, 7,
			8, 9, 2 };
}
