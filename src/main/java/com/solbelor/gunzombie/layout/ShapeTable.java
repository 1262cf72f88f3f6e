/*
 * Stores fixed outlines for shapes 1 to 11. Each shape has an integer Points table and two index
 * sequences, IndexA and IndexB, that select points from that table and set their order.
 * ZoneGroupLoader passes the three arrays of one number together to buildShape, so they form a
 * set, and every index must be below the length of its own Points array. Storage order in Points
 * is free because the index arrays fix the walk order. That is why some points stored last are
 * visited in the middle.
 */
package com.solbelor.gunzombie.layout;

public class ShapeTable {
    /**
     * Walks points 0 to 3 and then point 14, which IndexB never reaches because it stops at 13.
     */
    public static final int[] shape10IndexA = new int[]{0, 1, 2, 3, 14};
    public static final int[] shape10IndexB = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    public static final int[][] shape10Points = new int[][]{new int[]{102, 16}, new int[]{124, 57}, new int[]{158, 52}, new int[]{168, 27}, new int[]{220, 14}, new int[]{286, 63}, new int[]{281, 158}, new int[]{230, 230}, new int[]{214, 371}, new int[]{88, 372}, new int[]{90, 248}, new int[]{17, 170}, new int[]{4, 62}, new int[]{77, 9}, new int[]{158, 4}};
    /**
     * Follows the pattern of shape 10, but ends with its two extra points in reverse order: 15 and
     * then 14.
     */
    public static final int[] shape11IndexA = new int[]{0, 1, 2, 15, 14};
    public static final int[] shape11IndexB = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    public static final int[][] shape11Points = new int[][]{new int[]{143, 44}, new int[]{180, 66}, new int[]{208, 32}, new int[]{287, 25}, new int[]{334, 76}, new int[]{333, 186}, new int[]{268, 238}, new int[]{258, 412}, new int[]{207, 411}, new int[]{200, 250}, new int[]{175, 406}, new int[]{130, 410}, new int[]{0, 203}, new int[]{54, 53}, new int[]{155, 0}, new int[]{176, 0}};
    public static final int[] shape1IndexA = new int[]{13, 17, 14, 15, 16};
    /**
     * Starts at 13, 17, 14, then lists 11 down to 0 backwards and ends at 12. This walk runs
     * against the stored order of the points.
     */
    public static final int[] shape1IndexB = new int[]{13, 17, 14, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 12};
    public static final int[][] shape1Points = new int[][]{new int[]{0, 199}, new int[]{102, 281}, new int[]{141, 232}, new int[]{133, 387}, new int[]{171, 386}, new int[]{199, 264}, new int[]{220, 381}, new int[]{270, 385}, new int[]{274, 244}, new int[]{322, 193}, new int[]{339, 90}, new int[]{293, 29}, new int[]{60, 48}, new int[]{150, 33}, new int[]{217, 28}, new int[]{203, 0}, new int[]{168, 0}, new int[]{183, 67}};
    public static final int[] shape2IndexA = new int[]{13, 14, 15, 16};
    /**
     * Swaps the first two entries, 1 before 0, and ends with 14 and then 13.
     */
    public static final int[] shape2IndexB = new int[]{1, 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 13};
    public static final int[][] shape2Points = new int[][]{new int[]{0, 182}, new int[]{75, 41}, new int[]{90, 281}, new int[]{140, 256}, new int[]{134, 388}, new int[]{178, 388}, new int[]{197, 245}, new int[]{230, 390}, new int[]{270, 390}, new int[]{263, 272}, new int[]{337, 202}, new int[]{347, 93}, new int[]{305, 29}, new int[]{172, 31}, new int[]{220, 30}, new int[]{205, 0}, new int[]{184, 0}, new int[]{196, 70}};
    public static final int[] shape3IndexA = new int[]{0, 19, 15, 16, 17};
    /**
     * Point 18 at (198, 250) is stored near the end of shape3Points but walked between 8 and 9.
     * The sequence closes at 19.
     */
    public static final int[] shape3IndexB = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 18, 9, 10, 11, 12, 13, 14, 15, 19};
    public static final int[][] shape3Points = new int[][]{new int[]{174, 34}, new int[]{93, 33}, new int[]{41, 76}, new int[]{46, 100}, new int[]{0, 184}, new int[]{88, 280}, new int[]{138, 263}, new int[]{130, 380}, new int[]{173, 395}, new int[]{209, 381}, new int[]{265, 378}, new int[]{257, 351}, new int[]{350, 200}, new int[]{351, 94}, new int[]{315, 40}, new int[]{232, 32}, new int[]{216, 0}, new int[]{190, 0}, new int[]{198, 250}, new int[]{200, 71}};
    /**
     * Shares its first three indexes, 0, 17 and 1, with IndexB, then turns to 15 and 16.
     */
    public static final int[] shape4IndexA = new int[]{0, 17, 1, 15, 16};
    /**
     * Index 14 closes this sequence, and points 15 and 16 are used only by IndexA.
     */
    public static final int[] shape4IndexB = new int[]{0, 17, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    public static final int[][] shape4Points = new int[][]{new int[]{176, 35}, new int[]{237, 33}, new int[]{315, 42}, new int[]{350, 90}, new int[]{350, 211}, new int[]{271, 334}, new int[]{262, 394}, new int[]{215, 392}, new int[]{195, 244}, new int[]{182, 391}, new int[]{140, 390}, new int[]{134, 262}, new int[]{90, 273}, new int[]{0, 178}, new int[]{71, 38}, new int[]{221, 0}, new int[]{191, 0}, new int[]{200, 73}};
    /**
     * Ends at 18 and then 17, the two points outside IndexB's range of 0 to 16.
     */
    public static final int[] shape5IndexA = new int[]{0, 1, 2, 18, 17};
    public static final int[] shape5IndexB = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    public static final int[][] shape5Points = new int[][]{new int[]{171, 34}, new int[]{200, 70}, new int[]{230, 35}, new int[]{320, 40}, new int[]{350, 100}, new int[]{334, 120}, new int[]{350, 200}, new int[]{270, 312}, new int[]{271, 392}, new int[]{220, 392}, new int[]{203, 250}, new int[]{184, 381}, new int[]{140, 382}, new int[]{140, 257}, new int[]{88, 277}, new int[]{0, 180}, new int[]{70, 40}, new int[]{186, 0}, new int[]{213, 0}};
    /**
     * Takes 0 and 1, then goes back through 14 and 13, the two points outside IndexB.
     */
    public static final int[] shape6IndexA = new int[]{0, 1, 14, 13};
    /**
     * Point 15 at (240, 416) is inserted between 5 and 6.
     */
    public static final int[] shape6IndexB = new int[]{0, 1, 2, 3, 4, 5, 15, 6, 7, 8, 9, 10, 11, 12};
    public static final int[][] shape6Points = new int[][]{new int[]{186, 51}, new int[]{232, 50}, new int[]{280, 6}, new int[]{355, 82}, new int[]{320, 174}, new int[]{277, 417}, new int[]{225, 254}, new int[]{204, 414}, new int[]{160, 417}, new int[]{160, 340}, new int[]{80, 340}, new int[]{0, 156}, new int[]{100, 36}, new int[]{182, 0}, new int[]{238, 0}, new int[]{240, 416}};
    /**
     * Uses 19, the one point that shape7IndexB leaves out, between 15 and 17.
     */
    public static final int[] shape7IndexA = new int[]{16, 15, 19, 17};
    public static final int[] shape7IndexB = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
    public static final int[][] shape7Points = new int[][]{new int[]{83, 0}, new int[]{85, 78}, new int[]{0, 132}, new int[]{37, 191}, new int[]{97, 207}, new int[]{103, 370}, new int[]{147, 377}, new int[]{140, 482}, new int[]{181, 481}, new int[]{216, 316}, new int[]{221, 479}, new int[]{267, 481}, new int[]{275, 233}, new int[]{340, 120}, new int[]{277, 60}, new int[]{225, 83}, new int[]{178, 86}, new int[]{178, 46}, new int[]{176, 0}, new int[]{214, 42}};
    /**
     * Has only three indexes, all inside the 0 to 12 range that IndexB walks in full.
     */
    public static final int[] shape8IndexA = new int[]{0, 12, 11};
    public static final int[] shape8IndexB = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    /**
     * Reaches y = 640, the largest coordinate in this table.
     */
    public static final int[][] shape8Points = new int[][]{new int[]{100, 110}, new int[]{0, 183}, new int[]{0, 310}, new int[]{113, 428}, new int[]{92, 637}, new int[]{136, 640}, new int[]{163, 472}, new int[]{173, 638}, new int[]{222, 638}, new int[]{225, 383}, new int[]{316, 152}, new int[]{224, 102}, new int[]{166, 218}};
    public static final int[] shape9IndexA = new int[]{15, 1, 2, 3, 4};
    /**
     * Puts point 15 right after 0, and IndexA starts at that same 15 before going through 1 to 4.
     */
    public static final int[] shape9IndexB = new int[]{0, 15, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    public static final int[][] shape9Points = new int[][]{new int[]{86, 30}, new int[]{111, 35}, new int[]{118, 90}, new int[]{177, 96}, new int[]{181, 36}, new int[]{270, 34}, new int[]{300, 80}, new int[]{292, 192}, new int[]{230, 226}, new int[]{220, 270}, new int[]{63, 280}, new int[]{9, 195}, new int[]{31, 101}, new int[]{3, 80}, new int[]{70, 5}, new int[]{148, 2}};
}
