/*
 * Builds seven groups of shapes and stores each one in the inherited shapes field under an integer
 * key: 0, 7, 1, 10, 2, 3 and 11. Each set method makes a fresh ZoneGroups and calls buildShape
 * once per shape. Each call passes a ShapeData points array, two ShapeData order arrays, the value
 * 527, and the first two entries of one row of a GameBalance rect table. The method then puts the
 * group under its key. Some sets reuse argument lists from other sets; for example, pointsGroupZ
 * with shotRects row 0 appears in sets 1, 2 and 10.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

public class BossLayouts extends ShapeBuilder
{

    /**
     * Runs the seven set builders in the order 0, 7, 1, 10, 2, 3, 11. Each one stores under its
     * own key, so reordering these calls changes no key. A new set needs a key not already used
     * here.
     */
    @Override
    public void buildShapes()
    {
        buildSetZero();
        buildSetSeven();
        buildSetOne();
        buildSetTen();
        buildSetTwo();
        buildSetThree();
        buildSetEleven();
    }

    /**
     * Set 7 holds six shapes, one per ShapeData triple from P/Q/R through GroupE/F/G. Row i of
     * GameBalance.menuRects supplies the last two arguments of the i-th call, for rows 0 to 5.
     */
    public void buildSetSeven()
    {
        ZoneGroups group_0 = new ZoneGroups();
        // Every buildShape call in this class passes 527 as the fourth argument. The rect pair is
        // read as [row][0] and [row][1], so each table row used here needs at least two entries.
        buildShape(group_0, ShapeData.pointsP, ShapeData.orderQ, ShapeData.orderR, 527, GameBalance.menuRects[0][0], GameBalance.menuRects[0][1]);

        buildShape(group_0, ShapeData.pointsS, ShapeData.orderT, ShapeData.orderU, 527, GameBalance.menuRects[1][0], GameBalance.menuRects[1][1]);

        buildShape(group_0, ShapeData.pointsV, ShapeData.orderW, ShapeData.orderX, 527, GameBalance.menuRects[2][0], GameBalance.menuRects[2][1]);

        buildShape(group_0, ShapeData.pointsY, ShapeData.orderZ, ShapeData.orderGroupA, 527, GameBalance.menuRects[3][0], GameBalance.menuRects[3][1]);

        buildShape(group_0, ShapeData.pointsGroupB, ShapeData.orderGroupC, ShapeData.orderGroupD, 527, GameBalance.menuRects[4][0], GameBalance.menuRects[4][1]);

        buildShape(group_0, ShapeData.pointsGroupE, ShapeData.orderGroupF, ShapeData.orderGroupG, 527, GameBalance.menuRects[5][0], GameBalance.menuRects[5][1]);

        // The number in each method name matches the key that method stores under.
        shapes.put(7, group_0);
    }

    /**
     * Set 11 holds one shape, built from exactly the arguments of the third call in buildSetOne:
     * pointsF0, orderG0, orderH0 with shotRects row 2.
     */
    public void buildSetEleven()
    {
        ZoneGroups group_0 = new ZoneGroups();
        buildShape(group_0, ShapeData.pointsF0, ShapeData.orderG0, ShapeData.orderH0, 527, GameBalance.shotRects[2][0], GameBalance.shotRects[2][1]);

        shapes.put(11, group_0);
    }

    /**
     * Set 1 holds four shapes, using shotRects rows 0 to 3 in call order. Each row is paired with
     * its own triple, from GroupZ/A0/B0 to I0/J0/K0.
     */
    public void buildSetOne()
    {
        ZoneGroups group_0 = new ZoneGroups();
        buildShape(group_0, ShapeData.pointsGroupZ, ShapeData.orderA0, ShapeData.orderB0, 527, GameBalance.shotRects[0][0], GameBalance.shotRects[0][1]);

        buildShape(group_0, ShapeData.pointsC0, ShapeData.orderD0, ShapeData.orderE0, 527, GameBalance.shotRects[1][0], GameBalance.shotRects[1][1]);

        buildShape(group_0, ShapeData.pointsF0, ShapeData.orderG0, ShapeData.orderH0, 527, GameBalance.shotRects[2][0], GameBalance.shotRects[2][1]);

        buildShape(group_0, ShapeData.pointsI0, ShapeData.orderJ0, ShapeData.orderK0, 527, GameBalance.shotRects[3][0], GameBalance.shotRects[3][1]);

        shapes.put(1, group_0);
    }

    /**
     * Set 10 uses the pointsL0/orderM0/orderN0 triple twice, first with skillRects row 0 and then
     * with row 1. Its third shape repeats the first call of buildSetOne: pointsGroupZ with
     * shotRects row 0.
     */
    public void buildSetTen()
    {
        ZoneGroups group_0 = new ZoneGroups();
        buildShape(group_0, ShapeData.pointsL0, ShapeData.orderM0, ShapeData.orderN0, 527, GameBalance.skillRects[0][0], GameBalance.skillRects[0][1]);

        buildShape(group_0, ShapeData.pointsL0, ShapeData.orderM0, ShapeData.orderN0, 527, GameBalance.skillRects[1][0], GameBalance.skillRects[1][1]);

        buildShape(group_0, ShapeData.pointsGroupZ, ShapeData.orderA0, ShapeData.orderB0, 527, GameBalance.shotRects[0][0], GameBalance.shotRects[0][1]);

        shapes.put(10, group_0);
    }


    /**
     * Set 2 holds a single shape, with the same arguments as the first call of buildSetOne and the
     * last call of buildSetTen.
     */
    public void buildSetTwo()
    {
        ZoneGroups group_0 = new ZoneGroups();
        buildShape(group_0, ShapeData.pointsGroupZ, ShapeData.orderA0, ShapeData.orderB0, 527, GameBalance.shotRects[0][0], GameBalance.shotRects[0][1]);
        shapes.put(2, group_0);
    }

    /**
     * Set 3 holds seven shapes over weaponRects rows 0 to 6. The first six each use a distinct
     * triple, from GroupH/I/J to GroupW/X/Y.
     */
    public void buildSetThree()
    {
        ZoneGroups group_0 = new ZoneGroups();
        buildShape(group_0, ShapeData.pointsGroupH, ShapeData.orderGroupI, ShapeData.orderGroupJ, 527, GameBalance.weaponRects[0][0], GameBalance.weaponRects[0][1]);

        buildShape(group_0, ShapeData.pointsGroupK, ShapeData.orderGroupL, ShapeData.orderGroupM, 527, GameBalance.weaponRects[1][0], GameBalance.weaponRects[1][1]);

        buildShape(group_0, ShapeData.pointsGroupN, ShapeData.orderGroupO, ShapeData.orderGroupP, 527, GameBalance.weaponRects[2][0], GameBalance.weaponRects[2][1]);

        buildShape(group_0, ShapeData.pointsGroupQ, ShapeData.orderGroupR, ShapeData.orderGroupS, 527, GameBalance.weaponRects[3][0], GameBalance.weaponRects[3][1]);

        buildShape(group_0, ShapeData.pointsGroupT, ShapeData.orderGroupU, ShapeData.orderGroupV, 527, GameBalance.weaponRects[4][0], GameBalance.weaponRects[4][1]);

        buildShape(group_0, ShapeData.pointsGroupW, ShapeData.orderGroupX, ShapeData.orderGroupY, 527, GameBalance.weaponRects[5][0], GameBalance.weaponRects[5][1]);

        // the first weapon frame is reused for the seventh rect
        buildShape(group_0, ShapeData.pointsGroupH, ShapeData.orderGroupI, ShapeData.orderGroupJ, 527, GameBalance.weaponRects[6][0], GameBalance.weaponRects[6][1]);

        shapes.put(3, group_0);
    }

    /**
     * Set 0 holds five shapes, built from triples A/B/C through M/N/O with pickupRects rows 0 to
     * 4. It is the first set buildShapes runs.
     */
    public void buildSetZero()
    {
        ZoneGroups group_0 = new ZoneGroups();
        buildShape(group_0, ShapeData.pointsA, ShapeData.orderB, ShapeData.orderC, 527, GameBalance.pickupRects[0][0], GameBalance.pickupRects[0][1]);

        buildShape(group_0, ShapeData.pointsD, ShapeData.orderE, ShapeData.orderF, 527, GameBalance.pickupRects[1][0], GameBalance.pickupRects[1][1]);

        buildShape(group_0, ShapeData.pointsG, ShapeData.orderH, ShapeData.orderI, 527, GameBalance.pickupRects[2][0], GameBalance.pickupRects[2][1]);

        buildShape(group_0, ShapeData.pointsJ, ShapeData.orderK, ShapeData.orderL, 527, GameBalance.pickupRects[3][0], GameBalance.pickupRects[3][1]);

        buildShape(group_0, ShapeData.pointsM, ShapeData.orderN, ShapeData.orderO, 527, GameBalance.pickupRects[4][0], GameBalance.pickupRects[4][1]);

        // this.shapes and the bare shapes used by the other set methods refer to the same
        // inherited field.
        this.shapes.put(0, group_0);
    }
}
