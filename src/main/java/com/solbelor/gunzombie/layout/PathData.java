/*
 * Holds fifteen fixed layouts as static integer tables, each in three parts. pathPointsN lists (x,
 * y) pairs, pathIndexesN picks four of those points by index, and pathStepsN lists point indexes
 * in visiting order. Each points/indexes pair has the shape of the points and nodes arguments of
 * PathTrack's constructor, which reads points[nodes[i]]. Every index in these tables falls inside
 * its own points table. In most layouts the four picks are the first two and last two points, and
 * the steps run over the points between them.
 */
package com.solbelor.gunzombie.layout;

public class PathData
{
    /**
     * Eleven points, indexes 0 to 10.
     */
    public static final int[][] pathPoints1 = new int[][]
            {
                    {
                            73, 5
                    }, {
                    76, 47
            }, {
                    8, 168
            }, {
                    62, 133
            }, {
                    56, 338
            }, {
                    124, 338
            }, {
                    119, 78
            }, {
                    157, 161
            }, {
                    121, 64
            }, {
                    102, 55
            }, {
                    116, 6
            }
    };

    /**
     * The first two and last two points of pathPoints1.
     */
    public final static int pathIndexes1[] =
            {
                    0, 1, 9, 10
            };

    /**
     * Visits points 1 to 9 in order, so points 0 and 10 appear only in pathIndexes1.
     */
    public final static int pathSteps1[] =
            {
                    1, 2, 3, 4, 5, 6, 7, 8, 9
            };

    /**
     * Eleven points, indexes 0 to 10.
     */
    public static final int[][] pathPoints2 = new int[][]
            {
                    {
                            72, 2
                    }, {
                    75, 44
            }, {
                    2, 180
            }, {
                    63, 167
            }, {
                    58, 339
            }, {
                    130, 338
            }, {
                    121, 185
            }, {
                    166, 168
            }, {
                    129, 65
            }, {
                    114, 50
            }, {
                    120, 4
            }
    };

    public final static int pathIndexes2[] =
            {
                    0, 1, 9, 10
            };

    /**
     * Unlike the other step tables, this one starts at point 0, so point 0 appears both here and
     * in pathIndexes2. Point 10 is left out.
     */
    public final static int pathSteps2[] =
            {
                    0, 1, 2, 3, 4, 5, 6, 7, 8, 9
            };

    /**
     * Eleven points, and the index and step tables below match layout 1.
     */
    public static final int[][] pathPoints3 = new int[][]
            {
                    {
                            72, 1
                    }, {
                    79, 52
            }, {
                    7, 155
            }, {
                    56, 166
            }, {
                    56, 338
            }, {
                    121, 335
            }, {
                    124, 185
            }, {
                    175, 174
            }, {
                    123, 63
            }, {
                    112, 60
            }, {
                    112, 9
            }
    };

    public final static int pathIndexes3[] =
            {
                    0, 1, 9, 10
            };

    public final static int pathSteps3[] =
            {
                    1, 2, 3, 4, 5, 6, 7, 8, 9
            };

    /**
     * Eleven points, with steps again covering 1 to 9.
     */
    public static final int[][] pathPoints4 = new int[][]
            {
                    {
                            70, 8
                    }, {
                    74, 55
            }, {
                    53, 67
            }, {
                    10, 164
            }, {
                    56, 169
            }, {
                    56, 340
            }, {
                    115, 345
            }, {
                    124, 171
            }, {
                    174, 168
            }, {
                    110, 48
            }, {
                    115, 3
            }
    };

    public final static int pathIndexes4[] =
            {
                    0, 1, 9, 10
            };

    public final static int pathSteps4[] =
            {
                    1, 2, 3, 4, 5, 6, 7, 8, 9
            };

    /**
     * Eleven points, with the common picks 0, 1, 9, 10 and steps 1 to 9.
     */
    public static final int[][] pathPoints5 = new int[][]
            {
                    {
                            72, 1
                    }, {
                    72, 52
            }, {
                    7, 156
            }, {
                    54, 154
            }, {
                    55, 339
            }, {
                    120, 339
            }, {
                    119, 174
            }, {
                    174, 164
            }, {
                    127, 66
            }, {
                    109, 54
            }, {
                    116, 2
            }
    };

    public final static int pathIndexes5[] =
            {
                    0, 1, 9, 10
            };

    public final static int pathSteps5[] =
            {
                    1, 2, 3, 4, 5, 6, 7, 8, 9
            };

    /**
     * Eleven points. Here the last point, index 10, is picked second and also leads the step list.
     */
    public static final int[][] pathPoints6 = new int[][]
            {
                    {
                            75, 3
                    }, {
                    53, 64
            }, {
                    3, 173
            }, {
                    64, 174
            }, {
                    154, 343
            }, {
                    119, 343
            }, {
                    127, 192
            }, {
                    178, 175
            }, {
                    111, 50
            }, {
                    120, 8
            }, {
                    80, 55
            }
    };

    /**
     * Not ascending: the picks are points 0, 10, 8 and 9.
     */
    public final static int pathIndexes6[] =
            {
                    0, 10, 8, 9
            };

    /**
     * Starts at point 10 and then runs 1 to 8, so points 0 and 9 are never stepped on.
     */
    public final static int pathSteps6[] =
            {
                    10, 1, 2, 3, 4, 5, 6, 7, 8
            };

    /**
     * Twelve points, one more than layout 1, so the index and step tables below end one index
     * higher.
     */
    public static final int[][] pathPoints7 = new int[][]
            {
                    {
                            72, 6
                    }, {
                    79, 51
            }, {
                    53, 69
            }, {
                    7, 179
            }, {
                    68, 147
            }, {
                    56, 345
            }, {
                    128, 345
            }, {
                    123, 183
            }, {
                    179, 172
            }, {
                    131, 66
            }, {
                    111, 54
            }, {
                    119, 4
            }
    };

    /**
     * The first two and last two of the twelve points.
     */
    public final static int pathIndexes7[] =
            {
                    0, 1, 10, 11
            };

    /**
     * Ten steps over points 1 to 10.
     */
    public final static int pathSteps7[] =
            {
                    1, 2, 3, 4, 5, 6, 7, 8, 9, 10
            };

    /**
     * Eleven points, with the common picks 0, 1, 9, 10 and steps 1 to 9.
     */
    public static final int[][] pathPoints8 = new int[][]
            {
                    {
                            76, 7
                    }, {
                    77, 55
            }, {
                    55, 73
            }, {
                    2, 178
            }, {
                    62, 171
            }, {
                    61, 337
            }, {
                    128, 338
            }, {
                    129, 182
            }, {
                    169, 163
            }, {
                    105, 55
            }, {
                    121, 7
            }
    };

    public final static int pathIndexes8[] =
            {
                    0, 1, 9, 10
            };

    public final static int pathSteps8[] =
            {
                    1, 2, 3, 4, 5, 6, 7, 8, 9
            };

    /**
     * Ten points, indexes 0 to 9, so the picks end at 8 and 9.
     */
    public static final int[][] pathPoints9 = new int[][]
            {
                    {
                            32, 3
                    }, {
                    40, 54
            }, {
                    16, 68
            }, {
                    5, 200
            }, {
                    30, 337
            }, {
                    69, 339
            }, {
                    112, 184
            }, {
                    89, 68
            }, {
                    82, 52
            }, {
                    83, 6
            }
    };

    public final static int pathIndexes9[] =
            {
                    0, 1, 8, 9
            };

    /**
     * Eight steps over points 1 to 8.
     */
    public final static int pathSteps9[] =
            {
                    1, 2, 3, 4, 5, 6, 7, 8
            };

    /**
     * Ten points, and its index and step tables match layout 9.
     */
    public static final int[][] pathPoints10 = new int[][]
            {
                    {
                            29, 3
                    }, {
                    45, 48
            }, {
                    24, 65
            }, {
                    3, 225
            }, {
                    8, 332
            }, {
                    92, 334
            }, {
                    104, 186
            }, {
                    99, 64
            }, {
                    78, 51
            }, {
                    79, 7
            }
    };

    public final static int pathIndexes10[] =
            {
                    0, 1, 8, 9
            };

    public final static int pathSteps10[] =
            {
                    1, 2, 3, 4, 5, 6, 7, 8
            };

    /**
     * Thirteen points, the largest table here, indexes 0 to 12.
     */
    public static final int[][] pathPoints11 = new int[][]
            {
                    {
                            121, 17
                    }, {
                    117, 70
            }, {
                    158, 65
            }, {
                    149, 14
            }, {
                    69, 106
            }, {
                    28, 50
            }, {
                    11, 67
            }, {
                    67, 130
            }, {
                    95, 115
            }, {
                    89, 347
            }, {
                    162, 345
            }, {
                    162, 185
            }, {
                    181, 129
            }
    };

    /**
     * Picks the first four points rather than the ends.
     */
    public final static int pathIndexes11[] =
            {
                    0, 1, 2, 3
            };

    /**
     * Eleven steps that cover every point from 1 to 12 except 3, with 2 moved to the end. Point 1
     * is both picked and stepped.
     */
    public final static int pathSteps11[] =
            {
                    1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 2
            };

    /**
     * Ten points, indexes 0 to 9.
     */
    public static final int[][] pathPoints12 = new int[][]
            {
                    {
                            91, 34
                    }, {
                    101, 79
            }, {
                    60, 100
            }, {
                    11, 54
            }, {
                    74, 149
            }, {
                    54, 135
            }, {
                    144, 349
            }, {
                    159, 124
            }, {
                    143, 73
            }, {
                    132, 37
            }
    };

    /**
     * Picks 0, 1, 8 and 9, the first two and last two of the ten points.
     */
    public final static int pathIndexes12[] =
            {
                    0, 1, 8, 9
            };

    /**
     * Steps over points 1 to 8.
     */
    public final static int pathSteps12[] =
            {
                    1, 2, 3, 4, 5, 6, 7, 8
            };

    /**
     * Eleven points, indexes 0 to 10.
     */
    public static final int[][] pathPoints13 = new int[][]
            {
                    {
                            76, 24
                    }, {
                    88, 70
            }, {
                    51, 67
            }, {
                    47, 101
            }, {
                    82, 116
            }, {
                    60, 345
            }, {
                    148, 345
            }, {
                    141, 200
            }, {
                    183, 174
            }, {
                    112, 56
            }, {
                    112, 19
            }
    };

    /**
     * Index 9 is used for the third corner, the point just before the last one.
     */
    public final static int pathIndexes13[] =
            {
                    0, 1, 9, 10
            };

    /**
     * Steps over points 1 to 9 of the eleven.
     */
    public final static int pathSteps13[] =
            {
                    1, 2, 3, 4, 5, 6, 7, 8, 9
            };

    /**
     * Ten points, with picks 0, 1, 8, 9 and steps 1 to 8 below.
     */
    public static final int[][] pathPoints14 = new int[][]
            {
                    {
                            27, 4
                    }, {
                    32, 52
            }, {
                    11, 66
            }, {
                    0, 329
            }, {
                    83, 331
            }, {
                    85, 170
            }, {
                    108, 166
            }, {
                    73, 55
            }, {
                    60, 53
            }, {
                    61, 10
            }
    };

    public final static int pathIndexes14[] =
            {
                    0, 1, 8, 9
            };

    public final static int pathSteps14[] =
            {
                    1, 2, 3, 4, 5, 6, 7, 8
            };

    /**
     * Nine points, the smallest table here, indexes 0 to 8.
     */
    public static final int[][] pathPoints15 = new int[][]
            {
                    {
                            13, 6
                    }, {
                    23, 54
            }, {
                    4, 70
            }, {
                    3, 336
            }, {
                    75, 337
            }, {
                    99, 174
            }, {
                    72, 61
            }, {
                    58, 55
            }, {
                    56, 2
            }
    };

    /**
     * The first two and last two of the nine points.
     */
    public final static int pathIndexes15[] =
            {
                    0, 1, 7, 8
            };

    /**
     * Seven steps over points 1 to 7.
     */
    public final static int pathSteps15[] =
            {
                    1, 2, 3, 4, 5, 6, 7
            };
}
