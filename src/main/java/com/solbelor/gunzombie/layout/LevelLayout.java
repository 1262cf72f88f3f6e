/*
 * Declares sixteen numbered shape records as public static final arrays. For each n from 1 to 16,
 * levelPointsN is a list of {x, y} integer pairs, and levelStatesN and levelFramesN list indices
 * into that point list. The file holds data only, with no methods, so code that reads it must take
 * the three arrays of one record together. In every record the states list and the frames list
 * together cover each point index, and each index past the end of the states list appears in
 * frames once, in ascending order. The final modifier fixes only each field reference, so element
 * values can still be overwritten at run time.
 */
package com.solbelor.gunzombie.layout;

// Outline points plus two index tables for each shape.
public class LevelLayout {
    /**
     * Fourteen points, so valid indices run from 0 to 13; for example, index 7 is {0, 300}. The
     * tables below reach both ends, with 0 in levelStates1 and 13 in levelFrames1.
     */
    public static final int[][] levelPoints1 = new int[][]{new int[]{72, 0}, new int[]{68, 25}, new int[]{76, 57}, new int[]{98, 57}, new int[]{108, 25}, new int[]{104, 0}, new int[]{37, 42}, new int[]{0, 300}, new int[]{24, 300}, new int[]{77, 146}, new int[]{116, 307}, new int[]{145, 306}, new int[]{148, 123}, new int[]{133, 34}};
    /**
     * Indices 0 to 5, the first six points. This record and its copies 7 and 12 are the only ones
     * here whose states list has more than four entries.
     */
    public static final int[] levelStates1 = new int[]{0, 1, 2, 3, 4, 5};
    /**
     * Starts at index 1, walks 6 to 13 in order and ends at 4. Together with levelStates1, every
     * index from 0 to 13 is used, and 1 and 4 appear in both tables.
     */
    public static final int[] levelFrames1 = new int[]{1, 6, 7, 8, 9, 10, 11, 12, 13, 4};
    /**
     * Fifteen points, indices 0 to 14.
     */
    public static final int[][] levelPoints2 = new int[][]{new int[]{38, 0}, new int[]{36, 39}, new int[]{72, 43}, new int[]{78, 0}, new int[]{2, 76}, new int[]{0, 143}, new int[]{43, 205}, new int[]{8, 390}, new int[]{34, 388}, new int[]{86, 231}, new int[]{125, 395}, new int[]{157, 394}, new int[]{143, 234}, new int[]{169, 165}, new int[]{124, 51}};
    public static final int[] levelStates2 = new int[]{0, 1, 2, 3};
    /**
     * Begins with 1 and ends with 2, both also in levelStates2, and between them lists 4 to 14,
     * the last valid index.
     */
    public static final int[] levelFrames2 = new int[]{1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 2};
    /**
     * These coordinates differ from record 2, but the point count is the same, 15, so record 2's
     * index values, repeated below, stay within range.
     */
    public static final int[][] levelPoints3 = new int[][]{new int[]{41, 0}, new int[]{41, 56}, new int[]{82, 32}, new int[]{82, 0}, new int[]{3, 66}, new int[]{0, 119}, new int[]{49, 205}, new int[]{20, 367}, new int[]{50, 367}, new int[]{101, 210}, new int[]{138, 374}, new int[]{169, 373}, new int[]{158, 213}, new int[]{193, 144}, new int[]{130, 40}};
    public static final int[] levelStates3 = new int[]{0, 1, 2, 3};
    public static final int[] levelFrames3 = new int[]{1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 2};
    /**
     * Sixteen points, indices 0 to 15.
     */
    public static final int[][] levelPoints4 = new int[][]{new int[]{150, 42}, new int[]{164, 94}, new int[]{187, 94}, new int[]{187, 33}, new int[]{160, 3}, new int[]{0, 94}, new int[]{0, 139}, new int[]{109, 80}, new int[]{71, 261}, new int[]{100, 261}, new int[]{153, 107}, new int[]{187, 265}, new int[]{223, 267}, new int[]{202, 63}, new int[]{251, 33}, new int[]{250, 0}};
    public static final int[] levelStates4 = new int[]{0, 1, 2, 3};
    /**
     * Lists 4 to 15, every index not in levelStates4, once each, with no index repeated from the
     * states list. Records 5, 6, 8 to 11 and 13 to 16 follow the same pattern up to their own last
     * index.
     */
    public static final int[] levelFrames4 = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    /**
     * Seventeen points, the most of any record in this file, so levelFrames5 runs up to 16.
     */
    public static final int[][] levelPoints5 = new int[][]{new int[]{131, 45}, new int[]{143, 101}, new int[]{169, 98}, new int[]{168, 40}, new int[]{120, 5}, new int[]{0, 122}, new int[]{0, 155}, new int[]{83, 91}, new int[]{52, 254}, new int[]{84, 251}, new int[]{134, 100}, new int[]{170, 260}, new int[]{203, 260}, new int[]{183, 65}, new int[]{232, 81}, new int[]{237, 48}, new int[]{177, 2}};
    public static final int[] levelStates5 = new int[]{0, 1, 2, 3};
    public static final int[] levelFrames5 = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    public static final int[][] levelPoints6 = new int[][]{new int[]{93, 15}, new int[]{102, 68}, new int[]{127, 67}, new int[]{129, 9}, new int[]{75, 2}, new int[]{0, 160}, new int[]{20, 264}, new int[]{48, 260}, new int[]{99, 111}, new int[]{133, 270}, new int[]{170, 270}, new int[]{152, 158}, new int[]{189, 142}, new int[]{163, 2}};
    public static final int[] levelStates6 = new int[]{0, 1, 2, 3};
    public static final int[] levelFrames6 = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    /**
     * Holds the same values as record 1, element for element, but in its own array objects, so
     * writing to one record's elements leaves the other unchanged.
     */
    public static final int[][] levelPoints7 = new int[][]{new int[]{72, 0}, new int[]{68, 25}, new int[]{76, 57}, new int[]{98, 57}, new int[]{108, 25}, new int[]{104, 0}, new int[]{37, 42}, new int[]{0, 300}, new int[]{24, 300}, new int[]{77, 146}, new int[]{116, 307}, new int[]{145, 306}, new int[]{148, 123}, new int[]{133, 34}};
    public static final int[] levelStates7 = new int[]{0, 1, 2, 3, 4, 5};
    public static final int[] levelFrames7 = new int[]{1, 6, 7, 8, 9, 10, 11, 12, 13, 4};
    public static final int[][] levelPoints8 = new int[][]{new int[]{67, 2}, new int[]{66, 47}, new int[]{84, 52}, new int[]{108, 1}, new int[]{61, 26}, new int[]{25, 38}, new int[]{0, 167}, new int[]{16, 295}, new int[]{80, 140}, new int[]{80, 216}, new int[]{119, 297}, new int[]{147, 297}, new int[]{126, 36}, new int[]{101, 26}};
    public static final int[] levelStates8 = new int[]{0, 1, 2, 3};
    public static final int[] levelFrames8 = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    public static final int[][] levelPoints9 = new int[][]{new int[]{75, 5}, new int[]{70, 47}, new int[]{89, 56}, new int[]{115, 2}, new int[]{68, 25}, new int[]{32, 35}, new int[]{0, 148}, new int[]{24, 187}, new int[]{22, 296}, new int[]{57, 297}, new int[]{108, 167}, new int[]{135, 291}, new int[]{161, 289}, new int[]{130, 32}, new int[]{137, 26}};
    public static final int[] levelStates9 = new int[]{0, 1, 2, 3};
    public static final int[] levelFrames9 = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    /**
     * Thirteen points, indices 0 to 12; record 11 has the same count and identical index tables.
     */
    public static final int[][] levelPoints10 = new int[][]{new int[]{68, 3}, new int[]{68, 49}, new int[]{85, 55}, new int[]{105, 2}, new int[]{61, 27}, new int[]{26, 39}, new int[]{0, 169}, new int[]{4, 301}, new int[]{35, 300}, new int[]{66, 193}, new int[]{139, 283}, new int[]{129, 39}, new int[]{104, 28}};
    public static final int[] levelStates10 = new int[]{0, 1, 2, 3};
    public static final int[] levelFrames10 = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12};
    public static final int[][] levelPoints11 = new int[][]{new int[]{68, 3}, new int[]{66, 50}, new int[]{91, 54}, new int[]{106, 0}, new int[]{61, 27}, new int[]{27, 38}, new int[]{4, 183}, new int[]{0, 300}, new int[]{26, 300}, new int[]{77, 145}, new int[]{132, 295}, new int[]{127, 32}, new int[]{103, 26}};
    public static final int[] levelStates11 = new int[]{0, 1, 2, 3};
    public static final int[] levelFrames11 = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12};
    /**
     * A third copy of record 1's values in separate arrays; editing record 1's literals does not
     * update this one or record 7.
     */
    public static final int[][] levelPoints12 = new int[][]{new int[]{72, 0}, new int[]{68, 25}, new int[]{76, 57}, new int[]{98, 57}, new int[]{108, 25}, new int[]{104, 0}, new int[]{37, 42}, new int[]{0, 300}, new int[]{24, 300}, new int[]{77, 146}, new int[]{116, 307}, new int[]{145, 306}, new int[]{148, 123}, new int[]{133, 34}};
    public static final int[] levelStates12 = new int[]{0, 1, 2, 3, 4, 5};
    public static final int[] levelFrames12 = new int[]{1, 6, 7, 8, 9, 10, 11, 12, 13, 4};
    public static final int[][] levelPoints13 = new int[][]{new int[]{70, 1}, new int[]{76, 50}, new int[]{98, 49}, new int[]{103, 1}, new int[]{33, 44}, new int[]{25, 140}, new int[]{0, 194}, new int[]{14, 212}, new int[]{57, 210}, new int[]{104, 141}, new int[]{109, 211}, new int[]{144, 212}, new int[]{148, 124}, new int[]{120, 33}};
    public static final int[] levelStates13 = new int[]{0, 1, 2, 3};
    public static final int[] levelFrames13 = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    public static final int[][] levelPoints14 = new int[][]{new int[]{58, 2}, new int[]{61, 47}, new int[]{81, 48}, new int[]{90, 1}, new int[]{25, 40}, new int[]{1, 110}, new int[]{18, 175}, new int[]{44, 327}, new int[]{60, 159}, new int[]{85, 336}, new int[]{104, 332}, new int[]{101, 199}, new int[]{131, 135}, new int[]{109, 36}};
    public static final int[] levelStates14 = new int[]{0, 1, 2, 3};
    public static final int[] levelFrames14 = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    public static final int[][] levelPoints15 = new int[][]{new int[]{79, 2}, new int[]{81, 53}, new int[]{105, 51}, new int[]{113, 1}, new int[]{49, 38}, new int[]{0, 106}, new int[]{30, 218}, new int[]{21, 309}, new int[]{48, 310}, new int[]{81, 154}, new int[]{112, 309}, new int[]{145, 309}, new int[]{129, 207}, new int[]{168, 111}, new int[]{127, 37}};
    public static final int[] levelStates15 = new int[]{0, 1, 2, 3};
    public static final int[] levelFrames15 = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    /**
     * Twelve points, the fewest in this file, so its frames table stops at 11.
     */
    public static final int[][] levelPoints16 = new int[][]{new int[]{69, 2}, new int[]{74, 48}, new int[]{90, 48}, new int[]{102, 0}, new int[]{34, 39}, new int[]{26, 142}, new int[]{0, 128}, new int[]{26, 258}, new int[]{71, 149}, new int[]{103, 256}, new int[]{128, 254}, new int[]{123, 34}};
    public static final int[] levelStates16 = new int[]{0, 1, 2, 3};
    public static final int[] levelFrames16 = new int[]{4, 5, 6, 7, 8, 9, 10, 11};
}
