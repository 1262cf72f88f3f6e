/*
 * Constant outline data for the second boss: seven walk frames and seven throw frames, each with a
 * table of {x, y} points plus a head list and a body list of row positions into that table.
 * Boss2Border passes each frame's three tables to addToBorders in numeric order, and reuses walk
 * frame 0 for its stop state. Every frame keeps one layout. Rows 0 to 4 form the head. The body
 * list starts at row 1, runs from row 5 to the last row, and closes on row 3, so rows 1 and 3 are
 * shared by both lists.
 */
package com.solbelor.gunzombie.enemy.border;

public class Boss2BorderData {

	
	/**
	 * Worked lookup for this frame: the head list gives {119, 2}, {104, 34}, {126, 60}, {157, 50}
	 * and {152, 4}. The body list goes {104, 34}, {43, 43}, and on to {179, 73}, then back to
	 * {157, 50}. Rows 0 to 4 must stay the head points, because every HEAD list names them by
	 * position.
	 */
	public static final int[][] BOSS2_WALK_0_POINT = { { 119, 2 }, { 104, 34 },
			{ 126, 60 }, { 157, 50 }, { 152, 4 }, { 43, 43 }, { 1, 128 },
			{ 26, 304 }, { 74, 248 }, { 99, 304 }, { 133, 304 }, { 154, 215 },
			{ 203, 212 }, { 179, 73 } };

	/**
	 * The same 0 to 4 list appears in every frame of this class, so each head is taken from the
	 * first five rows of its frame.
	 */
	public static final int[] BOSS2_WALK_0_HEAD = { 0, 1, 2, 3, 4 };

	/**
	 * Runs to 13 because this frame has 14 rows. Frames with 15 rows add 14 before the closing 3.
	 * If a point is added or removed, the run must change to match, or an entry names a row that
	 * does not exist or the new row goes unused.
	 */
	public static final int[] BOSS2_WALK_0_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 3 };

	/**
	 * One of the 15-row frames, so its body list below runs to 14.
	 */
	public static final int[][] BOSS2_WALK_1_POINT = { { 118, 1 }, { 104, 31 },
			{ 126, 62 }, { 156, 48 }, { 156, 3 }, { 47, 42 }, { 1, 140 },
			{ 21, 304 }, { 52, 298 }, { 68, 247 }, { 103, 307 }, { 132, 306 },
			{ 155, 205 }, { 206, 207 }, { 195, 88 } };
	public static final int[] BOSS2_WALK_1_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_WALK_1_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 3 };

	public static final int[][] BOSS2_WALK_2_POINT = { { 118, 2 }, { 105, 35 },
			{ 128, 59 }, { 155, 54 }, { 156, 4 }, { 48, 46 }, { 0, 133 },
			{ 17, 294 }, { 49, 308 }, { 69, 246 }, { 104, 308 }, { 129, 301 },
			{ 156, 196 }, { 204, 191 }, { 194, 91 } };
	public static final int[] BOSS2_WALK_2_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_WALK_2_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 3 };

	public static final int[][] BOSS2_WALK_3_POINT = { { 114, 2 }, { 102, 39 },
			{ 124, 63 }, { 153, 52 }, { 152, 3 }, { 53, 42 }, { 0, 133 },
			{ 19, 302 }, { 54, 306 }, { 68, 251 }, { 116, 306 }, { 159, 193 },
			{ 202, 180 }, { 185, 77 } };
	public static final int[] BOSS2_WALK_3_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_WALK_3_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 3 };

	public static final int[][] BOSS2_WALK_4_POINT = { { 119, 3 }, { 104, 35 },
			{ 127, 65 }, { 159, 47 }, { 160, 6 }, { 45, 44 }, { 3, 137 },
			{ 19, 303 }, { 58, 305 }, { 72, 246 }, { 110, 303 }, { 131, 293 },
			{ 152, 200 }, { 205, 198 }, { 195, 86 } };
	public static final int[] BOSS2_WALK_4_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_WALK_4_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 3 };

	public static final int[][] BOSS2_WALK_5_POINT = { { 122, 0 }, { 107, 34 },
			{ 132, 63 }, { 160, 46 }, { 157, 2 }, { 52, 37 }, { 0, 135 },
			{ 19, 304 }, { 49, 304 }, { 70, 247 }, { 97, 295 }, { 127, 298 },
			{ 154, 210 }, { 209, 211 }, { 192, 89 } };
	public static final int[] BOSS2_WALK_5_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_WALK_5_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 3 };

	public static final int[][] BOSS2_WALK_6_POINT = { { 118, 1 }, { 105, 32 },
			{ 128, 60 }, { 157, 47 }, { 156, 2 }, { 41, 40 }, { 0, 135 },
			{ 22, 298 }, { 45, 303 }, { 68, 245 }, { 98, 302 }, { 133, 301 },
			{ 154, 216 }, { 206, 211 }, { 189, 85 } };
	public static final int[] BOSS2_WALK_6_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_WALK_6_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 3 };

	/**
	 * Holds exactly the same values as BOSS2_WALK_0_POINT, and its head and body lists match as
	 * well. They are separate arrays, so changing one frame does not change the other.
	 */
	public static final int[][] BOSS2_THROW_0_POINT = { { 119, 2 },
			{ 104, 34 }, { 126, 60 }, { 157, 50 }, { 152, 4 }, { 43, 43 },
			{ 1, 128 }, { 26, 304 }, { 74, 248 }, { 99, 304 }, { 133, 304 },
			{ 154, 215 }, { 203, 212 }, { 179, 73 } };
	public static final int[] BOSS2_THROW_0_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_THROW_0_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 3 };

	/**
	 * Its first five rows differ only slightly from walk frame 0. Rows 5 onward differ more, and
	 * there are 15 rows, so the body list includes 14.
	 */
	public static final int[][] BOSS2_THROW_1_POINT = { { 118, 0 },
			{ 107, 36 }, { 131, 62 }, { 159, 51 }, { 155, 3 }, { 50, 36 },
			{ 2, 139 }, { 24, 296 }, { 45, 298 }, { 67, 244 }, { 96, 301 },
			{ 130, 302 }, { 158, 207 }, { 203, 215 }, { 188, 98 } };
	public static final int[] BOSS2_THROW_1_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_THROW_1_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 3 };

	public static final int[][] BOSS2_THROW_2_POINT = { { 117, 1 },
			{ 104, 37 }, { 130, 60 }, { 152, 49 }, { 154, 2 }, { 50, 34 },
			{ 2, 134 }, { 20, 291 }, { 42, 292 }, { 63, 240 }, { 90, 296 },
			{ 125, 296 }, { 156, 207 }, { 194, 210 }, { 163, 95 } };
	public static final int[] BOSS2_THROW_2_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_THROW_2_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 3 };

	public static final int[][] BOSS2_THROW_3_POINT = { { 127, 2 },
			{ 112, 38 }, { 128, 62 }, { 164, 48 }, { 168, 2 }, { 27, 67 },
			{ 0, 138 }, { 30, 281 }, { 55, 286 }, { 72, 242 }, { 100, 303 },
			{ 136, 303 }, { 159, 180 }, { 199, 162 }, { 185, 79 } };
	public static final int[] BOSS2_THROW_3_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_THROW_3_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 3 };

	/**
	 * Together with THROW_0, one of the two 14-row throw frames, so its body list below stops at
	 * 13.
	 */
	public static final int[][] BOSS2_THROW_4_POINT = { { 131, 2 },
			{ 113, 37 }, { 131, 63 }, { 165, 48 }, { 163, 2 }, { 28, 66 },
			{ 0, 138 }, { 32, 284 }, { 52, 288 }, { 73, 243 }, { 99, 304 },
			{ 137, 305 }, { 165, 143 }, { 190, 119 } };
	public static final int[] BOSS2_THROW_4_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_THROW_4_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 3 };

	public static final int[][] BOSS2_THROW_5_POINT = { { 128, 2 },
			{ 114, 35 }, { 131, 61 }, { 164, 47 }, { 163, 1 }, { 15, 73 },
			{ 0, 138 }, { 30, 287 }, { 56, 290 }, { 72, 245 }, { 99, 305 },
			{ 136, 303 }, { 161, 146 }, { 210, 140 }, { 188, 77 } };
	public static final int[] BOSS2_THROW_5_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_THROW_5_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 3 };

	/**
	 * The last throw frame Boss2Border adds. It has 15 rows, so its body list runs 1, 5 to 14,
	 * then 3.
	 */
	public static final int[][] BOSS2_THROW_6_POINT = { { 127, 2 },
			{ 114, 35 }, { 132, 58 }, { 162, 44 }, { 164, 1 }, { 16, 71 },
			{ 0, 145 }, { 29, 288 }, { 53, 292 }, { 73, 246 }, { 101, 304 },
			{ 135, 304 }, { 160, 200 }, { 205, 182 }, { 195, 83 } };
	public static final int[] BOSS2_THROW_6_HEAD = { 0, 1, 2, 3, 4 };

	public static final int[] BOSS2_THROW_6_BODY = { 1, 5, 6, 7, 8, 9, 10, 11,
			12, 13, 14, 3 };

}
