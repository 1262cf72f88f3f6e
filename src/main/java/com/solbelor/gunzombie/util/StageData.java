/*
 * Describes one generated stage: its mode, difficulty, stage file, map, rewards, enemy limits and
 * hint. The constants give the column names and the CREATE TABLE statement for a "stage" table,
 * where every value is stored as TEXT keyed by a random UUID. Construction counts instances,
 * creates the LevelHint, fills defaults from Constant and assigns the uuid. makeEasy and makeHard
 * then adjust the stage, and setLevelHint pushes mode, difficulty and clicked state into the hint.
 * Difficulty codes follow getDiffName: 0 is HARD, 1 is EASY and 2 is SUPER_EASY.
 */
package com.solbelor.gunzombie.util;

import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.menu.item.LevelHint;

import java.util.UUID;

public class StageData {

    public static final String TABLE_STAGE = "stage";

    public static final String IS_CLICK = "db15";

    public static final String MODE = "db1";

    public static final String DIFFICULTY = "db2";

    public static final String MAP_TYPE = "db3";

    public static final String FILE_INDEX = "db4";

    public static final String POSITION_INDEX = "db5";

    public static final String CASH_REWARD = "db6";

    public static final String GOLD_REWARD = "db7";

    public static final String XP_REWARD = "db8";

    public static final String MAX_ENEMY_NUM_PER_WAVE = "db9";

    public static final String BOSS_TYPE = "db10";

    public static final String KILL_NUMNER = "db11";

    public static final String SURVIVAL_TIME = "db12";

    public static final String MIST_LEVEL = "db14";

    // each stage is unique

    public static final String UNIQUE_ID = "db13";

    /**
     * UNIQUE_ID is the primary key and IS_CLICK is the last column; comboHard, index and hint have
     * no column.
     */
    public static final String DATABASE_CREATE_STAGE_TABLE = "create table " + TABLE_STAGE + " ( " + UNIQUE_ID
            + " TEXT   PRIMARY KEY," + MODE + " TEXT," + DIFFICULTY + " TEXT," + MAP_TYPE + " TEXT," + FILE_INDEX
            + "  TEXT," + POSITION_INDEX + " TEXT," + CASH_REWARD + " TEXT," + GOLD_REWARD + " TEXT," + XP_REWARD
            + " TEXT," + MAX_ENEMY_NUM_PER_WAVE + " TEXT," + BOSS_TYPE + " TEXT," + KILL_NUMNER + " TEXT,"
            + SURVIVAL_TIME + " TEXT," + MIST_LEVEL + " TEXT," + IS_CLICK + " TEXT)";

    public int mode;

    public boolean isClicked;

    /**
     * Static, so shared by all instances and incremented once per construction.
     */
    public static int num;

    public int difficulty;

    public String uuid;

    public int mapType;

    public int fileIndex;

    public int positionIndex;

    public int cashReward;

    public int xpReward;

    public int goldReward;

    public int maxEnemyNumPerWave;

    public int bossType;

    public int killNumber;

    public int surviveTime;

    // how many stages for getting hard

    public int comboHard;

    public int mistLevel;

    // count of instances created before this one
    public int index = num;

    public LevelHint hint;

    /**
     * LevelHint receives this before the base data and uuid are set.
     */
    public StageData() {
        num++;
        hint = new LevelHint(this);
        setBaseData();
        uuid = UUID.randomUUID().toString();
    }

    /**
     * mode, difficulty, fileIndex, positionIndex and goldReward are not set here and keep their
     * defaults.
     */
    public void setBaseData() {
        maxEnemyNumPerWave = Constant.getWaveMaxEnemyNumber();
        bossType = Constant.getBossType();
        mapType = Constant.getMapType();
        cashReward = Constant.getStageCoinReward();
        xpReward = Constant.getStageXpReward();
        killNumber = Constant.getStageKillNumber();
        surviveTime = Constant.getStageSurviveTime();
        mistLevel = Constant.getMistLevel();
    }

    public void setLevelHint() {
        // Mode 2 always maps to hint difficulty 2. Otherwise difficulty 0 maps to 1, and 1 or 2
        // map to 0; any other value leaves the hint difficulty untouched.
        if (mode == 2) {
            hint.setDifficulty(2);
        } else {
            switch (difficulty) {
                case 0:
                    hint.setDifficulty(1);
                    break;
                case 1:
                case 2:
                    hint.setDifficulty(0);
                    break;
            }
        }

        hint.setType(mode);

        if (!isClicked) {
            hint.startNewHint();
        } else {
            hint.endNewHint();
        }
    }

    public void makeEasy() {
        // Math.random is in [0, 1), so fileIndex is 0 to 10.
        fileIndex = (int) (11 * Math.random());
        difficulty = 2;
        // The base reward is read again from Constant, not from cashReward. E.g. 1000 gives 700,
        // raised to the floor of 800; 2000 gives 1400.
        cashReward = (int) (Constant.getStageCoinReward() * 0.7f);
        if (cashReward < 800) {
            cashReward = 800;
        }
        goldReward = 1;
        xpReward = 120;
    }

    /**
     * fileIndex is capped at 39, so a stage at 39 stays there. comboHard counts the calls, and
     * difficulty is set to 2.
     */
    public void makeHard() {
        fileIndex += 1;
        if (fileIndex >= 40) {
            fileIndex = 39;
        }
        comboHard += 1;
        difficulty = 2;
    }

    public String toString() {
        StringBuffer text = new StringBuffer();
        text.append("------->stageData\n");
        text.append("uuid:" + uuid + "\n");
        text.append("mode: ");
        text.append(mode);
        text.append("\n");

        text.append("difficulty: ");
        text.append(getDiffName(difficulty));
        text.append("\n");

        text.append("stageIndex: ");
        text.append(fileIndex);
        text.append("\n");

        text.append("mapType: ");
        text.append(mapType);
        text.append("\n");

        text.append("combo ");
        text.append(comboHard);
        text.append("\n");

        text.append("positionIndex: ");
        text.append(positionIndex);
        text.append("\n");

        text.append("cash: ");
        text.append(cashReward);
        text.append("\n");

        text.append("gold: ");
        text.append(goldReward);
        text.append("\n");

        text.append("xp " + xpReward + "\n");

        text.append("enemyNum " + maxEnemyNumPerWave + "\n ");

        return text.toString();
    }

    /**
     * Unknown codes return an empty string.
     */
    public String getDiffName(int diff) {
        switch (diff) {
            case 0:
                return "HARD";
            case 1:
                return "EASY";
            case 2:
                return "SUPER_EASY";
        }

        return "";
    }

}
