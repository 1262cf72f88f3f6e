/*
 * Names the gun table and its seven value columns, and builds the SQL statement that creates it
 * with an autoincrementing integer key followed by those columns, all of TEXT type.
 */
package com.solbelor.gunzombie.db;

public class DBGunData
{
	public static final String TABLE_GUN = "tp03";

	public static final String ID = "_id";

	public static final String CURRENT_LEVEL = "db1";

	public static final String CURRENT_BULLETS = "db2";

	public static final String IS_UNLOCKED = "db3";

	public static final String IS_EQUIPPED = "db4";
	
	public static final String OVERHEAT = "db5";
	
	public static final String SHOOTS = "db6";
	
	public static final String START_TIME = "db7";

	/**
	 * Columns appear in the statement in the same order as the constants above.
	 */
	public static final String DATABASE_CREATE_GUN_TABLE = "create table "
			+ TABLE_GUN + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ CURRENT_LEVEL + " TEXT ," + CURRENT_BULLETS + " TEXT ,"
			+ IS_UNLOCKED + " TEXT ," + IS_EQUIPPED + " TEXT ,"
			+ OVERHEAT+ " TEXT ,"
			+ SHOOTS+ " TEXT ,"
			+ START_TIME+ " TEXT)";

}
