package com.solbelor.gunzombie.ui.hud;

/**
 * Battle HUD state shared between the battle controller and the HUD.
 */
public class HudFlags {
	/**
	 * Set when a stage starts.
	 */
	public static boolean battleStarted;
}
