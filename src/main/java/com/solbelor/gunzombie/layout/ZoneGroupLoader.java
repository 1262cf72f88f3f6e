/*
 * Fills the inherited shapes map with three ZoneGroups built from the ShapeTable outlines, under
 * keys 0, 7 and 2. Each build method makes a new ZoneGroups and runs buildShape once per shape.
 * Each call gets that shape's points, its two index sequences, the constant 1000 and one row of a
 * GameBalance rect table. The method then stores the result under its key.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

public class ZoneGroupLoader extends ShapeBuilder {

    @Override
    public void buildShapes() {
        buildGroupZero();
        buildGroupSeven();
        buildGroupTwo();
    }

    public void buildGroupSeven() {
        ZoneGroups groups = new ZoneGroups();
        // Shapes 6 to 11 read ammoRects rows 0 to 5, where the row is the shape number minus 6.
        // For example, shape 9 uses ammoRects[3][0] and ammoRects[3][1]. ammoRects therefore needs
        // six rows of at least two values each.
        buildShape(groups, ShapeTable.shape6Points, ShapeTable.shape6IndexA, ShapeTable.shape6IndexB, 1000, GameBalance.ammoRects[0][0], GameBalance.ammoRects[0][1]);
        buildShape(groups, ShapeTable.shape7Points, ShapeTable.shape7IndexA, ShapeTable.shape7IndexB, 1000, GameBalance.ammoRects[1][0], GameBalance.ammoRects[1][1]);
        buildShape(groups, ShapeTable.shape8Points, ShapeTable.shape8IndexA, ShapeTable.shape8IndexB, 1000, GameBalance.ammoRects[2][0], GameBalance.ammoRects[2][1]);
        buildShape(groups, ShapeTable.shape9Points, ShapeTable.shape9IndexA, ShapeTable.shape9IndexB, 1000, GameBalance.ammoRects[3][0], GameBalance.ammoRects[3][1]);
        buildShape(groups, ShapeTable.shape10Points, ShapeTable.shape10IndexA, ShapeTable.shape10IndexB, 1000, GameBalance.ammoRects[4][0], GameBalance.ammoRects[4][1]);
        buildShape(groups, ShapeTable.shape11Points, ShapeTable.shape11IndexA, ShapeTable.shape11IndexB, 1000, GameBalance.ammoRects[5][0], GameBalance.ammoRects[5][1]);
        this.shapes.put(7, groups);
    }

    public void buildGroupTwo() {
        ZoneGroups groups = new ZoneGroups();
        // Repeats group 0's shape-2 call with the same mineRects[1] row, so shape 2 is built again
        // into its own ZoneGroups for key 2.
        buildShape(groups, ShapeTable.shape2Points, ShapeTable.shape2IndexA, ShapeTable.shape2IndexB, 1000, GameBalance.mineRects[1][0], GameBalance.mineRects[1][1]);
        this.shapes.put(2, groups);
    }

    public void buildGroupZero() {
        ZoneGroups groups = new ZoneGroups();
        // Shapes 1 to 5 take mineRects rows 0 to 4 in turn.
        buildShape(groups, ShapeTable.shape1Points, ShapeTable.shape1IndexA, ShapeTable.shape1IndexB, 1000, GameBalance.mineRects[0][0], GameBalance.mineRects[0][1]);
        buildShape(groups, ShapeTable.shape2Points, ShapeTable.shape2IndexA, ShapeTable.shape2IndexB, 1000, GameBalance.mineRects[1][0], GameBalance.mineRects[1][1]);
        buildShape(groups, ShapeTable.shape3Points, ShapeTable.shape3IndexA, ShapeTable.shape3IndexB, 1000, GameBalance.mineRects[2][0], GameBalance.mineRects[2][1]);
        buildShape(groups, ShapeTable.shape4Points, ShapeTable.shape4IndexA, ShapeTable.shape4IndexB, 1000, GameBalance.mineRects[3][0], GameBalance.mineRects[3][1]);
        buildShape(groups, ShapeTable.shape5Points, ShapeTable.shape5IndexA, ShapeTable.shape5IndexB, 1000, GameBalance.mineRects[4][0], GameBalance.mineRects[4][1]);
        this.shapes.put(0, groups);
    }
}
