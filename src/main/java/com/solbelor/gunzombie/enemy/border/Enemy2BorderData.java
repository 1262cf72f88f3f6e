/*
 * Holds fixed per-frame shape data for one enemy, grouped by action: ATTACK 0 to 5, WALK 0 to 4,
 * JUMP 0 to 3 and STOP 0. Each frame has a POINT table of integer {x, y} pairs and two index
 * arrays, HEAD and BODY, whose entries pick points from that same frame's table in a set order.
 * Enemy2Border reads these triples and hands them to addToBorders. In every frame shown, each HEAD
 * and BODY index is below the length of its POINT table. Inserting or removing a point means
 * renumbering every later index in both arrays of that frame.
 */
package com.solbelor.gunzombie.enemy.border;

public class Enemy2BorderData {

    /**
     * These 14 points have the same values as WALK_0_POINT and JUMP_0_POINT but are separate array
     * objects, so editing one frame leaves the others unchanged. Across the frame, x spans 0 to
     * 148 and y spans 0 to 307.
     */
    public static final int[][] ENEMY2_ATTACK_0_POINT = new int[][]{{72, 0}, {68, 25}, {76, 57}, {98, 57}, {108, 25}, {104, 0}, {37, 42}, {0, 300}, {24, 300}, {77, 146}, {116, 307}, {145, 306}, {148, 123}, {133, 34}};
    /**
     * Selects points 0 to 5, which are (72,0), (68,25), (76,57), (98,57), (108,25) and (104,0).
     */
    public static final int[] ENEMY2_ATTACK_0_HEAD = new int[]{0, 1, 2, 3, 4, 5};
    /**
     * Starts at point 1 and ends at point 4, both also in HEAD, so the two lists share those
     * vertices. In most later frames HEAD takes 0 to 3 and BODY takes 4 onward with no overlap.
     */
    public static final int[] ENEMY2_ATTACK_0_BODY = new int[]{1, 6, 7, 8, 9, 10, 11, 12, 13, 4};

    /**
     * Has 15 points, indexed 0 to 14.
     */
    public static final int[][] ENEMY2_ATTACK_1_POINT = new int[][]{{38, 0}, {36, 39}, {72, 43}, {78, 0}, {2, 76}, {0, 143}, {43, 205}, {8, 390}, {34, 388}, {86, 231}, {125, 395}, {157, 394}, {143, 234}, {169, 165}, {124, 51}};
    public static final int[] ENEMY2_ATTACK_1_HEAD = new int[]{0, 1, 2, 3};
    /**
     * Begins with 1 and ends with 2, points (36,39) and (72,43), which HEAD also uses.
     * ATTACK_2_BODY follows the same pattern.
     */
    public static final int[] ENEMY2_ATTACK_1_BODY = new int[]{1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 2};

    public static final int[][] ENEMY2_ATTACK_2_POINT = new int[][]{{41, 0}, {41, 56}, {82, 32}, {82, 0}, {3, 66}, {0, 119}, {49, 205}, {20, 367}, {50, 367}, {101, 210}, {138, 374}, {169, 373}, {158, 213}, {193, 144}, {130, 40}};
    public static final int[] ENEMY2_ATTACK_2_HEAD = new int[]{0, 1, 2, 3};
    public static final int[] ENEMY2_ATTACK_2_BODY = new int[]{1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 2};

    /**
     * Widest attack frame in the table: x reaches 251 and y reaches 267, with 16 points indexed 0
     * to 15.
     */
    public static final int[][] ENEMY2_ATTACK_3_POINT = new int[][]{{150, 42}, {164, 94}, {187, 94}, {187, 33}, {160, 3}, {0, 94}, {0, 139}, {109, 80}, {71, 261}, {100, 261}, {153, 107}, {187, 265}, {223, 267}, {202, 63}, {251, 33}, {250, 0}};
    public static final int[] ENEMY2_ATTACK_3_HEAD = new int[]{0, 1, 2, 3};
    /**
     * Covers points 4 to 15, disjoint from HEAD's 0 to 3.
     */
    public static final int[] ENEMY2_ATTACK_3_BODY = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    /**
     * Largest table at 17 points, so BODY's last index is 16.
     */
    public static final int[][] ENEMY2_ATTACK_4_POINT = new int[][]{{131, 45}, {143, 101}, {169, 98}, {168, 40}, {120, 5}, {0, 122}, {0, 155}, {83, 91}, {52, 254}, {84, 251}, {134, 100}, {170, 260}, {203, 260}, {183, 65}, {232, 81}, {237, 48}, {177, 2}};
    public static final int[] ENEMY2_ATTACK_4_HEAD = new int[]{0, 1, 2, 3};
    public static final int[] ENEMY2_ATTACK_4_BODY = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    /**
     * Has 14 points; BODY runs 4 to 13 with no overlap with HEAD.
     */
    public static final int[][] ENEMY2_ATTACK_5_POINT = new int[][]{{93, 15}, {102, 68}, {127, 67}, {129, 9}, {75, 2}, {0, 160}, {20, 264}, {48, 260}, {99, 111}, {133, 270}, {170, 270}, {152, 158}, {189, 142}, {163, 2}};
    public static final int[] ENEMY2_ATTACK_5_HEAD = new int[]{0, 1, 2, 3};
    public static final int[] ENEMY2_ATTACK_5_BODY = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13};

    /**
     * Frame 0 of walking repeats the ATTACK_0 values, including the HEAD/BODY overlap on points 1
     * and 4.
     */
    public static final int[][] ENEMY2_WALK_0_POINT = new int[][]{{72, 0}, {68, 25}, {76, 57}, {98, 57}, {108, 25}, {104, 0}, {37, 42}, {0, 300}, {24, 300}, {77, 146}, {116, 307}, {145, 306}, {148, 123}, {133, 34}};
    public static final int[] ENEMY2_WALK_0_HEAD = new int[]{0, 1, 2, 3, 4, 5};
    public static final int[] ENEMY2_WALK_0_BODY = new int[]{1, 6, 7, 8, 9, 10, 11, 12, 13, 4};

    /**
     * Has 14 points; from this frame on, walk HEAD is 0 to 3 and BODY starts at 4.
     */
    public static final int[][] ENEMY2_WALK_1_POINT = new int[][]{{67, 2}, {66, 47}, {84, 52}, {108, 1}, {61, 26}, {25, 38}, {0, 167}, {16, 295}, {80, 140}, {80, 216}, {119, 297}, {147, 297}, {126, 36}, {101, 26}};
    public static final int[] ENEMY2_WALK_1_HEAD = new int[]{0, 1, 2, 3};
    public static final int[] ENEMY2_WALK_1_BODY = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13};

    public static final int[][] ENEMY2_WALK_2_POINT = new int[][]{{75, 5}, {70, 47}, {89, 56}, {115, 2}, {68, 25}, {32, 35}, {0, 148}, {24, 187}, {22, 296}, {57, 297}, {108, 167}, {135, 291}, {161, 289}, {130, 32}, {137, 26}};
    public static final int[] ENEMY2_WALK_2_HEAD = new int[]{0, 1, 2, 3};
    public static final int[] ENEMY2_WALK_2_BODY = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    /**
     * Has only 13 points, so BODY stops at 12; WALK_4 has the same count.
     */
    public static final int[][] ENEMY2_WALK_3_POINT = new int[][]{{68, 3}, {68, 49}, {85, 55}, {105, 2}, {61, 27}, {26, 39}, {0, 169}, {4, 301}, {35, 300}, {66, 193}, {139, 283}, {129, 39}, {104, 28}};
    public static final int[] ENEMY2_WALK_3_HEAD = new int[]{0, 1, 2, 3};
    public static final int[] ENEMY2_WALK_3_BODY = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12};

    public static final int[][] ENEMY2_WALK_4_POINT = new int[][]{{68, 3}, {66, 50}, {91, 54}, {106, 0}, {61, 27}, {27, 38}, {4, 183}, {0, 300}, {26, 300}, {77, 145}, {132, 295}, {127, 32}, {103, 26}};
    public static final int[] ENEMY2_WALK_4_HEAD = new int[]{0, 1, 2, 3};
    public static final int[] ENEMY2_WALK_4_BODY = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12};

    /**
     * Identical in values to ATTACK_0 and WALK_0.
     */
    public static final int[][] ENEMY2_JUMP_0_POINT = new int[][]{{72, 0}, {68, 25}, {76, 57}, {98, 57}, {108, 25}, {104, 0}, {37, 42}, {0, 300}, {24, 300}, {77, 146}, {116, 307}, {145, 306}, {148, 123}, {133, 34}};
    public static final int[] ENEMY2_JUMP_0_HEAD = new int[]{0, 1, 2, 3, 4, 5};
    public static final int[] ENEMY2_JUMP_0_BODY = new int[]{1, 6, 7, 8, 9, 10, 11, 12, 13, 4};

    public static final int[][] ENEMY2_JUMP_1_POINT = new int[][]{{70, 1}, {76, 50}, {98, 49}, {103, 1}, {33, 44}, {25, 140}, {0, 194}, {14, 212}, {57, 210}, {104, 141}, {109, 211}, {144, 212}, {148, 124}, {120, 33}};
    public static final int[] ENEMY2_JUMP_1_HEAD = new int[]{0, 1, 2, 3};
    public static final int[] ENEMY2_JUMP_1_BODY = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13};

    /**
     * Read twice by Enemy2Border: as the third jump-start frame and as the single on-air frame.
     */
    public static final int[][] ENEMY2_JUMP_2_POINT = new int[][]{{58, 2}, {61, 47}, {81, 48}, {90, 1}, {25, 40}, {1, 110}, {18, 175}, {44, 327}, {60, 159}, {85, 336}, {104, 332}, {101, 199}, {131, 135}, {109, 36}};
    public static final int[] ENEMY2_JUMP_2_HEAD = new int[]{0, 1, 2, 3};
    public static final int[] ENEMY2_JUMP_2_BODY = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13};

    /**
     * Has 15 points; BODY runs 4 to 14.
     */
    public static final int[][] ENEMY2_JUMP_3_POINT = new int[][]{{79, 2}, {81, 53}, {105, 51}, {113, 1}, {49, 38}, {0, 106}, {30, 218}, {21, 309}, {48, 310}, {81, 154}, {112, 309}, {145, 309}, {129, 207}, {168, 111}, {127, 37}};
    public static final int[] ENEMY2_JUMP_3_HEAD = new int[]{0, 1, 2, 3};
    public static final int[] ENEMY2_JUMP_3_BODY = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};

    /**
     * Has 12 points and is read by both the stop and the jump-stop builders.
     */
    public static final int[][] ENEMY2_STOP_0_POINT = new int[][]{{69, 2}, {74, 48}, {90, 48}, {102, 0}, {34, 39}, {26, 142}, {0, 128}, {26, 258}, {71, 149}, {103, 256}, {128, 254}, {123, 34}};
    public static final int[] ENEMY2_STOP_0_HEAD = new int[]{0, 1, 2, 3};
    /**
     * Covers points 4 to 11, the last index of the 12-point table.
     */
    public static final int[] ENEMY2_STOP_0_BODY = new int[]{4, 5, 6, 7, 8, 9, 10, 11};

}
