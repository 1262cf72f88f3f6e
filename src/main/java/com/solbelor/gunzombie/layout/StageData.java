/*
 * Declares twenty-one numbered shape records in the same three-array form: stagePointsN holds {x,
 * y} integer pairs, and stageStatesN and stageFramesN hold indices into that point list.
 * StageTableBuilder passes each record's three arrays straight to buildShape. Records 1 to 8 go
 * under key 0, 9 to 14 under key 7, 15 to 21 under key 3, and record 1 a second time under key 2.
 * Every states list here is {0, 1, n-2, n-1} for a record of n points, the first two and last two
 * indices, so adding or removing a point means rewriting its last two entries. Every index in
 * these tables lies between 0 and n-1.
 */
package com.solbelor.gunzombie.layout;

// Outline points plus two index tables for each shape built by StageTableBuilder.
public class StageData {
    /**
     * Thirteen points, indices 0 to 12. Through keys 0 and 2, this is the only record used in two
     * groups.
     */
    public static final int[][] stagePoints1 = new int[][]{new int[]{48, 5}, new int[]{37, 48}, new int[]{5, 97}, new int[]{3, 126}, new int[]{34, 121}, new int[]{24, 339}, new int[]{54, 339}, new int[]{64, 175}, new int[]{69, 340}, new int[]{94, 337}, new int[]{103, 115}, new int[]{89, 54}, new int[]{79, 0}};
    /**
     * The first two and last two indices of the thirteen points: 0, 1, 11 and 12.
     */
    public static final int[] stageStates1 = new int[]{0, 1, 11, 12};
    /**
     * Runs 1 to 11, from the second point to the second-to-last, so 1 and 11 appear in both tables
     * while 0 and 12 appear only in the states list.
     */
    public static final int[] stageFrames1 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    /**
     * Fifteen points, so its states list ends with 13 and 14 instead of 11 and 12.
     */
    public static final int[][] stagePoints2 = new int[][]{new int[]{54, 0}, new int[]{34, 50}, new int[]{0, 106}, new int[]{2, 120}, new int[]{32, 106}, new int[]{29, 345}, new int[]{62, 344}, new int[]{50, 281}, new int[]{60, 185}, new int[]{72, 336}, new int[]{93, 334}, new int[]{93, 139}, new int[]{104, 114}, new int[]{90, 49}, new int[]{79, 3}};
    public static final int[] stageStates2 = new int[]{0, 1, 13, 14};
    /**
     * Runs from index 1 to index 13, which are the second and third entries of stageStates2.
     */
    public static final int[] stageFrames2 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    public static final int[][] stagePoints3 = new int[][]{new int[]{51, 0}, new int[]{37, 47}, new int[]{0, 120}, new int[]{34, 109}, new int[]{29, 346}, new int[]{54, 345}, new int[]{60, 183}, new int[]{73, 347}, new int[]{93, 345}, new int[]{107, 117}, new int[]{104, 58}, new int[]{84, 48}, new int[]{81, 3}};
    public static final int[] stageStates3 = new int[]{0, 1, 11, 12};
    public static final int[] stageFrames3 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    public static final int[][] stagePoints4 = new int[][]{new int[]{55, 6}, new int[]{43, 49}, new int[]{5, 109}, new int[]{4, 130}, new int[]{43, 108}, new int[]{32, 341}, new int[]{68, 339}, new int[]{67, 182}, new int[]{82, 340}, new int[]{105, 336}, new int[]{114, 100}, new int[]{93, 48}, new int[]{87, 1}};
    public static final int[] stageStates4 = new int[]{0, 1, 11, 12};
    public static final int[] stageFrames4 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    public static final int[][] stagePoints5 = new int[][]{new int[]{60, 5}, new int[]{49, 44}, new int[]{3, 109}, new int[]{4, 131}, new int[]{45, 115}, new int[]{34, 340}, new int[]{63, 340}, new int[]{68, 180}, new int[]{84, 336}, new int[]{106, 336}, new int[]{115, 111}, new int[]{94, 53}, new int[]{91, 7}};
    public static final int[] stageStates5 = new int[]{0, 1, 11, 12};
    public static final int[] stageFrames5 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    /**
     * Twelve points, indices 0 to 11; records 8, 9, 11 and 21 have the same count and the same
     * index tables.
     */
    public static final int[][] stagePoints6 = new int[][]{new int[]{58, 2}, new int[]{45, 49}, new int[]{2, 126}, new int[]{39, 112}, new int[]{31, 335}, new int[]{59, 337}, new int[]{70, 183}, new int[]{76, 344}, new int[]{100, 343}, new int[]{115, 105}, new int[]{91, 45}, new int[]{88, 4}};
    public static final int[] stageStates6 = new int[]{0, 1, 10, 11};
    public static final int[] stageFrames6 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    public static final int[][] stagePoints7 = new int[][]{new int[]{52, 3}, new int[]{41, 50}, new int[]{0, 116}, new int[]{40, 106}, new int[]{30, 342}, new int[]{56, 346}, new int[]{67, 183}, new int[]{75, 344}, new int[]{98, 348}, new int[]{97, 136}, new int[]{109, 104}, new int[]{86, 45}, new int[]{89, 6}};
    public static final int[] stageStates7 = new int[]{0, 1, 11, 12};
    public static final int[] stageFrames7 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    /**
     * Twelve points; the last record of key 0's group, placed with avatarRects row 7.
     */
    public static final int[][] stagePoints8 = new int[][]{new int[]{48, 3}, new int[]{36, 50}, new int[]{2, 113}, new int[]{31, 101}, new int[]{28, 337}, new int[]{54, 335}, new int[]{65, 183}, new int[]{72, 340}, new int[]{91, 343}, new int[]{105, 110}, new int[]{86, 56}, new int[]{80, 4}};
    public static final int[] stageStates8 = new int[]{0, 1, 10, 11};
    public static final int[] stageFrames8 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * The first record of key 7's group, placed with lockRects row 0; records 10 to 14 take rows 1
     * to 5 in order.
     */
    public static final int[][] stagePoints9 = new int[][]{new int[]{49, 0}, new int[]{32, 47}, new int[]{0, 184}, new int[]{23, 230}, new int[]{12, 336}, new int[]{44, 338}, new int[]{61, 177}, new int[]{60, 340}, new int[]{82, 340}, new int[]{110, 178}, new int[]{88, 50}, new int[]{77, 4}};
    public static final int[] stageStates9 = new int[]{0, 1, 10, 11};
    public static final int[] stageFrames9 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * Fourteen points, indices 0 to 13, so its states list ends with 12 and 13 and its frames run
     * 1 to 12.
     */
    public static final int[][] stagePoints10 = new int[][]{new int[]{149, 3}, new int[]{133, 55}, new int[]{98, 81}, new int[]{7, 78}, new int[]{2, 100}, new int[]{129, 93}, new int[]{106, 330}, new int[]{140, 332}, new int[]{155, 168}, new int[]{156, 330}, new int[]{178, 334}, new int[]{202, 108}, new int[]{187, 48}, new int[]{178, 2}};
    public static final int[] stageStates10 = new int[]{0, 1, 12, 13};
    public static final int[] stageFrames10 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    public static final int[][] stagePoints11 = new int[][]{new int[]{118, 48}, new int[]{110, 101}, new int[]{64, 96}, new int[]{6, 6}, new int[]{50, 105}, new int[]{90, 125}, new int[]{67, 370}, new int[]{145, 370}, new int[]{152, 184}, new int[]{168, 149}, new int[]{154, 94}, new int[]{148, 54}};
    public static final int[] stageStates11 = new int[]{0, 1, 10, 11};
    public static final int[] stageFrames11 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    public static final int[][] stagePoints12 = new int[][]{new int[]{44, 0}, new int[]{42, 47}, new int[]{5, 45}, new int[]{7, 95}, new int[]{35, 96}, new int[]{29, 339}, new int[]{53, 336}, new int[]{69, 177}, new int[]{70, 340}, new int[]{93, 339}, new int[]{96, 92}, new int[]{134, 162}, new int[]{94, 51}, new int[]{77, 2}};
    public static final int[] stageStates12 = new int[]{0, 1, 12, 13};
    public static final int[] stageFrames12 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    /**
     * Nine points, the fewest in this file, indices 0 to 8.
     */
    public static final int[][] stagePoints13 = new int[][]{new int[]{25, 2}, new int[]{17, 43}, new int[]{7, 114}, new int[]{7, 331}, new int[]{73, 332}, new int[]{73, 98}, new int[]{111, 163}, new int[]{71, 40}, new int[]{54, 3}};
    /**
     * With n = 9, the pattern {0, 1, n-2, n-1} gives 0, 1, 7 and 8; stageFrames13 then runs 1 to
     * 7.
     */
    public static final int[] stageStates13 = new int[]{0, 1, 7, 8};
    public static final int[] stageFrames13 = new int[]{1, 2, 3, 4, 5, 6, 7};
    /**
     * Eleven points, indices 0 to 10; the last record in key 7's group, placed with lockRects row
     * 5.
     */
    public static final int[][] stagePoints14 = new int[][]{new int[]{29, 0}, new int[]{26, 45}, new int[]{10, 55}, new int[]{1, 120}, new int[]{9, 337}, new int[]{74, 337}, new int[]{108, 170}, new int[]{76, 100}, new int[]{78, 52}, new int[]{65, 51}, new int[]{58, 3}};
    public static final int[] stageStates14 = new int[]{0, 1, 9, 10};
    public static final int[] stageFrames14 = new int[]{1, 2, 3, 4, 5, 7, 6, 8, 9};
    /**
     * Fifteen points; the first record of key 3's group, placed with bannerRects row 0, with
     * records 16 to 21 taking rows 1 to 6.
     */
    public static final int[][] stagePoints15 = new int[][]{new int[]{51, 2}, new int[]{46, 52}, new int[]{28, 59}, new int[]{6, 184}, new int[]{33, 105}, new int[]{15, 337}, new int[]{49, 340}, new int[]{65, 177}, new int[]{74, 340}, new int[]{100, 340}, new int[]{91, 96}, new int[]{123, 186}, new int[]{103, 60}, new int[]{87, 47}, new int[]{85, 4}};
    public static final int[] stageStates15 = new int[]{0, 1, 13, 14};
    public static final int[] stageFrames15 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    /**
     * Fourteen points, indices 0 to 13, so its states list ends with 12 and 13.
     */
    public static final int[][] stagePoints16 = new int[][]{new int[]{97, 4}, new int[]{77, 54}, new int[]{2, 174}, new int[]{75, 88}, new int[]{64, 340}, new int[]{91, 337}, new int[]{106, 176}, new int[]{115, 340}, new int[]{140, 338}, new int[]{137, 92}, new int[]{176, 183}, new int[]{171, 111}, new int[]{126, 51}, new int[]{124, 5}};
    public static final int[] stageStates16 = new int[]{0, 1, 12, 13};
    public static final int[] stageFrames16 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    /**
     * Fifteen points, as do records 2, 15 and 18, and all four share the states list {0, 1, 13,
     * 14} and frames 1 to 13.
     */
    public static final int[][] stagePoints17 = new int[][]{new int[]{146, 4}, new int[]{140, 45}, new int[]{93, 76}, new int[]{6, 70}, new int[]{88, 94}, new int[]{127, 80}, new int[]{108, 332}, new int[]{134, 332}, new int[]{150, 173}, new int[]{163, 332}, new int[]{188, 332}, new int[]{184, 188}, new int[]{210, 109}, new int[]{180, 49}, new int[]{180, 7}};
    public static final int[] stageStates17 = new int[]{0, 1, 13, 14};
    public static final int[] stageFrames17 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    public static final int[][] stagePoints18 = new int[][]{new int[]{130, 25}, new int[]{120, 67}, new int[]{77, 78}, new int[]{20, 8}, new int[]{61, 89}, new int[]{99, 96}, new int[]{76, 348}, new int[]{107, 346}, new int[]{122, 184}, new int[]{137, 347}, new int[]{160, 348}, new int[]{160, 165}, new int[]{181, 128}, new int[]{162, 70}, new int[]{161, 30}};
    public static final int[] stageStates18 = new int[]{0, 1, 13, 14};
    public static final int[] stageFrames18 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    /**
     * Fourteen points, indices 0 to 13, with states {0, 1, 12, 13} and frames 1 to 12.
     */
    public static final int[][] stagePoints19 = new int[][]{new int[]{38, 38}, new int[]{33, 77}, new int[]{15, 5}, new int[]{2, 21}, new int[]{19, 100}, new int[]{13, 371}, new int[]{34, 371}, new int[]{49, 216}, new int[]{61, 374}, new int[]{89, 373}, new int[]{83, 129}, new int[]{137, 190}, new int[]{70, 85}, new int[]{68, 40}};
    public static final int[] stageStates19 = new int[]{0, 1, 12, 13};
    public static final int[] stageFrames19 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    /**
     * Thirteen points, with the same count and index tables as records 1, 3, 4, 5 and 7.
     */
    public static final int[][] stagePoints20 = new int[][]{new int[]{54, 4}, new int[]{47, 44}, new int[]{25, 71}, new int[]{3, 329}, new int[]{30, 333}, new int[]{46, 178}, new int[]{61, 333}, new int[]{73, 335}, new int[]{75, 115}, new int[]{137, 141}, new int[]{83, 66}, new int[]{88, 43}, new int[]{84, 3}};
    public static final int[] stageStates20 = new int[]{0, 1, 11, 12};
    public static final int[] stageFrames20 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    /**
     * Twelve points; the last record, placed by buildStage3 with bannerRects row 6, so that table
     * needs at least seven rows.
     */
    public static final int[][] stagePoints21 = new int[][]{new int[]{41, 4}, new int[]{32, 46}, new int[]{20, 51}, new int[]{0, 340}, new int[]{31, 337}, new int[]{47, 181}, new int[]{53, 338}, new int[]{82, 335}, new int[]{79, 92}, new int[]{120, 170}, new int[]{78, 50}, new int[]{68, 0}};
    public static final int[] stageStates21 = new int[]{0, 1, 10, 11};
    public static final int[] stageFrames21 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
}
