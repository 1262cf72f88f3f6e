/*
 * Builds two Borders sequences for one enemy type from Enemy7BorderData. init runs initWalkBorder
 * and then initAttackBorder, which store their sequences in the inherited actions map under keys 0
 * and 7. Each frame passes a point table with head and body index lists but no door list. It also
 * passes the same value 1000 and the first two entries of a GameBalance row chosen by the frame's
 * number.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.balance.GameBalance;

public class Enemy7Border extends AbsObjectBorder
{

	public Enemy7Border()
	{

	}

	public void init()
	{
		initWalkBorder();
		initAttackBorder();
	}

	/**
	 * Adds walk frames 0 to 7 in order. Since i reaches 7, GameBalance.chestRects needs at least
	 * eight rows with at least two entries each.
	 */
	public void initWalkBorder()
	{
		Borders walk = new Borders();
		int i = 0;
		addToBorders(walk, Enemy7BorderData.ENEMY7_WALK_0_POINT,
				Enemy7BorderData.ENEMY7_WALK_0_HEAD,
				Enemy7BorderData.ENEMY7_WALK_0_BODY, 1000,
				GameBalance.chestRects[i][0], GameBalance.chestRects[i][1]);
		i++;
		addToBorders(walk, Enemy7BorderData.ENEMY7_WALK_1_POINT,
				Enemy7BorderData.ENEMY7_WALK_1_HEAD,
				Enemy7BorderData.ENEMY7_WALK_1_BODY, 1000,
				GameBalance.chestRects[i][0], GameBalance.chestRects[i][1]);
		i++;
		addToBorders(walk, Enemy7BorderData.ENEMY7_WALK_2_POINT,
				Enemy7BorderData.ENEMY7_WALK_2_HEAD,
				Enemy7BorderData.ENEMY7_WALK_2_BODY, 1000,
				GameBalance.chestRects[i][0], GameBalance.chestRects[i][1]);
		i++;
		addToBorders(walk, Enemy7BorderData.ENEMY7_WALK_3_POINT,
				Enemy7BorderData.ENEMY7_WALK_3_HEAD,
				Enemy7BorderData.ENEMY7_WALK_3_BODY, 1000,
				GameBalance.chestRects[i][0], GameBalance.chestRects[i][1]);
		i++;
		addToBorders(walk, Enemy7BorderData.ENEMY7_WALK_4_POINT,
				Enemy7BorderData.ENEMY7_WALK_4_HEAD,
				Enemy7BorderData.ENEMY7_WALK_4_BODY, 1000,
				GameBalance.chestRects[i][0], GameBalance.chestRects[i][1]);
		i++;
		addToBorders(walk, Enemy7BorderData.ENEMY7_WALK_5_POINT,
				Enemy7BorderData.ENEMY7_WALK_5_HEAD,
				Enemy7BorderData.ENEMY7_WALK_5_BODY, 1000,
				GameBalance.chestRects[i][0], GameBalance.chestRects[i][1]);
		i++;
		addToBorders(walk, Enemy7BorderData.ENEMY7_WALK_6_POINT,
				Enemy7BorderData.ENEMY7_WALK_6_HEAD,
				Enemy7BorderData.ENEMY7_WALK_6_BODY, 1000,
				GameBalance.chestRects[i][0], GameBalance.chestRects[i][1]);
		i++;
		addToBorders(walk, Enemy7BorderData.ENEMY7_WALK_7_POINT,
				Enemy7BorderData.ENEMY7_WALK_7_HEAD,
				Enemy7BorderData.ENEMY7_WALK_7_BODY, 1000,
				GameBalance.chestRects[i][0], GameBalance.chestRects[i][1]);

		// The frames are collected in a local Borders and stored only after all eight have been
		// added.
		actions.put(0, walk);
	}

	/**
	 * Adds six attack frames in order. These read GameBalance.keyRects rows 0 to 5 instead of
	 * chestRects, so keyRects needs at least six rows with two or more entries each.
	 */
	public void initAttackBorder()
	{
		Borders attack = new Borders();
		int i = 0;
		addToBorders(attack, Enemy7BorderData.ENEMY7_ATTACK_0_POINT,
				Enemy7BorderData.ENEMY7_ATTACK_0_HEAD,
				Enemy7BorderData.ENEMY7_ATTACK_0_BODY, 1000,
				GameBalance.keyRects[i][0],
				GameBalance.keyRects[i][1]);
		i++;
		addToBorders(attack, Enemy7BorderData.ENEMY7_ATTACK_1_POINT,
				Enemy7BorderData.ENEMY7_ATTACK_1_HEAD,
				Enemy7BorderData.ENEMY7_ATTACK_1_BODY, 1000,
				GameBalance.keyRects[i][0],
				GameBalance.keyRects[i][1]);
		i++;
		addToBorders(attack, Enemy7BorderData.ENEMY7_ATTACK_2_POINT,
				Enemy7BorderData.ENEMY7_ATTACK_2_HEAD,
				Enemy7BorderData.ENEMY7_ATTACK_2_BODY, 1000,
				GameBalance.keyRects[i][0],
				GameBalance.keyRects[i][1]);
		i++;
		addToBorders(attack, Enemy7BorderData.ENEMY7_ATTACK_3_POINT,
				Enemy7BorderData.ENEMY7_ATTACK_3_HEAD,
				Enemy7BorderData.ENEMY7_ATTACK_3_BODY, 1000,
				GameBalance.keyRects[i][0],
				GameBalance.keyRects[i][1]);
		i++;
		addToBorders(attack, Enemy7BorderData.ENEMY7_ATTACK_4_POINT,
				Enemy7BorderData.ENEMY7_ATTACK_4_HEAD,
				Enemy7BorderData.ENEMY7_ATTACK_4_BODY, 1000,
				GameBalance.keyRects[i][0],
				GameBalance.keyRects[i][1]);
		i++;
		addToBorders(attack, Enemy7BorderData.ENEMY7_ATTACK_5_POINT,
				Enemy7BorderData.ENEMY7_ATTACK_5_HEAD,
				Enemy7BorderData.ENEMY7_ATTACK_5_BODY, 1000,
				GameBalance.keyRects[i][0],
				GameBalance.keyRects[i][1]);

		// Key 7 holds the attack sequence here, whereas Enemy6Border stores its walk frames under
		// that key too.
		actions.put(7, attack);
	}
}
