/*
 * Holds the database file name and its schema version, here 1.
 */
package com.solbelor.gunzombie.db;

public class DBData
{

	public static final String DATABASE = "ft.db";

	public static final int DATABASE_VERSION = 1;
	
}
