/*
 * Holds fixed tables for four bots. Each bot has a CD pair, fire effect points, a list of x,y
 * points and three area rows. Every area row holds whole numbers within the index range of the
 * matching points table, so the rows can be read as indices into it.
 */
package com.solbelor.gunzombie.enemy;

public class BotDataConstant {
	
	/**
	 * Three constants numbered 0 to 2; every _AREA table has exactly three rows.
	 */
	public static final int BOT_LEFT_HAND = 0;
	public static final int BOT_RIGHT_HAND = 1;
	public static final int BOT_BODY = 2;
	
	/**
	 * The first value is 72 for all four bots; only the second differs.
	 */
	public static final float[] BOT1_CD_DATA = {72, 91};
	/**
	 * Bots 1 and 2 have two x,y pairs and bots 3 and 4 have four; from bot 2 on, some x values are
	 * negative.
	 */
	public static final float[][] BOT1_FIRE_EFFECT_DATA = {{20,73},{188,73}};
	/**
	 * 19 x,y pairs indexed 0 to 18, with x from 0 to 206 and y from 21 to 130.
	 */
	public static final float[][] BOT1_POINTS = {{0,50},
												{0	,83},
												{25	,39},
												{25	,92},
												{50	,60},
												{41	,114},
												{70	,21},
												{70	,65},
												{70	,107},
												{70	,130},
												{138,21},
												{138,67},
												{138,108},
												{138,130},
												{158,61},
												{166,115},
												{181,39},
												{206,48},
												{206,83}};
	/**
	 * Rows of 7, 7 and 4 entries; the largest value, 18, is the last index into BOT1_POINTS.
	 */
	public static final float[][] BOT1_AREA = {{0,2,4,7,8,5,1},
											   {11,14,16,17,18,15,12},
											   {9,6,10,13}};
	
	
	//bot2
	public static final float[] BOT2_CD_DATA = {72, 116};
	/**
	 * Both points share y 135 and sit beyond the points' x range on either side.
	 */
	public static final float[][] BOT2_FIRE_EFFECT_DATA = {{-15,135},{153,135}};
	/**
	 * 45 pairs, indexed 0 to 44.
	 */
	public static final float[][] BOT2_POINTS = {{3,89},
												{3,55},
												{13,46},
												{13,93},
												{25,47},
												{25,95},
												{32,56},
												{26,113},
												{41,119},
												{49,66},
												{50,75},
												{56,119},
												{61,109},
												{71,26},
												{71,47},
												{70,56},
												{70,72},
												{71,112},
												{74,138},
												{66,146},
												{65,162},
												{90,26},
												{105,18},
												{118,25},
												{137,26},
												{138,46},
												{141,55},
												{138,72},
												{137,112},
												{134,135},
												{140,147},
												{140,162},
												{146,108},
												{150,118},
												{167,119},
												{183,112},
												{158,74},
												{159,65},
												{177,54},
												{181,47},
												{193,46},
												{207,54},
												{207,87},
												{195,96},
												{182,96}};
	/**
	 * Rows of 15, 15 and 5 entries, all within 0 to 44.
	 */
	public static final float[][] BOT2_AREA = {{0,3,5,7,8,11,12,17,16,10,9,6,4,2,1},
											   {42,43,44,35,34,33,32,28,27,36,37,38,39,40,41},
											   {20,13,22,24,31}};

	//bot3
	public static final float[] BOT3_CD_DATA = {72, 105};
	/**
	 * Two points at y 50 and two at y 123, a left and a right one for each height.
	 */
	public static final float[][] BOT3_FIRE_EFFECT_DATA = {{-11,50},{150,50},{-15,123},{155,123}};
	/**
	 * 30 pairs, indexed 0 to 29.
	 */
	public static final float[][] BOT3_POINTS = {{6,140},
												{5,106},
												{1,84},
												{2,48},
												{33,145},
												{24,95},
												{24,41},
												{50,63},
												{53,126},
												{59,115},
												{72,70},
												{69,107},
												{71,21},
												{73,132},
												{103,15},
												{140,23},
												{136,68},
												{134,108},
												{136,131},
												{148,115},
												{150,70},
												{159,62},
												{156,127},
												{175,145},
												{202,145},
												{201,104},
												{185,94},
												{207,80},
												{188,40},
												{207,49}};
	/**
	 * Rows of 12, 12 and 5 entries, all within 0 to 29.
	 */
	public static final float[][] BOT3_AREA = {{0,1,5,2,3,6,7,10,11,9,8,4},
											   {24,23,22,19,17,16,20,21,28,29,27,26},
											   {13,12,14,15,18}};
	//bot4
	public static final float[] BOT4_CD_DATA = {72, 110};
	public static final float[][] BOT4_FIRE_EFFECT_DATA = {{-11,59},{150,59},{-15,132},{154,132}};
	/**
	 * 30 pairs, indexed 0 to 29.
	 */
	public static final float[][] BOT4_POINTS = {{8,137},
												{5,106},
												{3,82},
												{3,46},
												{12,38},
												{26,39},
												{49,60},
												{26,92},
												{19,143},
												{31,138},
												{53,124},
												{68,152},
												{70,105},
												{69,66},
												{70,18},
												{103,12},
												{136,18},
												{136,65},
												{136,105},
												{141,151},
												{156,122},
												{160,58},
												{181,41},
												{198,40},
												{207,46},
												{205,82},
												{184,91},
												{204,103},
												{202,142},
												{117,142}};
	/**
	 * Rows of 13, 12 and 8 entries. The third row reuses 12 and 13 from the first row and 17 and
	 * 18 from the second.
	 */
	public static final float[][] BOT4_AREA = {{0,1,7,2,3,4,5,6,13,12,10,9,8},
											   {18,20,29,28,27,26,25,24,23,22,21,17},
											   {11,12,13,14,16,17,18,19}};
	
}
