/*
 * Builds three wave groups from PathData path sets and stores them in the inherited shapes map:
 * paths 1 to 8 under key 0, paths 9 to 15 under key 7, and path 9 alone under key 2. Every
 * buildShape call passes GameBalance.maxGems in the slot where the other stages pass 1000. It then
 * passes the two entries of one row from a GameBalance rectangle table.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

public class StageThreeWaves extends ShapeBuilder {
	public StageThreeWaves() {
	}

	@Override
	public void buildShapes() {
		// The three builders write distinct keys (0, 7 and 2), so swapping their order does not
		// change which group each key holds.
		buildStandardWaves();
		buildBossWaves();
		buildSpecialWaves();
	}

	public void buildBossWaves() {
		ZoneGroups waves = new ZoneGroups();
		// Path sets 9 to 15 pair with dialogRects rows 0 to 6, so dialogRects needs seven rows
		// with at least two entries each.
		buildShape(waves, PathData.pathPoints9, PathData.pathIndexes9,
				PathData.pathSteps9, GameBalance.maxGems,
				GameBalance.dialogRects[0][0], GameBalance.dialogRects[0][1]);
		buildShape(waves, PathData.pathPoints10, PathData.pathIndexes10,
				PathData.pathSteps10, GameBalance.maxGems,
				GameBalance.dialogRects[1][0], GameBalance.dialogRects[1][1]);
		buildShape(waves, PathData.pathPoints11, PathData.pathIndexes11,
				PathData.pathSteps11, GameBalance.maxGems,
				GameBalance.dialogRects[2][0], GameBalance.dialogRects[2][1]);
		buildShape(waves, PathData.pathPoints12, PathData.pathIndexes12,
				PathData.pathSteps12, GameBalance.maxGems,
				GameBalance.dialogRects[3][0], GameBalance.dialogRects[3][1]);
		buildShape(waves, PathData.pathPoints13, PathData.pathIndexes13,
				PathData.pathSteps13, GameBalance.maxGems,
				GameBalance.dialogRects[4][0], GameBalance.dialogRects[4][1]);
		buildShape(waves, PathData.pathPoints14, PathData.pathIndexes14,
				PathData.pathSteps14, GameBalance.maxGems,
				GameBalance.dialogRects[5][0], GameBalance.dialogRects[5][1]);
		buildShape(waves, PathData.pathPoints15, PathData.pathIndexes15,
				PathData.pathSteps15, GameBalance.maxGems,
				GameBalance.dialogRects[6][0], GameBalance.dialogRects[6][1]);
		shapes.put(7, waves);
	}

	public void buildSpecialWaves() {
		ZoneGroups waves = new ZoneGroups();
		// Reuses path set 9 from the first boss wave, passing the same PathData arrays again but
		// with closeButtonRect row 0 instead of dialogRects row 0.
		buildShape(waves, PathData.pathPoints9, PathData.pathIndexes9, PathData.pathSteps9, GameBalance.maxGems,
				GameBalance.closeButtonRect[0][0], GameBalance.closeButtonRect[0][1]);
		shapes.put(2, waves);
	}

	public void buildStandardWaves() {
		ZoneGroups waves = new ZoneGroups();
		// Path sets 1 to 8 pair with buttonRects rows 0 to 7. At eight calls, this is the largest
		// group in this class.
		buildShape(waves, PathData.pathPoints1, PathData.pathIndexes1,
				PathData.pathSteps1, GameBalance.maxGems,
				GameBalance.buttonRects[0][0], GameBalance.buttonRects[0][1]);
		buildShape(waves, PathData.pathPoints2, PathData.pathIndexes2,
				PathData.pathSteps2, GameBalance.maxGems,
				GameBalance.buttonRects[1][0], GameBalance.buttonRects[1][1]);
		buildShape(waves, PathData.pathPoints3, PathData.pathIndexes3,
				PathData.pathSteps3, GameBalance.maxGems,
				GameBalance.buttonRects[2][0], GameBalance.buttonRects[2][1]);
		buildShape(waves, PathData.pathPoints4, PathData.pathIndexes4,
				PathData.pathSteps4, GameBalance.maxGems,
				GameBalance.buttonRects[3][0], GameBalance.buttonRects[3][1]);
		buildShape(waves, PathData.pathPoints5, PathData.pathIndexes5,
				PathData.pathSteps5, GameBalance.maxGems,
				GameBalance.buttonRects[4][0], GameBalance.buttonRects[4][1]);
		buildShape(waves, PathData.pathPoints6, PathData.pathIndexes6,
				PathData.pathSteps6, GameBalance.maxGems,
				GameBalance.buttonRects[5][0], GameBalance.buttonRects[5][1]);
		buildShape(waves, PathData.pathPoints7, PathData.pathIndexes7,
				PathData.pathSteps7, GameBalance.maxGems,
				GameBalance.buttonRects[6][0], GameBalance.buttonRects[6][1]);
		buildShape(waves, PathData.pathPoints8, PathData.pathIndexes8,
				PathData.pathSteps8, GameBalance.maxGems,
				GameBalance.buttonRects[7][0], GameBalance.buttonRects[7][1]);
		shapes.put(0, waves);
	}
}
