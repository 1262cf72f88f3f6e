/*
 * Holds fourteen outline frames. Each frame is a points table of {x, y} pairs, a five-entry index
 * list and a longer order list, and both lists index into that frame's own points table.
 * ZoneLayouts passes frames 1 to 7 with soldierRects rows 0 to 6, and frames 8 to 14 with
 * medicRects rows 0 to 6. Across all frames, x runs from 0 to 210 and y from 0 to 308.
 */
package com.solbelor.gunzombie.layout;

public class ZoneLayoutData
{

    /**
     * Frame 1 has 14 points, indexed 0 to 13. Its order list therefore names no point past 13,
     * while 15-point frames such as frame 2 run to 14.
     */
    public static final int[][] frame1Points = {{119, 2}, {104, 34}, {126, 60}, {157, 50}, {152, 4}, {43, 43}, {1, 128}, {26, 304}, {74, 248}, {99, 304}, {133, 304}, {154, 215}, {203, 212}, {179, 73}};

    /**
     * Every frame's index list is {0, 1, 2, 3, 4}, which selects the first five points of that
     * frame.
     */
    public static final int[] frame1Indices = {0, 1, 2, 3, 4};

    /**
     * Each order list starts at point 1, runs through point 5 up to the last point in sequence,
     * and ends at point 3. This means points 1 and 3 also appear in the index list. For frame 1
     * the list is 1, 5 to 13, 3, which is 11 entries.
     */
    public static final int[] frame1Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 3};

    /**
     * Frame 2 has a fifteenth point, so its order list has 12 entries and ends 13, 14, 3. Adding
     * or removing a point means changing the order list to match.
     */
    public static final int[][] frame2Points = {{118, 1}, {104, 31}, {126, 62}, {156, 48}, {156, 3}, {47, 42}, {1, 140}, {21, 304}, {52, 298}, {68, 247}, {103, 307}, {132, 306}, {155, 205}, {206, 207}, {195, 88}};

    public static final int[] frame2Indices = {0, 1, 2, 3, 4};

    public static final int[] frame2Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3};

    public static final int[][] frame3Points = {{118, 2}, {105, 35}, {128, 59}, {155, 54}, {156, 4}, {48, 46}, {0, 133}, {17, 294}, {49, 308}, {69, 246}, {104, 308}, {129, 301}, {156, 196}, {204, 191},
                                                       {194, 91}};

    public static final int[] frame3Indices = {0, 1, 2, 3, 4};

    public static final int[] frame3Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3};

    /**
     * Frame 4, like frames 1, 8 and 12, has 14 points, so its order list stops at 13.
     */
    public static final int[][] frame4Points = {{114, 2}, {102, 39}, {124, 63}, {153, 52}, {152, 3}, {53, 42}, {0, 133}, {19, 302}, {54, 306}, {68, 251}, {116, 306}, {159, 193}, {202, 180}, {185, 77}};

    public static final int[] frame4Indices = {0, 1, 2, 3, 4};

    public static final int[] frame4Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 3};

    public static final int[][] frame5Points = {{119, 3}, {104, 35}, {127, 65}, {159, 47}, {160, 6}, {45, 44}, {3, 137}, {19, 303}, {58, 305}, {72, 246}, {110, 303}, {131, 293}, {152, 200}, {205, 198},
                                                       {195, 86}};

    public static final int[] frame5Indices = {0, 1, 2, 3, 4};

    public static final int[] frame5Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3};

    public static final int[][] frame6Points = {{122, 0}, {107, 34}, {132, 63}, {160, 46}, {157, 2}, {52, 37}, {0, 135}, {19, 304}, {49, 304}, {70, 247}, {97, 295}, {127, 298}, {154, 210}, {209, 211},
                                                       {192, 89}};

    public static final int[] frame6Indices = {0, 1, 2, 3, 4};

    public static final int[] frame6Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3};

    public static final int[][] frame7Points = {{118, 1}, {105, 32}, {128, 60}, {157, 47}, {156, 2}, {41, 40}, {0, 135}, {22, 298}, {45, 303}, {68, 245}, {98, 302}, {133, 301}, {154, 216}, {206, 211},
                                                       {189, 85}};

    public static final int[] frame7Indices = {0, 1, 2, 3, 4};

    public static final int[] frame7Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3};

    /**
     * Frame 8 repeats frame 1's points, indices and order exactly. ZoneLayouts uses frame 8 first
     * in the medic set and frame 1 first in the soldier sets.
     */
    public static final int[][] frame8Points = {{119, 2}, {104, 34}, {126, 60}, {157, 50}, {152, 4}, {43, 43}, {1, 128}, {26, 304}, {74, 248}, {99, 304}, {133, 304}, {154, 215}, {203, 212}, {179, 73}};

    public static final int[] frame8Indices = {0, 1, 2, 3, 4};

    public static final int[] frame8Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 3};

    public static final int[][] frame9Points = {{118, 0}, {107, 36}, {131, 62}, {159, 51}, {155, 3}, {50, 36}, {2, 139}, {24, 296}, {45, 298}, {67, 244}, {96, 301}, {130, 302}, {158, 207}, {203, 215},
                                                       {188, 98}};

    public static final int[] frame9Indices = {0, 1, 2, 3, 4};

    public static final int[] frame9Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3};

    public static final int[][] frame10Points = {{117, 1}, {104, 37}, {130, 60}, {152, 49}, {154, 2}, {50, 34}, {2, 134}, {20, 291}, {42, 292}, {63, 240}, {90, 296}, {125, 296}, {156, 207}, {194, 210},
                                                        {163, 95}};

    public static final int[] frame10Indices = {0, 1, 2, 3, 4};

    public static final int[] frame10Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3};

    public static final int[][] frame11Points = {{127, 2}, {112, 38}, {128, 62}, {164, 48}, {168, 2}, {27, 67}, {0, 138}, {30, 281}, {55, 286}, {72, 242}, {100, 303}, {136, 303}, {159, 180}, {199, 162},
                                                        {185, 79}};

    public static final int[] frame11Indices = {0, 1, 2, 3, 4};

    public static final int[] frame11Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3};

    /**
     * Frame 12 has 14 points, so its order list again ends 12, 13, 3.
     */
    public static final int[][] frame12Points = {{131, 2}, {113, 37}, {131, 63}, {165, 48}, {163, 2}, {28, 66}, {0, 138}, {32, 284}, {52, 288}, {73, 243}, {99, 304}, {137, 305}, {165, 143}, {190, 119}};

    public static final int[] frame12Indices = {0, 1, 2, 3, 4};

    public static final int[] frame12Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 3};

    public static final int[][] frame13Points = {{128, 2}, {114, 35}, {131, 61}, {164, 47}, {163, 1}, {15, 73}, {0, 138}, {30, 287}, {56, 290}, {72, 245}, {99, 305}, {136, 303}, {161, 146}, {210, 140},
                                                        {188, 77}};

    public static final int[] frame13Indices = {0, 1, 2, 3, 4};

    public static final int[] frame13Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3};

    public static final int[][] frame14Points = {{127, 2}, {114, 35}, {132, 58}, {162, 44}, {164, 1}, {16, 71}, {0, 145}, {29, 288}, {53, 292}, {73, 246}, {101, 304}, {135, 304}, {160, 200}, {205, 182},
                                                        {195, 83}};

    public static final int[] frame14Indices = {0, 1, 2, 3, 4};

    public static final int[] frame14Order = {1, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3};
}
