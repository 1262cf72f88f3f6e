/*
 * Builds this enemy's per-action frame data by pairing each frame's POINT, HEAD and BODY arrays
 * from Enemy2BorderData with the constant 527 and one two-value row from a GameBalance table. The
 * collected Borders for each action are stored under an integer key in the inherited actions map.
 * init calls six builders. Each builder creates its own Borders and writes a different key (0, 7,
 * 1, 2, 10, 11), so no builder's entry replaces another's.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.balance.GameBalance;

public class Enemy2Border extends AbsObjectBorder {

	@Override
	public void init() {
		initWalkBorder();
		initAttackBorder();
		initJumpStartBorder();
		initStopBorder();
		initJumpStopBorder();
		initJumpOnAirBorder();
	}

	/**
	 * Adds the five walk frames in call order 0 to 4, each paired with the matching row of
	 * GameBalance.turretRects.
	 */
	public void initWalkBorder() {
		Borders walkBorders = new Borders();
		// index is bumped after each call, so frame n reads row n; the third call reads
		// turretRects[2][0] and turretRects[2][1]. The table therefore needs at least five rows of
		// at least two entries each, or the array reads throw ArrayIndexOutOfBoundsException.
		int index = 0;
		addToBorders(walkBorders,
				Enemy2BorderData.ENEMY2_WALK_0_POINT,
				Enemy2BorderData.ENEMY2_WALK_0_HEAD,
				Enemy2BorderData.ENEMY2_WALK_0_BODY, 527,
				GameBalance.turretRects[index][0],
				GameBalance.turretRects[index][1]);
		index++;
		addToBorders(walkBorders,
				Enemy2BorderData.ENEMY2_WALK_1_POINT,
				Enemy2BorderData.ENEMY2_WALK_1_HEAD,
				Enemy2BorderData.ENEMY2_WALK_1_BODY, 527,
				GameBalance.turretRects[index][0],
				GameBalance.turretRects[index][1]);
		index++;
		addToBorders(walkBorders,
				Enemy2BorderData.ENEMY2_WALK_2_POINT,
				Enemy2BorderData.ENEMY2_WALK_2_HEAD,
				Enemy2BorderData.ENEMY2_WALK_2_BODY, 527,
				GameBalance.turretRects[index][0],
				GameBalance.turretRects[index][1]);
		index++;
		addToBorders(walkBorders,
				Enemy2BorderData.ENEMY2_WALK_3_POINT,
				Enemy2BorderData.ENEMY2_WALK_3_HEAD,
				Enemy2BorderData.ENEMY2_WALK_3_BODY, 527,
				GameBalance.turretRects[index][0],
				GameBalance.turretRects[index][1]);
		index++;
		addToBorders(walkBorders,
				Enemy2BorderData.ENEMY2_WALK_4_POINT,
				Enemy2BorderData.ENEMY2_WALK_4_HEAD,
				Enemy2BorderData.ENEMY2_WALK_4_BODY, 527,
				GameBalance.turretRects[index][0],
				GameBalance.turretRects[index][1]);

		// Walk frames go under key 0.
		actions.put(0, walkBorders);

	}

	/**
	 * Adds six attack frames paired with GameBalance.bossRects rows 0 to 5, so that table needs at
	 * least six rows. Frame 0's arrays hold the same values as walk frame 0.
	 */
	public void initAttackBorder() {
		Borders attackBorders = new Borders();
		int index = 0;
		addToBorders(attackBorders,
				Enemy2BorderData.ENEMY2_ATTACK_0_POINT,
				Enemy2BorderData.ENEMY2_ATTACK_0_HEAD,
				Enemy2BorderData.ENEMY2_ATTACK_0_BODY, 527,
				GameBalance.bossRects[index][0],
				GameBalance.bossRects[index][1]);
		index++;
		addToBorders(attackBorders,
				Enemy2BorderData.ENEMY2_ATTACK_1_POINT,
				Enemy2BorderData.ENEMY2_ATTACK_1_HEAD,
				Enemy2BorderData.ENEMY2_ATTACK_1_BODY, 527,
				GameBalance.bossRects[index][0],
				GameBalance.bossRects[index][1]);
		index++;
		addToBorders(attackBorders,
				Enemy2BorderData.ENEMY2_ATTACK_2_POINT,
				Enemy2BorderData.ENEMY2_ATTACK_2_HEAD,
				Enemy2BorderData.ENEMY2_ATTACK_2_BODY, 527,
				GameBalance.bossRects[index][0],
				GameBalance.bossRects[index][1]);
		index++;
		addToBorders(attackBorders,
				Enemy2BorderData.ENEMY2_ATTACK_3_POINT,
				Enemy2BorderData.ENEMY2_ATTACK_3_HEAD,
				Enemy2BorderData.ENEMY2_ATTACK_3_BODY, 527,
				GameBalance.bossRects[index][0],
				GameBalance.bossRects[index][1]);
		index++;
		addToBorders(attackBorders,
				Enemy2BorderData.ENEMY2_ATTACK_4_POINT,
				Enemy2BorderData.ENEMY2_ATTACK_4_HEAD,
				Enemy2BorderData.ENEMY2_ATTACK_4_BODY, 527,
				GameBalance.bossRects[index][0],
				GameBalance.bossRects[index][1]);
		index++;
		addToBorders(attackBorders,
				Enemy2BorderData.ENEMY2_ATTACK_5_POINT,
				Enemy2BorderData.ENEMY2_ATTACK_5_HEAD,
				Enemy2BorderData.ENEMY2_ATTACK_5_BODY, 527,
				GameBalance.bossRects[index][0],
				GameBalance.bossRects[index][1]);
		// Attack frames go under key 7, not the next free number after 2.
		actions.put(7, attackBorders);

	}

	/**
	 * Adds four jump frames paired with GameBalance.vehicleRects rows 0 to 3, so that table needs
	 * at least four rows.
	 */
	public void initJumpStartBorder() {
		Borders borders = new Borders();
		int index = 0;
		addToBorders(borders,
				Enemy2BorderData.ENEMY2_JUMP_0_POINT,
				Enemy2BorderData.ENEMY2_JUMP_0_HEAD,
				Enemy2BorderData.ENEMY2_JUMP_0_BODY, 527,
				GameBalance.vehicleRects[index][0],
				GameBalance.vehicleRects[index][1]);
		index++;

		addToBorders(borders,
				Enemy2BorderData.ENEMY2_JUMP_1_POINT,
				Enemy2BorderData.ENEMY2_JUMP_1_HEAD,
				Enemy2BorderData.ENEMY2_JUMP_1_BODY, 527,
				GameBalance.vehicleRects[index][0],
				GameBalance.vehicleRects[index][1]);
		index++;

		addToBorders(borders,
				Enemy2BorderData.ENEMY2_JUMP_2_POINT,
				Enemy2BorderData.ENEMY2_JUMP_2_HEAD,
				Enemy2BorderData.ENEMY2_JUMP_2_BODY, 527,
				GameBalance.vehicleRects[index][0],
				GameBalance.vehicleRects[index][1]);
		index++;

		addToBorders(borders,
				Enemy2BorderData.ENEMY2_JUMP_3_POINT,
				Enemy2BorderData.ENEMY2_JUMP_3_HEAD,
				Enemy2BorderData.ENEMY2_JUMP_3_BODY, 527,
				GameBalance.vehicleRects[index][0],
				GameBalance.vehicleRects[index][1]);

		// Jump-start frames go under key 1.
		actions.put(1, borders);
	}

	/**
	 * Holds a single frame built from the STOP_0 arrays and row 0 of GameBalance.shieldRects.
	 */
	public void initStopBorder() {
		Borders borders = new Borders();
		int index = 0;
		addToBorders(borders,
				Enemy2BorderData.ENEMY2_STOP_0_POINT,
				Enemy2BorderData.ENEMY2_STOP_0_HEAD,
				Enemy2BorderData.ENEMY2_STOP_0_BODY, 527,
				GameBalance.shieldRects[index][0],
				GameBalance.shieldRects[index][1]);
		index++;
		actions.put(2, borders);
	}

	/**
	 * Passes the same STOP_0 array references and shieldRects row 0 as initStopBorder, but stores
	 * them under key 10. Changing STOP_0 therefore changes both the stop and jump-stop entries.
	 */
	public void initJumpStopBorder() {
		Borders borders = new Borders();
		int index = 0;
		addToBorders(borders,
				Enemy2BorderData.ENEMY2_STOP_0_POINT,
				Enemy2BorderData.ENEMY2_STOP_0_HEAD,
				Enemy2BorderData.ENEMY2_STOP_0_BODY, 527,
				GameBalance.shieldRects[index][0],
				GameBalance.shieldRects[index][1]);
		index++;
		actions.put(10, borders);
	}

	/**
	 * Holds a single frame that reuses the third jump frame's arrays (JUMP_2), paired with
	 * shieldRects row 0 rather than a vehicleRects row.
	 */
	public void initJumpOnAirBorder() {
		Borders borders = new Borders();
		int index = 0;
		addToBorders(borders,
				Enemy2BorderData.ENEMY2_JUMP_2_POINT,
				Enemy2BorderData.ENEMY2_JUMP_2_HEAD,
				Enemy2BorderData.ENEMY2_JUMP_2_BODY, 527,
				GameBalance.shieldRects[index][0],
				GameBalance.shieldRects[index][1]);
		index++;
		// On-air frame goes under key 11.
		actions.put(11, borders);
	}
}
