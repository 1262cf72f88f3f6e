/*
 * Builds one wave group from the seven SpawnTables sets and registers it in the inherited shapes
 * map under keys 0 and 7. buildShapes only runs buildWaves. Each of its calls passes set N's four
 * arrays, the constant 1000, and the two entries of shieldCardRects row N-1.
 */
package com.solbelor.gunzombie.layout;

import com.solbelor.gunzombie.balance.GameBalance;

public class StageOneWaves extends ShapeBuilder {
	public StageOneWaves() {
	}

	@Override
	public void buildShapes() {
		buildWaves();

	}

	public void buildWaves() {
		ZoneGroups waves = new ZoneGroups();
		// shieldCardRects must have at least seven rows of two or more entries, or a later call
		// throws ArrayIndexOutOfBoundsException.
		buildShapeWithTop(waves, SpawnTables.set1Points, SpawnTables.set1Indexes, SpawnTables.set1Kinds,
				SpawnTables.set1Levels, 1000, GameBalance.shieldCardRects[0][0],
				GameBalance.shieldCardRects[0][1]);
		buildShapeWithTop(waves, SpawnTables.set2Points, SpawnTables.set2Indexes, SpawnTables.set2Kinds,
				SpawnTables.set2Levels, 1000, GameBalance.shieldCardRects[1][0],
				GameBalance.shieldCardRects[1][1]);
		buildShapeWithTop(waves, SpawnTables.set3Points, SpawnTables.set3Indexes, SpawnTables.set3Kinds,
				SpawnTables.set3Levels, 1000, GameBalance.shieldCardRects[2][0],
				GameBalance.shieldCardRects[2][1]);
		buildShapeWithTop(waves, SpawnTables.set4Points, SpawnTables.set4Indexes, SpawnTables.set4Kinds,
				SpawnTables.set4Levels, 1000, GameBalance.shieldCardRects[3][0],
				GameBalance.shieldCardRects[3][1]);
		buildShapeWithTop(waves, SpawnTables.set5Points, SpawnTables.set5Indexes, SpawnTables.set5Kinds,
				SpawnTables.set5Levels, 1000, GameBalance.shieldCardRects[4][0],
				GameBalance.shieldCardRects[4][1]);
		buildShapeWithTop(waves, SpawnTables.set6Points, SpawnTables.set6Indexes, SpawnTables.set6Kinds,
				SpawnTables.set6Levels, 1000, GameBalance.shieldCardRects[5][0],
				GameBalance.shieldCardRects[5][1]);
		buildShapeWithTop(waves, SpawnTables.set7Points, SpawnTables.set7Indexes, SpawnTables.set7Kinds,
				SpawnTables.set7Levels, 1000, GameBalance.shieldCardRects[6][0],
				GameBalance.shieldCardRects[6][1]);
		// The same group is registered under both keys.
		shapes.put(0, waves);
		// Both keys hold one reference, so a change made to the group through key 7 also shows
		// through key 0.
		shapes.put(7, waves);
	}
}
