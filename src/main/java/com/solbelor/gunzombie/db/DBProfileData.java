/*
 * Holds the profile table's name and column names as string constants, and builds from them the
 * SQL statement that creates that table. Every column except the key and DAY_REWARD_REMAIN is
 * declared TEXT in that statement. The two bonus arrays list the lock columns and the count
 * columns in matching index order, so one loop can visit both columns of the same bonus.
 */
package com.solbelor.gunzombie.db;

public class DBProfileData {
	/**
	 * The stored table and column names are these short codes, not the constant names, so queries
	 * must refer to the constants and not to spelled-out names.
	 */
	public static final String TABLE_PROFILE = "tp01";
	/**
	 * Key column, created as INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids that only
	 * increase and are not reused after a delete.
	 */
	public static final String PROFILE_ID = "_id";
	public static final String GOLD = "db41";

	public static final String BG_MUSIC_ON = "db36";
	public static final String EFFECT_MUSIC_ON = "db37";
	public static final String SENSITIVITY = "db34";
	public static final String IS_TUTORIAL = "db35";
	public static final String RATE = "db38";
	public static final String SIGNUP = "db39";
	public static final String BUYER = "db40";

	public static final String PREDAY = "db29";
	public static final String PREMONTH = "db28";
	public static final String PREYEAR = "db27";
	public static final String DAYSCOUNTER = "db30";
	public static final String DAY_REWARD_REMAIN = "db31";

	public static final String TODAYSTARTLEVEL = "db33";
	public static final String TODAYKILLENEMY = "db32";

	public static final String KILLENEMY = "db22";
	public static final String KILLBOSS = "db23";
	public static final String CRITICALHITS = "db24";
	public static final String HEADSHOTS = "db25";
	public static final String MISSIONS = "db26";

	public static final String CASH = "db42";
	public static final String GRENADE = "db21";
	public static final String BLOOD_BOX = "db20";

	public static final String CURRENT_EXPERIENCE = "db1";
	public static final String CURRENT_RATING = "db2";
	public static final String ARMOR_LEVEL = "db3";
	public static final String ARMOR_CURRENT_BLOOD = "db4";
	public static final String BONUS_BOX_NUM = "db5";

	public static final String BONUS_NO_RELOAD_LOCK = "db6";
	public static final String BONUS_ARM_PIE_LOCK = "db7";
	public static final String BONUS_POWER_UP_LOCK = "db8";
	public static final String BONUS_DOUBLE_EXP_LOCK = "db9";
	public static final String BONUS_FRATE_UP_LOCK = "db10";
	public static final String BONUS_DOUBLE_CASH_LOCK = "db11";
	public static final String BONUS_CRIT_UP_LOCK = "db12";
	/**
	 * Runs in step with BONUS_NUM_INFO: index i in both arrays is the same bonus, e.g. index 0
	 * pairs BONUS_NO_RELOAD_LOCK with BONUS_NO_RELOAD_NUM. A new bonus must go at the same index
	 * in both arrays.
	 */
	public static final String[] BONUS_LOCK_INFO = { BONUS_NO_RELOAD_LOCK,
			BONUS_ARM_PIE_LOCK, BONUS_POWER_UP_LOCK, BONUS_DOUBLE_EXP_LOCK,
			BONUS_FRATE_UP_LOCK, BONUS_DOUBLE_CASH_LOCK, BONUS_CRIT_UP_LOCK };

	public static final String BONUS_NO_RELOAD_NUM = "db13";
	public static final String BONUS_ARM_PIE_NUM = "db14";
	public static final String BONUS_POWER_UP_NUM = "db15";
	public static final String BONUS_DOUBLE_EXP_NUM = "db16";
	public static final String BONUS_FRATE_UP_NUM = "db17";
	public static final String BONUS_DOUBLE_CASH_NUM = "db18";
	public static final String BONUS_CRIT_UP_NUM = "db19";

	public static final String[] BONUS_NUM_INFO = { BONUS_NO_RELOAD_NUM,
			BONUS_ARM_PIE_NUM, BONUS_POWER_UP_NUM, BONUS_DOUBLE_EXP_NUM,
			BONUS_FRATE_UP_NUM, BONUS_DOUBLE_CASH_NUM, BONUS_CRIT_UP_NUM };

	/**
	 * The columns appear here in a different order from the declarations above, so a new constant
	 * becomes a column only if it is also appended to this string. The string is built once, when
	 * the class is initialised.
	 */
	public static final String DATABASE_CREATE_PROFILE_TABLE = "create table "
			+ TABLE_PROFILE + " (" + PROFILE_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + GOLD + " TEXT ,"
			+ CASH + " TEXT ," + KILLENEMY + " TEXT ," + KILLBOSS
			+ " TEXT ," + CRITICALHITS + " TEXT ," + HEADSHOTS + " TEXT ,"
			+ MISSIONS + " TEXT ," + CURRENT_EXPERIENCE + " TEXT ,"
			+ CURRENT_RATING + " TEXT ," + ARMOR_LEVEL + " TEXT ,"
			+ ARMOR_CURRENT_BLOOD + " TEXT ," + BONUS_BOX_NUM + " TEXT ,"
			+ BONUS_NO_RELOAD_LOCK + " TEXT ," + BONUS_ARM_PIE_LOCK
			+ " TEXT ," + BONUS_POWER_UP_LOCK + " TEXT ,"
			+ BONUS_DOUBLE_EXP_LOCK + " TEXT ," + BONUS_FRATE_UP_LOCK
			+ " TEXT ," + BONUS_DOUBLE_CASH_LOCK + " TEXT ,"
			+ BONUS_CRIT_UP_LOCK + " TEXT ," + BONUS_NO_RELOAD_NUM
			+ " TEXT ," + BONUS_ARM_PIE_NUM + " TEXT ," + BONUS_POWER_UP_NUM
			+ " TEXT ," + BONUS_DOUBLE_EXP_NUM + " TEXT ,"
			+ BONUS_FRATE_UP_NUM + " TEXT ," + BONUS_DOUBLE_CASH_NUM
			+ " TEXT ," + BONUS_CRIT_UP_NUM + " TEXT ," + BLOOD_BOX
			+ " TEXT ," + GRENADE + " TEXT ," + SENSITIVITY + " TEXT ,"
			+ IS_TUTORIAL + " TEXT ," + BG_MUSIC_ON + " TEXT ,"
			+ EFFECT_MUSIC_ON + " TEXT ," + RATE + " TEXT ," + SIGNUP
			+ " TEXT ," + BUYER + " TEXT ," + PREYEAR + " TEXT ," + PREMONTH
			+ " TEXT ," + PREDAY + " TEXT ," + TODAYKILLENEMY + " TEXT ,"
			+ DAYSCOUNTER + " TEXT ," + TODAYSTARTLEVEL + " TEXT ,"
			+ DAY_REWARD_REMAIN + ")";
}
