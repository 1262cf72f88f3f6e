/*
 * Static lookup tables for the seven start-menu bonus buttons. BUTTON_INDEX maps each name in
 * BUTTON_NAMES back to its array position, and BUTTON_UNLOCK_KEYS maps each name to a string key;
 * the static block fills both once at class load. StartMenuPanel uses these positions to index its
 * items array and the GameState bonus arrays, so the array order and the map values must stay in
 * step.
 */
package com.solbelor.gunzombie.menu;

import java.util.HashMap;

public class StartMenuItems
{
	public static final String[] BUTTON_NAMES = new String[] { "startMenuNoReloadBtn", "startMenuArmPieBulletBtn", "startMenuPowerUpBtn",
			"startMenuDoubleExpBtn", "startMenuDoubleFrateBtn", "startMenuDoubleCashBtn", "startMenuCritUpBtn" };

	public static HashMap<String, Integer> BUTTON_INDEX = new HashMap<String, Integer>();

	public static HashMap<String, String> BUTTON_UNLOCK_KEYS;

	static
	{
		BUTTON_INDEX.put(BUTTON_NAMES[0], 0);
		BUTTON_INDEX.put(BUTTON_NAMES[1], 1);
		BUTTON_INDEX.put(BUTTON_NAMES[2], 2);
		BUTTON_INDEX.put(BUTTON_NAMES[3], 3);
		BUTTON_INDEX.put(BUTTON_NAMES[4], 4);
		BUTTON_INDEX.put(BUTTON_NAMES[5], 5);
		BUTTON_INDEX.put(BUTTON_NAMES[6], 6);
		BUTTON_UNLOCK_KEYS = new HashMap<String, String>();
		BUTTON_UNLOCK_KEYS.put(BUTTON_NAMES[0], "game_menu_unchange_bullet");
		BUTTON_UNLOCK_KEYS.put(BUTTON_NAMES[1], "game_menu_break_attack");
		BUTTON_UNLOCK_KEYS.put(BUTTON_NAMES[2], "game_menu_double_fire");
		BUTTON_UNLOCK_KEYS.put(BUTTON_NAMES[3], "game_menu_double_exp");
		BUTTON_UNLOCK_KEYS.put(BUTTON_NAMES[4], "game_menu_double_frate");
		BUTTON_UNLOCK_KEYS.put(BUTTON_NAMES[5], "game_menu_double_gold");
		BUTTON_UNLOCK_KEYS.put(BUTTON_NAMES[6], "game_menu_critshot");
	}
}
