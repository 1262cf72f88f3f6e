/*
 * Builds the bat's hit polygons: eight walk frames under action key 0 and six attack frames under
 * key 7. Every frame is body-only and flipped against height 400. Any other key makes getBorders
 * return null.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.balance.GameBalance;

public class BatBorder extends AbsObjectBorder {

	@Override
	public void init() {
		initWalkBorder();
		initAttackBorder();
	}

	/**
	 * Frame i's offset comes from row i of GameBalance.gemRects. Reordering these calls changes
	 * which polygon getBody(i) returns.
	 */
	public void initWalkBorder() {
		Borders walkBorders = new Borders();
		int i = 0;

		// Example: frame 0's 195x117 rectangle with offset (ox,oy) spans x ox to ox+195 and y
		// 400-oy down to 283-oy.
		addToSimpleBorders(walkBorders, BatBorderData.BAT_WALK_0_POINT,
				BatBorderData.BAT_WALK_0_BODY, 400,
				GameBalance.gemRects[i][0], GameBalance.gemRects[i][1]);

		i++;
		addToSimpleBorders(walkBorders, BatBorderData.BAT_WALK_1_POINT,
				BatBorderData.BAT_WALK_1_BODY, 400,
				GameBalance.gemRects[i][0], GameBalance.gemRects[i][1]);

		i++;
		addToSimpleBorders(walkBorders, BatBorderData.BAT_WALK_2_POINT,
				BatBorderData.BAT_WALK_2_BODY, 400,
				GameBalance.gemRects[i][0], GameBalance.gemRects[i][1]);

		i++;
		addToSimpleBorders(walkBorders, BatBorderData.BAT_WALK_3_POINT,
				BatBorderData.BAT_WALK_3_BODY, 400,
				GameBalance.gemRects[i][0], GameBalance.gemRects[i][1]);

		i++;
		addToSimpleBorders(walkBorders, BatBorderData.BAT_WALK_4_POINT,
				BatBorderData.BAT_WALK_4_BODY, 400,
				GameBalance.gemRects[i][0], GameBalance.gemRects[i][1]);

		i++;
		addToSimpleBorders(walkBorders, BatBorderData.BAT_WALK_5_POINT,
				BatBorderData.BAT_WALK_5_BODY, 400,
				GameBalance.gemRects[i][0], GameBalance.gemRects[i][1]);

		i++;
		addToSimpleBorders(walkBorders, BatBorderData.BAT_WALK_6_POINT,
				BatBorderData.BAT_WALK_6_BODY, 400,
				GameBalance.gemRects[i][0], GameBalance.gemRects[i][1]);

		i++;
		addToSimpleBorders(walkBorders, BatBorderData.BAT_WALK_7_POINT,
				BatBorderData.BAT_WALK_7_BODY, 400,
				GameBalance.gemRects[i][0], GameBalance.gemRects[i][1]);

		// Key 0 holds the eight walk frames, indexed 0 to 7.
		actions.put(0, walkBorders);
	}

	/**
	 * Attack frames take their offsets from GameBalance.coinRects, row i for frame i.
	 */
	public void initAttackBorder() {
		Borders attackBorders = new Borders();

		int i = 0;

		// Each call appends one body polygon, so the body list size after this method is six.
		addToSimpleBorders(attackBorders, BatBorderData.BAT_ATTACK_0_POINT,
				BatBorderData.BAT_ATTACK_0_BODY, 400,
				GameBalance.coinRects[i][0], GameBalance.coinRects[i][1]);

		i++;
		addToSimpleBorders(attackBorders, BatBorderData.BAT_ATTACK_1_POINT,
				BatBorderData.BAT_ATTACK_1_BODY, 400,
				GameBalance.coinRects[i][0], GameBalance.coinRects[i][1]);

		i++;
		addToSimpleBorders(attackBorders, BatBorderData.BAT_ATTACK_2_POINT,
				BatBorderData.BAT_ATTACK_2_BODY, 400,
				GameBalance.coinRects[i][0], GameBalance.coinRects[i][1]);

		i++;
		addToSimpleBorders(attackBorders, BatBorderData.BAT_ATTACK_3_POINT,
				BatBorderData.BAT_ATTACK_3_BODY, 400,
				GameBalance.coinRects[i][0], GameBalance.coinRects[i][1]);

		i++;
		addToSimpleBorders(attackBorders, BatBorderData.BAT_ATTACK_4_POINT,
				BatBorderData.BAT_ATTACK_4_BODY, 400,
				GameBalance.coinRects[i][0], GameBalance.coinRects[i][1]);

		i++;
		addToSimpleBorders(attackBorders, BatBorderData.BAT_ATTACK_5_POINT,
				BatBorderData.BAT_ATTACK_5_BODY, 400,
				GameBalance.coinRects[i][0], GameBalance.coinRects[i][1]);

		// The attack frames are stored under key 7, matching Boss1Border's attack key.
		actions.put(7, attackBorders);
	}

}
