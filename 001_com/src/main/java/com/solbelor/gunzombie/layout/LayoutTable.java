package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

/**
 * Fills the inherited shapes table with one ZoneGroups per layout key; each buildLayoutN stores
 * its group under key N.
 */
public class LayoutTable extends ShapeBuilder {

  @Override
  public void buildShapes() {
    // Keys 0, 7, 1, 2, 10 and 11 each come from exactly one builder below.
    buildLayout0();
    buildLayout7();
    buildLayout1();

    buildLayout2();
    buildLayout10();

    buildLayout11();
  }

  public void buildLayout7() {
    ZoneGroups group = new ZoneGroups();
    // Shape n of this group takes row n of GameBalance.bossRects, columns 0 and 1. Adding a shape
    // needs a matching row, since indexing past the table's end throws
    // ArrayIndexOutOfBoundsException.
    buildShape(group, ZoneShapeData.pointsA, ZoneShapeData.orderB, ZoneShapeData.orderC, 527,
        GameBalance.bossRects[0][0], GameBalance.bossRects[0][1]);
    buildShape(group, ZoneShapeData.pointsD, ZoneShapeData.orderE, ZoneShapeData.orderF, 527,
        GameBalance.bossRects[1][0], GameBalance.bossRects[1][1]);
    buildShape(group, ZoneShapeData.pointsG, ZoneShapeData.orderH, ZoneShapeData.orderI, 527,
        GameBalance.bossRects[2][0], GameBalance.bossRects[2][1]);
    buildShape(group, ZoneShapeData.pointsJ, ZoneShapeData.orderK, ZoneShapeData.orderL, 527,
        GameBalance.bossRects[3][0], GameBalance.bossRects[3][1]);
    buildShape(group, ZoneShapeData.pointsM, ZoneShapeData.orderN, ZoneShapeData.orderO, 527,
        GameBalance.bossRects[4][0], GameBalance.bossRects[4][1]);
    buildShape(group, ZoneShapeData.pointsP, ZoneShapeData.orderQ, ZoneShapeData.orderR, 527,
        GameBalance.bossRects[5][0], GameBalance.bossRects[5][1]);
    shapes.put(7, group);
  }

  public void buildLayout11() {
    ZoneGroups group = new ZoneGroups();
    // Same point data and orders as the third shape of layout 1, paired with shieldRects row 0
    // instead of vehicleRects row 2.
    buildShape(group, ZoneShapeData.pointsGroupN, ZoneShapeData.orderGroupO, ZoneShapeData.orderGroupP, 527,
        GameBalance.shieldRects[0][0], GameBalance.shieldRects[0][1]);
    shapes.put(11, group);
  }

  public void buildLayout1() {
    ZoneGroups group = new ZoneGroups();
    buildShape(group, ZoneShapeData.pointsGroupH, ZoneShapeData.orderGroupI, ZoneShapeData.orderGroupJ, 527,
        GameBalance.vehicleRects[0][0], GameBalance.vehicleRects[0][1]);
    buildShape(group, ZoneShapeData.pointsGroupK, ZoneShapeData.orderGroupL, ZoneShapeData.orderGroupM, 527,
        GameBalance.vehicleRects[1][0], GameBalance.vehicleRects[1][1]);
    buildShape(group, ZoneShapeData.pointsGroupN, ZoneShapeData.orderGroupO, ZoneShapeData.orderGroupP, 527,
        GameBalance.vehicleRects[2][0], GameBalance.vehicleRects[2][1]);
    buildShape(group, ZoneShapeData.pointsGroupQ, ZoneShapeData.orderGroupR, ZoneShapeData.orderGroupS, 527,
        GameBalance.vehicleRects[3][0], GameBalance.vehicleRects[3][1]);
    shapes.put(1, group);
  }

  public void buildLayout10() {
    ZoneGroups group = new ZoneGroups();
    buildShape(group, ZoneShapeData.pointsGroupT, ZoneShapeData.orderGroupU, ZoneShapeData.orderGroupV, 527,
        GameBalance.shieldRects[0][0], GameBalance.shieldRects[0][1]);
    shapes.put(10, group);
  }

  public void buildLayout2() {
    ZoneGroups group = new ZoneGroups();
    // Same arguments as layout 10, but built into a separate ZoneGroups instance, so keys 2 and 10
    // do not share a group object.
    buildShape(group, ZoneShapeData.pointsGroupT, ZoneShapeData.orderGroupU, ZoneShapeData.orderGroupV, 527,
        GameBalance.shieldRects[0][0], GameBalance.shieldRects[0][1]);
    shapes.put(2, group);
  }

  public void buildLayout0() {
    ZoneGroups group = new ZoneGroups();
    buildShape(group, ZoneShapeData.pointsS, ZoneShapeData.orderT, ZoneShapeData.orderU, 527,
        GameBalance.turretRects[0][0], GameBalance.turretRects[0][1]);
    buildShape(group, ZoneShapeData.pointsV, ZoneShapeData.orderW, ZoneShapeData.orderX, 527,
        GameBalance.turretRects[1][0], GameBalance.turretRects[1][1]);
    buildShape(group, ZoneShapeData.pointsY, ZoneShapeData.orderZ, ZoneShapeData.orderGroupA, 527,
        GameBalance.turretRects[2][0], GameBalance.turretRects[2][1]);
    buildShape(group, ZoneShapeData.pointsGroupB, ZoneShapeData.orderGroupC, ZoneShapeData.orderGroupD, 527,
        GameBalance.turretRects[3][0], GameBalance.turretRects[3][1]);
    buildShape(group, ZoneShapeData.pointsGroupE, ZoneShapeData.orderGroupF, ZoneShapeData.orderGroupG, 527,
        GameBalance.turretRects[4][0], GameBalance.turretRects[4][1]);
    shapes.put(0, group);
  }

}
