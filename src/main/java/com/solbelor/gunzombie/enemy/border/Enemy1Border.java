/*
 * Registers the enemy's outline sets, one Borders per animation, in the inherited actions map.
 * init calls seven builders, and each fills a fresh Borders frame by frame. Every frame takes
 * ShapeData point and order arrays, the fixed value 527, and two values from a GameBalance table
 * row. Each builder then stores its set under its own key: walk 0, jump start 1, stop 2, throw 3,
 * attack 7, jump stop 10, jump in air 11.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.layout.ShapeData;

public class Enemy1Border extends AbsObjectBorder {
	/**
	 * Each builder creates a new Borders and writes a different key, so reordering these calls
	 * leaves the final map contents the same.
	 */
	@Override
	public void init() {
		initWalkBorder();
		initAttackBorder();
		initJumpStartBorder();
		initJumpStopBorder();
		initStopBorder();
		initThrowBorder();
		initJumpOnAirBorder();
	}

	/**
	 * Five walk frames read rows 0 to 4 of GameBalance.pickupRects through the counter i, so that
	 * table needs at least five rows.
	 */
	public void initWalkBorder() {
		Borders borders = new Borders();
		int i = 0;
		addToBorders(borders, ShapeData.pointsA,
				ShapeData.orderB,
				ShapeData.orderC, 527,
				GameBalance.pickupRects[i][0], GameBalance.pickupRects[i][1]);
		/* 1 */i++;
		addToBorders(borders, ShapeData.pointsD,
				ShapeData.orderE,
				ShapeData.orderF, 527,
				GameBalance.pickupRects[i][0], GameBalance.pickupRects[i][1]);
		/* 2 */i++;
		addToBorders(borders, ShapeData.pointsG,
				ShapeData.orderH,
				ShapeData.orderI, 527,
				GameBalance.pickupRects[i][0], GameBalance.pickupRects[i][1]);
		/* 3 */i++;
		addToBorders(borders, ShapeData.pointsJ,
				ShapeData.orderK,
				ShapeData.orderL, 527,
				GameBalance.pickupRects[i][0], GameBalance.pickupRects[i][1]);
		/* 4 */i++;
		addToBorders(borders, ShapeData.pointsM,
				ShapeData.orderN,
				ShapeData.orderO, 527,
				GameBalance.pickupRects[i][0], GameBalance.pickupRects[i][1]);

		actions.put(0, borders);
	}

	/**
	 * Six attack frames read rows 0 to 5 of GameBalance.menuRects. Frame 3 pairs pointsY and
	 * orderZ with orderGroupA, which breaks from the naming sequence.
	 */
	public void initAttackBorder() {
		Borders borders = new Borders();
		int i = 0;
		addToBorders(borders, ShapeData.pointsP,
				ShapeData.orderQ,
				ShapeData.orderR, 527,
				GameBalance.menuRects[i][0],
				GameBalance.menuRects[i][1]);
		/* 1 */i++;
		addToBorders(borders, ShapeData.pointsS,
				ShapeData.orderT,
				ShapeData.orderU, 527,
				GameBalance.menuRects[i][0],
				GameBalance.menuRects[i][1]);
		/* 2 */i++;
		addToBorders(borders, ShapeData.pointsV,
				ShapeData.orderW,
				ShapeData.orderX, 527,
				GameBalance.menuRects[i][0],
				GameBalance.menuRects[i][1]);
		/* 3 */i++;
		addToBorders(borders, ShapeData.pointsY,
				ShapeData.orderZ,
				ShapeData.orderGroupA, 527,
				GameBalance.menuRects[i][0],
				GameBalance.menuRects[i][1]);
		/* 4 */i++;
		addToBorders(borders, ShapeData.pointsGroupB,
				ShapeData.orderGroupC,
				ShapeData.orderGroupD, 527,
				GameBalance.menuRects[i][0],
				GameBalance.menuRects[i][1]);
		/* 5 */i++;
		addToBorders(borders, ShapeData.pointsGroupE,
				ShapeData.orderGroupF,
				ShapeData.orderGroupG, 527,
				GameBalance.menuRects[i][0],
				GameBalance.menuRects[i][1]);

		actions.put(7, borders);
	}

	/**
	 * Four jump start frames read shotRects rows 0 to 3. Frame 0 (pointsGroupZ) and frame 2
	 * (pointsF0) are reused by the stop, jump stop and in-air sets.
	 */
	public void initJumpStartBorder() {
		Borders borders = new Borders();
		int i = 0;
		addToBorders(borders, ShapeData.pointsGroupZ,
				ShapeData.orderA0,
				ShapeData.orderB0, 527,
				GameBalance.shotRects[i][0],
				GameBalance.shotRects[i][1]);
		/* 1 */i++;
		addToBorders(borders, ShapeData.pointsC0,
				ShapeData.orderD0,
				ShapeData.orderE0, 527,
				GameBalance.shotRects[i][0],
				GameBalance.shotRects[i][1]);
		/* 2 */i++;
		addToBorders(borders, ShapeData.pointsF0,
				ShapeData.orderG0,
				ShapeData.orderH0, 527,
				GameBalance.shotRects[i][0],
				GameBalance.shotRects[i][1]);
		/* 3 */i++;
		addToBorders(borders, ShapeData.pointsI0,
				ShapeData.orderJ0,
				ShapeData.orderK0, 527,
				GameBalance.shotRects[i][0],
				GameBalance.shotRects[i][1]);

		actions.put(1, borders);
	}

	/**
	 * This single frame copies jump start frame 2, including shotRects row 2, so a change to that
	 * frame must be made in both places.
	 */
	public void initJumpOnAirBorder() {
		Borders borders = new Borders();
		addToBorders(borders, ShapeData.pointsF0,
				ShapeData.orderG0,
				ShapeData.orderH0, 527,
				GameBalance.shotRects[2][0],
				GameBalance.shotRects[2][1]);

		actions.put(11, borders);
	}

	/**
	 * Three frames, of which the first two share the pointsL0 shape and differ only by skillRects
	 * rows 0 and 1.
	 */
	public void initJumpStopBorder() {
		Borders borders = new Borders();
		int i = 0;
		addToBorders(borders, ShapeData.pointsL0,
				ShapeData.orderM0,
				ShapeData.orderN0, 527,
				GameBalance.skillRects[i][0], GameBalance.skillRects[i][1]);
		/* 1 */i++;
		addToBorders(borders, ShapeData.pointsL0,
				ShapeData.orderM0,
				ShapeData.orderN0, 527,
				GameBalance.skillRects[i][0], GameBalance.skillRects[i][1]);
		/* 2 */i++;
		// The last frame takes jump start frame 0, including shotRects row 0, rather than a
		// skillRects row.
		addToBorders(borders, ShapeData.pointsGroupZ,
				ShapeData.orderA0,
				ShapeData.orderB0, 527,
				GameBalance.shotRects[0][0], GameBalance.shotRects[0][1]);

		actions.put(10, borders);
	}

	/**
	 * A single frame identical to jump start frame 0, using shotRects row 0.
	 */
	public void initStopBorder() {
		Borders borders = new Borders();
		int i = 0;
		addToBorders(borders, ShapeData.pointsGroupZ,
				ShapeData.orderA0,
				ShapeData.orderB0, 527,
				GameBalance.shotRects[i][0], GameBalance.shotRects[i][1]);
		/* 1 */i++;
		actions.put(2, borders);
	}

	/**
	 * Seven throw frames read weaponRects rows 0 to 6, so that table needs seven rows.
	 */
	public void initThrowBorder() {
		Borders borders = new Borders();
		int i = 0;
		addToBorders(borders, ShapeData.pointsGroupH,
				ShapeData.orderGroupI,
				ShapeData.orderGroupJ, 527,
				GameBalance.weaponRects[i][0], GameBalance.weaponRects[i][1]);
		/* 1 */i++;
		addToBorders(borders, ShapeData.pointsGroupK,
				ShapeData.orderGroupL,
				ShapeData.orderGroupM, 527,
				GameBalance.weaponRects[i][0], GameBalance.weaponRects[i][1]);
		/* 2 */i++;
		addToBorders(borders, ShapeData.pointsGroupN,
				ShapeData.orderGroupO,
				ShapeData.orderGroupP, 527,
				GameBalance.weaponRects[i][0], GameBalance.weaponRects[i][1]);
		/* 3 */i++;
		addToBorders(borders, ShapeData.pointsGroupQ,
				ShapeData.orderGroupR,
				ShapeData.orderGroupS, 527,
				GameBalance.weaponRects[i][0], GameBalance.weaponRects[i][1]);
		/* 4 */i++;
		addToBorders(borders, ShapeData.pointsGroupT,
				ShapeData.orderGroupU,
				ShapeData.orderGroupV, 527,
				GameBalance.weaponRects[i][0], GameBalance.weaponRects[i][1]);
		/* 5 */i++;
		addToBorders(borders, ShapeData.pointsGroupW,
				ShapeData.orderGroupX,
				ShapeData.orderGroupY, 527,
				GameBalance.weaponRects[i][0], GameBalance.weaponRects[i][1]);
		/* 6 */i++;
		// The seventh frame reuses the first frame's pointsGroupH shape but pairs it with
		// weaponRects row 6.
		addToBorders(borders, ShapeData.pointsGroupH,
				ShapeData.orderGroupI,
				ShapeData.orderGroupJ, 527,
				GameBalance.weaponRects[i][0], GameBalance.weaponRects[i][1]);

		actions.put(3, borders);
	}

}
