/*
 * Builds one group of eight rectangular shapes from MenuLayoutData and stores it under key 1 of
 * the inherited shapes field. buildShapes has this single step.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

public class MenuLayouts extends ShapeBuilder
{
    @Override
    public void buildShapes()
    {
        buildMenuSet();
    }

    /**
     * Cell n is paired with aimRects row n-1, so aimRects needs at least eight rows with at least
     * two entries each. Unlike the other builders, this uses buildSimpleShape, which takes one
     * index array instead of two. Every call passes 118.
     */
    public void buildMenuSet()
    {
        ZoneGroups group_0 = new ZoneGroups();

        buildSimpleShape(group_0, MenuLayoutData.cell1Points, MenuLayoutData.cell1Indices,
                118, GameBalance.aimRects[0][0], GameBalance.aimRects[0][1]);

        buildSimpleShape(group_0, MenuLayoutData.cell2Points, MenuLayoutData.cell2Indices,
                118, GameBalance.aimRects[1][0], GameBalance.aimRects[1][1]);

        buildSimpleShape(group_0, MenuLayoutData.cell3Points, MenuLayoutData.cell3Indices,
                118, GameBalance.aimRects[2][0], GameBalance.aimRects[2][1]);

        buildSimpleShape(group_0, MenuLayoutData.cell4Points, MenuLayoutData.cell4Indices,
                118, GameBalance.aimRects[3][0], GameBalance.aimRects[3][1]);

        buildSimpleShape(group_0, MenuLayoutData.cell5Points, MenuLayoutData.cell5Indices,
                118, GameBalance.aimRects[4][0], GameBalance.aimRects[4][1]);

        buildSimpleShape(group_0, MenuLayoutData.cell6Points, MenuLayoutData.cell6Indices,
                118, GameBalance.aimRects[5][0], GameBalance.aimRects[5][1]);

        buildSimpleShape(group_0, MenuLayoutData.cell7Points, MenuLayoutData.cell7Indices,
                118, GameBalance.aimRects[6][0], GameBalance.aimRects[6][1]);

        buildSimpleShape(group_0, MenuLayoutData.cell8Points, MenuLayoutData.cell8Indices,
                118, GameBalance.aimRects[7][0], GameBalance.aimRects[7][1]);

        // Key 1 is the only key this builder stores.
        this.shapes.put(1, group_0);
    }
}
