/*
 * Holds the fixed coordinate data for every frame that Enemy3Border registers. Each walk, attack
 * and throw frame has a POINT table of {x, y} pairs and two int lists, HEAD and BODY, whose values
 * are positions in that same frame's POINT table. Enemy3Border passes a frame's three arrays
 * together to addToBorders, so the three must stay in step. There are eight walk, six attack and
 * seven throw frames, matching the constants that class reads.
 */
package com.solbelor.gunzombie.enemy.border;

/**
 * Nothing here is computed; every constant is a literal, and final fixes only the array
 * references, not their elements.
 */
public class Enemy3BorderData {
	/**
	 * Walk frame 0 has 13 points, so valid positions are 0 to 12. Point counts differ per frame,
	 * from 9 in ATTACK_4 to 15 in several others, so each HEAD and BODY must be checked against
	 * its own POINT table.
	 */
	public final static int[][] ENEMY3_WALK_0_POINT = { { 48, 5 },
			{ 37, 48 }, { 5, 97 }, { 3, 126 }, { 34, 121 }, { 24, 339 },
			{ 54, 339 }, { 64, 175 }, { 69, 340 }, { 94, 337 }, { 103, 115 },
			{ 89, 54 }, { 79, 0 } };

	/**
	 * In most frames the head list is the first two and last two positions, here 0, 1, 11 and 12
	 * of 13 points. Inserting or deleting a point therefore shifts the last two values.
	 */
	public final static int[] ENEMY3_WALK_0_HEAD = { 0, 1, 11, 12 };
	/**
	 * The body here is the run 1 through 11, so positions 1 and 11 belong to both head and body,
	 * and only points 0 and 12 are head-only.
	 */
	public final static int[] ENEMY3_WALK_0_BODY = { 1, 2, 3, 4, 5, 6, 7, 8, 9,
			10, 11 };

	/**
	 * Frame 1 has 15 points, so its head ends at 13 and 14 rather than 11 and 12; these lists
	 * cannot be swapped between frames.
	 */
	public final static int[][] ENEMY3_WALK_1_POINT = { { 54, 0 }, { 34, 50 },
			{ 0, 106 }, { 2, 120 }, { 32, 106 }, { 29, 345 }, { 62, 344 },
			{ 50, 281 }, { 60, 185 }, { 72, 336 }, { 93, 334 }, { 93, 139 },
			{ 104, 114 }, { 90, 49 }, { 79, 3 } };
	public final static int[] ENEMY3_WALK_1_HEAD = { 0, 1, 13, 14 };

	/**
	 * Ends at 13, the same position that closes this frame's head list, following the shared-edge
	 * pattern of frame 0.
	 */
	public final static int[] ENEMY3_WALK_1_BODY = { 1, 2, 3, 4, 5, 6, 7, 8, 9,
			10, 11, 12, 13 };

	public final static int[][] ENEMY3_WALK_2_POINT = { { 51, 0 }, { 37, 47 },
			{ 0, 120 }, { 34, 109 }, { 29, 346 }, { 54, 345 }, { 60, 183 },
			{ 73, 347 }, { 93, 345 }, { 107, 117 }, { 104, 58 }, { 84, 48 },
			{ 81, 3 } };
	public final static int[] ENEMY3_WALK_2_HEAD = { 0, 1, 11, 12 };
	public final static int[] ENEMY3_WALK_2_BODY = { 1, 2, 3, 4, 5, 6, 7, 8, 9,
			10, 11 };

	public final static int[][] ENEMY3_WALK_3_POINT = { { 55, 6 }, { 43, 49 },
			{ 5, 109 }, { 4, 130 }, { 43, 108 }, { 32, 341 }, { 68, 339 },
			{ 67, 182 }, { 82, 340 }, { 105, 336 }, { 114, 100 }, { 93, 48 },
			{ 87, 1 } };
	public final static int[] ENEMY3_WALK_3_HEAD = { 0, 1, 11, 12 };
	public final static int[] ENEMY3_WALK_3_BODY = { 1, 2, 3, 4, 5, 6, 7, 8, 9,
			10, 11 };

	public final static int[][] ENEMY3_WALK_4_POINT = { { 60, 5 }, { 49, 44 },
			{ 3, 109 }, { 4, 131 }, { 45, 115 }, { 34, 340 }, { 63, 340 },
			{ 68, 180 }, { 84, 336 }, { 106, 336 }, { 115, 111 }, { 94, 53 },
			{ 91, 7 } };
	public final static int[] ENEMY3_WALK_4_HEAD = { 0, 1, 11, 12 };
	public final static int[] ENEMY3_WALK_4_BODY = { 1, 2, 3, 4, 5, 6, 7, 8, 9,
			10, 11 };

	public final static int[][] ENEMY3_WALK_5_POINT = { { 58, 2 }, { 45, 49 },
			{ 2, 126 }, { 39, 112 }, { 31, 335 }, { 59, 337 }, { 70, 183 },
			{ 76, 344 }, { 100, 343 }, { 115, 105 }, { 91, 45 }, { 88, 4 } };
	/**
	 * Frame 5 has 12 points (positions 0 to 11), so its head ends at 10 and 11.
	 */
	public final static int[] ENEMY3_WALK_5_HEAD = { 0, 1, 10, 11 };
	public final static int[] ENEMY3_WALK_5_BODY = { 1, 2, 3, 4, 5, 6, 7, 8, 9,
			10 };

	public final static int[][] ENEMY3_WALK_6_POINT = { { 52, 3 }, { 41, 50 },
			{ 0, 116 }, { 40, 106 }, { 30, 342 }, { 56, 346 }, { 67, 183 },
			{ 75, 344 }, { 98, 348 }, { 97, 136 }, { 109, 104 }, { 86, 45 },
			{ 89, 6 } };
	public final static int[] ENEMY3_WALK_6_HEAD = { 0, 1, 11, 12 };
	public final static int[] ENEMY3_WALK_6_BODY = { 1, 2, 3, 4, 5, 6, 7, 8, 9,
			10, 11 };

	public final static int[][] ENEMY3_WALK_7_POINT = { { 48, 3 }, { 36, 50 },
			{ 2, 113 }, { 31, 101 }, { 28, 337 }, { 54, 335 }, { 65, 183 },
			{ 72, 340 }, { 91, 343 }, { 105, 110 }, { 86, 56 }, { 80, 4 } };
	public final static int[] ENEMY3_WALK_7_HEAD = { 0, 1, 10, 11 };
	public final static int[] ENEMY3_WALK_7_BODY = { 1, 2, 3, 4, 5, 6, 7, 8, 9,
			10 };

	/**
	 * Attack frames are read alongside GameBalance.lockRects rows 0 to 5, in the same order as the
	 * numbers in these names.
	 */
	public final static int[][] ENEMY3_ATTACK_0_POINT = { { 49, 0 },
			{ 32, 47 }, { 0, 184 }, { 23, 230 }, { 12, 336 }, { 44, 338 },
			{ 61, 177 }, { 60, 340 }, { 82, 340 }, { 110, 178 }, { 88, 50 },
			{ 77, 4 } };

	public final static int[] ENEMY3_ATTACK_0_HEAD = { 0, 1, 10, 11 };
	public final static int[] ENEMY3_ATTACK_0_BODY = { 1, 2, 3, 4, 5, 6, 7, 8,
			9, 10 };

	/**
	 * x values here reach 202 while walk frames stay under 120, so the point values are not
	 * bounded by one common width across frames.
	 */
	public final static int[][] ENEMY3_ATTACK_1_POINT = { { 149, 3 },
			{ 133, 55 }, { 98, 81 }, { 7, 78 }, { 2, 100 }, { 129, 93 },
			{ 106, 330 }, { 140, 332 }, { 155, 168 }, { 156, 330 },
			{ 178, 334 }, { 202, 108 }, { 187, 48 }, { 178, 2 } };

	public final static int[] ENEMY3_ATTACK_1_HEAD = { 0, 1, 12, 13 };
	public final static int[] ENEMY3_ATTACK_1_BODY = { 1, 2, 3, 4, 5, 6, 7, 8,
			9, 10, 11, 12 };

	public final static int[][] ENEMY3_ATTACK_2_POINT = { { 118, 48 },
			{ 110, 101 }, { 64, 96 }, { 6, 6 }, { 50, 105 }, { 90, 125 },
			{ 67, 370 }, { 145, 370 }, { 152, 184 }, { 168, 149 },
			{ 154, 94 }, { 148, 54 } };

	public final static int[] ENEMY3_ATTACK_2_HEAD = { 0, 1, 10, 11 };
	public final static int[] ENEMY3_ATTACK_2_BODY = { 1, 2, 3, 4, 5, 6, 7, 8,
			9, 10 };

	public final static int[][] ENEMY3_ATTACK_3_POINT = { { 44, 0 },
			{ 42, 47 }, { 5, 45 }, { 7, 95 }, { 35, 96 }, { 29, 339 },
			{ 53, 336 }, { 69, 177 }, { 70, 340 }, { 93, 339 }, { 96, 92 },
			{ 134, 162 }, { 94, 51 }, { 77, 2 } };

	public final static int[] ENEMY3_ATTACK_3_HEAD = { 0, 1, 12, 13 };
	public final static int[] ENEMY3_ATTACK_3_BODY = { 1, 2, 3, 4, 5, 6, 7, 8,
			9, 10, 11, 12 };

	/**
	 * Smallest table, with 9 points: head {0, 1, 7, 8} and body 1 to 7 show the same pattern at
	 * its minimum size.
	 */
	public final static int[][] ENEMY3_ATTACK_4_POINT = { { 25, 2 },
			{ 17, 43 }, { 7, 114 }, { 7, 331 }, { 73, 332 }, { 73, 98 },
			{ 111, 163 }, { 71, 40 }, { 54, 3 } };

	public final static int[] ENEMY3_ATTACK_4_HEAD = { 0, 1, 7, 8 };
	public final static int[] ENEMY3_ATTACK_4_BODY = { 1, 2, 3, 4, 5, 6, 7 };

	public final static int[][] ENEMY3_ATTACK_5_POINT = { { 29, 0 },
			{ 26, 45 }, { 10, 55 }, { 1, 120 }, { 9, 337 }, { 74, 337 },
			{ 108, 170 }, { 76, 100 }, { 78, 52 }, { 65, 51 }, { 58, 3 } };

	public final static int[] ENEMY3_ATTACK_5_HEAD = { 0, 1, 9, 10 };
	public final static int[] ENEMY3_ATTACK_5_BODY = { 1, 2, 3, 4, 5, 7, 6, 8, 9 };

	/**
	 * Throw frames pair with GameBalance.bannerRects rows 0 to 6, in order.
	 */
	public final static int[][] ENEMY3_THROW_0_POINT = { { 51, 2 },
			{ 46, 52 }, { 28, 59 }, { 6, 184 }, { 33, 105 }, { 15, 337 },
			{ 49, 340 }, { 65, 177 }, { 74, 340 }, { 100, 340 }, { 91, 96 },
			{ 123, 186 }, { 103, 60 }, { 87, 47 }, { 85, 4 } };

	public final static int[] ENEMY3_THROW_0_HEAD = { 0, 1, 13, 14 };
	public final static int[] ENEMY3_THROW_0_BODY = { 1, 2, 3, 4, 5, 6, 7, 8,
			9, 10, 11, 12, 13 };

	public final static int[][] ENEMY3_THROW_1_POINT = { { 97, 4 },
			{ 77, 54 }, { 2, 174 }, { 75, 88 }, { 64, 340 }, { 91, 337 },
			{ 106, 176 }, { 115, 340 }, { 140, 338 }, { 137, 92 },
			{ 176, 183 }, { 171, 111 }, { 126, 51 }, { 124, 5 } };

	public final static int[] ENEMY3_THROW_1_HEAD = { 0, 1, 12, 13 };
	public final static int[] ENEMY3_THROW_1_BODY = { 1, 2, 3, 4, 5, 6, 7, 8,
			9, 10, 11 };

	/**
	 * Holds the largest x in the data, 210, and 15 points at positions 0 to 14, which matches the
	 * 13 and 14 at the end of its head list.
	 */
	public final static int[][] ENEMY3_THROW_2_POINT = { { 146, 4 },
			{ 140, 45 }, { 93, 76 }, { 6, 70 }, { 88, 94 }, { 127, 80 },
			{ 108, 332 }, { 134, 332 }, { 150, 173 }, { 163, 332 },
			{ 188, 332 }, { 184, 188 }, { 210, 109 }, { 180, 49 },
			{ 180, 7 } };

	public final static int[] ENEMY3_THROW_2_HEAD = { 0, 1, 13, 14 };
	public final static int[] ENEMY3_THROW_2_BODY = { 1, 2, 3, 4, 5, 6, 7, 8,
			9, 10, 11, 12, 13 };

	public final static int[][] ENEMY3_THROW_3_POINT = { { 130, 25 },
			{ 120, 67 }, { 77, 78 }, { 20, 8 }, { 61, 89 }, { 99, 96 },
			{ 76, 348 }, { 107, 346 }, { 122, 184 }, { 137, 347 },
			{ 160, 348 }, { 160, 165 }, { 181, 128 }, { 162, 70 },
			{ 161, 30 } };

	public final static int[] ENEMY3_THROW_3_HEAD = { 0, 1, 13, 14 };
	public final static int[] ENEMY3_THROW_3_BODY = { 1, 2, 3, 4, 5, 6, 7, 8,
			9, 10, 11, 12, 13 };

	/**
	 * y values here reach 374, the largest in the data, so frames also differ in height.
	 */
	public final static int[][] ENEMY3_THROW_4_POINT = { { 38, 38 },
			{ 33, 77 }, { 15, 5 }, { 2, 21 }, { 19, 100 }, { 13, 371 },
			{ 34, 371 }, { 49, 216 }, { 61, 374 }, { 89, 373 }, { 83, 129 },
			{ 137, 190 }, { 70, 85 }, { 68, 40 } };

	public final static int[] ENEMY3_THROW_4_HEAD = { 0, 1, 12, 13 };
	public final static int[] ENEMY3_THROW_4_BODY = { 1, 2, 3, 4, 5, 6, 7, 8,
			9, 10, 11, 12 };

	public final static int[][] ENEMY3_THROW_5_POINT = { { 54, 4 },
			{ 47, 44 }, { 25, 71 }, { 3, 329 }, { 30, 333 }, { 46, 178 },
			{ 61, 333 }, { 73, 335 }, { 75, 115 }, { 137, 141 }, { 83, 66 },
			{ 88, 43 }, { 84, 3 } };

	public final static int[] ENEMY3_THROW_5_HEAD = { 0, 1, 11, 12 };
	public final static int[] ENEMY3_THROW_5_BODY = { 1, 2, 3, 4, 5, 6, 7, 8,
			9, 10, 11 };

	/**
	 * Last throw frame, read when Enemy3Border's id reaches 6; it has 12 points at positions 0 to
	 * 11.
	 */
	public final static int[][] ENEMY3_THROW_6_POINT = { { 41, 4 },
			{ 32, 46 }, { 20, 51 }, { 0, 340 }, { 31, 337 }, { 47, 181 },
			{ 53, 338 }, { 82, 335 }, { 79, 92 }, { 120, 170 }, { 78, 50 },
			{ 68, 0 } };

	public final static int[] ENEMY3_THROW_6_HEAD = { 0, 1, 10, 11 };
	public final static int[] ENEMY3_THROW_6_BODY = { 1, 2, 3, 4, 5, 6, 7, 8,
			9, 10 };
}
