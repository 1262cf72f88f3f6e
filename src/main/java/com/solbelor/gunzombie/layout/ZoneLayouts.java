/*
 * Builds three groups of outline shapes from ZoneLayoutData frames and GameBalance rect rows.
 * Every buildShape call passes 1000 as the fourth argument. The groups go into the inherited
 * shapes field under keys 0, 7 and 2. Frames 1 to 7 pair with soldierRects rows 0 to 6, and frames
 * 8 to 14 pair with medicRects rows 0 to 6.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

public class ZoneLayouts extends ShapeBuilder
{
    /**
     * Calls the intro set (key 0), then the second set (key 7), then the first set (key 2). The
     * three keys differ, so no later put here uses an earlier key.
     */
    @Override
    public void buildShapes()
    {
        buildIntroSet();
        buildSecondSet();
        buildFirstSet();
    }

    /**
     * Builds a single shape with the same arguments as the first call in buildIntroSet, namely
     * frame 1 with soldierRects row 0, and stores it under key 2.
     */
    public void buildFirstSet()
    {
        ZoneGroups group_0 = new ZoneGroups();
        buildShape(group_0, ZoneLayoutData.frame1Points, ZoneLayoutData.frame1Indices, ZoneLayoutData.frame1Order,
                1000, GameBalance.soldierRects[0][0], GameBalance.soldierRects[0][1]);
        this.shapes.put(2, group_0);
    }

    /**
     * Builds seven shapes: frame k+8 with medicRects row k, for k from 0 to 6.
     */
    public void buildSecondSet()
    {
        ZoneGroups group_0 = new ZoneGroups();
        buildShape(group_0, ZoneLayoutData.frame8Points, ZoneLayoutData.frame8Indices, ZoneLayoutData.frame8Order,
                1000, GameBalance.medicRects[0][0], GameBalance.medicRects[0][1]);

        buildShape(group_0, ZoneLayoutData.frame9Points, ZoneLayoutData.frame9Indices, ZoneLayoutData.frame9Order,
                1000, GameBalance.medicRects[1][0], GameBalance.medicRects[1][1]);

        buildShape(group_0, ZoneLayoutData.frame10Points, ZoneLayoutData.frame10Indices, ZoneLayoutData.frame10Order,
                1000, GameBalance.medicRects[2][0], GameBalance.medicRects[2][1]);

        buildShape(group_0, ZoneLayoutData.frame11Points, ZoneLayoutData.frame11Indices, ZoneLayoutData.frame11Order,
                1000, GameBalance.medicRects[3][0], GameBalance.medicRects[3][1]);

        buildShape(group_0, ZoneLayoutData.frame12Points, ZoneLayoutData.frame12Indices, ZoneLayoutData.frame12Order,
                1000, GameBalance.medicRects[4][0], GameBalance.medicRects[4][1]);

        buildShape(group_0, ZoneLayoutData.frame13Points, ZoneLayoutData.frame13Indices, ZoneLayoutData.frame13Order,
                1000, GameBalance.medicRects[5][0], GameBalance.medicRects[5][1]);

        buildShape(group_0, ZoneLayoutData.frame14Points, ZoneLayoutData.frame14Indices, ZoneLayoutData.frame14Order,
                1000, GameBalance.medicRects[6][0], GameBalance.medicRects[6][1]);

        shapes.put(7, group_0);
    }

    /**
     * Builds seven shapes: frame k+1 with soldierRects row k, for k from 0 to 6. key is boxed once
     * and stays 0 through every put.
     */
    public void buildIntroSet()
    {
        ZoneGroups group_0 = new ZoneGroups();
        Integer key = 0;
        buildShape(group_0, ZoneLayoutData.frame1Points, ZoneLayoutData.frame1Indices, ZoneLayoutData.frame1Order,
                1000, GameBalance.soldierRects[0][0], GameBalance.soldierRects[0][1]);

        buildShape(group_0, ZoneLayoutData.frame2Points, ZoneLayoutData.frame2Indices, ZoneLayoutData.frame2Order,
                1000, GameBalance.soldierRects[1][0], GameBalance.soldierRects[1][1]);

        buildShape(group_0, ZoneLayoutData.frame3Points, ZoneLayoutData.frame3Indices, ZoneLayoutData.frame3Order,
                1000, GameBalance.soldierRects[2][0], GameBalance.soldierRects[2][1]);

        buildShape(group_0, ZoneLayoutData.frame4Points, ZoneLayoutData.frame4Indices, ZoneLayoutData.frame4Order,
                1000, GameBalance.soldierRects[3][0], GameBalance.soldierRects[3][1]);

        buildShape(group_0, ZoneLayoutData.frame5Points, ZoneLayoutData.frame5Indices, ZoneLayoutData.frame5Order,
                1000, GameBalance.soldierRects[4][0], GameBalance.soldierRects[4][1]);

        // the same group is stored again after each further frame
        this.shapes.put(key, group_0);

        // Each later put passes the same key and the same group_0 reference as the first put,
        // after one more frame has been passed to buildShape.
        buildShape(group_0, ZoneLayoutData.frame6Points, ZoneLayoutData.frame6Indices, ZoneLayoutData.frame6Order,
                1000, GameBalance.soldierRects[5][0], GameBalance.soldierRects[5][1]);

        this.shapes.put(key, group_0);

        buildShape(group_0, ZoneLayoutData.frame7Points, ZoneLayoutData.frame7Indices, ZoneLayoutData.frame7Order,
                1000, GameBalance.soldierRects[6][0], GameBalance.soldierRects[6][1]);

        // This last put gives key 0 the group on which all seven buildShape calls have been made.
        this.shapes.put(key, group_0);
    }
}
