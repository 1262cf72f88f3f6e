/*
 * Fourteen sets of spawn data for StageTwoWaves, each a points table of two-int pairs with
 * parallel indexes and kinds arrays and no levels array. Sets 1 to 8 feed the early group and sets
 * 9 to 14 the late group, with one buildShape call per set.
 */
package com.solbelor.gunzombie.layout;

public class SpawnTablesTwo {
	/**
	 * Eleven pairs. set9Points holds the same values as a separate array literal, so editing one
	 * leaves the other unchanged.
	 */
	public static final int[][] set1Points = { { 94, 3 }, { 82, 52 },
			{ 134, 53 }, { 128, 3 }, { 69, 61 }, { 53, 182 }, { 72, 340 },
			{ 140, 338 }, { 146, 202 }, { 163, 173 }, { 145, 55 } };

	/**
	 * All fourteen indexes arrays in this class are {0, 1, 2, 3}.
	 */
	public static final int[] set1Indexes = { 0, 1, 2, 3 };
	/**
	 * This nine-entry kinds list is shared by sets 1 to 9, 12 and 13, and it equals the kinds of
	 * SpawnTables sets 4 and 5.
	 */
	public static final int[] set1Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };

	public static final int[][] set2Points = { { 107, 2 }, { 93, 51 },
			{ 142, 49 }, { 137, 2 }, { 78, 59 }, { 57, 181 }, { 88, 345 },
			{ 145, 336 }, { 151, 205 }, { 170, 180 }, { 157, 56 } };

	public static final int[] set2Indexes = { 0, 1, 2, 3 };
	public static final int[] set2Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };

	public static final int[][] set3Points = { { 108, 1 }, { 94, 52 },
			{ 144, 49 }, { 141, 0 }, { 81, 60 }, { 57, 185 }, { 95, 348 },
			{ 153, 346 }, { 152, 215 }, { 175, 185 }, { 160, 55 } };

	public static final int[] set3Indexes = { 0, 1, 2, 3 };
	public static final int[] set3Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };

	public static final int[][] set4Points = { { 100, 1 }, { 89, 50 },
			{ 135, 49 }, { 133, 1 }, { 74, 59 }, { 53, 181 }, { 89, 342 },
			{ 143, 339 }, { 146, 219 }, { 169, 188 }, { 150, 53 } };

	public static final int[] set4Indexes = { 0, 1, 2, 3 };
	public static final int[] set4Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };

	public static final int[][] set5Points = { { 98, 1 }, { 83, 52 },
			{ 130, 50 }, { 127, 2 }, { 69, 61 }, { 52, 187 }, { 84, 339 },
			{ 139, 339 }, { 140, 221 }, { 165, 184 }, { 144, 50 } };

	public static final int[] set5Indexes = { 0, 1, 2, 3 };
	public static final int[] set5Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };

	public static final int[][] set6Points = { { 101, 3 }, { 89, 52 },
			{ 137, 52 }, { 131, 3 }, { 73, 63 }, { 53, 182 }, { 95, 339 },
			{ 145, 346 }, { 145, 222 }, { 169, 185 }, { 151, 53 } };

	public static final int[] set6Indexes = { 0, 1, 2, 3 };
	public static final int[] set6Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };

	public static final int[][] set7Points = { { 105, 2 }, { 97, 51 },
			{ 145, 51 }, { 140, 1 }, { 82, 59 }, { 52, 183 }, { 99, 348 },
			{ 152, 348 }, { 154, 218 }, { 175, 186 }, { 157, 54 } };

	public static final int[] set7Indexes = { 0, 1, 2, 3 };
	public static final int[] set7Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };

	public static final int[][] set8Points = { { 109, 2 }, { 92, 55 },
			{ 143, 48 }, { 139, 2 }, { 79, 58 }, { 57, 183 }, { 88, 338 },
			{ 150, 343 }, { 152, 207 }, { 173, 182 }, { 157, 54 } };

	public static final int[] set8Indexes = { 0, 1, 2, 3 };
	public static final int[] set8Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };

	/**
	 * Identical to set1 in all three arrays, but used as the first late wave with keyRects row 0
	 * instead of chestRects row 0.
	 */
	public static final int[][] set9Points = { { 94, 3 }, { 82, 52 },
			{ 134, 53 }, { 128, 3 }, { 69, 61 }, { 53, 182 }, { 72, 340 },
			{ 140, 338 }, { 146, 202 }, { 163, 173 }, { 145, 55 } };

	public static final int[] set9Indexes = { 0, 1, 2, 3 };
	public static final int[] set9Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };

	/**
	 * Thirteen pairs, like set11. First values reach 226, the widest span in this class.
	 */
	public static final int[][] set10Points = { { 168, 2 }, { 152, 52 },
			{ 204, 49 }, { 201, 0 }, { 135, 110 }, { 60, 138 }, { 69, 158 },
			{ 143, 133 }, { 140, 337 }, { 212, 335 }, { 213, 179 },
			{ 226, 125 }, { 214, 54 } };

	public static final int[] set10Indexes = { 0, 1, 2, 3 };
	/**
	 * Eleven kinds: the shared nine-entry list with 11 and 12 inserted before the final 2. set11
	 * uses the same list.
	 */
	public static final int[] set10Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 11, 12,
			2 };

	public static final int[][] set11Points = { { 121, 17 }, { 117, 70 },
			{ 158, 65 }, { 149, 14 }, { 69, 106 }, { 28, 50 }, { 11, 67 },
			{ 67, 130 }, { 95, 115 }, { 89, 347 }, { 162, 345 }, { 162, 185 },
			{ 181, 129 } };

	public static final int[] set11Indexes = { 0, 1, 2, 3 };
	public static final int[] set11Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 2 };

	/**
	 * Sets 12 and 13 return to eleven pairs but keep first values at or below 115, a narrower span
	 * than sets 1 to 11.
	 */
	public static final int[][] set12Points = { { 37, 2 }, { 30, 41 },
			{ 71, 47 }, { 68, 1 }, { 13, 51 }, { 1, 328 }, { 72, 329 },
			{ 71, 143 }, { 115, 164 }, { 114, 142 }, { 73, 95 } };

	public static final int[] set12Indexes = { 0, 1, 2, 3 };
	public static final int[] set12Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };

	public static final int[][] set13Points = { { 34, 2 }, { 28, 39 },
			{ 70, 43 }, { 65, 0 }, { 12, 51 }, { 1, 328 }, { 75, 330 },
			{ 68, 130 }, { 106, 182 }, { 114, 148 }, { 73, 87 } };

	public static final int[] set13Indexes = { 0, 1, 2, 3 };
	public static final int[] set13Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };

	/**
	 * Ten pairs, the shortest points table in either spawn table class.
	 */
	public static final int[][] set14Points = { { 40, 2 }, { 30, 47 },
			{ 68, 47 }, { 67, 1 }, { 11, 56 }, { 11, 335 }, { 84, 337 },
			{ 88, 198 }, { 113, 167 }, { 86, 54 } };

	public static final int[] set14Indexes = { 0, 1, 2, 3 };
	/**
	 * Eight kinds: the shared list with 10 removed.
	 */
	public static final int[] set14Kinds = { 1, 4, 5, 6, 7, 8, 9, 2 };
}
