/*
 * Fills the inherited actions table with the second boss's frame geometry. init builds three
 * Borders sets: walk frames under key 0, throw frames under key 7 and one stop frame under key 2.
 * Each frame is added through addToBorders. It takes the point, head and body tables from
 * Boss2BorderData, the constant 1000, and two values from one row of a GameBalance table.
 */
package com.solbelor.gunzombie.enemy.border;

import static com.solbelor.gunzombie.enemy.border.Boss2BorderData.*;

import com.solbelor.gunzombie.balance.GameBalance;

public class Boss2Border extends AbsObjectBorder {
	
	@Override
	public void init() {
		initWalkBorder();
		initThrowBorder();
		initStopBorder();
	}

	public void initWalkBorder() {
		Borders borders = new Borders();
		int i = 0;
		// Java evaluates arguments left to right, so soldierRects[i][0] and soldierRects[i++][1]
		// read the same row before i moves on. The first call uses row 0 for both values and
		// leaves i at 1. The seven walk frames therefore read rows 0 to 6, and soldierRects needs
		// at least seven rows or an ArrayIndexOutOfBoundsException is thrown.
		addToBorders(borders, BOSS2_WALK_0_POINT, BOSS2_WALK_0_HEAD,
				BOSS2_WALK_0_BODY, 1000, GameBalance.soldierRects[i][0],
				GameBalance.soldierRects[i++][1]);
		addToBorders(borders, BOSS2_WALK_1_POINT, BOSS2_WALK_1_HEAD,
				BOSS2_WALK_1_BODY, 1000, GameBalance.soldierRects[i][0],
				GameBalance.soldierRects[i++][1]);
		addToBorders(borders, BOSS2_WALK_2_POINT, BOSS2_WALK_2_HEAD,
				BOSS2_WALK_2_BODY, 1000, GameBalance.soldierRects[i][0],
				GameBalance.soldierRects[i++][1]);
		addToBorders(borders, BOSS2_WALK_3_POINT, BOSS2_WALK_3_HEAD,
				BOSS2_WALK_3_BODY, 1000, GameBalance.soldierRects[i][0],
				GameBalance.soldierRects[i++][1]);
		addToBorders(borders, BOSS2_WALK_4_POINT, BOSS2_WALK_4_HEAD,
				BOSS2_WALK_4_BODY, 1000, GameBalance.soldierRects[i][0],
				GameBalance.soldierRects[i++][1]);
		actions.put(0, borders);

		addToBorders(borders, BOSS2_WALK_5_POINT, BOSS2_WALK_5_HEAD,
				BOSS2_WALK_5_BODY, 1000, GameBalance.soldierRects[i][0],
				GameBalance.soldierRects[i++][1]);
		actions.put(0, borders);

		addToBorders(borders, BOSS2_WALK_6_POINT, BOSS2_WALK_6_HEAD,
				BOSS2_WALK_6_BODY, 1000, GameBalance.soldierRects[i][0],
				GameBalance.soldierRects[i++][1]);
		actions.put(0, borders);

	}

	public void initStopBorder() {
		Borders borders = new Borders();
		int i = 0;
		// i is never incremented here, so the stop set holds a single frame built from walk frame
		// 0's tables and soldierRects row 0.
		addToBorders(borders, BOSS2_WALK_0_POINT, BOSS2_WALK_0_HEAD,
				BOSS2_WALK_0_BODY, 1000, GameBalance.soldierRects[i][0],
				GameBalance.soldierRects[i][1]);
		
		actions.put(2, borders);
	}

	public void initThrowBorder() {
		Borders borders = new Borders();
		int i = 0;
		// Throw frames read their two values from medicRects instead of soldierRects. By the same
		// left-to-right use of i and i++, they read rows 0 to 6, so medicRects needs at least
		// seven rows.
		addToBorders(borders, BOSS2_THROW_0_POINT, BOSS2_THROW_0_HEAD,
				BOSS2_THROW_0_BODY, 1000, GameBalance.medicRects[i][0],
				GameBalance.medicRects[i++][1]);
		addToBorders(borders, BOSS2_THROW_1_POINT, BOSS2_THROW_1_HEAD,
				BOSS2_THROW_1_BODY, 1000, GameBalance.medicRects[i][0],
				GameBalance.medicRects[i++][1]);
		addToBorders(borders, BOSS2_THROW_2_POINT, BOSS2_THROW_2_HEAD,
				BOSS2_THROW_2_BODY, 1000, GameBalance.medicRects[i][0],
				GameBalance.medicRects[i++][1]);
		addToBorders(borders, BOSS2_THROW_3_POINT, BOSS2_THROW_3_HEAD,
				BOSS2_THROW_3_BODY, 1000, GameBalance.medicRects[i][0],
				GameBalance.medicRects[i++][1]);
		addToBorders(borders, BOSS2_THROW_4_POINT, BOSS2_THROW_4_HEAD,
				BOSS2_THROW_4_BODY, 1000, GameBalance.medicRects[i][0],
				GameBalance.medicRects[i++][1]);

		addToBorders(borders, BOSS2_THROW_5_POINT, BOSS2_THROW_5_HEAD,
				BOSS2_THROW_5_BODY, 1000, GameBalance.medicRects[i][0],
				GameBalance.medicRects[i++][1]);
		addToBorders(borders, BOSS2_THROW_6_POINT, BOSS2_THROW_6_HEAD,
				BOSS2_THROW_6_BODY, 1000, GameBalance.medicRects[i][0],
				GameBalance.medicRects[i++][1]);

		actions.put(7, borders);
	}

}
