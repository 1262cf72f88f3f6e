/*
 * Builds the border frames for one enemy type from the static tables in Enemy6BorderData. init
 * runs initWalkBorder, which adds seven frames in order into one Borders object and files it in
 * the inherited actions map. Each frame combines a point table, its head, body and door index
 * lists, the same value 1000, and the first two entries of the shieldCardRects row with the
 * frame's number.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.balance.GameBalance;

public class Enemy6Border extends AbsObjectBorder
{
	public Enemy6Border()
	{

	}

	public void init()
	{
		initWalkBorder();
	}

	/**
	 * Frames are added in order from 0 to 6, and the counter i picks the matching shieldCardRects
	 * row for each one. That array therefore needs at least seven rows with at least two entries
	 * each, or an ArrayIndexOutOfBoundsException stops the method partway through.
	 */
	public void initWalkBorder()
	{
		Borders walk = new Borders();
		int i = 0;
		addToBorders(walk, Enemy6BorderData.ENEMY6_WALK_0_POINT,
				Enemy6BorderData.ENEMY6_WALK_0_HEAD,
				Enemy6BorderData.ENEMY6_WALK_0_BODY,
				Enemy6BorderData.ENEMY6_WALK_0_DOOR, 1000,
				GameBalance.shieldCardRects[i][0], GameBalance.shieldCardRects[i][1]);

		i++;
		addToBorders(walk, Enemy6BorderData.ENEMY6_WALK_1_POINT,
				Enemy6BorderData.ENEMY6_WALK_1_HEAD,
				Enemy6BorderData.ENEMY6_WALK_1_BODY,
				Enemy6BorderData.ENEMY6_WALK_1_DOOR, 1000,
				GameBalance.shieldCardRects[i][0], GameBalance.shieldCardRects[i][1]);
		i++;
		addToBorders(walk, Enemy6BorderData.ENEMY6_WALK_2_POINT,
				Enemy6BorderData.ENEMY6_WALK_2_HEAD,
				Enemy6BorderData.ENEMY6_WALK_2_BODY,
				Enemy6BorderData.ENEMY6_WALK_2_DOOR, 1000,
				GameBalance.shieldCardRects[i][0], GameBalance.shieldCardRects[i][1]);
		i++;
		addToBorders(walk, Enemy6BorderData.ENEMY6_WALK_3_POINT,
				Enemy6BorderData.ENEMY6_WALK_3_HEAD,
				Enemy6BorderData.ENEMY6_WALK_3_BODY,
				Enemy6BorderData.ENEMY6_WALK_3_DOOR, 1000,
				GameBalance.shieldCardRects[i][0], GameBalance.shieldCardRects[i][1]);
		i++;
		addToBorders(walk, Enemy6BorderData.ENEMY6_WALK_4_POINT,
				Enemy6BorderData.ENEMY6_WALK_4_HEAD,
				Enemy6BorderData.ENEMY6_WALK_4_BODY,
				Enemy6BorderData.ENEMY6_WALK_4_DOOR, 1000,
				GameBalance.shieldCardRects[i][0], GameBalance.shieldCardRects[i][1]);
		i++;
		addToBorders(walk, Enemy6BorderData.ENEMY6_WALK_5_POINT,
				Enemy6BorderData.ENEMY6_WALK_5_HEAD,
				Enemy6BorderData.ENEMY6_WALK_5_BODY,
				Enemy6BorderData.ENEMY6_WALK_5_DOOR, 1000,
				GameBalance.shieldCardRects[i][0], GameBalance.shieldCardRects[i][1]);
		i++;
		addToBorders(walk, Enemy6BorderData.ENEMY6_WALK_6_POINT,
				Enemy6BorderData.ENEMY6_WALK_6_HEAD,
				Enemy6BorderData.ENEMY6_WALK_6_BODY,
				Enemy6BorderData.ENEMY6_WALK_6_DOOR, 1000,
				GameBalance.shieldCardRects[i][0], GameBalance.shieldCardRects[i][1]);

		// the walk frames serve both action keys
		actions.put(0, walk);
		// Both keys get a reference to the same Borders object, not a copy, so any later change to
		// the frames under one key also shows under the other.
		actions.put(7, walk);
	}
}
