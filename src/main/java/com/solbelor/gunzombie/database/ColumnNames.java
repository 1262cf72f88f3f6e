/*
 * Names the tp01 columns that hold the seven bonus-slot lock flags and the seven bonus counts.
 */
package com.solbelor.gunzombie.database;

public class ColumnNames {
	public static final String[] bonusLockColumns = { "db6", "db7", "db8", "db9",
			"db10", "db11", "db12" };

	public static final String[] bonusCountColumns = { "db13", "db14", "db15",
			"db16", "db17", "db18", "db19" };
}
