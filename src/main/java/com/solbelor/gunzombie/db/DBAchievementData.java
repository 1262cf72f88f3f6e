/*
 * Names the achievement table, its key column and its value columns, and builds from them the SQL
 * statement that creates the table. The statement puts an autoincrementing integer key first and
 * gives every other column TEXT type, so the table has 33 columns: the key, 29 from ACHIEVEMENT
 * and 3 from TODAYTASK.
 */
package com.solbelor.gunzombie.db;

public class DBAchievementData
{

	public static final String TABLE_ACHIEVEMENT = "tp02";

	public static final String ACHIEVEMENT_ID = "_id";

	/**
	 * Array position and name suffix stop matching at index 22, which holds "db27": index 23 holds
	 * "db22" and so on up to index 27 holding "db26", and index 28 holds "db28".
	 */
	public static final String[] ACHIEVEMENT =
	{ "db0", "db1", "db2", "db3", "db4", "db5", "db6", "db7", "db8", "db9",
			"db10", "db11", "db12", "db13", "db14", "db15", "db16", "db17",
			"db18", "db19", "db20", "db21", "db27", "db22", "db23", "db24",
			"db25", "db26", "db28" };

	public static final String[] TODAYTASK =
	{ "db29", "db30", "db31" };
	
	/**
	 * Columns appear in array order, each followed by a comma except the last TODAYTASK entry,
	 * which closes the parenthesis.
	 */
	public static final String DATABASE_CREATE_ACHIEVEMENT_TABLE = "create table "
			+ TABLE_ACHIEVEMENT
			+ " ("
			+ ACHIEVEMENT_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ ACHIEVEMENT[0]
			+ " TEXT ,"
			+ ACHIEVEMENT[1]
			+ " TEXT ,"
			+ ACHIEVEMENT[2]
			+ " TEXT ,"
			+ ACHIEVEMENT[3]
			+ " TEXT ,"
			+ ACHIEVEMENT[4]
			+ " TEXT ,"
			+ ACHIEVEMENT[5]
			+ " TEXT ,"
			+ ACHIEVEMENT[6]
			+ " TEXT ,"
			+ ACHIEVEMENT[7]
			+ " TEXT ,"
			+ ACHIEVEMENT[8]
			+ " TEXT ,"
			+ ACHIEVEMENT[9]
			+ " TEXT ,"
			+ ACHIEVEMENT[10]
			+ " TEXT ,"
			+ ACHIEVEMENT[11]
			+ " TEXT ,"
			+ ACHIEVEMENT[12]
			+ " TEXT ,"
			+ ACHIEVEMENT[13]
			+ " TEXT ,"
			+ ACHIEVEMENT[14]
			+ " TEXT ,"
			+ ACHIEVEMENT[15]
			+ " TEXT ,"
			+ ACHIEVEMENT[16]
			+ " TEXT ,"
			+ ACHIEVEMENT[17]
			+ " TEXT ,"
			+ ACHIEVEMENT[18]
			+ " TEXT ,"
			+ ACHIEVEMENT[19]
			+ " TEXT ,"
			+ ACHIEVEMENT[20]
			+ " TEXT ,"
			+ ACHIEVEMENT[21]
			+ " TEXT ,"
			+ ACHIEVEMENT[22]
			+ " TEXT ,"
			+ ACHIEVEMENT[23]
			+ " TEXT ,"
			+ ACHIEVEMENT[24]
			+ " TEXT ,"
			+ ACHIEVEMENT[25]
			+ " TEXT ,"
			+ ACHIEVEMENT[26]
			+ " TEXT ,"
			+ ACHIEVEMENT[27]
			+ " TEXT ,"
			+ ACHIEVEMENT[28]
			+ " TEXT ,"
			+ TODAYTASK[0] +" TEXT ,"
			+ TODAYTASK[1] +" TEXT ,"
			+ TODAYTASK[2] +" TEXT)";
}
