/*
 * Static outline tables for Enemy8, one group per animation frame, covering eight walk frames and
 * seven attack frames. In each group, POINT holds {x, y} pairs. HEAD and BODY list row positions
 * in that same group's POINT array, in the order they are used. Because of this, every entry in a
 * HEAD or BODY list must be below the POINT row count. Enemy8Border passes the matching POINT,
 * HEAD and BODY of a frame together, so a group's arrays must only be edited together.
 */
package com.solbelor.gunzombie.enemy.border;

public class Enemy8BorderData {
    /**
     * Eleven points, rows 0 to 10. HEAD {0,1,9,10} uses the first two and the last two, and BODY
     * runs from row 1 to row 9.
     */
    public static final int ENEMY8_WALK_0_POINT[][] = new int[][]{{73, 5},{76, 47},{8, 168},{62, 133},
            {56, 338},{124, 338},{119, 78},{157, 161},{121, 64},{102, 55},{116, 6}};
    public static final int ENEMY8_WALK_0_HEAD[] = new int[]{0,1,9,10};
    public static final int ENEMY8_WALK_0_BODY[] = new int[]{1,2,3,4,5,6,7,8,9};

    public static final int ENEMY8_WALK_1_POINT[][] = new int[][]{{72, 2},{75, 44},{2, 180},{63, 167},
            {58, 339},{130, 338},{121, 185},{166, 168},{129, 65},{114, 50},{120, 4}};
    public static final int ENEMY8_WALK_1_HEAD[] = new int[]{0,1,9,10};
    public static final int ENEMY8_WALK_1_BODY[] = new int[]{0,1,2,3,4,5,6,7,8,9};

    public static final int ENEMY8_WALK_2_POINT[][] = new int[][]{{72, 1},{79, 52},{7, 155},{56, 166},
            {56, 338},{121, 335},{124, 185},{175, 174},{123, 63},{112, 60},{112, 9}};
    public static final int ENEMY8_WALK_2_HEAD[] = new int[]{0,1,9,10};
    public static final int ENEMY8_WALK_2_BODY[] = new int[]{1,2,3,4,5,6,7,8,9};

    public static final int ENEMY8_WALK_3_POINT[][] = new int[][]{{70, 8},{74, 55},{53, 67},{10, 164},
            {56, 169},{56, 340},{115, 345},{124, 171},{174, 168},{110, 48},{115, 3}};
    public static final int ENEMY8_WALK_3_HEAD[] = new int[]{0,1,9,10};
    public static final int ENEMY8_WALK_3_BODY[] = new int[]{1,2,3,4,5,6,7,8,9};

    public static final int ENEMY8_WALK_4_POINT[][] = new int[][]{{72, 1},{72, 52},{7, 156},{54, 154},
            {55, 339},{120, 339},{119, 174},{174, 164},{127, 66},{109, 54},{116, 2}};
    public static final int ENEMY8_WALK_4_HEAD[] = new int[]{0,1,9,10};
    public static final int ENEMY8_WALK_4_BODY[] = new int[]{1,2,3,4,5,6,7,8,9};

    public static final int ENEMY8_WALK_5_POINT[][] = new int[][]{{75, 3},{53, 64},{3, 173},{64, 174},
            {154, 343},{119, 343},{127, 192},{178, 175},{111, 50},{120, 8},{80, 55}};
    /**
     * In this frame the rows are in a different order, so the head takes rows 0, 10, 8 and 9
     * rather than the first two and last two.
     */
    public static final int ENEMY8_WALK_5_HEAD[] = new int[]{0,10,8,9};
    /**
     * The body list starts at row 10 and then goes from 1 to 8, which keeps the last point
     * adjacent to row 1.
     */
    public static final int ENEMY8_WALK_5_BODY[] = new int[]{10,1,2,3,4,5,6,7,8};

    /**
     * Twelve points here, so the head's last two rows shift to 10 and 11, and the body runs from
     * row 1 to row 10.
     */
    public static final int ENEMY8_WALK_6_POINT[][] = new int[][]{{72, 6},{79, 51},{53, 69},{7, 179},
            {68, 147},{56, 345},{128, 345},{123, 183},{179, 172},{131, 66},{111, 54},{119, 4}};
    public static final int ENEMY8_WALK_6_HEAD[] = new int[]{0,1,10,11};
    public static final int ENEMY8_WALK_6_BODY[] = new int[]{1,2,3,4,5,6,7,8,9,10};

    public static final int ENEMY8_WALK_7_POINT[][] = new int[][]{{76, 7},{77, 55},{55, 73},{2, 178},
            {62, 171},{61, 337},{128, 338},{129, 182},{169, 163},{105, 55},{121, 7}};
    public static final int ENEMY8_WALK_7_HEAD[] = new int[]{0,1,9,10};
    public static final int ENEMY8_WALK_7_BODY[] = new int[]{1,2,3,4,5,6,7,8,9};

    //***Attack*******************************************************************************************************//
    public static final int ENEMY8_ATTACK_0_POINT[][] = new int[][]{{32, 3},{40, 54},{16, 68},{5, 200},{30, 337},
            {69, 339},{112, 184},{89, 68},{82, 52},{83, 6}};
    public static final int ENEMY8_ATTACK_0_HEAD[] = new int[]{0,1,8,9};
    public static final int ENEMY8_ATTACK_0_BODY[] = new int[]{1,2,3,4,5,6,7,8};

    public static final int ENEMY8_ATTACK_1_POINT[][] = new int[][]{{29, 3},{45, 48},{24, 65},{3, 225},
            {8, 332},{92, 334},{104, 186},{99, 64},{78, 51},{79, 7}};
    public static final int ENEMY8_ATTACK_1_HEAD[] = new int[]{0,1,8,9};
    public static final int ENEMY8_ATTACK_1_BODY[] = new int[]{1,2,3,4,5,6,7,8};

    /**
     * Thirteen points, where the head is the first four rows, 0 to 3. The body starts at row 1,
     * goes through rows 4 to 12, and ends at row 2.
     */
    public static final int ENEMY8_ATTACK_2_POINT[][] = new int[][]{{121, 17},{117, 70},{158, 65},{149, 14},{69, 106},
            {28, 50},{11, 67},{67, 130},{95, 115},{89, 347},{162, 345},{162, 185},{181, 129}};
    public static final int ENEMY8_ATTACK_2_HEAD[] = new int[]{0,1,2,3};
    public static final int ENEMY8_ATTACK_2_BODY[] = new int[]{1,4,5,6,7,8,9,10,11,12,2};

    public static final int ENEMY8_ATTACK_3_POINT[][] = new int[][]{{91, 34},{101, 79},{60, 100},{11, 54},
            {74, 149},{54, 135},{144, 349},{159, 124},{143, 73},{132, 37}};
    public static final int ENEMY8_ATTACK_3_HEAD[] = new int[]{0,1,8,9};
    public static final int ENEMY8_ATTACK_3_BODY[] = new int[]{1,2,3,4,5,6,7,8};


    public static final int ENEMY8_ATTACK_4_POINT[][] = new int[][]{{76, 24},{88, 70},{51, 67},{47, 101},{82, 116},
            {60, 345},{148, 345},{141, 200},{183, 174},{112, 56},{112, 19}};
    /**
     * The head here uses the first two and the last two points.
     */
    public static final int ENEMY8_ATTACK_4_HEAD[] = new int[]{0,1,9,10};
    public static final int ENEMY8_ATTACK_4_BODY[] = new int[]{1,2,3,4,5,6,7,8,9};

    public static final int ENEMY8_ATTACK_5_POINT[][] = new int[][]{{27, 4},{32, 52},{11, 66},{0, 329},{83, 331},
            {85, 170},{108, 166},{73, 55},{60, 53},{61, 10}};
    public static final int ENEMY8_ATTACK_5_HEAD[] = new int[]{0,1,8,9};
    public static final int ENEMY8_ATTACK_5_BODY[] = new int[]{1,2,3,4,5,6,7,8};

    /**
     * Nine points, rows 0 to 8, so the head uses rows 0, 1, 7 and 8, and the body runs from row 1
     * to row 7.
     */
    public static final int ENEMY8_ATTACK_6_POINT[][] = new int[][]{{13, 6},{23, 54},{4, 70},{3, 336},{75, 337},
            {99, 174},{72, 61},{58, 55},{56, 2}};
    public static final int ENEMY8_ATTACK_6_HEAD[] = new int[]{0,1,7,8};
    public static final int ENEMY8_ATTACK_6_BODY[] = new int[]{1,2,3,4,5,6,7};
}
