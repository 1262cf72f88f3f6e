/*
 * Stores the player profile, achievement flags, per-gun state and stage records in a local SQLite
 * database, and copies them to and from static fields on Profile and GunDatas and from StageData
 * objects. init must run first, because every other method uses the shared static db handle.
 * initDBData then seeds any missing rows through addDatas and loads the profile and gun rows into
 * memory. Most numbers are stored as text through encode and read back through decode, while some
 * flags use "1"/"0" strings. Writes rebuild a whole row from the current in-memory fields and
 * update it by _id, or by db13 for stages.
 */
package com.solbelor.gunzombie.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.util.StageData;
import com.solbelor.util.Base64Util;
import com.solbelor.util.preference.DefaultPreferenceUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class DBHelper
{
	/**
	 * Set once by init and used by every other method; calls made before init fail on a null
	 * reference.
	 */
	public static SQLiteDatabase db = null;

	/**
	 * Synchronized, so concurrent first calls open only one database; later calls return without
	 * reopening.
	 */
	public static synchronized void init(Context context)
	{
		if (db == null)
		{
			// getWritableDatabase creates ft.db on first use, which is when
			// DatabaseHelper.onCreate builds the tables.
			db = new DatabaseHelper(context).getWritableDatabase();
		}
	}

	/**
	 * 初始化入口
	 * 
	 * @param context
	 */
	public static void initDBData(Context context)
	{
		try
		{
			init(context);
			DBHelper.addDatas();
			DBHelper.getProfileData();
			DBHelper.getGunDatas();

		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure while opening, seeding or loading ends the process, so the game never
			// continues with a half-loaded state.
			System.exit(0);
		}
	}

	// check if data has been added to db
	public final static boolean isDataAdded(String name)
	{
		Cursor cursor = null;
		try
		{
			// Queries all rows and reports true only when at least one exists; a missing table or
			// any other query error is caught and reported as false.
			cursor = db.query(name, null, null, null, null, null, null);
			if (cursor != null && cursor.getCount() != 0)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}

	public static final void addDatas()
	{
		// On a later launch a populated tp01 returns at once, so the other tables are not checked.
		if (!Constant.isFirstPlay)
		{
			if (isDataAdded("tp01"))
			{
				return;
			}

		}

		// Seeding runs in one transaction and each table is filled only if it is empty; an
		// exception skips setTransactionSuccessful, so endTransaction rolls back every insert made
		// here.
		db.beginTransaction();
		try
		{

			if (!isDataAdded("tp01"))
			{
				// 初期化 Player数据

				ContentValues values = initProfileValues();

				// The row is built from whatever values the static Profile fields hold at this
				// moment, and those become the stored profile.
				db.insert("tp01", null, values);
			}
			if (!isDataAdded("tp02"))
			{
				// 初期化 Achievement数据

				ContentValues values = initAchievementValues();

				db.insert("tp02", null, values);
			}
			// Inserts one row per GunDatas.gunAdaptorDatas entry in array order; getGunDatas later
			// requires exactly 12 rows and maps them back by cursor position.
			if (!isDataAdded("tp03"))
			{
				// 初期化GunDate
				for (int i = 0; i < GunDatas.gunAdaptorDatas.length; i++)
				{
					ContentValues values = initGunValues(GunDatas.gunAdaptorDatas[i]);
					db.insert("tp03", null, values);
				}
			}

			if (!isDataAdded("stage"))
			{

			}
			db.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			db.endTransaction();
		}
	}

	public static final boolean updateStageData(List<StageData> datas)
	{
		int num = datas.size();
		boolean tag = true;
		db.beginTransaction();
		try
		{

			for (int i = 0; i < num; i++)
			{
				// Once an update fails to match exactly one row, tag stays false and the
				// short-circuit skips every later update, but the transaction is still committed.
				// Example: with three items whose second uuid is absent, item one is saved, item
				// three is never attempted, and the result is false.
				if (tag && 1 == db.update("stage", initStageData(datas.get(i)), "db13=?", new String[] { datas.get(i).uuid }))
				{
					tag = true;
				}
				else
				{
					tag = false;
				}
			}
			db.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// An exception returns false, and endTransaction then rolls back the whole batch.
			return false;
		}
		finally
		{
			db.endTransaction();
		}

		return tag;
	}

	public static final boolean updateStageData(StageData data)
	{
		boolean tag = true;
		if (tag)
		{
			try
			{

				// True only when exactly one stage row with this uuid in db13 changed; zero
				// matches or an exception give false.
				if (1 == db.update("stage", initStageData(data), "db13=?", new String[] { data.uuid }))
				{
					return true;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}

	public static final List<StageData> getStageData()
	{
		Cursor cursor = null;
		List<StageData> datas = new ArrayList<StageData>();
		try
		{
			cursor = db.query("stage", null, null, null, null, null, null);
			if (cursor != null)
			{
				// Reads count rows in cursor order, so an empty table returns an empty list; an
				// error part way is caught and the rows read so far are returned.
				cursor.moveToFirst();
				int num = cursor.getCount();
				for (int i = 0; i < num; i++)
				{
					datas.add(fillStageData(cursor));
					cursor.moveToNext();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return datas;
	}

	public static final boolean addStageData(StageData data)
	{
		ContentValues values = initStageData(data);
		// SQLiteDatabase.insert returns -1 on error, for example when the uuid already exists as
		// the db13 primary key.
		if (-1 == db.insert("stage", null, values))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Every numeric field goes through encode, db13 keeps the raw uuid that update and delete
	 * match on, and db15 holds "1" or "0". These column names must stay in step with
	 * fillStageData.
	 */
	public static final ContentValues initStageData(StageData data)
	{
		ContentValues values = new ContentValues();
		values.put("db1", encode(data.mode));
		values.put("db2", encode(data.difficulty));
		values.put("db3", encode(data.mapType));
		values.put("db4", encode(data.fileIndex));
		values.put("db5", encode(data.positionIndex));
		values.put("db6", encode(data.cashReward));
		values.put("db7", encode(data.goldReward));
		values.put("db8", encode(data.xpReward));
		values.put("db9", encode(data.maxEnemyNumPerWave));
		values.put("db10", encode(data.bossType));
		values.put("db11", encode(data.killNumber));
		values.put("db12", encode(data.surviveTime));
		values.put("db14", encode(data.mistLevel));
		values.put("db13", data.uuid);
		values.put("db15", booleanToString(data.isClicked));
		return values;
	}

	public static final StageData fillStageData(Cursor cursor)
	{
		// The cursor must already sit on a row; columns are looked up by name, so their order in
		// the table does not matter.
		StageData data = new StageData();
		data.mode = decode(cursor.getString(cursor.getColumnIndex("db1")));
		data.difficulty = decode(cursor.getString(cursor.getColumnIndex("db2")));
		data.mapType = decode(cursor.getString(cursor.getColumnIndex("db3")));
		data.fileIndex = decode(cursor.getString(cursor.getColumnIndex("db4")));
		data.positionIndex = decode(cursor.getString(cursor.getColumnIndex("db5")));

		data.cashReward = decode(cursor.getString(cursor.getColumnIndex("db6")));
		data.goldReward = decode(cursor.getString(cursor.getColumnIndex("db7")));
		data.xpReward = decode(cursor.getString(cursor.getColumnIndex("db8")));
		data.maxEnemyNumPerWave = decode(cursor.getString(cursor.getColumnIndex("db9")));
		data.bossType = decode(cursor.getString(cursor.getColumnIndex("db10")));

		data.killNumber = decode(cursor.getString(cursor.getColumnIndex("db11")));
		data.surviveTime = decode(cursor.getString(cursor.getColumnIndex("db12")));
		data.mistLevel = decode(cursor.getString(cursor.getColumnIndex("db14")));
		data.uuid = cursor.getString(cursor.getColumnIndex("db13"));
		data.isClicked = stringToBoolean(cursor.getString(cursor.getColumnIndex("db15")));
		return data;
	}

	public static final boolean deleteStageData(StageData data)
	{
		// True only when exactly one row with this uuid was removed.
		if (1 == db.delete("stage", "db13=?", new String[] { data.uuid }))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static final void updateAchievementData()
	{
		ContentValues values = initAchievementValues();

		try
		{
			// Rewrites the row whose _id is in Profile.achievementId, which fillAchievementData
			// sets when the row is loaded; an update matching no row is not reported.
			db.update("tp02",// table
					values,// values
					"_id=?",// where
					new String[] { "" + Profile.achievementId });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void getAchievementData()
	{
		Cursor cursor = null;
		try
		{
			cursor = db.query("tp02", null, null, null, null, null, null);
			if (cursor != null)
			{
				// Only the first row is read. With no rows, reading _id throws, the exception is
				// caught, and Profile keeps its earlier values.
				cursor.moveToFirst();
				fillAchievementData(cursor);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}

	private final static ContentValues initAchievementValues()
	{
		ContentValues values = new ContentValues();
		// The bounds 29 and 3 index Profile.achieveGotState, Profile.todayTaskGotState and the
		// DBAchievementData column arrays; each flag is stored as the encoded int 1 or 0.
		for (int i = 0; i < 29; i++)
		{
			values.put(DBAchievementData.ACHIEVEMENT[i], encode(booleanToInt(Profile.achieveGotState[i])));
		}
		for (int i = 0; i < 3; i++)
		{
			values.put(DBAchievementData.TODAYTASK[i], encode(booleanToInt(Profile.todayTaskGotState[i])));
		}

		return values;
	}

	private final static void fillAchievementData(Cursor cursor)
	{
		// Keeps _id so that updateAchievementData writes back to this same row.
		Profile.achievementId = cursor.getInt(cursor.getColumnIndex("_id"));

		for (int i = 0; i < 29; i++)
		{
			Profile.achieveGotState[i] = intToBoolean(decode(cursor.getString(cursor.getColumnIndex(DBAchievementData.ACHIEVEMENT[i]))));
		}
		for (int i = 0; i < 3; i++)
		{
			Profile.todayTaskGotState[i] = intToBoolean(decode(cursor.getString(cursor.getColumnIndex(DBAchievementData.TODAYTASK[i]))));
		}
	}

	/**
	 * 更新用户数据库
	 * 
	 */
	public static final void updateProfileData()
	{
		// When the check passes, the row selected by Profile.id is rewritten from the current
		// fields; otherwise the process exits without saving.
		if (Profile.checkCash() && Profile.checkCash())
		{
			// 更新Player

			ContentValues values = DBHelper.initProfileValues();

			try
			{
				db.update("tp01",// table
						values,// values
						"_id=?",// where
						new String[] { "" + Profile.id });
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
		else
		{
			System.exit(0);
		}
	}

	/**
	 * 获得用户数据
	 */
	public static void getProfileData()
	{

		Cursor cursor = null;
		try
		{
			cursor = db.query("tp01", null, null, null, null, null, null);
			if (cursor != null)
			{
				// Reads only the first row, then calls initCashEx and initGoldEx after gold and
				// cash are set. On an empty table the read throws and is caught, so those two
				// calls are skipped.
				cursor.moveToFirst();
				DBHelper.fillProfleData(cursor);
				Profile.initCashEx();
				Profile.initGoldEx();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}

	/**
	 * 初始化用户数据
	 * 
	 * @return
	 */
	private final static ContentValues initProfileValues()
	{
		ContentValues values = new ContentValues();
		values.put("db41", encode(Profile.gold));
		values.put("db42", encode(Profile.cash));
		// The "" + prefix leaves the encoded string unchanged, so db41 and db42 get the same form
		// without it.
		values.put("db22", "" + encode(Profile.killEnemyNum));
		values.put("db23", "" + encode(Profile.killBossNum));
		values.put("db24", "" + encode(Profile.criticalHits));
		values.put("db25", "" + encode(Profile.headShots));
		values.put("db26", "" + encode(Profile.missions));
		values.put("db1", "" + encode(Profile.currentExperience));
		values.put("db2", "" + encode(Profile.currentRating));
		values.put("db3", "" + encode(Profile.Armor.armorLevel));
		values.put("db4", "" + encode(Profile.Armor.currentBlood));
		values.put("db5", "" + encode(Profile.bonusBoxNum));

		// Seven bonus slots, each writing a lock flag and a count under the DBProfileData column
		// names at the same index.
		for (int i = 0; i < 7; i++)
		{
			values.put(DBProfileData.BONUS_LOCK_INFO[i], encode(booleanToInt(Profile.bonusIsLockState[i])));
			values.put(DBProfileData.BONUS_NUM_INFO[i], encode(Profile.bonusNumInfo[i]));
		}
		values.put("db32", "" + encode(Profile.todayKillEnemyNum));
		values.put("db33", "" + encode(Profile.todayStartLevel));

		values.put("db20", "" + encode(Profile.bloodBoxNum));
		values.put("db21", "" + encode(Profile.grenadeNum));

		// 成就起始年份
		values.put("db27", "" + encode(Profile.preYear));

		values.put("db28", "" + encode(Profile.preMonth));

		values.put("db29", "" + encode(Profile.preDay));

		// 成就累积天数
		values.put("db30", "" + encode(Profile.daysCounter));

		values.put("db31", "" + encode(Profile.remainBonus));

		// 操作灵敏度
		values.put("db34", Profile.moveSensitivity);

		// setting
		values.put("db35", booleanToString(Profile.isTutorial));

		values.put("db37", booleanToString(Profile.isEffectMusicOn));

		values.put("db36", booleanToString(Profile.isMusicOn));

		values.put("db38", booleanToString(Profile.isRate));

		values.put("db39", booleanToString(Profile.isSignUp));

		values.put("db40", booleanToString(Profile.isBuyer));

		return values;
	}

	/**
	 * 填如用户数据
	 * 
	 * @param cursor
	 */
	private final static void fillProfleData(Cursor cursor)
	{
		// Fields are assigned directly into static Profile state in order, so an exception part
		// way leaves earlier fields updated and later ones at their old values.
		Profile.id = cursor.getInt(cursor.getColumnIndex("_id"));

		Profile.gold = decode(cursor.getString(cursor.getColumnIndex("db41")));
		Profile.cash = decode(cursor.getString(cursor.getColumnIndex("db42")));

		// db34 is stored unencoded, so it is parsed as decimal text to double and then narrowed to
		// float; null or non-numeric text throws here.
		Profile.moveSensitivity = (float) Double.parseDouble(cursor.getString(cursor.getColumnIndex("db34")));

		Profile.isTutorial = stringToBoolean(cursor.getString(cursor.getColumnIndex("db35")));

		Profile.isMusicOn = stringToBoolean(cursor.getString(cursor.getColumnIndex("db36")));
		Profile.isEffectMusicOn = stringToBoolean(cursor.getString(cursor.getColumnIndex("db37")));

		Profile.isRate = stringToBoolean(cursor.getString(cursor.getColumnIndex("db38")));

		Profile.isSignUp = stringToBoolean(cursor.getString(cursor.getColumnIndex("db39")));

		Profile.isBuyer = stringToBoolean(cursor.getString(cursor.getColumnIndex("db40")));

		Profile.killEnemyNum = decode(cursor.getString(cursor.getColumnIndex("db22")));
		Profile.killBossNum = decode(cursor.getString(cursor.getColumnIndex("db23")));
		Profile.criticalHits = decode(cursor.getString(cursor.getColumnIndex("db24")));
		Profile.headShots = decode(cursor.getString(cursor.getColumnIndex("db25")));
		Profile.missions = decode(cursor.getString(cursor.getColumnIndex("db26")));

		Profile.currentExperience = decode(cursor.getString(cursor.getColumnIndex("db1")));
		Profile.currentRating = decode(cursor.getString(cursor.getColumnIndex("db2")));
		Profile.Armor.armorLevel = decode(cursor.getString(cursor.getColumnIndex("db3")));
		Profile.Armor.currentBlood = decode(cursor.getString(cursor.getColumnIndex("db4")));
		Profile.bonusBoxNum = decode(cursor.getString(cursor.getColumnIndex("db5")));

		Profile.todayKillEnemyNum = decode(cursor.getString(cursor.getColumnIndex("db32")));
		Profile.todayStartLevel = decode(cursor.getString(cursor.getColumnIndex("db33")));

		Profile.bloodBoxNum = decode(cursor.getString(cursor.getColumnIndex("db20")));
		Profile.grenadeNum = decode(cursor.getString(cursor.getColumnIndex("db21")));

		for (int i = 0; i < 7; i++)
		{
			Profile.bonusIsLockState[i] = intToBoolean(decode(cursor.getString(cursor.getColumnIndex(DBProfileData.BONUS_LOCK_INFO[i]))));
			Profile.bonusNumInfo[i] = decode(cursor.getString(cursor.getColumnIndex(DBProfileData.BONUS_NUM_INFO[i])));

		}

		// 最初游戏启动时间
		Profile.preYear = decode(cursor.getString(cursor.getColumnIndex("db27")));
		Profile.preMonth = decode(cursor.getString(cursor.getColumnIndex("db28")));
		Profile.preDay = decode(cursor.getString(cursor.getColumnIndex("db29")));

		Profile.daysCounter = decode(cursor.getString(cursor.getColumnIndex("db30")));

		// 能送奖励箱倒数次数
		Profile.remainBonus = decode(cursor.getString(cursor.getColumnIndex("db31")));

	}

	/**
	 * 获得枪械数据
	 */
	public static void getGunDatas()
	{

		Cursor cursor = null;
		try
		{
			cursor = db.query("tp03", null, null, null, null, null, null);
			if (cursor != null)
			{
				// The table must hold exactly 12 rows. Any other count throws and is caught below,
				// leaving every gun entry as it was.
				if (cursor.getCount() != 12)
				{
					throw new IndexOutOfBoundsException("Gun Data DB count = " + cursor.getCount());
				}

				cursor.moveToFirst();
				for (int i = 0; i < 12; i++)
				{
					fillGunData(cursor, GunDatas.gunAdaptorDatas[i]);
					// trump is called on each entry immediately after its fields are filled from
					// its row.
					GunDatas.gunAdaptorDatas[i].trump();
					cursor.moveToNext();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}

	public static final void updateGunDatas()
	{
		// Nothing is written while GunDatas.guns is null; otherwise GunDatas.convert runs before
		// the twelve row updates.
		if (GunDatas.guns == null)
		{
			return;
		}
		GunDatas.convert();

		// The updates share one transaction, but updateGunData catches its own exceptions, so a
		// failing row neither stops the others nor rolls back the batch.
		db.beginTransaction();
		try
		{
			for (int i = 0; i < 12; i++)
			{
				updateGunData(GunDatas.gunAdaptorDatas[i]);
			}
			db.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			db.endTransaction();
		}

	}

	/**
	 * 更新枪支数据库
	 * 
	 * @param gunData
	 */
	public static final void updateGunData(GunAdaptorBase gunData)
	{
		ContentValues values = initGunValues(gunData);

		try
		{
			// The row is chosen by gunData.id, which fillGunData copied from _id; an update
			// matching no row is not reported.
			db.update("tp03",// table
					values,// values
					"_id=?",// where
					new String[] { "" + gunData.id });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private final static ContentValues initGunValues(GunAdaptorBase data)
	{
		ContentValues values = new ContentValues();
		values.put("db1", encode(data.currentLevel));// currentLevel
		values.put("db2", encode(data.currentBullets));// currentBullets
		values.put("db3", encode(booleanToInt(data.isUnlocked)));// isUnlocked
		values.put("db4", encode(booleanToInt(data.isEquipped)));// isEquipped
		values.put("db5", encode(data.overheat));// overheat
		values.put("db6", encode(data.shoots));// shoots
		// startTime is stored as plain decimal text, not encoded, and fillGunData reads it back
		// with Long.parseLong.
		values.put("db7", "" + data.startTime);// startTime
		return values;
	}

	private static void fillGunData(Cursor cursor, GunAdaptorBase gunData)
	{
		// Keeps _id so that updateGunData writes back to the same row.
		gunData.id = cursor.getInt(cursor.getColumnIndex("_id"));
		gunData.currentLevel = decode(cursor.getString(cursor.getColumnIndex("db1")));
		gunData.currentBullets = decode(cursor.getString(cursor.getColumnIndex("db2")));
		gunData.isUnlocked = intToBoolean(decode(cursor.getString(cursor.getColumnIndex("db3"))));
		gunData.isEquipped = intToBoolean(decode(cursor.getString(cursor.getColumnIndex("db4"))));
		gunData.overheat = decode(cursor.getString(cursor.getColumnIndex("db5")));
		gunData.shoots = decode(cursor.getString(cursor.getColumnIndex("db6")));
		gunData.startTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("db7")));
	}

	protected final static String encode(int src)
	{
		// Passes the int through DefaultPreferenceUtil.int2bytes and then Base64Util.encode;
		// decode reverses both steps.
		return Base64Util.encode(DefaultPreferenceUtil.int2bytes(src));
	}

	protected final static int decode(String src)
	{
		// Returns 0 when UnsupportedEncodingException is raised; any other exception from either
		// call propagates to the caller.
		int result = 0;
		try
		{
			result = DefaultPreferenceUtil.bytes2int(Base64Util.decode(src));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	private static String booleanToString(boolean b)
	{
		if (b)
		{
			return "1";
		}
		return "0";
	}

	private static boolean stringToBoolean(String s)
	{
		// Only the exact string "1" is true and any other text is false; a null argument throws
		// NullPointerException.
		if (s.equals("1"))
		{
			return true;
		}
		return false;
	}

	private static int booleanToInt(boolean bol)
	{
		if (bol)
		{
			return 1;
		}
		return 0;
	}

	private static boolean intToBoolean(int num)
	{
		// Only 1 maps to true; 0, negative or any other value is false.
		if (num == 1)
			return true;
		return false;
	}

	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		public DatabaseHelper(Context context)
		{
			// Opens ft.db at schema version 1.
			super(context, "ft.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			// Tables are created only when Constant.isFirstPlay is true. The stage table keys on
			// the db13 uuid text, and the other tables key on an autoincrement _id.
			if (Constant.isFirstPlay)
			{
				// 枪支数据库
				db.execSQL("create table tp03 (_id INTEGER PRIMARY KEY AUTOINCREMENT,db1 TEXT ,db2 TEXT ,db3 TEXT ,db4 TEXT ,db5 TEXT ,db6 TEXT ,db7 TEXT)");

				// 用户数据库
				db.execSQL("create table tp01 (_id INTEGER PRIMARY KEY AUTOINCREMENT,db41 TEXT ,db42 TEXT ,db22 TEXT ,db23 TEXT ,db24 TEXT ,db25 TEXT ,db26 TEXT ,db1 TEXT ,db2 TEXT ,db3 TEXT ,db4 TEXT ,db5 TEXT ,db6 TEXT ,db7 TEXT ,db8 TEXT ,db9 TEXT ,db10 TEXT ,db11 TEXT ,db12 TEXT ,db13 TEXT ,db14 TEXT ,db15 TEXT ,db16 TEXT ,db17 TEXT ,db18 TEXT ,db19 TEXT ,db20 TEXT ,db21 TEXT ,db34 TEXT ,db35 TEXT ,db36 TEXT ,db37 TEXT ,db38 TEXT ,db39 TEXT ,db40 TEXT ,db27 TEXT ,db28 TEXT ,db29 TEXT ,db32 TEXT ,db30 TEXT ,db33 TEXT ,db31)");

				// 成就库
				db.execSQL(DBAchievementData.DATABASE_CREATE_ACHIEVEMENT_TABLE);
				// stage
				db.execSQL("create table stage ( " + "db13 TEXT   PRIMARY KEY,"
						+ "db1 TEXT,db2 TEXT,db3 TEXT,db4  TEXT,db5 TEXT,db6 TEXT,db7 TEXT,db8 TEXT,db9 TEXT,db10 TEXT,db11 TEXT,db12 TEXT,db14 TEXT,db15 TEXT)");
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{

		}
	}
}
