/*
 * Holds the bat's per-frame hit shapes. Each POINT table lists four corners of an axis-aligned
 * rectangle anchored at the origin, and each BODY array gives the corner order for the polygon.
 */
package com.solbelor.gunzombie.enemy.border;

public class BatBorderData {

	/**
	 * Corners run (0,0), (w,0), (w,h), (0,h); this frame is 195 wide and 117 tall before the
	 * offset and flip in AbsObjectBorder.
	 */
	public static final int[][] BAT_WALK_0_POINT = {
			{ 0, 0 },
			{ 195, 0 },
			{ 195, 117 },
			{ 0, 117 }, };
	/**
	 * Indices into the matching POINT table. Adding a corner there needs an index here, or the
	 * point is skipped.
	 */
	public static final int[] BAT_WALK_0_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_WALK_1_POINT = {
			{ 0, 0 },
			{ 245, 0 },
			{ 245, 76 },
			{ 0, 76 }, };
	public static final int[] BAT_WALK_1_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_WALK_2_POINT = {
			{ 0, 0 },
			{ 240, 0 },
			{ 240, 63 },
			{ 0, 63 }, };
	public static final int[] BAT_WALK_2_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_WALK_3_POINT = {
			{ 0, 0 },
			{ 142, 0 },
			{ 142, 122 },
			{ 0, 122 }, };
	public static final int[] BAT_WALK_3_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_WALK_4_POINT = {
			{ 0, 0 },
			{ 85, 0 },
			{ 85, 133 },
			{ 0, 133 }, };
	public static final int[] BAT_WALK_4_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_WALK_5_POINT = {
			{ 0, 0 },
			{ 85, 0 },
			{ 85, 124 },
			{ 0, 124 }, };
	public static final int[] BAT_WALK_5_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_WALK_6_POINT = {
			{ 0, 0 },
			{ 145, 0 },
			{ 145, 115 },
			{ 0, 115 }, };
	public static final int[] BAT_WALK_6_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_WALK_7_POINT = {
			{ 0, 0 },
			{ 252, 0 },
			{ 252, 50 },
			{ 0, 50 }, };
	public static final int[] BAT_WALK_7_BODY = { 0, 1, 2, 3 };

	/**
	 * Attack frames start here; BatBorder reads them under key 7 with coinRects offsets.
	 */
	public static final int[][] BAT_ATTACK_0_POINT = {
			{ 0, 0 },
			{ 226, 0 },
			{ 226, 124 },
			{ 0, 124 }, };
	public static final int[] BAT_ATTACK_0_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_ATTACK_1_POINT = {
			{ 0, 0 },
			{ 221, 0 },
			{ 221, 140 },
			{ 0, 140 }, };
	public static final int[] BAT_ATTACK_1_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_ATTACK_2_POINT = {
			{ 0, 0 },
			{ 242, 0 },
			{ 242, 141 },
			{ 0, 141 }, };
	public static final int[] BAT_ATTACK_2_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_ATTACK_3_POINT = {
			{ 0, 0 },
			{ 227, 0 },
			{ 227, 129 },
			{ 0, 129 }, };
	public static final int[] BAT_ATTACK_3_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_ATTACK_4_POINT = {
			{ 0, 0 },
			{ 238, 0 },
			{ 238, 121 },
			{ 0, 121 }, };
	public static final int[] BAT_ATTACK_4_BODY = { 0, 1, 2, 3 };

	public static final int[][] BAT_ATTACK_5_POINT = {
			{ 0, 0 },
			{ 226, 0 },
			{ 226, 142 },
			{ 0, 142 }, };
	public static final int[] BAT_ATTACK_5_BODY = { 0, 1, 2, 3 };

}
