/*
 * Constant geometry for the first boss: for each walk, attack and stop frame there is a table of
 * {x, y} point pairs and two lists of row positions into that table, one named HEAD and one named
 * BODY. The index lists hold no coordinates of their own. Each entry becomes a point by looking it
 * up in the POINT table of the same frame, in the order listed. The head and body lists of one
 * frame often name the same rows, so they reuse one set of coordinates. All values are fixed when
 * the class loads, and nothing in the class computes or changes them.
 */
package com.solbelor.gunzombie.enemy.border;

public class Boss1BorderData
{
	/**
	 * Each row is one {x, y} pair, and its position (0 to 17 here) is the number the HEAD and BODY
	 * lists below use to name it. Every coordinate is zero or more. Being final fixes only the
	 * array reference, so any code that reads these rows can still overwrite them, and that write
	 * would change this frame for every user of the shared static array.
	 */
	public static final int[][] BOSS1_WALK_0_POINT =
	{
		{0, 199},
		{102, 281},
		{141, 232},
		{133, 387},
		{171, 386},
		{199, 264},
		{220, 381},
		{270, 385},
		{274, 244},
		{322, 193},
		{339, 90},
		{293, 29},
		{60, 48},
		{150, 33},
		{217, 28},
		{203, 0},
		{168, 0},
		{183, 67}
	};
	
	/**
	 * Rows of BOSS1_WALK_0_POINT: 13, 17, 14, 15 and 16 resolve to {150, 33}, {183, 67}, {217,
	 * 28}, {203, 0} and {168, 0}.
	 */
	public static final int[] BOSS1_WALK_0_HEAD =
	{
		13,
		17,
		14,
		15,
		16
	};
	
	/**
	 * Opens with the same three rows as the head list (13, 17, 14), then runs 11 down to 0 and
	 * ends on 12, so only rows 15 and 16 are left out. Every entry must stay below 18, the row
	 * count of BOSS1_WALK_0_POINT.
	 */
	public static final int[] BOSS1_WALK_0_BODY =
	{
		13,
		17,
		14,
		11,
		10,
		9,
		8,
		7,
		6,
		5,
		4,
		3,
		2,
		1,
		0,
		12
	};
	
	
	/**
	 * Also has 18 rows, but the values differ from frame 0 (row 0 is {0, 182} here). A frame's
	 * index lists therefore only make sense against its own POINT table, even when two frames have
	 * the same row count.
	 */
	public static final int[][] BOSS1_WALK_1_POINT =
	{
		{0, 182},
		{75, 41},
		{90, 281},
		{140, 256},
		{134, 388},
		{178, 388},
		{197, 245},
		{230, 390},
		{270, 390},
		{263, 272},
		{337, 202},
		{347, 93},
		{305, 29},
		{172, 31},
		{220, 30},
		{205, 0},
		{184, 0},
		{196, 70},
	};
	
	public static final int[] BOSS1_WALK_1_HEAD =
	{
		13,
		14,
		15,
		16
	};
	
	/**
	 * Covers rows 0 to 14 once each, with 1 before 0 at the start and 13 after 14 at the end. Rows
	 * 15 and 16 appear only in the head list, and row 17 appears in neither list.
	 */
	public static final int[] BOSS1_WALK_1_BODY =
	{
		1,
		0,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
		14,
		13
	};
	
	
	/**
	 * Holds 20 rows, so its lists may use values up to 19. Row 18, {198, 250}, appears only in the
	 * body list, between 8 and 9. The trailing comma after the last row adds no element.
	 */
	public static final int[][] BOSS1_WALK_2_POINT =
	{
		{174, 34},
		{93, 33},
		{41, 76},
		{46, 100},
		{0, 184},
		{88, 280},
		{138, 263},
		{130, 380},
		{173, 395},
		{209, 381},
		{265, 378},
		{257, 351},
		{350, 200},
		{351, 94},
		{315, 40},
		{232, 32},
		{216, 0},
		{190, 0},
		{198, 250},
		{200, 71},
		
	};
	
	public static final int[] BOSS1_WALK_2_HEAD =
	{
		0,
		19,
		15,
		16,
		17,
	};
	
	public static final int[] BOSS1_WALK_2_BODY =
	{
		0,
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		18,
		9,
		10,
		11,
		12,
		13,
		14,
		15,
		19
	};
	
	/**
	 * 18 rows. The head list mixes row 0 and row 1 with rows 15 to 17, and the body list puts 17
	 * between 0 and 1.
	 */
	public static final int[][] BOSS1_WALK_3_POINT =
	{
		{176, 35},
		{237, 33},
		{315, 42},
		{350, 90},
		{350, 211},
		{271, 334},
		{262, 394},
		{215, 392},
		{195, 244},
		{182, 391},
		{140, 390},
		{134, 262},
		{90, 273},
		{0, 178},
		{71, 38},
		{221, 0},
		{191, 0},
		{200, 73},
		
	};
	
	public static final int[] BOSS1_WALK_3_HEAD =
	{
		0,
		17,
		1,
		15,
		16
	};
	
	public static final int[] BOSS1_WALK_3_BODY =
	{
		0,
		17,
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
		13,
		14
	};
	
	
	/**
	 * 19 rows. Row 18, {213, 0}, appears only in the head list, because the body list stops at 16.
	 */
	public static final int[][] BOSS1_WALK_4_POINT =
	{
		{171, 34},
		{200, 70},
		{230, 35},
		{320, 40},
		{350, 100},
		{334, 120},
		{350, 200},
		{270, 312},
		{271, 392},
		{220, 392},
		{203, 250},
		{184, 381},
		{140, 382},
		{140, 257},
		{88, 277},
		{0, 180},
		{70, 40},
		{186, 0},
		{213, 0},
	};
	
	public static final int[] BOSS1_WALK_4_HEAD =
	{
		0,
		1,
		2,
		18,
		17
	};
	
	public static final int[] BOSS1_WALK_4_BODY =
	{
		0,
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
		13,
		14,
		15,
		16
	};
	
	/**
	 * 16 rows. Row 15, {240, 416}, appears only in the body list, where it sits between 5 and 6.
	 */
	public static final int[][] BOSS1_ATTACK_0_POINT =
	{
		{186, 51},
		{232, 50},
		{280, 6},
		{355, 82},
		{320, 174},
		{277, 417},
		{225, 254},
		{204, 414},
		{160, 417},
		{160, 340},
		{80, 340},
		{0, 156},
		{100, 36},
		{182, 0},
		{238, 0},
		{240, 416}
	};
	
	public static final int[] BOSS1_ATTACK_0_HEAD =
	{
		0,
		1,
		14,
		13
	};
	
	public static final int[] BOSS1_ATTACK_0_BODY =
	{
		0,
		1,
		2,
		3,
		4,
		5,
		15,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
	};
	
	/**
	 * 20 rows. Row 19, {214, 42}, appears only in the head list, because the body list runs 0 to
	 * 18.
	 */
	public static final int[][] BOSS1_ATTACK_1_POINT =
	{
		{83, 0},
		{85, 78},
		{0, 132},
		{37, 191},
		{97, 207},
		{103, 370},
		{147, 377},
		{140, 482},
		{181, 481},
		{216, 316},
		{221, 479},
		{267, 481},
		{275, 233},
		{340, 120},
		{277, 60},
		{225, 83},
		{178, 86},
		{178, 46},
		{176, 0},
		{214, 42},
	};
	
	public static final int[] BOSS1_ATTACK_1_HEAD =
	{
		16,
		15,
		19,
		17
	};
	
	public static final int[] BOSS1_ATTACK_1_BODY =
	{
		0,
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
		13,
		14,
		15,
		16,
		17,
		18
	};
	
	
	/**
	 * Only 13 rows, with y reaching 640, well beyond the other frames' values. The head list uses
	 * rows 0, 12 and 11 from this table.
	 */
	public static final int[][] BOSS1_ATTACK_2_POINT =
	{
		{100, 110},
		{0, 183},
		{0, 310},
		{113, 428},
		{92, 637},
		{136, 640},
		{163, 472},
		{173, 638},
		{222, 638},
		{225, 383},
		{316, 152},
		{224, 102},
		{166, 218},

	};
	
	public static final int[] BOSS1_ATTACK_2_HEAD =
	{
		0,
		12,
		11
	};
	
	public static final int[] BOSS1_ATTACK_2_BODY =
	{
		0,
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
	};
	
	
	public static final int[][] BOSS1_ATTACK_3_POINT =
	{
		{86, 30},
		{111, 35},
		{118, 90},
		{177, 96},
		{181, 36},
		{270, 34},
		{300, 80},
		{292, 192},
		{230, 226},
		{220, 270},
		{63, 280},
		{9, 195},
		{31, 101},
		{3, 80},
		{70, 5},
		{148, 2},
		
	};
	
	public static final int[] BOSS1_ATTACK_3_HEAD =
	{
		15,
		1,
		2,
		3,
		4
	};
	
	public static final int[] BOSS1_ATTACK_3_BODY =
	{
		0,
		15,
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
		13,
		14,
	};
	
	public static final int[][] BOSS1_ATTACK_4_POINT =
	{
		{102, 16},
		{124, 57},
		{158, 52},
		{168, 27},
		{220, 14},
		{286, 63},
		{281, 158},
		{230, 230},
		{214, 371},
		{88, 372},
		{90, 248},
		{17, 170},
		{4, 62},
		{77, 9},
		{158, 4},

	};
	
	public static final int[] BOSS1_ATTACK_4_HEAD =
	{
		0,
		1,
		2,
		3,
		14
	};
	
	public static final int[] BOSS1_ATTACK_4_BODY =
	{
		0,
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
		13,
	};
	
	public static final int[][] BOSS1_ATTACK_5_POINT =
	{
		{143, 44},
		{180, 66},
		{208, 32},
		{287, 25},
		{334, 76},
		{333, 186},
		{268, 238},
		{258, 412},
		{207, 411},
		{200, 250},
		{175, 406},
		{130, 410},
		{0, 203},
		{54, 53},
		{155, 0},
		{176, 0},
	};
	
	public static final int[] BOSS1_ATTACK_5_HEAD =
	{
		0,
		1,
		2,
		15,
		14
	};
	
	public static final int[] BOSS1_ATTACK_5_BODY =
	{
		0,
		1,
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
		13,
	};
	
	/**
	 * Holds exactly the same values as the BOSS1_WALK_0 tables, and so do the two lists below.
	 * They are separate arrays, so editing one frame's data is not carried to the other.
	 */
	public static final int[][] BOSS1_STOP_0_POINT =
	{
		{0, 199},
		{102, 281},
		{141, 232},
		{133, 387},
		{171, 386},
		{199, 264},
		{220, 381},
		{270, 385},
		{274, 244},
		{322, 193},
		{339, 90},
		{293, 29},
		{60, 48},
		{150, 33},
		{217, 28},
		{203, 0},
		{168, 0},
		{183, 67}
	};
	
	public static final int[] BOSS1_STOP_0_HEAD =
	{
		13,
		17,
		14,
		15,
		16
	};
	
	public static final int[] BOSS1_STOP_0_BODY =
	{
		13,
		17,
		14,
		11,
		10,
		9,
		8,
		7,
		6,
		5,
		4,
		3,
		2,
		1,
		0,
		12
	};
	
	int[][] emptyPoints = {
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			};
}
