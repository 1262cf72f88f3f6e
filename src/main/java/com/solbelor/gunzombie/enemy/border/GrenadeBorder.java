/*
 * Builds the grenade's flight outline as one set of five frames, stored under key 1 of the
 * inherited actions. Every frame uses the same rectangle and the same body list. Frames differ
 * only in the GameBalance.hitboxes row passed with them.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.balance.GameBalance;

public class GrenadeBorder extends AbsObjectBorder {
    /**
     * The corners of a rectangle 50 wide and 47 high, starting at the origin.
     */
    private static final int[][] GRENADE_FLY_POINT = new int[][]{{0, 0}, {0, 47}, {50, 47}, {50, 0}};
    /**
     * Visits all four corners in order, which traces the rectangle's outline.
     */
    private static final int[] GRENADE_FLY_BODY = new int[]{0, 1, 2, 3};

    @Override
    public void init() {
        initFlyBorder();
    }

    /**
     * index goes from 0 to 4, so GameBalance.hitboxes must have at least five rows. Each call
     * passes 50 together with both entries of the current row.
     */
    public void initFlyBorder() {
        Borders borders = new Borders();
        int index = 0;
        addToSimpleBorders(borders, GRENADE_FLY_POINT, GRENADE_FLY_BODY,
                50, GameBalance.hitboxes[index][0], GameBalance.hitboxes[index][1]);
        index++;
        addToSimpleBorders(borders, GRENADE_FLY_POINT, GRENADE_FLY_BODY,
                50, GameBalance.hitboxes[index][0], GameBalance.hitboxes[index][1]);
        index++;
        addToSimpleBorders(borders, GRENADE_FLY_POINT, GRENADE_FLY_BODY,
                50, GameBalance.hitboxes[index][0], GameBalance.hitboxes[index][1]);
        index++;
        addToSimpleBorders(borders, GRENADE_FLY_POINT, GRENADE_FLY_BODY,
                50, GameBalance.hitboxes[index][0], GameBalance.hitboxes[index][1]);
        index++;
        addToSimpleBorders(borders, GRENADE_FLY_POINT, GRENADE_FLY_BODY,
                50, GameBalance.hitboxes[index][0], GameBalance.hitboxes[index][1]);

        actions.put(1, borders);
    }
}
