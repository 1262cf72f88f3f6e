/*
 * Holds eight rectangles, each stored as a corner point list plus an index list.
 * MenuLayouts.buildMenuSet reads them in cell order 1 to 8.
 */
package com.solbelor.gunzombie.layout;

public class MenuLayoutData
{
    /**
     * Cell 1 spans 90 by 56 from the origin. Cells 2 to 8 all span 90 by 118 and have identical
     * coordinates. Each index list names the four corners in stored order: (0,0), (0,h), (90,h),
     * (90,0).
     */
    public static final int[][] cell1Points = {{0, 0}, {0, 56}, {90, 56}, {90, 0}};

    public static final int[] cell1Indices = {0, 1, 2, 3};

    public static final int[][] cell2Points = {{0, 0}, {0, 118}, {90, 118}, {90, 0}};

    public static final int[] cell2Indices = {0, 1, 2, 3};

    public static final int[][] cell3Points = {{0, 0}, {0, 118}, {90, 118}, {90, 0}};

    public static final int[] cell3Indices = {0, 1, 2, 3};

    public static final int[][] cell4Points = {{0, 0}, {0, 118}, {90, 118}, {90, 0}};

    public static final int[] cell4Indices = {0, 1, 2, 3};

    public static final int[][] cell5Points = {{0, 0}, {0, 118}, {90, 118}, {90, 0}};

    public static final int[] cell5Indices = {0, 1, 2, 3};

    public static final int[][] cell6Points = {{0, 0}, {0, 118}, {90, 118}, {90, 0}};

    public static final int[] cell6Indices = {0, 1, 2, 3};

    public static final int[][] cell7Points = {{0, 0}, {0, 118}, {90, 118}, {90, 0}};

    public static final int[] cell7Indices = {0, 1, 2, 3};

    public static final int[][] cell8Points = {{0, 0}, {0, 118}, {90, 118}, {90, 0}};

    public static final int[] cell8Indices = {0, 1, 2, 3};
}
