/*
 * Builds six zone groups and stores them in the inherited shapes table under the keys 0, 1, 2, 7,
 * 10 and 11. buildShapes calls one builder per key. Each builder creates a fresh ZoneGroups and
 * calls buildShape once per level set it uses, handing over the LevelLayout points, states and
 * frames arrays, the literal 527 and a two-value pair from a GameBalance table. It then puts the
 * group under its key. Every builder writes a different key, so the calling order in buildShapes
 * does not change which group ends up under which key.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

public class LayoutTable extends ShapeBuilder {

  /**
   * The six calls write six distinct keys, so reordering them only changes the order of the puts.
   */
  @Override
  public void buildShapes() {
    buildLayout0();
    buildLayout7();
    buildLayout1();

    buildLayout2();
    buildLayout10();

    buildLayout11();
  }

  /**
   * Reads rows 0 to 5 of GameBalance.bossRects, elements [0] and [1] of each, so that table needs
   * at least six rows of at least two values or this throws ArrayIndexOutOfBoundsException; level
   * sets 1 to 6 pair with rows 0 to 5 in that order.
   */
  public void buildLayout7() {
    ZoneGroups group = new ZoneGroups();
    buildShape(group, LevelLayout.levelPoints1, LevelLayout.levelStates1, LevelLayout.levelFrames1, 527,
        GameBalance.bossRects[0][0], GameBalance.bossRects[0][1]);
    buildShape(group, LevelLayout.levelPoints2, LevelLayout.levelStates2, LevelLayout.levelFrames2, 527,
        GameBalance.bossRects[1][0], GameBalance.bossRects[1][1]);
    buildShape(group, LevelLayout.levelPoints3, LevelLayout.levelStates3, LevelLayout.levelFrames3, 527,
        GameBalance.bossRects[2][0], GameBalance.bossRects[2][1]);
    buildShape(group, LevelLayout.levelPoints4, LevelLayout.levelStates4, LevelLayout.levelFrames4, 527,
        GameBalance.bossRects[3][0], GameBalance.bossRects[3][1]);
    buildShape(group, LevelLayout.levelPoints5, LevelLayout.levelStates5, LevelLayout.levelFrames5, 527,
        GameBalance.bossRects[4][0], GameBalance.bossRects[4][1]);
    buildShape(group, LevelLayout.levelPoints6, LevelLayout.levelStates6, LevelLayout.levelFrames6, 527,
        GameBalance.bossRects[5][0], GameBalance.bossRects[5][1]);
    shapes.put(7, group);
  }

  /**
   * Uses level set 14, as the third call in buildLayout1 does, but pairs it with shieldRects row 0
   * instead of vehicleRects row 2.
   */
  public void buildLayout11() {
    ZoneGroups group = new ZoneGroups();
    buildShape(group, LevelLayout.levelPoints14, LevelLayout.levelStates14, LevelLayout.levelFrames14, 527,
        GameBalance.shieldRects[0][0], GameBalance.shieldRects[0][1]);
    shapes.put(11, group);
  }

  /**
   * Pairs level sets 12 to 15 with vehicleRects rows 0 to 3, so vehicleRects must hold at least
   * four rows.
   */
  public void buildLayout1() {
    ZoneGroups group = new ZoneGroups();
    buildShape(group, LevelLayout.levelPoints12, LevelLayout.levelStates12, LevelLayout.levelFrames12, 527,
        GameBalance.vehicleRects[0][0], GameBalance.vehicleRects[0][1]);
    buildShape(group, LevelLayout.levelPoints13, LevelLayout.levelStates13, LevelLayout.levelFrames13, 527,
        GameBalance.vehicleRects[1][0], GameBalance.vehicleRects[1][1]);
    buildShape(group, LevelLayout.levelPoints14, LevelLayout.levelStates14, LevelLayout.levelFrames14, 527,
        GameBalance.vehicleRects[2][0], GameBalance.vehicleRects[2][1]);
    buildShape(group, LevelLayout.levelPoints15, LevelLayout.levelStates15, LevelLayout.levelFrames15, 527,
        GameBalance.vehicleRects[3][0], GameBalance.vehicleRects[3][1]);
    shapes.put(1, group);
  }

  /**
   * Passes the same arguments as buildLayout2, and only the key differs; each builder creates its
   * own ZoneGroups, so keys 2 and 10 never share one group object.
   */
  public void buildLayout10() {
    ZoneGroups group = new ZoneGroups();
    buildShape(group, LevelLayout.levelPoints16, LevelLayout.levelStates16, LevelLayout.levelFrames16, 527,
        GameBalance.shieldRects[0][0], GameBalance.shieldRects[0][1]);
    shapes.put(10, group);
  }

  public void buildLayout2() {
    ZoneGroups group = new ZoneGroups();
    buildShape(group, LevelLayout.levelPoints16, LevelLayout.levelStates16, LevelLayout.levelFrames16, 527,
        GameBalance.shieldRects[0][0], GameBalance.shieldRects[0][1]);
    shapes.put(2, group);
  }

  /**
   * Pairs level sets 7 to 11 with turretRects rows 0 to 4, so turretRects must hold at least five
   * rows.
   */
  public void buildLayout0() {
    ZoneGroups group = new ZoneGroups();
    buildShape(group, LevelLayout.levelPoints7, LevelLayout.levelStates7, LevelLayout.levelFrames7, 527,
        GameBalance.turretRects[0][0], GameBalance.turretRects[0][1]);
    buildShape(group, LevelLayout.levelPoints8, LevelLayout.levelStates8, LevelLayout.levelFrames8, 527,
        GameBalance.turretRects[1][0], GameBalance.turretRects[1][1]);
    buildShape(group, LevelLayout.levelPoints9, LevelLayout.levelStates9, LevelLayout.levelFrames9, 527,
        GameBalance.turretRects[2][0], GameBalance.turretRects[2][1]);
    buildShape(group, LevelLayout.levelPoints10, LevelLayout.levelStates10, LevelLayout.levelFrames10, 527,
        GameBalance.turretRects[3][0], GameBalance.turretRects[3][1]);
    buildShape(group, LevelLayout.levelPoints11, LevelLayout.levelStates11, LevelLayout.levelFrames11, 527,
        GameBalance.turretRects[4][0], GameBalance.turretRects[4][1]);
    shapes.put(0, group);
  }

}
