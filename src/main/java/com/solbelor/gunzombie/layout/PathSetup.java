/*
 * Fills the inherited shapes map with one zone group under key 1. The group is built by five
 * buildSimpleShape calls that share the same four points and order and differ only in the row of
 * GameBalance.hitboxes they pass.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

public class PathSetup extends ShapeBuilder
{
    /**
     * Four (x, y) points, which cornerOrder visits in listed order.
     */
    private static final int[][] cornerPoints = new int[][]
            {
                    {
                            0, 0
                    }, {
                    0, 47
            }, {
                    50, 47
            }, {
                    50, 0
            }
    };

    private static final int[] cornerOrder =
            {
                    0, 1, 2, 3
            };

    @Override
    public void buildShapes()
    {
        buildCorners();
    }

    public void buildCorners()
    {
        ZoneGroups zoneGroup = new ZoneGroups();

        // Reads rows 0 through 4 of GameBalance.hitboxes, so that table needs at least five rows
        // with two entries each.
        buildSimpleShape(zoneGroup, cornerPoints, cornerOrder, 50, GameBalance.hitboxes[0][0],
                GameBalance.hitboxes[0][1]);

        buildSimpleShape(zoneGroup, cornerPoints, cornerOrder, 50, GameBalance.hitboxes[1][0],
                GameBalance.hitboxes[1][1]);
        
        buildSimpleShape(zoneGroup, cornerPoints, cornerOrder, 50, GameBalance.hitboxes[2][0],
                GameBalance.hitboxes[2][1]);
        
        buildSimpleShape(zoneGroup, cornerPoints, cornerOrder, 50, GameBalance.hitboxes[3][0],
                GameBalance.hitboxes[3][1]);
        
        buildSimpleShape(zoneGroup, cornerPoints, cornerOrder, 50, GameBalance.hitboxes[4][0],
                GameBalance.hitboxes[4][1]);

        // All five shapes go into this single group before it is stored.
        shapes.put(1, zoneGroup);
    }

}
