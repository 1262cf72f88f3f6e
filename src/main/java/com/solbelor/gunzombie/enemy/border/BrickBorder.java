/*
 * Builds the brick's flying outline set. Eight frames, each taken from the matching numbered POINT
 * and BODY arrays in BrickBorderData, are added to one Borders object. That object is stored in
 * the inherited actions map under key 1. init only delegates to this builder.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.balance.GameBalance;

public class BrickBorder extends AbsObjectBorder {

	@Override
	public void init() {
		initFlyBorder();
	}

	public void initFlyBorder() {
		Borders borders = new Borders();
		int i = 0;

		// The counter i selects the GameBalance.aimRects row whose first two entries go with each
		// frame. aimRects therefore needs at least eight rows, and each data constant's number
		// must match i.
		addToSimpleBorders(borders, BrickBorderData.BRICK_FLY_0_POINT,
				BrickBorderData.BRICK_FLY_0_BODY,
				118,
				GameBalance.aimRects[i][0], GameBalance.aimRects[i][1]);
		/* 1 */i++;
		addToSimpleBorders(borders, BrickBorderData.BRICK_FLY_1_POINT,
				BrickBorderData.BRICK_FLY_1_BODY,
				118,
				GameBalance.aimRects[i][0], GameBalance.aimRects[i][1]);
		/* 2 */i++;
		addToSimpleBorders(borders, BrickBorderData.BRICK_FLY_2_POINT,
				BrickBorderData.BRICK_FLY_2_BODY,
				118,
				GameBalance.aimRects[i][0], GameBalance.aimRects[i][1]);
		/* 3 */i++;
		addToSimpleBorders(borders, BrickBorderData.BRICK_FLY_3_POINT,
				BrickBorderData.BRICK_FLY_3_BODY,
				118,
				GameBalance.aimRects[i][0], GameBalance.aimRects[i][1]);
		/* 4 */i++;
		addToSimpleBorders(borders, BrickBorderData.BRICK_FLY_4_POINT,
				BrickBorderData.BRICK_FLY_4_BODY,
				118,
				GameBalance.aimRects[i][0], GameBalance.aimRects[i][1]);
		/* 5 */i++;
		addToSimpleBorders(borders, BrickBorderData.BRICK_FLY_5_POINT,
				BrickBorderData.BRICK_FLY_5_BODY,
				118,
				GameBalance.aimRects[i][0], GameBalance.aimRects[i][1]);
		/* 6 */i++;
		addToSimpleBorders(borders, BrickBorderData.BRICK_FLY_6_POINT,
				BrickBorderData.BRICK_FLY_6_BODY,
				118,
				GameBalance.aimRects[i][0], GameBalance.aimRects[i][1]);
		/* 7 */i++;
		addToSimpleBorders(borders, BrickBorderData.BRICK_FLY_7_POINT,
				BrickBorderData.BRICK_FLY_7_BODY,
				118,
				GameBalance.aimRects[i][0], GameBalance.aimRects[i][1]);

		actions.put(1, borders);
	}

}
