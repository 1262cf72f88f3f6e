/*
 * Builds Boss1's head and body polygons for three actions: walk under key 0, attack under key 7,
 * and stop under key 2. Points are flipped against height 1000 and shifted by offset rows taken in
 * frame order.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.balance.GameBalance;

public class Boss1Border extends AbsObjectBorder {

	@Override
	public void init() {
		initWalkBorder();
		initAttackBorder();
		initStopBorder();
	}

	/**
	 * Five walk frames, each offset by row i of GameBalance.mineRects.
	 */
	public void initWalkBorder() {
		Borders walkBorders = new Borders();

		int i = 0;
		// Example: a point with y=100 and hoffY=20 lands at 1000-120=880.
		addToBorders(walkBorders, Boss1BorderData.BOSS1_WALK_0_POINT,
				Boss1BorderData.BOSS1_WALK_0_HEAD,
				Boss1BorderData.BOSS1_WALK_0_BODY, 1000,
				GameBalance.mineRects[i][0], GameBalance.mineRects[i][1]);

		i++;

		addToBorders(walkBorders, Boss1BorderData.BOSS1_WALK_1_POINT,
				Boss1BorderData.BOSS1_WALK_1_HEAD,
				Boss1BorderData.BOSS1_WALK_1_BODY, 1000,
				GameBalance.mineRects[i][0], GameBalance.mineRects[i][1]);

		i++;
		addToBorders(walkBorders, Boss1BorderData.BOSS1_WALK_2_POINT,
				Boss1BorderData.BOSS1_WALK_2_HEAD,
				Boss1BorderData.BOSS1_WALK_2_BODY, 1000,
				GameBalance.mineRects[i][0], GameBalance.mineRects[i][1]);

		i++;
		addToBorders(walkBorders, Boss1BorderData.BOSS1_WALK_3_POINT,
				Boss1BorderData.BOSS1_WALK_3_HEAD,
				Boss1BorderData.BOSS1_WALK_3_BODY, 1000,
				GameBalance.mineRects[i][0], GameBalance.mineRects[i][1]);

		i++;
		addToBorders(walkBorders, Boss1BorderData.BOSS1_WALK_4_POINT,
				Boss1BorderData.BOSS1_WALK_4_HEAD,
				Boss1BorderData.BOSS1_WALK_4_BODY, 1000,
				GameBalance.mineRects[i][0], GameBalance.mineRects[i][1]);

		// Head and body lists each hold five entries, so getHead(i) and getBody(i) describe the
		// same frame.
		actions.put(0, walkBorders);
	}

	/**
	 * Six attack frames, each offset by row i of GameBalance.ammoRects.
	 */
	public void initAttackBorder() {
		Borders attackBorders = new Borders();

		int i = 0;

		addToBorders(attackBorders, Boss1BorderData.BOSS1_ATTACK_0_POINT,
				Boss1BorderData.BOSS1_ATTACK_0_HEAD,
				Boss1BorderData.BOSS1_ATTACK_0_BODY, 1000,
				GameBalance.ammoRects[i][0],
				GameBalance.ammoRects[i][1]);

		i++;
		addToBorders(attackBorders, Boss1BorderData.BOSS1_ATTACK_1_POINT,
				Boss1BorderData.BOSS1_ATTACK_1_HEAD,
				Boss1BorderData.BOSS1_ATTACK_1_BODY, 1000,
				GameBalance.ammoRects[i][0],
				GameBalance.ammoRects[i][1]);

		i++;
		addToBorders(attackBorders, Boss1BorderData.BOSS1_ATTACK_2_POINT,
				Boss1BorderData.BOSS1_ATTACK_2_HEAD,
				Boss1BorderData.BOSS1_ATTACK_2_BODY, 1000,
				GameBalance.ammoRects[i][0],
				GameBalance.ammoRects[i][1]);

		i++;
		addToBorders(attackBorders, Boss1BorderData.BOSS1_ATTACK_3_POINT,
				Boss1BorderData.BOSS1_ATTACK_3_HEAD,
				Boss1BorderData.BOSS1_ATTACK_3_BODY, 1000,
				GameBalance.ammoRects[i][0],
				GameBalance.ammoRects[i][1]);

		i++;
		addToBorders(attackBorders, Boss1BorderData.BOSS1_ATTACK_4_POINT,
				Boss1BorderData.BOSS1_ATTACK_4_HEAD,
				Boss1BorderData.BOSS1_ATTACK_4_BODY, 1000,
				GameBalance.ammoRects[i][0],
				GameBalance.ammoRects[i][1]);

		i++;
		addToBorders(attackBorders, Boss1BorderData.BOSS1_ATTACK_5_POINT,
				Boss1BorderData.BOSS1_ATTACK_5_HEAD,
				Boss1BorderData.BOSS1_ATTACK_5_BODY, 1000,
				GameBalance.ammoRects[i][0],
				GameBalance.ammoRects[i][1]);

		// Key 7 is shared with the bat's attack key.
		actions.put(7, attackBorders);
	}

	/**
	 * Stop has a single frame built from walk frame 1's data, so it matches that pose's polygons
	 * as new objects.
	 */
	public void initStopBorder() {
		Borders stopBorders = new Borders();
		// Starting at 1 picks the same mineRects row that walk frame 1 used, keeping the position
		// identical.
		int i = 1;
		addToBorders(stopBorders, Boss1BorderData.BOSS1_WALK_1_POINT,
				Boss1BorderData.BOSS1_WALK_1_HEAD,
				Boss1BorderData.BOSS1_WALK_1_BODY, 1000,
				GameBalance.mineRects[i][0], GameBalance.mineRects[i][1]);

		// Only frame 0 exists here, so getBody(1) on this action throws.
		actions.put(2, stopBorders);
	}

}
