/*
 * Holds game-wide state in static fields and keeps it in preferences. init stores the context,
 * creates the random sources and loads progress, stage counters and the equipped gun. The save
 * methods write those fields back under the same keys. getCristBonus makes a weighted random draw
 * whose weights are taken from Constant and zeroed for bonuses that Profile marks as locked. init
 * must run before any save, read or random call, because these use ctx and random.
 */
package com.solbelor.gunzombie;

import android.content.Context;
import android.os.Handler;

import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.util.RandomArrayGen;
import com.solbelor.util.preference.DefaultPreferenceUtil;

import java.util.Random;

public class GameData {
    public static final int BACK_STATE_START_MENU = 0;
    public static final int BACK_STATE_MAIN_MENU = 1;
    /**
     * Set only in init, and every preference read and write here uses it.
     */
    public static Context ctx;
    public static Random random;
    public static RandomArrayGen randomArrayGen;

    public static float attackZPosition = 0;
    public static float boss2AttackZPosition = -10;
    public static float blewZPosition = -10;

    public static float minX = -1.1f;
    public static float maxX = 1.1f;
    public static float minXEnd = -0.5f;
    public static float maxXEnd = 0.5f;
    public static float minZ = -20;
    public static float maxZ = 0;
    public static boolean isFinishAllStage = false;

    public static int stageTotalNum = 3;
    public static int winNumber = 0;
    public static int stageMinNum = 2;
    public static int diffcultMaxNum = 1;

    public static int currentFileIndex = 0;
    public static int equipHintNum = 0;
    public static int currentEquipGun = 0;
    public static String CURRENT_EQUIP_GUN = "CURRENT_EQUIP_GUN";
    public static Handler recoverHandler;

    public static int backBtnState = BACK_STATE_MAIN_MENU;

    public static boolean isChecked = false;

    public static void setCheckeTag(boolean tag) {
        // Only writes the flag; isChecked changes only when readCheckTag runs.
        DefaultPreferenceUtil.setBoolean(ctx, "check_cheat", tag);
    }

    public static void readCheckTag() {
        isChecked = DefaultPreferenceUtil.getBoolean(ctx, "check_cheat", false);
    }

    public static void init(Context ctx) {
        GameData.ctx = ctx;
        random = new Random();
        randomArrayGen = new RandomArrayGen();

        GameData.currentFileIndex = DefaultPreferenceUtil.getInt(ctx, CURRENT_FILE_INDEX, 0);
        // A stored file index of 40 or more marks every stage as finished.
        if (currentFileIndex >= 40) {
            isFinishAllStage = true;
        }
        // These counters are stored encoded, so they must be read with getIntDecode and written
        // with setIntEncode. currentFileIndex uses plain getInt and setInt instead.
        GameData.winNumber = DefaultPreferenceUtil
                .getIntDecode(ctx, WIN_NUMBER, 0);
        stageTotalNum = DefaultPreferenceUtil.getIntDecode(ctx, STAGE_TOTAL_NUM,
                3);
        stageMinNum = DefaultPreferenceUtil.getIntDecode(ctx, STAGE_MIN_NUM,
                2);
        diffcultMaxNum = DefaultPreferenceUtil.getIntDecode(ctx,
                DIFFCULT_MAX_NUM, 1);
        equipHintNum = DefaultPreferenceUtil.getIntDecode(ctx, EQUIP_HINT_NUM,
                0);
        currentEquipGun = DefaultPreferenceUtil.getIntDecode(ctx, CURRENT_EQUIP_GUN, 0);

        readCheckTag();
    }

    public static void saveWinNum() {
        DefaultPreferenceUtil.setIntEncode(ctx, WIN_NUMBER,
                winNumber);
    }

    public static void saveEquipGun() {
        DefaultPreferenceUtil.setIntEncode(ctx, CURRENT_EQUIP_GUN,
                currentEquipGun);
    }

    public static void saveEquipNum()
    {
        DefaultPreferenceUtil.setIntEncode(ctx, EQUIP_HINT_NUM,
                equipHintNum);
    }

    public static void saveNumbers() {
        DefaultPreferenceUtil.setIntEncode(ctx, STAGE_TOTAL_NUM,
                stageTotalNum);
        DefaultPreferenceUtil.setIntEncode(ctx, STAGE_MIN_NUM,
                stageMinNum);
        DefaultPreferenceUtil.setIntEncode(ctx, DIFFCULT_MAX_NUM,
                diffcultMaxNum);
    }

    public static void saveFileIndex() {
        DefaultPreferenceUtil.setInt(ctx, CURRENT_FILE_INDEX, currentFileIndex);
    }

    public static int gameState = 0;

    public static final String WIN_NUMBER = "WIN_NUMBER";
    public static final String STAGE_TOTAL_NUM = "STAGE_TOTAL_NUM";
    public static final String EXPERIENCE = "EXPERIENCE";
    public static final String STAGE_MIN_NUM = "STAGE_MIN_NUM";
    public static final String DIFFCULT_MAX_NUM = "DIFFCULT_MAX_NUM";
    public static final String CURRENT_FILE_INDEX = "CURRENT_FILE_INDEX";
    public static final String EQUIP_HINT_NUM = "EQUIP_HINT_NUM";

    public static boolean isEnglish = true;
    public static boolean isMainMenu = true;


    public static float getXPosition(boolean isStartOrEnd) {
        // A true argument draws from [-1.1, 1.1), and false draws from [-0.5, 0.5). For example,
        // nextFloat 0.25 with true gives 0.25*2.2 - 1.1 = -0.55.
        return isStartOrEnd ? random.nextFloat() * (maxX - minX) + minX : random
                .nextFloat()
                * (maxXEnd - minXEnd) + minXEnd;
    }

    /**
     * These indices into Profile.bonusIsLockState match the checks in getCristBonus.
     */
    public static final int doubleExpIndex = 3;
    public static final int powerUpIndex = 2;
    public static final int frateUpIndex = 4;
    public static final int doubleCashIndex = 5;
    public static final int critUpIndex = 6;
    /**
     * The one buffer is shared by all calls and overwritten on each getCristBonus. It holds 21
     * weights, so CRIST_REWARD must have no more than 21 entries.
     */
    public static int[] tmpArray = new int[21];

    public static int getCristBonus() {
        // The weights are copied first, so zeroing locked slots never changes
        // Constant.CRIST_REWARD.
        for (int i = 0; i < Constant.CRIST_REWARD.length; i++) {
            tmpArray[i] = Constant.CRIST_REWARD[i];
        }

        //if lock state, set chance to 0
        if (Profile.bonusIsLockState[5]) {
            //DOUBLE_CASH
            tmpArray[16] = 0;
        }

        // Lock indices map to weight slots as 5 to 16, 3 to 17, 2 to 18, 4 to 19 and 6 to 20. A
        // zero weight removes that bonus from the draw.
        if (Profile.bonusIsLockState[3]) {
            //DOUBLE_EXP
            tmpArray[17] = 0;
        }

        if (Profile.bonusIsLockState[2]) {
            tmpArray[18] = 0;
        }

        if (Profile.bonusIsLockState[4]) {
            tmpArray[19] = 0;
        }

        if (Profile.bonusIsLockState[6]) {
            tmpArray[20] = 0;
        }

        // The weights are reset before every draw, so a lock change takes effect on the next call.
        randomArrayGen.resetWithWeight(tmpArray);
        return randomArrayGen.generate();
    }
}
