package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.constant.Constant;

public class Enemy1Border extends AbsObjectBorder {
	@Override
	public void init() {
		// Each init method stores its set under its own action key; no two share a key, so the
		// call order does not change the result.
		initWalkBorder();
		initAttackBorder();
		initJumpStartBorder();
		initJumpStopBorder();
		initStopBorder();
		initThrowBorder();
		initJumpOnAirBorder();
	}

	public void initWalkBorder() {
		Borders borders = new Borders();
		int i = 0;
		// Walk frames 0 to 4 line up with rows 0 to 4 of ENEMY1_WALK_INFO, which therefore needs
		// at least 5 rows.
		addToBorders(borders, Enemy1BorderData.ENEMY1_WALK_0_POINT,
				Enemy1BorderData.ENEMY1_WALK_0_HEAD,
				Enemy1BorderData.ENEMY1_WALK_0_BODY, 527,
				Constant.ENEMY1_WALK_INFO[i][0], Constant.ENEMY1_WALK_INFO[i][1]);
		/* 1 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_WALK_1_POINT,
				Enemy1BorderData.ENEMY1_WALK_1_HEAD,
				Enemy1BorderData.ENEMY1_WALK_1_BODY, 527,
				Constant.ENEMY1_WALK_INFO[i][0], Constant.ENEMY1_WALK_INFO[i][1]);
		/* 2 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_WALK_2_POINT,
				Enemy1BorderData.ENEMY1_WALK_2_HEAD,
				Enemy1BorderData.ENEMY1_WALK_2_BODY, 527,
				Constant.ENEMY1_WALK_INFO[i][0], Constant.ENEMY1_WALK_INFO[i][1]);
		/* 3 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_WALK_3_POINT,
				Enemy1BorderData.ENEMY1_WALK_3_HEAD,
				Enemy1BorderData.ENEMY1_WALK_3_BODY, 527,
				Constant.ENEMY1_WALK_INFO[i][0], Constant.ENEMY1_WALK_INFO[i][1]);
		/* 4 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_WALK_4_POINT,
				Enemy1BorderData.ENEMY1_WALK_4_HEAD,
				Enemy1BorderData.ENEMY1_WALK_4_BODY, 527,
				Constant.ENEMY1_WALK_INFO[i][0], Constant.ENEMY1_WALK_INFO[i][1]);

		// Walk is key 0, attack 7, jump start 1, stop 2, throw 3, jump stop 10 and jump on air 11.
		actions.put(0, borders);
	}

	public void initAttackBorder() {
		Borders borders = new Borders();
		int i = 0;
		// Attack has six frames, so ENEMY1_ATTACK_INFO needs at least 6 rows.
		addToBorders(borders, Enemy1BorderData.ENEMY1_ATTACK_0_POINT,
				Enemy1BorderData.ENEMY1_ATTACK_0_HEAD,
				Enemy1BorderData.ENEMY1_ATTACK_0_BODY, 527,
				Constant.ENEMY1_ATTACK_INFO[i][0],
				Constant.ENEMY1_ATTACK_INFO[i][1]);
		/* 1 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_ATTACK_1_POINT,
				Enemy1BorderData.ENEMY1_ATTACK_1_HEAD,
				Enemy1BorderData.ENEMY1_ATTACK_1_BODY, 527,
				Constant.ENEMY1_ATTACK_INFO[i][0],
				Constant.ENEMY1_ATTACK_INFO[i][1]);
		/* 2 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_ATTACK_2_POINT,
				Enemy1BorderData.ENEMY1_ATTACK_2_HEAD,
				Enemy1BorderData.ENEMY1_ATTACK_2_BODY, 527,
				Constant.ENEMY1_ATTACK_INFO[i][0],
				Constant.ENEMY1_ATTACK_INFO[i][1]);
		/* 3 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_ATTACK_3_POINT,
				Enemy1BorderData.ENEMY1_ATTACK_3_HEAD,
				Enemy1BorderData.ENEMY1_ATTACK_3_BODY, 527,
				Constant.ENEMY1_ATTACK_INFO[i][0],
				Constant.ENEMY1_ATTACK_INFO[i][1]);
		/* 4 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_ATTACK_4_POINT,
				Enemy1BorderData.ENEMY1_ATTACK_4_HEAD,
				Enemy1BorderData.ENEMY1_ATTACK_4_BODY, 527,
				Constant.ENEMY1_ATTACK_INFO[i][0],
				Constant.ENEMY1_ATTACK_INFO[i][1]);
		/* 5 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_ATTACK_5_POINT,
				Enemy1BorderData.ENEMY1_ATTACK_5_HEAD,
				Enemy1BorderData.ENEMY1_ATTACK_5_BODY, 527,
				Constant.ENEMY1_ATTACK_INFO[i][0],
				Constant.ENEMY1_ATTACK_INFO[i][1]);

		// Key 7 holds the attack set.
		actions.put(7, borders);
	}

	public void initJumpStartBorder() {
		Borders borders = new Borders();
		int i = 0;
		// Jump start uses the ENEMY1_JUMP_n data for frames 0 to 3 together with rows 0 to 3 of
		// ENEMY1_JUMP_START_INFO.
		addToBorders(borders, Enemy1BorderData.ENEMY1_JUMP_0_POINT,
				Enemy1BorderData.ENEMY1_JUMP_0_HEAD,
				Enemy1BorderData.ENEMY1_JUMP_0_BODY, 527,
				Constant.ENEMY1_JUMP_START_INFO[i][0],
				Constant.ENEMY1_JUMP_START_INFO[i][1]);
		/* 1 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_JUMP_1_POINT,
				Enemy1BorderData.ENEMY1_JUMP_1_HEAD,
				Enemy1BorderData.ENEMY1_JUMP_1_BODY, 527,
				Constant.ENEMY1_JUMP_START_INFO[i][0],
				Constant.ENEMY1_JUMP_START_INFO[i][1]);
		/* 2 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_JUMP_2_POINT,
				Enemy1BorderData.ENEMY1_JUMP_2_HEAD,
				Enemy1BorderData.ENEMY1_JUMP_2_BODY, 527,
				Constant.ENEMY1_JUMP_START_INFO[i][0],
				Constant.ENEMY1_JUMP_START_INFO[i][1]);
		/* 3 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_JUMP_3_POINT,
				Enemy1BorderData.ENEMY1_JUMP_3_HEAD,
				Enemy1BorderData.ENEMY1_JUMP_3_BODY, 527,
				Constant.ENEMY1_JUMP_START_INFO[i][0],
				Constant.ENEMY1_JUMP_START_INFO[i][1]);

		actions.put(1, borders);
	}

	public void initJumpOnAirBorder() {
		Borders borders = new Borders();
		// This single frame copies jump frame 2 and its info row 2, so it stays in step with the
		// matching frame of the jump start set.
		addToBorders(borders, Enemy1BorderData.ENEMY1_JUMP_2_POINT,
				Enemy1BorderData.ENEMY1_JUMP_2_HEAD,
				Enemy1BorderData.ENEMY1_JUMP_2_BODY, 527,
				Constant.ENEMY1_JUMP_START_INFO[2][0],
				Constant.ENEMY1_JUMP_START_INFO[2][1]);

		actions.put(11, borders);
	}

	public void initJumpStopBorder() {
		Borders borders = new Borders();
		int i = 0;
		// Frames 0 and 1 both use the JUMP_STOP_0 outline but read rows 0 and 1 of
		// ENEMY1_JUMP_STOP_INFO.
		addToBorders(borders, Enemy1BorderData.ENEMY1_JUMP_STOP_0_POINT,
				Enemy1BorderData.ENEMY1_JUMP_STOP_0_HEAD,
				Enemy1BorderData.ENEMY1_JUMP_STOP_0_BODY, 527,
				Constant.ENEMY1_JUMP_STOP_INFO[i][0], Constant.ENEMY1_JUMP_STOP_INFO[i][1]);
		/* 1 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_JUMP_STOP_0_POINT,
				Enemy1BorderData.ENEMY1_JUMP_STOP_0_HEAD,
				Enemy1BorderData.ENEMY1_JUMP_STOP_0_BODY, 527,
				Constant.ENEMY1_JUMP_STOP_INFO[i][0], Constant.ENEMY1_JUMP_STOP_INFO[i][1]);
		/* 2 */i++;
		// The last frame ends on jump frame 0 and takes its info from ENEMY1_JUMP_START_INFO row
		// 0, not from the stop table.
		addToBorders(borders, Enemy1BorderData.ENEMY1_JUMP_0_POINT,
				Enemy1BorderData.ENEMY1_JUMP_0_HEAD,
				Enemy1BorderData.ENEMY1_JUMP_0_BODY, 527,
				Constant.ENEMY1_JUMP_START_INFO[0][0], Constant.ENEMY1_JUMP_START_INFO[0][1]);

		actions.put(10, borders);
	}

	public void initStopBorder() {
		Borders borders = new Borders();
		int i = 0;
		// Stop reuses jump frame 0 and its info row as its only frame.
		addToBorders(borders, Enemy1BorderData.ENEMY1_JUMP_0_POINT,
				Enemy1BorderData.ENEMY1_JUMP_0_HEAD,
				Enemy1BorderData.ENEMY1_JUMP_0_BODY, 527,
				Constant.ENEMY1_JUMP_START_INFO[i][0], Constant.ENEMY1_JUMP_START_INFO[i][1]);
		/* 1 */i++;
		actions.put(2, borders);
	}

	public void initThrowBorder() {
		Borders borders = new Borders();
		int i = 0;
		// Throw frames 0 to 5 take data and info rows by the same index.
		addToBorders(borders, Enemy1BorderData.ENEMY1_THROW_0_POINT,
				Enemy1BorderData.ENEMY1_THROW_0_HEAD,
				Enemy1BorderData.ENEMY1_THROW_0_BODY, 527,
				Constant.ENEMY1_THROW_INFO[i][0], Constant.ENEMY1_THROW_INFO[i][1]);
		/* 1 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_THROW_1_POINT,
				Enemy1BorderData.ENEMY1_THROW_1_HEAD,
				Enemy1BorderData.ENEMY1_THROW_1_BODY, 527,
				Constant.ENEMY1_THROW_INFO[i][0], Constant.ENEMY1_THROW_INFO[i][1]);
		/* 2 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_THROW_2_POINT,
				Enemy1BorderData.ENEMY1_THROW_2_HEAD,
				Enemy1BorderData.ENEMY1_THROW_2_BODY, 527,
				Constant.ENEMY1_THROW_INFO[i][0], Constant.ENEMY1_THROW_INFO[i][1]);
		/* 3 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_THROW_3_POINT,
				Enemy1BorderData.ENEMY1_THROW_3_HEAD,
				Enemy1BorderData.ENEMY1_THROW_3_BODY, 527,
				Constant.ENEMY1_THROW_INFO[i][0], Constant.ENEMY1_THROW_INFO[i][1]);
		/* 4 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_THROW_4_POINT,
				Enemy1BorderData.ENEMY1_THROW_4_HEAD,
				Enemy1BorderData.ENEMY1_THROW_4_BODY, 527,
				Constant.ENEMY1_THROW_INFO[i][0], Constant.ENEMY1_THROW_INFO[i][1]);
		/* 5 */i++;
		addToBorders(borders, Enemy1BorderData.ENEMY1_THROW_5_POINT,
				Enemy1BorderData.ENEMY1_THROW_5_HEAD,
				Enemy1BorderData.ENEMY1_THROW_5_BODY, 527,
				Constant.ENEMY1_THROW_INFO[i][0], Constant.ENEMY1_THROW_INFO[i][1]);
		/* 6 */i++;
		// Frame 6 reuses the THROW_0 outline but reads row 6 of ENEMY1_THROW_INFO, so that table
		// needs 7 rows.
		addToBorders(borders, Enemy1BorderData.ENEMY1_THROW_0_POINT,
				Enemy1BorderData.ENEMY1_THROW_0_HEAD,
				Enemy1BorderData.ENEMY1_THROW_0_BODY, 527,
				Constant.ENEMY1_THROW_INFO[i][0], Constant.ENEMY1_THROW_INFO[i][1]);

		actions.put(3, borders);
	}

}
