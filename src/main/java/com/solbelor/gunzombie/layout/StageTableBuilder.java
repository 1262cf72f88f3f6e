/*
 * Fills the inherited shapes table with four groups built from StageData records. buildShapes runs
 * buildStage0, buildStage7, buildStage3 and buildStage2. Each of these creates a new ZoneGroups
 * and calls buildShape once per record with that record's points, states and frames, the constant
 * 600, and the first two entries of one row of a GameBalance rect table, then puts the group under
 * its key. Key 0 gets records 1 to 8 with avatarRects rows 0 to 7, key 7 gets records 9 to 14 with
 * lockRects rows 0 to 5, key 3 gets records 15 to 21 with bannerRects rows 0 to 6, and key 2 gets
 * record 1 with avatarRects row 0.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

/**
 * This class puts one group of shapes under each integer key. Each group gets a fresh ZoneGroups,
 * so no group shares a container with another.
 */
public class StageTableBuilder extends ShapeBuilder {
    @Override
    public void buildShapes() {
        buildStage0();
        buildStage7();
        buildStage3();
        buildStage2();
    }

    // Shapes stored under key 7, positioned by the lock rects.
    public void buildStage7() {
        // Row i of lockRects goes with record 9 + i, so lockRects needs at least six rows of at
        // least two entries each, or the array access throws ArrayIndexOutOfBoundsException while
        // building.
        ZoneGroups frame = new ZoneGroups();
        buildShape(frame, StageData.stagePoints9, StageData.stageStates9, StageData.stageFrames9, 600, GameBalance.lockRects[0][0], GameBalance.lockRects[0][1]);
        buildShape(frame, StageData.stagePoints10, StageData.stageStates10, StageData.stageFrames10, 600, GameBalance.lockRects[1][0], GameBalance.lockRects[1][1]);
        buildShape(frame, StageData.stagePoints11, StageData.stageStates11, StageData.stageFrames11, 600, GameBalance.lockRects[2][0], GameBalance.lockRects[2][1]);
        buildShape(frame, StageData.stagePoints12, StageData.stageStates12, StageData.stageFrames12, 600, GameBalance.lockRects[3][0], GameBalance.lockRects[3][1]);
        buildShape(frame, StageData.stagePoints13, StageData.stageStates13, StageData.stageFrames13, 600, GameBalance.lockRects[4][0], GameBalance.lockRects[4][1]);
        buildShape(frame, StageData.stagePoints14, StageData.stageStates14, StageData.stageFrames14, 600, GameBalance.lockRects[5][0], GameBalance.lockRects[5][1]);
        this.shapes.put(Integer.valueOf(7), frame);
    }

    /**
     * This builds a single-shape group. It uses the same points, tables and avatarRects[0]
     * position as the first shape of stage 0, but it is a separate ZoneGroups.
     */
    public void buildStage2() {
        ZoneGroups frame = new ZoneGroups();
        buildShape(frame, StageData.stagePoints1, StageData.stageStates1, StageData.stageFrames1, 600, GameBalance.avatarRects[0][0], GameBalance.avatarRects[0][1]);
        // Because this reuses the arrays of StageData record 1, editing those literals changes the
        // shapes under key 0 and key 2 together.
        this.shapes.put(Integer.valueOf(2), frame);
    }

    /**
     * Places records 15 to 21 with bannerRects rows 0 to 6, row i going with record 15 + i, so
     * bannerRects needs at least seven rows.
     */
    public void buildStage3() {
        ZoneGroups frame = new ZoneGroups();
        buildShape(frame, StageData.stagePoints15, StageData.stageStates15, StageData.stageFrames15, 600, GameBalance.bannerRects[0][0], GameBalance.bannerRects[0][1]);
        buildShape(frame, StageData.stagePoints16, StageData.stageStates16, StageData.stageFrames16, 600, GameBalance.bannerRects[1][0], GameBalance.bannerRects[1][1]);
        buildShape(frame, StageData.stagePoints17, StageData.stageStates17, StageData.stageFrames17, 600, GameBalance.bannerRects[2][0], GameBalance.bannerRects[2][1]);
        buildShape(frame, StageData.stagePoints18, StageData.stageStates18, StageData.stageFrames18, 600, GameBalance.bannerRects[3][0], GameBalance.bannerRects[3][1]);
        buildShape(frame, StageData.stagePoints19, StageData.stageStates19, StageData.stageFrames19, 600, GameBalance.bannerRects[4][0], GameBalance.bannerRects[4][1]);
        buildShape(frame, StageData.stagePoints20, StageData.stageStates20, StageData.stageFrames20, 600, GameBalance.bannerRects[5][0], GameBalance.bannerRects[5][1]);
        buildShape(frame, StageData.stagePoints21, StageData.stageStates21, StageData.stageFrames21, 600, GameBalance.bannerRects[6][0], GameBalance.bannerRects[6][1]);
        this.shapes.put(Integer.valueOf(3), frame);
    }

    /**
     * Places records 1 to 8 with avatarRects rows 0 to 7, row i going with record i + 1, so
     * avatarRects needs at least eight rows.
     */
    public void buildStage0() {
        ZoneGroups frame = new ZoneGroups();
        buildShape(frame, StageData.stagePoints1, StageData.stageStates1, StageData.stageFrames1, 600, GameBalance.avatarRects[0][0], GameBalance.avatarRects[0][1]);
        buildShape(frame, StageData.stagePoints2, StageData.stageStates2, StageData.stageFrames2, 600, GameBalance.avatarRects[1][0], GameBalance.avatarRects[1][1]);
        buildShape(frame, StageData.stagePoints3, StageData.stageStates3, StageData.stageFrames3, 600, GameBalance.avatarRects[2][0], GameBalance.avatarRects[2][1]);
        buildShape(frame, StageData.stagePoints4, StageData.stageStates4, StageData.stageFrames4, 600, GameBalance.avatarRects[3][0], GameBalance.avatarRects[3][1]);
        buildShape(frame, StageData.stagePoints5, StageData.stageStates5, StageData.stageFrames5, 600, GameBalance.avatarRects[4][0], GameBalance.avatarRects[4][1]);
        buildShape(frame, StageData.stagePoints6, StageData.stageStates6, StageData.stageFrames6, 600, GameBalance.avatarRects[5][0], GameBalance.avatarRects[5][1]);
        buildShape(frame, StageData.stagePoints7, StageData.stageStates7, StageData.stageFrames7, 600, GameBalance.avatarRects[6][0], GameBalance.avatarRects[6][1]);
        buildShape(frame, StageData.stagePoints8, StageData.stageStates8, StageData.stageFrames8, 600, GameBalance.avatarRects[7][0], GameBalance.avatarRects[7][1]);
        this.shapes.put(Integer.valueOf(0), frame);
    }
}
