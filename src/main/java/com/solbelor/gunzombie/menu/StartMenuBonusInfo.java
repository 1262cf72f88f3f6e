/*
 * Holds fixed lookup tables for the seven start-menu bonus buttons. BONUS_NAMES sets their order.
 * bonusNameIndexMap maps each name back to its array position, and bonusMenuMap pairs each name
 * with a game-menu key string. The static block fills both maps once, when the class loads.
 */
package com.solbelor.gunzombie.menu;

import java.util.HashMap;

public class StartMenuBonusInfo {
	public static final String[] BONUS_NAMES = { "startMenuNoReloadBtn",
			"startMenuArmPieBulletBtn", "startMenuPowerUpBtn",
			"startMenuDoubleExpBtn", "startMenuDoubleFrateBtn",
			"startMenuDoubleCashBtn", "startMenuCritUpBtn", };

	/**
	 * Each entry must match the name's position in BONUS_NAMES. A name that is not in the array
	 * gives null from get.
	 */
	public static HashMap<String, Integer> bonusNameIndexMap = new HashMap<String, Integer>();

	public static HashMap<String, String> bonusMenuMap;

	static {
		bonusNameIndexMap.put(BONUS_NAMES[0], 0);

		bonusNameIndexMap.put(BONUS_NAMES[1], 1);

		bonusNameIndexMap.put(BONUS_NAMES[2], 2);

		bonusNameIndexMap.put(BONUS_NAMES[3], 3);

		bonusNameIndexMap.put(BONUS_NAMES[4], 4);

		bonusNameIndexMap.put(BONUS_NAMES[5], 5);

		bonusNameIndexMap.put(BONUS_NAMES[6], 6);

		bonusMenuMap = new HashMap<String, String>();

		bonusMenuMap.put(BONUS_NAMES[0], "game_menu_unchange_bullet");

		bonusMenuMap.put(BONUS_NAMES[1], "game_menu_break_attack");

		bonusMenuMap.put(BONUS_NAMES[2], "game_menu_double_fire");

		bonusMenuMap.put(BONUS_NAMES[3], "game_menu_double_exp");

		bonusMenuMap.put(BONUS_NAMES[4], "game_menu_double_frate");

		bonusMenuMap.put(BONUS_NAMES[5], "game_menu_double_gold");

		bonusMenuMap.put(BONUS_NAMES[6], "game_menu_critshot");
	}
}
