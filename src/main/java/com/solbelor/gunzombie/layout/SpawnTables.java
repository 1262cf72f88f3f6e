/*
 * Seven fixed sets of spawn data, each made of four parallel public static arrays: a points table
 * of fifteen two-int pairs, plus indexes, kinds and levels lists. StageOneWaves reads all four
 * arrays of set N together and passes them to a single buildShapeWithTop call. It takes sets 1 to
 * 7 in order, so renaming or removing any one array breaks that caller.
 */
package com.solbelor.gunzombie.layout;

public class SpawnTables {
	/**
	 * The final modifier fixes only the array reference, so any code holding it can still
	 * overwrite entries. In this set, first values run from 0 to 207 and second values from 1 to
	 * 308.
	 */
	public static final int[][] set1Points = { { 126, 1 }, { 116, 31 },
			{ 143, 62 }, { 162, 42 }, { 164, 1 }, { 58, 39 }, { 5, 158 },
			{ 35, 308 }, { 142, 307 }, { 174, 162 }, { 207, 142 },
			{ 186, 73 }, { 0, 81 }, { 83, 302 }, { 207, 252 } };

	/**
	 * Sets 1, 2, 3, 6 and 7 share identical indexes, kinds and levels lists. Only their point
	 * tables differ, and each pair moves by small amounts from one set to the next.
	 */
	public static final int[] set1Indexes = { 0, 1, 2, 3, 4 };
	public static final int[] set1Kinds = { 1, 5, 6, 7, 8, 9, 10, 11, 3 };
	public static final int[] set1Levels = { 1, 12, 13, 14 };

	public static final int[][] set2Points = { { 125, 1 },
			{ 115, 31 }, { 145, 61 }, { 163, 48 }, { 159, 3 }, { 55, 43 },
			{ 3, 171 }, { 33, 298 }, { 137, 307 }, { 177, 160 }, { 207, 133 },
			{ 207, 96 }, { 1, 81 }, { 85, 301 }, { 207, 249 } };
	public static final int[] set2Indexes = { 0, 1, 2, 3, 4 };
	public static final int[] set2Kinds = { 1, 5, 6, 7, 8, 9, 10, 11, 3 };
	public static final int[] set2Levels = { 1, 12, 13, 14 };

	public static final int[][] set3Points = { { 126, 2 }, { 112, 29 },
			{ 140, 61 }, { 159, 49 }, { 160, 3 }, { 54, 43 }, { 3, 171 },
			{ 40, 308 }, { 138, 310 }, { 177, 156 }, { 207, 141 },
			{ 201, 86 }, { 1, 73 }, { 84, 301 }, { 207, 245 } };
	public static final int[] set3Indexes = { 0, 1, 2, 3, 4 };
	public static final int[] set3Kinds = { 1, 5, 6, 7, 8, 9, 10, 11, 3 };
	public static final int[] set3Levels = { 1, 12, 13, 14 };

	public static final int[][] set4Points = { { 118, 0 },
			{ 109, 27 }, { 145, 55 }, { 162, 4 }, { 11, 127 }, { 2, 197 },
			{ 27, 307 }, { 129, 305 }, { 172, 158 }, { 204, 144 }, { 197, 84 },
			{ 121, 25 }, { 0, 66 }, { 71, 294 }, { 198, 251 } };
	/**
	 * Sets 4 and 5 follow the other pattern: four indexes instead of five, kinds with 4 and a
	 * final 2 where the others have 11 and a final 3, and levels starting at 11 rather than 1.
	 * Their point tables also do not keep the pair order of the other sets.
	 */
	public static final int[] set4Indexes = { 0, 1, 2, 3 };
	public static final int[] set4Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };
	public static final int[] set4Levels = { 11, 12, 13, 14 };

	public static final int[][] set5Points = { { 125, 1 },
			{ 110, 29 }, { 145, 55 }, { 161, 2 }, { 11, 126 }, { 2, 200 },
			{ 30, 307 }, { 133, 299 }, { 172, 159 }, { 206, 140 },
			{ 198, 79 }, { 122, 27 }, { 0, 71 }, { 69, 297 }, { 200, 254 } };
	public static final int[] set5Indexes = { 0, 1, 2, 3 };
	public static final int[] set5Kinds = { 1, 4, 5, 6, 7, 8, 9, 10, 2 };
	public static final int[] set5Levels = { 11, 12, 13, 14 };

	public static final int[][] set6Points = { { 133, 1 },
			{ 122, 37 }, { 151, 57 }, { 169, 48 }, { 175, 3 }, { 68, 37 },
			{ 9, 158 }, { 36, 304 }, { 133, 305 }, { 177, 157 },
			{ 211, 139 }, { 200, 80 }, { 0, 84 }, { 90, 302 }, { 212, 246 } };
	public static final int[] set6Indexes = { 0, 1, 2, 3, 4 };
	public static final int[] set6Kinds = { 1, 5, 6, 7, 8, 9, 10, 11, 3 };
	public static final int[] set6Levels = { 1, 12, 13, 14 };

	public static final int[][] set7Points = { { 126, 2 }, { 114, 35 },
			{ 140, 56 }, { 161, 46 }, { 165, 4 }, { 62, 34 }, { 9, 139 },
			{ 35, 302 }, { 139, 303 }, { 176, 159 }, { 205, 143 },
			{ 198, 88 }, { 0, 81 }, { 87, 305 }, { 206, 256 } };
	public static final int[] set7Indexes = { 0, 1, 2, 3, 4 };
	public static final int[] set7Kinds = { 1, 5, 6, 7, 8, 9, 10, 11, 3 };
	public static final int[] set7Levels = { 1, 12, 13, 14 };
}
