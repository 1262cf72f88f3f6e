/*
 * Builds the border data for this enemy. Each init method creates one Borders and fills it by
 * calling the inherited addToBorders once per frame. Each call passes a POINT, HEAD and BODY set
 * from Enemy3BorderData and two values from a row of a GameBalance table. The method then stores
 * the Borders in actions under an integer key. Walk, attack, throw and stop use keys 0, 7, 3 and
 * 2. Walk and stop read rows from avatarRects, attack from lockRects, and throw from bannerRects.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.balance.GameBalance;

/**
 * Each per-action method is public and can be called on its own; each puts its own newly built
 * Borders into actions and reads nothing another method stored.
 */
public class Enemy3Border extends AbsObjectBorder {
	/**
	 * The four calls write distinct keys (0, 7, 3, 2), so no call here replaces an entry written
	 * by another.
	 */
	@Override
	public void init() {
		initWalkBorder();
		initAttackBorder();
		initThrowBorder();
		initStopBorder();
	}

	/**
	 * Eight walk frames, indices 0 to 7, so GameBalance.avatarRects needs at least eight rows of
	 * at least two values each.
	 */
	public void initWalkBorder() {
		// A new Borders per method keeps the walk frames apart from the frames of every other
		// action.
		Borders borders = new Borders();
		// id is the row index into GameBalance.avatarRects and goes up by one after each
		// addToBorders call, so the Nth frame added reads row N-1.
		int id = 0;

		// Every call in this class has the same argument shape: the frame's point table, its head
		// and body index lists, the constant 600, then columns 0 and 1 of the current GameBalance
		// row.
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_WALK_0_POINT,
				Enemy3BorderData.ENEMY3_WALK_0_HEAD,
				Enemy3BorderData.ENEMY3_WALK_0_BODY,
				600,
				GameBalance.avatarRects[id][0],
				GameBalance.avatarRects[id][1]);
		// This increment is what pairs walk frame 1 with avatarRects[1]; dropping one would shift
		// every later frame onto the wrong row.
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_WALK_1_POINT,
				Enemy3BorderData.ENEMY3_WALK_1_HEAD,
				Enemy3BorderData.ENEMY3_WALK_1_BODY,
				600,
				GameBalance.avatarRects[id][0],
				GameBalance.avatarRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_WALK_2_POINT,
				Enemy3BorderData.ENEMY3_WALK_2_HEAD,
				Enemy3BorderData.ENEMY3_WALK_2_BODY,
				600,
				GameBalance.avatarRects[id][0],
				GameBalance.avatarRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_WALK_3_POINT,
				Enemy3BorderData.ENEMY3_WALK_3_HEAD,
				Enemy3BorderData.ENEMY3_WALK_3_BODY,
				600,
				GameBalance.avatarRects[id][0],
				GameBalance.avatarRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_WALK_4_POINT,
				Enemy3BorderData.ENEMY3_WALK_4_HEAD,
				Enemy3BorderData.ENEMY3_WALK_4_BODY,
				600,
				GameBalance.avatarRects[id][0],
				GameBalance.avatarRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_WALK_5_POINT,
				Enemy3BorderData.ENEMY3_WALK_5_HEAD,
				Enemy3BorderData.ENEMY3_WALK_5_BODY,
				600,
				GameBalance.avatarRects[id][0],
				GameBalance.avatarRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_WALK_6_POINT,
				Enemy3BorderData.ENEMY3_WALK_6_HEAD,
				Enemy3BorderData.ENEMY3_WALK_6_BODY,
				600,
				GameBalance.avatarRects[id][0],
				GameBalance.avatarRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_WALK_7_POINT,
				Enemy3BorderData.ENEMY3_WALK_7_HEAD,
				Enemy3BorderData.ENEMY3_WALK_7_BODY,
				600,
				GameBalance.avatarRects[id][0],
				GameBalance.avatarRects[id][1]);
		// Key 0 receives all eight walk frames in the order they were added.
		actions.put(0, borders);
	}

	/**
	 * Stop is a single-frame action that reuses walk frame 0's constants and avatarRects row 0, so
	 * editing those walk constants changes the stop data as well.
	 */
	public void initStopBorder() {
		Borders borders = new Borders();
		int id = 0;

		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_WALK_0_POINT,
				Enemy3BorderData.ENEMY3_WALK_0_HEAD,
				Enemy3BorderData.ENEMY3_WALK_0_BODY,
				600,
				GameBalance.avatarRects[id][0],
				GameBalance.avatarRects[id][1]);

		// Key 2 gets its own Borders instance even though its only frame repeats the first walk
		// frame.
		actions.put(2, borders);
	}

	/**
	 * Six attack frames read lockRects rows 0 to 5, so that table needs at least six rows of at
	 * least two values each.
	 */
	public void initAttackBorder() {
		Borders borders = new Borders();
		int id = 0;

		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_ATTACK_0_POINT,
				Enemy3BorderData.ENEMY3_ATTACK_0_HEAD,
				Enemy3BorderData.ENEMY3_ATTACK_0_BODY,
				600,
				GameBalance.lockRects[id][0],
				GameBalance.lockRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_ATTACK_1_POINT,
				Enemy3BorderData.ENEMY3_ATTACK_1_HEAD,
				Enemy3BorderData.ENEMY3_ATTACK_1_BODY,
				600,
				GameBalance.lockRects[id][0],
				GameBalance.lockRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_ATTACK_2_POINT,
				Enemy3BorderData.ENEMY3_ATTACK_2_HEAD,
				Enemy3BorderData.ENEMY3_ATTACK_2_BODY,
				600,
				GameBalance.lockRects[id][0],
				GameBalance.lockRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_ATTACK_3_POINT,
				Enemy3BorderData.ENEMY3_ATTACK_3_HEAD,
				Enemy3BorderData.ENEMY3_ATTACK_3_BODY,
				600,
				GameBalance.lockRects[id][0],
				GameBalance.lockRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_ATTACK_4_POINT,
				Enemy3BorderData.ENEMY3_ATTACK_4_HEAD,
				Enemy3BorderData.ENEMY3_ATTACK_4_BODY,
				600,
				GameBalance.lockRects[id][0],
				GameBalance.lockRects[id][1]);
		id++;
		// Last attack frame: id is 5 here, giving lockRects[5][0] and lockRects[5][1].
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_ATTACK_5_POINT,
				Enemy3BorderData.ENEMY3_ATTACK_5_HEAD,
				Enemy3BorderData.ENEMY3_ATTACK_5_BODY,
				600,
				GameBalance.lockRects[id][0],
				GameBalance.lockRects[id][1]);

		// Attack frames are stored under key 7.
		actions.put(7, borders);
	}

	/**
	 * Seven throw frames read bannerRects rows 0 to 6, so that table needs at least seven rows of
	 * at least two values each.
	 */
	public void initThrowBorder() {
		Borders borders = new Borders();
		int id = 0;

		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_THROW_0_POINT,
				Enemy3BorderData.ENEMY3_THROW_0_HEAD,
				Enemy3BorderData.ENEMY3_THROW_0_BODY,
				600,
				GameBalance.bannerRects[id][0],
				GameBalance.bannerRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_THROW_1_POINT,
				Enemy3BorderData.ENEMY3_THROW_1_HEAD,
				Enemy3BorderData.ENEMY3_THROW_1_BODY,
				600,
				GameBalance.bannerRects[id][0],
				GameBalance.bannerRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_THROW_2_POINT,
				Enemy3BorderData.ENEMY3_THROW_2_HEAD,
				Enemy3BorderData.ENEMY3_THROW_2_BODY,
				600,
				GameBalance.bannerRects[id][0],
				GameBalance.bannerRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_THROW_3_POINT,
				Enemy3BorderData.ENEMY3_THROW_3_HEAD,
				Enemy3BorderData.ENEMY3_THROW_3_BODY,
				600,
				GameBalance.bannerRects[id][0],
				GameBalance.bannerRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_THROW_4_POINT,
				Enemy3BorderData.ENEMY3_THROW_4_HEAD,
				Enemy3BorderData.ENEMY3_THROW_4_BODY,
				600,
				GameBalance.bannerRects[id][0],
				GameBalance.bannerRects[id][1]);
		id++;
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_THROW_5_POINT,
				Enemy3BorderData.ENEMY3_THROW_5_HEAD,
				Enemy3BorderData.ENEMY3_THROW_5_BODY,
				600,
				GameBalance.bannerRects[id][0],
				GameBalance.bannerRects[id][1]);
		id++;
		// id reaches 6 on this final call, the highest bannerRects row read. Adding a frame
		// requires a THROW_7 set in Enemy3BorderData and a bannerRects row 7.
		this.addToBorders(borders,
				Enemy3BorderData.ENEMY3_THROW_6_POINT,
				Enemy3BorderData.ENEMY3_THROW_6_HEAD,
				Enemy3BorderData.ENEMY3_THROW_6_BODY,
				600,
				GameBalance.bannerRects[id][0],
				GameBalance.bannerRects[id][1]);

		// Throw frames are stored under key 3.
		actions.put(3, borders);
	}

}
