/*
 * Stores the game's progress, achievement flags, gun records and saved stages in one SQLite file.
 * Values move between four tables and the static GameState and WeaponManager objects. Startup
 * opens the file, fills any empty table from the current in-memory values, then loads progress and
 * guns back into memory. Progress, achievement and gun saves later overwrite the same rows,
 * matched by the row ids read on load; stages are matched by uuid instead. Most numbers are stored
 * as text through encodeInt and read back through decodeInt. Flags are stored either as plain
 * "1"/"0" strings or as encoded 1/0 ints, so each column's reader must mirror its writer.
 */
package com.solbelor.gunzombie.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.util.StringCodec;
import com.solbelor.util.pref.PrefUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Static holder for the single SQLite connection and all reads and writes of progress,
 * achievements, guns and stage rows. Every method assumes open() has already set database; before
 * that they throw NullPointerException.
 */
public class GameDatabase {
    /**
     * Shared connection used by every method here; it stays null until open succeeds.
     */
    public static SQLiteDatabase database;

    /**
     * Synchronized together with the null check, so concurrent first calls build only one helper.
     * getWritableDatabase creates the file and runs DatabaseOpenHelper.onCreate when the file does
     * not exist yet.
     */
    public static synchronized void open(Context context) {
        if (null == database)
            database = new DatabaseOpenHelper(context)
                    .getWritableDatabase();
    }

    /**
     * Order matters: rows must be filled in before the loads, because loadProgress reads the first
     * tp01 row and loadGuns needs exactly twelve gun rows. Achievements are not loaded here, so
     * loadAchievements has to run separately before updateAchievements.
     */
    public static void init(Context context) {
        try {
            open(context);
            insertDefaults();
            loadProgress();
            loadGuns();
        } catch (Exception e) {
            e.printStackTrace();
            // The three later calls catch and log their own exceptions, so mostly failures from
            // open reach this point; they end the process with status 0.
            System.exit(0);
        }
    }

    /**
     * Maps a stage onto the stage table's columns. Every numeric field goes through encodeInt,
     * while the uuid and the clicked flag are stored as plain strings.
     */
    public static final ContentValues stageToValues(StageData stage) {
        ContentValues values = new ContentValues();
        values.put("db1", encodeInt(stage.mode));
        values.put("db2", encodeInt(stage.difficulty));
        values.put("db3", encodeInt(stage.mapType));
        values.put("db4", encodeInt(stage.fileIndex));
        values.put("db5", encodeInt(stage.positionIndex));
        values.put("db6", encodeInt(stage.cash));
        values.put("db7", encodeInt(stage.gold));
        values.put("db8", encodeInt(stage.xp));
        values.put("db9", encodeInt(stage.maxEnemiesPerWave));
        values.put("db10", encodeInt(stage.bossType));
        values.put("db11", encodeInt(stage.killNumber));
        values.put("db12", encodeInt(stage.surviveTime));
        values.put("db14", encodeInt(stage.mistLevel));
        // The uuid is stored unencoded because it is the primary key, and updateStage,
        // updateStages and deleteStage compare it raw in their "db13=?" clauses.
        values.put("db13", stage.uuid);
        values.put("db15", boolToString(stage.clicked));
        return values;
    }

    /**
     * Returns true only when exactly one row with this uuid changed. An unknown uuid gives 0 and
     * returns false, and an exception is logged and also returns false.
     */
    public static final boolean updateStage(StageData stage) {
        boolean isDone = false;
        try {
            int updateCount = GameDatabase.database.update(
                    "stage",
                    stageToValues(stage),
                    "db13=?",
                    new String[]{stage.uuid});
            if (1 == updateCount) {
                isDone = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDone;
    }

    /**
     * Reads every stage row in query order and never returns null. An empty table, or a failure
     * before the first row, returns an empty list. An exception partway through returns the stages
     * read so far.
     */
    public static final List<StageData> loadStages() {
        Cursor cursor = null;
        ArrayList<StageData> stageDatas = new ArrayList<StageData>();

        try {
            cursor = GameDatabase.database.query(
                    "stage", null, null, null,
                    null, null, null);
            if (null != cursor) {
                cursor.moveToFirst();
                int stageDataCount = cursor.getCount();
                for (int i = 0; i < stageDataCount; ++i) {
                    stageDatas.add(readStage(cursor));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return stageDatas;
    }

    /**
     * Writes 29 achievement flags and 3 today's-task flags; the counts must match
     * DatabaseSchema.columnNames, extraColumnNames and the GameState arrays, or an index exception
     * is thrown.
     */
    private static final ContentValues toAchievementValues() {
        ContentValues values = new ContentValues();
        int i = 0;
        for (int i1 = 0; i1 < 29; ++i1) {
            values.put(DatabaseSchema.columnNames[i1],
                    encodeInt(encodeBool(GameState.achievementsClaimed[i1])));
        }
        while (i < 3) {
            values.put(DatabaseSchema.extraColumnNames[i],
                    encodeInt(encodeBool(GameState.todayTasksClaimed[i])));
            ++i;
        }
        return values;
    }

    /**
     * Builds the full progress row from GameState. Writing "" + encodeInt(...) gives the same
     * string as encodeInt(...), so both forms decode the same way in readProgress.
     */
    private static final ContentValues toProgressValues() {
        ContentValues values = new ContentValues();
        values.put("db41",
                encodeInt(GameState.gold));
        values.put("db42",
                encodeInt(GameState.cash));
        values.put("db22",
                "" + encodeInt(GameState.killCount));
        values.put("db23",
                "" + encodeInt(GameState.bossKills));
        values.put("db24",
                "" + encodeInt(GameState.criticalHits));
        values.put("db25",
                "" + encodeInt(GameState.headshots));
        values.put("db26",
                "" + encodeInt(GameState.missions));
        values.put("db1",
                "" + encodeInt(GameState.experience));
        values.put("db2",
                "" + encodeInt(GameState.level));
        values.put("db3",
                "" + encodeInt(GameState.armor.level));
        values.put("db4",
                "" + encodeInt(GameState.armor.points));
        values.put("db5",
                "" + encodeInt(GameState.unlockedSlotCount));
        // Seven slot pairs: lock flags go to db6 to db12 and bonus counts to db13 to db19, via
        // ColumnNames.
        for (int i = 0; i < 7; ++i) {
            values
                    .put(ColumnNames.bonusLockColumns[i],
                            encodeInt(encodeBool(GameState.bonusLocked[i])));
            values.put(ColumnNames.bonusCountColumns[i],
                    encodeInt(GameState.bonusCounts[i]));
        }
        values.put("db32",
                "" + encodeInt(GameState.todayKills));
        values.put("db33",
                "" + encodeInt(GameState.todayStartLevel));
        values.put("db20",
                "" + encodeInt(GameState.bloodBagCount));
        values.put("db21",
                "" + encodeInt(GameState.grenadeCount));
        values.put("db27",
                "" + encodeInt(GameState.lastVisitYear));
        values.put("db28",
                "" + encodeInt(GameState.lastVisitMonth));
        values.put("db29",
                "" + encodeInt(GameState.lastVisitDay));
        values.put("db30",
                "" + encodeInt(GameState.streakDay));
        values.put("db31",
                "" + encodeInt(GameState.boostBattlesLeft));
        // Stored as a Float; readProgress reads it back by parsing the column's string as a double
        // and narrowing it to float.
        values.put("db34",
                Float.valueOf(GameState.aimSensitivity));
        // These six flags are plain "1"/"0" strings, unlike the encoded 1/0 used for bonusLocked,
        // so readProgress reads them with toBoolean rather than decodeInt.
        values.put("db35",
                boolToString(GameState.inTutorial));
        values.put("db37",
                boolToString(GameState.soundEffectsOn));
        values.put("db36",
                boolToString(GameState.musicOn));
        values.put("db38",
                boolToString(GameState.rated));
        values.put("db39",
                boolToString(GameState.signedUp));
        values.put("db40",
                boolToString(GameState.adsRemoved));
        return values;
    }

    /**
     * The row is matched by the _id that readAchievements stored in GameState.achievementRowId, so
     * loadAchievements must have run first or no row is updated.
     */
    public static final void updateAchievements() {
        ContentValues values = toAchievementValues();
        try {
            GameDatabase.database.update("tp02",
                    values, "_id=?",
                    new String[]{"" + GameState.achievementRowId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when WeaponManager.weapons is null. Otherwise saveAllWeapons runs first, then
     * the twelve weaponStats records are written in one transaction, each matched by the id that
     * loadGuns stored.
     */
    public static final void saveGuns() {
        if (null != WeaponManager.weapons) {
            WeaponManager.saveAllWeapons();
            GameDatabase.database.beginTransaction();
            try {
                // The count is fixed at 12, the same count loadGuns insists on. updateGun catches
                // its own exceptions, so a failed gun is only logged and the others still commit.
                for (int i = 0; i < 12; ++i)
                    updateGun(WeaponManager.weaponStats[i]);
                GameDatabase.database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // If setTransactionSuccessful has not run, endTransaction rolls back every gun
                // update made in the loop.
                GameDatabase.database.endTransaction();
            }
        }
    }

    /**
     * The row id comes from readProgress, so loadProgress must have succeeded before this save can
     * match the stored row.
     */
    public static final void saveProgress() {
        // The save happens only when GameState.verifyCash() passes. Otherwise the process exits at
        // once and nothing is written.
        if ((GameState.verifyCash()) && (GameState.verifyCash())) {
            ContentValues values = toProgressValues();
            try {
                // Matches the row by the _id that readProgress kept in GameState.progressRowId.
                GameDatabase.database.update(
                        "tp01", values,
                        "_id=?", new String[]{"" + GameState.progressRowId});
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            System.exit(0);
        }
    }

    /**
     * Fills empty tables from whatever GameState and WeaponManager.weaponStats hold at call time.
     * It runs in one transaction, so an exception rolls back every insert made here.
     */
    public static final void insertDefaults() {
        // When GameBalance.musicEnabled is false and tp01 already has a row, nothing is checked or
        // filled. Otherwise tp01, tp02 and tp03 are each filled only if empty, so repeated calls
        // do not duplicate rows.
        if ((!GameBalance.musicEnabled)
                && (tableHasRows("tp01")))
            return;
        GameDatabase.database.beginTransaction();
        try {
            if (!tableHasRows("tp01")) {
                ContentValues value1 = toProgressValues();
                GameDatabase.database.insert("tp01",
                        null, value1);
            }

            if (!tableHasRows("tp02")) {
                ContentValues value2 = toAchievementValues();
                GameDatabase.database.insert("tp02",
                        null, value2);
            }

            if (!tableHasRows("tp03")) {
                // Inserts one gun row per weaponStats entry, in array order. loadGuns later maps
                // rows back to weaponStats by the same position and requires exactly twelve rows.
                for (int i = 0; i < WeaponManager.weaponStats.length; i++) {
                    ContentValues value3 = gunToValues(WeaponManager.weaponStats[i]);
                    GameDatabase.database.insert("tp03",
                            null, value3);
                }
            }

            tableHasRows("stage");
            // Reached only if no step threw. insert reports failure by returning -1 instead of
            // throwing, so one failed insert does not stop the others from committing.
            GameDatabase.database.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            GameDatabase.database.endTransaction();
        }
    }

    /**
     * Loads the first tp01 row into GameState. On an empty table, moveToFirst leaves no current
     * row and readProgress throws. That exception is only logged, and the checksum refresh below
     * is skipped.
     */
    public static void loadProgress() {
        Cursor cursor = null;
        try {
            cursor = GameDatabase.database.query(
                    "tp01", null, null, null,
                    null, null, null);
            if (null != cursor) {
                cursor.moveToFirst();
                readProgress(cursor);
                // The checksums are refreshed only after readProgress has overwritten cash and
                // gold, so they describe the loaded values rather than the earlier in-memory ones.
                GameState.updateCashChecksum();
                GameState.updateGoldChecksum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor)
                cursor.close();
        }
    }

    /**
     * Returns true when the table has at least one row. A query error, such as a missing table, is
     * logged and returns false, which leads insertDefaults to try filling that table.
     */
    public static final boolean tableHasRows(String table) {
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = GameDatabase.database.query(table, null, null,
                    null, null, null, null);
            if ((null == cursor) || (0 == cursor.getCount()))
                result = false;
            else
                result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor)
                cursor.close();
        }
        return result;
    }

    /**
     * Unlike updateStage, exceptions are not caught here. Returns true only when exactly one row
     * with the uuid was removed.
     */
    public static final boolean deleteStage(StageData stage) {
        return 1 == GameDatabase.database.delete("stage", "db13=?",
                new String[]{stage.uuid});
    }

    /**
     * Reads only the first row; an empty table makes readAchievements throw, which is caught and
     * logged.
     */
    public static void loadAchievements() {
        Cursor cursor = null;
        try {
            cursor = GameDatabase.database.query(
                    "tp02", null, null, null,
                    null, null, null);
            if (null != cursor) {
                cursor.moveToFirst();
                readAchievements(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor)
                cursor.close();
        }
    }

    /**
     * Copies one tp01 row into GameState, including its _id for later saves; the caller must
     * already have moved the cursor onto a row. Columns are looked up by name, so the order of
     * these reads need not match the table.
     */
    private static void readProgress(Cursor cursor) {
        GameState.progressRowId = cursor.getInt(cursor
                .getColumnIndex("_id"));

        GameState.gold = decodeInt(cursor.getString(cursor
                .getColumnIndex("db41")));
        GameState.cash = decodeInt(cursor.getString(cursor
                .getColumnIndex("db42")));
        // A null value throws NullPointerException and a non-numeric one throws
        // NumberFormatException. Either aborts the rest of the read, and fields assigned above
        // keep their new values.
        GameState.aimSensitivity = (float) Double
                .parseDouble(cursor.getString(cursor
                        .getColumnIndex("db34")));
        // toBoolean treats only the exact string "1" as true.
        GameState.inTutorial = toBoolean(cursor.getString(cursor
                .getColumnIndex("db35")));
        GameState.musicOn = toBoolean(cursor.getString(cursor
                .getColumnIndex("db36")));
        GameState.soundEffectsOn = toBoolean(cursor.getString(cursor
                .getColumnIndex("db37")));
        GameState.rated = toBoolean(cursor.getString(cursor
                .getColumnIndex("db38")));
        GameState.signedUp = toBoolean(cursor.getString(cursor
                .getColumnIndex("db39")));
        GameState.adsRemoved = toBoolean(cursor.getString(cursor
                .getColumnIndex("db40")));

        GameState.killCount = decodeInt(cursor.getString(cursor
                .getColumnIndex("db22")));
        GameState.bossKills = decodeInt(cursor.getString(cursor
                .getColumnIndex("db23")));
        GameState.criticalHits = decodeInt(cursor.getString(cursor
                .getColumnIndex("db24")));
        GameState.headshots = decodeInt(cursor.getString(cursor
                .getColumnIndex("db25")));
        GameState.missions = decodeInt(cursor.getString(cursor
                .getColumnIndex("db26")));

        GameState.experience = decodeInt(cursor.getString(cursor
                .getColumnIndex("db1")));
        GameState.level = decodeInt(cursor.getString(cursor
                .getColumnIndex("db2")));
        GameState.armor.level = decodeInt(cursor.getString(cursor
                .getColumnIndex("db3")));
        GameState.armor.points = decodeInt(cursor.getString(cursor
                .getColumnIndex("db4")));
        GameState.unlockedSlotCount = decodeInt(cursor.getString(cursor
                .getColumnIndex("db5")));

        GameState.todayKills = decodeInt(cursor.getString(cursor
                .getColumnIndex("db32")));
        GameState.todayStartLevel = decodeInt(cursor.getString(cursor
                .getColumnIndex("db33")));

        GameState.bloodBagCount = decodeInt(cursor.getString(cursor
                .getColumnIndex("db20")));
        GameState.grenadeCount = decodeInt(cursor.getString(cursor
                .getColumnIndex("db21")));
        // Seven pairs, as in toProgressValues. Lock flags are encoded ints turned into booleans,
        // where only 1 means locked; counts are plain decoded ints.
        for (int i = 0; i < 7; ++i) {
            GameState.bonusLocked[i] = intToBool(decodeInt(cursor
                    .getString(cursor
                            .getColumnIndex(ColumnNames.bonusLockColumns[i]))));
            GameState.bonusCounts[i] = decodeInt(cursor.getString(cursor
                    .getColumnIndex(ColumnNames.bonusCountColumns[i])));
        }

        GameState.lastVisitYear = decodeInt(cursor.getString(cursor
                .getColumnIndex("db27")));
        GameState.lastVisitMonth = decodeInt(cursor.getString(cursor
                .getColumnIndex("db28")));
        GameState.lastVisitDay = decodeInt(cursor.getString(cursor
                .getColumnIndex("db29")));
        GameState.streakDay = decodeInt(cursor.getString(cursor
                .getColumnIndex("db30")));
        GameState.boostBattlesLeft = decodeInt(cursor.getString(cursor
                .getColumnIndex("db31")));
    }

    /**
     * Builds a stage from the cursor's current row without moving the cursor; loadStages advances
     * it between calls. The columns match stageToValues, with db13 read raw as the uuid.
     */
    public static final StageData readStage(Cursor cursor) {
        StageData stageData = new StageData();
        stageData.mode = decodeInt(cursor.getString(cursor
                .getColumnIndex("db1")));
        stageData.difficulty = decodeInt(cursor.getString(cursor
                .getColumnIndex("db2")));
        stageData.mapType = decodeInt(cursor.getString(cursor
                .getColumnIndex("db3")));
        stageData.fileIndex = decodeInt(cursor.getString(cursor
                .getColumnIndex("db4")));
        stageData.positionIndex = decodeInt(cursor.getString(cursor
                .getColumnIndex("db5")));
        stageData.cash = decodeInt(cursor.getString(cursor
                .getColumnIndex("db6")));
        stageData.gold = decodeInt(cursor.getString(cursor
                .getColumnIndex("db7")));
        stageData.xp = decodeInt(cursor.getString(cursor
                .getColumnIndex("db8")));
        stageData.maxEnemiesPerWave = decodeInt(cursor.getString(cursor
                .getColumnIndex("db9")));
        stageData.bossType = decodeInt(cursor.getString(cursor
                .getColumnIndex("db10")));
        stageData.killNumber = decodeInt(cursor.getString(cursor
                .getColumnIndex("db11")));
        stageData.surviveTime = decodeInt(cursor.getString(cursor
                .getColumnIndex("db12")));
        stageData.mistLevel = decodeInt(cursor.getString(cursor
                .getColumnIndex("db14")));
        stageData.uuid = cursor.getString(cursor
                .getColumnIndex("db13"));
        stageData.clicked = toBoolean(cursor.getString(cursor
                .getColumnIndex("db15")));
        return stageData;
    }

    /**
     * Updates all stages in one transaction. Returns true only if each update changed exactly one
     * row; an empty list returns true.
     */
    public static final boolean updateStages(List<StageData> stages) {
        int size = stages.size();
        boolean result = false;
        GameDatabase.database.beginTransaction();
        try {
            result = true;
            // Once an update misses, result turns false and the && short-circuits, so the
            // remaining stages are not updated at all. Example: with three stages whose second
            // uuid has no row, the first is updated, the second returns 0, the third is skipped,
            // and the method returns false.
            for (int i = 0; i < size; ++i)
                if ((result)
                        && (1 == GameDatabase.database
                        .update("stage",
                                stageToValues(stages.get(i)), "db13=?",
                                new String[]{stages.get(i).uuid})))
                    result = true;
                else
                    result = false;
            // The transaction commits even when result is false, so updates made before the miss
            // are kept.
            GameDatabase.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // An exception skips setTransactionSuccessful, so the finally block rolls back every
            // update from this call before false is returned.
            return false;
        } finally {
            GameDatabase.database.endTransaction();
        }
        return result;

    }

    /**
     * SQLiteDatabase.insert returns -1 on failure instead of throwing, so a duplicate uuid, which
     * violates the db13 primary key, gives false.
     */
    public static final boolean insertStage(StageData stage) {
        ContentValues values = stageToValues(stage);
        return -1L != GameDatabase.database.insert("stage", null,
                values);
    }

    /**
     * Reads the _id that updateAchievements later matches on, then the 29 achievement flags and
     * the 3 today's-task flags. Each flag is an encoded int, and only 1 becomes true.
     */
    private static void readAchievements(Cursor cursor) {
        GameState.achievementRowId = cursor.getInt(cursor
                .getColumnIndex("_id"));
        for (int i = 0; i < 29; ++i) {
            GameState.achievementsClaimed[i] = intToBool(decodeInt(cursor
                    .getString(cursor
                            .getColumnIndex(DatabaseSchema.columnNames[i]))));
        }

        for (int i = 0; i < 3; ++i) {
            GameState.todayTasksClaimed[i] = intToBool(decodeInt(cursor
                    .getString(cursor
                            .getColumnIndex(DatabaseSchema.extraColumnNames[i]))));
        }
    }

    /**
     * Maps gun fields onto tp03 columns db1 to db7. Ints are encoded and the two flags are encoded
     * 1/0 ints. The row id is left out because updateGun passes it separately in the where clause.
     */
    private static final ContentValues gunToValues(GunRecord gun) {
        ContentValues values = new ContentValues();
        values.put("db1",
                encodeInt(gun.currentLevel));
        values.put("db2",
                encodeInt(gun.currentBullets));
        values.put("db3",
                encodeInt(encodeBool(gun.isUnlocked)));
        values.put("db4",
                encodeInt(encodeBool(gun.isEquipped)));
        values.put("db5",
                encodeInt(gun.overheat));
        values.put("db6",
                encodeInt(gun.shoots));
        // startTime is written as a plain decimal long, which readGun parses with Long.parseLong
        // rather than decodeInt.
        values.put("db7", ""
                + gun.startTime);
        return values;
    }

    /**
     * Loads tp03 rows into WeaponManager.weaponStats by position, so row i goes into entry i, and
     * logs each record after reading it.
     */
    public static void loadGuns() {
        Cursor cursor = null;
        try {
            cursor = GameDatabase.database.query(
                    "tp03", null, null, null,
                    null, null, null);
            if (null != cursor) {
                // Any row count other than twelve throws before anything is read. The exception is
                // logged, and weaponStats keep their previous values.
                if (cursor.getCount() != 12) {
                    throw new IndexOutOfBoundsException("Gun Data DB count = "
                            + cursor.getCount());
                }
                cursor.moveToFirst();
                for (int i = 0; i < 12; ++i) {
                    readGun(cursor, WeaponManager.weaponStats[i]);
                    WeaponManager.weaponStats[i].log();
                    cursor.moveToNext();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

    }

    /**
     * Stores the row's _id in the record; updateGun later uses it to find the row again.
     */
    private static void readGun(Cursor cursor, GunRecord gunRecord) {
        gunRecord.id = cursor.getInt(cursor.getColumnIndex("_id"));
        gunRecord.currentLevel = decodeInt(cursor.getString(cursor
                .getColumnIndex("db1")));
        gunRecord.currentBullets = decodeInt(cursor.getString(cursor
                .getColumnIndex("db2")));
        gunRecord.isUnlocked = intToBool(decodeInt(cursor
                .getString(cursor
                        .getColumnIndex("db3"))));
        gunRecord.isEquipped = intToBool(decodeInt(cursor
                .getString(cursor
                        .getColumnIndex("db4"))));
        gunRecord.overheat = decodeInt(cursor.getString(cursor
                .getColumnIndex("db5")));
        gunRecord.shoots = decodeInt(cursor.getString(cursor
                .getColumnIndex("db6")));
        gunRecord.startTime = Long.parseLong(cursor.getString(cursor
                .getColumnIndex("db7")));
    }

    /**
     * Only the exact string "1" is true and any other string is false; a null value throws
     * NullPointerException from equals.
     */
    private static boolean toBoolean(String value) {
        if (value.equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * Turns the int into bytes with PrefUtil, then into a string with StringCodec; decodeInt
     * reverses both steps.
     */
    protected static final String encodeInt(int paramInt) {
        return StringCodec.encode(PrefUtil.intToBytes(paramInt));
    }

    /**
     * Only UnsupportedEncodingException is caught, and in that case 0 is returned. Any other
     * exception from decoding propagates to the caller.
     */
    protected static final int decodeInt(String paramString) {
        int res = 0;
        try {
            res = PrefUtil.bytesToInt(StringCodec.decode(paramString));
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
        }
        return res;
    }

    /**
     * Overwrites the tp03 row whose _id equals gun.id; an id with no matching row changes nothing.
     * Exceptions are logged and not rethrown.
     */
    public static final void updateGun(GunRecord gun) {
        ContentValues values = gunToValues(gun);
        try {
            GameDatabase.database.update("tp03",
                    values, "_id=?",
                    new String[]{"" + gun.id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps true to 1 and false to 0 before encodeInt; intToBool reverses it for readers.
     */
    private static int encodeBool(boolean value) {
        if (value) {
            return 1;
        }
        return 0;
    }

    /**
     * Used for flags stored as plain strings, which toBoolean reads back.
     */
    private static String boolToString(boolean value) {
        if (value) {
            return "1";
        }
        return "0";
    }

    /**
     * Only 1 is true. 0 and every other value, including the 0 that decodeInt returns on failure,
     * give false.
     */
    private static boolean intToBool(int value) {
        if (value == 1) {
            return true;
        }
        return false;
    }

    /**
     * Defines the schema for the database file; SQLiteOpenHelper calls onCreate only when the file
     * is first created.
     */
    private static class DatabaseOpenHelper extends SQLiteOpenHelper {
        public DatabaseOpenHelper(Context context) {
            // Opens the file "ft.db" at schema version 1.
            super(context, "ft.db", null, 1);
        }

        /**
         * The four tables are created only when GameBalance.musicEnabled is true; otherwise none
         * is created.
         */
        public void onCreate(SQLiteDatabase db) {
            if (GameBalance.musicEnabled) {
                // tp03 holds one gun per row with an autoincrement _id, which readGun stores as
                // GunRecord.id.
                db
                        .execSQL("create table tp03 (_id INTEGER PRIMARY KEY AUTOINCREMENT,db1 TEXT ,db2 TEXT ,db3 TEXT ,db4 TEXT ,db5 TEXT ,db6 TEXT ,db7 TEXT)");
                db
                        .execSQL("create table tp01 (_id INTEGER PRIMARY KEY AUTOINCREMENT,db41 TEXT ,db42 TEXT ,db22 TEXT ,db23 TEXT ,db24 TEXT ,db25 TEXT ,db26 TEXT ,db1 TEXT ,db2 TEXT ,db3 TEXT ,db4 TEXT ,db5 TEXT ,db6 TEXT ,db7 TEXT ,db8 TEXT ,db9 TEXT ,db10 TEXT ,db11 TEXT ,db12 TEXT ,db13 TEXT ,db14 TEXT ,db15 TEXT ,db16 TEXT ,db17 TEXT ,db18 TEXT ,db19 TEXT ,db20 TEXT ,db21 TEXT ,db34 TEXT ,db35 TEXT ,db36 TEXT ,db37 TEXT ,db38 TEXT ,db39 TEXT ,db40 TEXT ,db27 TEXT ,db28 TEXT ,db29 TEXT ,db32 TEXT ,db30 TEXT ,db33 TEXT ,db31)");

                db.execSQL(DatabaseSchema.createTableSql);

                // The stage table has no _id column. db13, the stage uuid, is its primary key, so
                // stages are matched by uuid.
                db
                        .execSQL("create table stage ( db13 TEXT   PRIMARY KEY,db1 TEXT,db2 TEXT,db3 TEXT,db4  TEXT,db5 TEXT,db6 TEXT,db7 TEXT,db8 TEXT,db9 TEXT,db10 TEXT,db11 TEXT,db12 TEXT,db14 TEXT,db15 TEXT)");

            }
        }

        public void onUpgrade(SQLiteDatabase db,
                              int oldVersion, int newVersion) {
        }
    }

}
