/*
 * Builds two wave groups from SpawnTablesTwo: sets 1 to 8 with chestRects rows 0 to 7 under key 0,
 * and sets 9 to 14 with keyRects rows 0 to 5 under key 7. Each buildShape call takes points,
 * indexes and kinds but no levels, plus the constant 1000. Unlike StageOneWaves, the two keys here
 * hold separate groups.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

public class StageTwoWaves extends ShapeBuilder {
	public StageTwoWaves() {
	}

	@Override
	public void buildShapes() {
		// Each builder writes its own key, so their order does not affect the stored result.
		buildEarlyWaves();
		buildLateWaves();
	}

	public void buildLateWaves() {
		ZoneGroups waves = new ZoneGroups();
		// set9 repeats set1's points, indexes and kinds, so this first late wave and the first
		// early wave differ only in their rectangle row.
		buildShape(waves, SpawnTablesTwo.set9Points, SpawnTablesTwo.set9Indexes, SpawnTablesTwo.set9Kinds,
				1000, GameBalance.keyRects[0][0], GameBalance.keyRects[0][1]);
		// Sets 10 and 11 are the only sets with thirteen points and eleven kinds.
		buildShape(waves, SpawnTablesTwo.set10Points, SpawnTablesTwo.set10Indexes, SpawnTablesTwo.set10Kinds,
				1000, GameBalance.keyRects[1][0], GameBalance.keyRects[1][1]);
		buildShape(waves, SpawnTablesTwo.set11Points, SpawnTablesTwo.set11Indexes, SpawnTablesTwo.set11Kinds,
				1000, GameBalance.keyRects[2][0], GameBalance.keyRects[2][1]);
		buildShape(waves, SpawnTablesTwo.set12Points, SpawnTablesTwo.set12Indexes, SpawnTablesTwo.set12Kinds,
				1000, GameBalance.keyRects[3][0], GameBalance.keyRects[3][1]);
		buildShape(waves, SpawnTablesTwo.set13Points, SpawnTablesTwo.set13Indexes, SpawnTablesTwo.set13Kinds,
				1000, GameBalance.keyRects[4][0], GameBalance.keyRects[4][1]);
		buildShape(waves, SpawnTablesTwo.set14Points, SpawnTablesTwo.set14Indexes, SpawnTablesTwo.set14Kinds,
				1000, GameBalance.keyRects[5][0], GameBalance.keyRects[5][1]);

		shapes.put(7, waves);
	}

	public void buildEarlyWaves() {
		ZoneGroups waves = new ZoneGroups();
		// chestRects must hold at least eight rows of two or more entries, because set N reads row
		// N-1.
		buildShape(waves, SpawnTablesTwo.set1Points, SpawnTablesTwo.set1Indexes, SpawnTablesTwo.set1Kinds,
				1000, GameBalance.chestRects[0][0], GameBalance.chestRects[0][1]);
		buildShape(waves, SpawnTablesTwo.set2Points, SpawnTablesTwo.set2Indexes, SpawnTablesTwo.set2Kinds,
				1000, GameBalance.chestRects[1][0], GameBalance.chestRects[1][1]);
		buildShape(waves, SpawnTablesTwo.set3Points, SpawnTablesTwo.set3Indexes, SpawnTablesTwo.set3Kinds,
				1000, GameBalance.chestRects[2][0], GameBalance.chestRects[2][1]);
		buildShape(waves, SpawnTablesTwo.set4Points, SpawnTablesTwo.set4Indexes, SpawnTablesTwo.set4Kinds,
				1000, GameBalance.chestRects[3][0], GameBalance.chestRects[3][1]);
		buildShape(waves, SpawnTablesTwo.set5Points, SpawnTablesTwo.set5Indexes, SpawnTablesTwo.set5Kinds,
				1000, GameBalance.chestRects[4][0], GameBalance.chestRects[4][1]);
		buildShape(waves, SpawnTablesTwo.set6Points, SpawnTablesTwo.set6Indexes, SpawnTablesTwo.set6Kinds,
				1000, GameBalance.chestRects[5][0], GameBalance.chestRects[5][1]);
		buildShape(waves, SpawnTablesTwo.set7Points, SpawnTablesTwo.set7Indexes, SpawnTablesTwo.set7Kinds,
				1000, GameBalance.chestRects[6][0], GameBalance.chestRects[6][1]);
		buildShape(waves, SpawnTablesTwo.set8Points, SpawnTablesTwo.set8Indexes, SpawnTablesTwo.set8Kinds,
				1000, GameBalance.chestRects[7][0], GameBalance.chestRects[7][1]);
		shapes.put(0, waves);
	}
}
