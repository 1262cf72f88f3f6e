/*
 * Keeps the game's shared settings in static fields, loads them from preferences in init and
 * writes each back through its own save method. init must run first, because it sets appContext,
 * random and saveData, which the other methods use without checks. randomRange draws a float from
 * one of two offset bands. chooseEquip builds a weight array from GameBalance.bonusRewards and
 * GameState.bonusLocked, then asks saveData for an index.
 */
package com.solbelor.gunzombie;

import android.content.Context;
import android.os.Handler;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.model.ProbabilityTable;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.util.pref.PrefUtil;

import java.util.Random;

public class GameSettings
{
    public static float unusedFloat;

    public static float lowerBound = -10;
    public static float lowerLimit = -10;

    public static float minWideOffset = -1.1f;
    public static float maxWideOffset = 1.1f;

    public static float minOffset = -0.5f;

    public static float maxOffset = 0.5f;

    // difficulty settings
    public static int stageTotalNum = 3;
    public static int stageMinNum = 2;
    public static int difficultMaxNum = 1;

    // equip
    public static Random random;

    /**
     * Weight buffer refilled by chooseEquip; bonusRewards may have at most 21 entries, and slots
     * past its length keep whatever they last held (zero at first).
     */
    public static int[] equipAvailability = new int[21];

    public static ProbabilityTable saveData;

    public static int winNumber;

    public static boolean allStagesUnlocked;

    public static int currentFileIndex;

    public static int equipHintNum;

    public static String currentEquipGunKey = "CURRENT_EQUIP_GUN";

    public static int currentEquipGun;

    public static int defaultCount = 1;

    public static Context appContext;

    public static boolean musicEnabled = true;

    public static boolean effectsEnabled = true;

    public static Handler handler;

    public static int tempCounter;

    public static void init(Context context)
    {
        appContext = context;

        random = new Random();

        saveData = new ProbabilityTable();

        // The file index is read with loadInt and written by saveFileIndex with saveInt, while the
        // other values pair getInt with putInt under the same keys.
        currentFileIndex = PrefUtil.loadInt(appContext, "CURRENT_FILE_INDEX", 0);

        // Only ever sets the flag; an index below 40 leaves it as it was, false at start.
        if (currentFileIndex >= 40)
        {
            allStagesUnlocked = true;
        }

        winNumber = PrefUtil.getInt(appContext, "WIN_NUMBER", 0);

        stageTotalNum = PrefUtil.getInt(appContext, "STAGE_TOTAL_NUM", 3);

        stageMinNum = PrefUtil.getInt(appContext, "STAGE_MIN_NUM", 2);

        difficultMaxNum = PrefUtil.getInt(appContext, "DIFFCULT_MAX_NUM", 1);

        equipHintNum = PrefUtil.getInt(appContext, "EQUIP_HINT_NUM", 0);

        currentEquipGun = PrefUtil.getInt(appContext, currentEquipGunKey, 0);

        checkCheat();
    }

    public static void checkCheat()
    {
        // reads the cheat flag; the result is not used
        PrefUtil.getBoolean(appContext, "check_cheat", false)
                .booleanValue();
    }

    public static void saveEquipGun()
    {
        PrefUtil
                .putInt(appContext, currentEquipGunKey, currentEquipGun);
    }

    public static void saveEquipHintNum()
    {
        PrefUtil.putInt(appContext, "EQUIP_HINT_NUM", equipHintNum);
    }

    public static void saveFileIndex()
    {
        PrefUtil.saveInt(appContext, "CURRENT_FILE_INDEX", currentFileIndex);
    }

    public static void saveStageSettings()
    {
        PrefUtil.putInt(appContext, "STAGE_TOTAL_NUM", stageTotalNum);
        PrefUtil.putInt(appContext, "STAGE_MIN_NUM", stageMinNum);
        PrefUtil.putInt(appContext, "DIFFCULT_MAX_NUM", difficultMaxNum);
    }

    public static void saveWinNumber()
    {
        PrefUtil.putInt(appContext, "WIN_NUMBER", winNumber);
    }

    /**
     * Scales nextFloat's [0,1) by the band width and shifts it by the band minimum, giving a value
     * in [min, max); e.g. 0.25 gives 0.25*1.0-0.5 = -0.25 in the narrow band and 0.25*2.2-1.1 =
     * -0.55 in the wide one.
     */
    public static float randomRange(boolean isWide)
    {
        return random.nextFloat()
                * ((isWide ? maxWideOffset : maxOffset) - (isWide ? minWideOffset : minOffset))
                + (isWide ? minWideOffset : minOffset);
    }

    public static int chooseEquip()
    {
        for (int i = 0; i < GameBalance.bonusRewards.length; i++)
        {
            equipAvailability[i] = GameBalance.bonusRewards[i];
        }

        // Each set lock flag zeroes one slot, and the pairing is not in order: flag 5 to slot 16,
        // 3 to 17, 2 to 18, 4 to 19, 6 to 20.
        if (GameState.bonusLocked[5])
        {
            equipAvailability[16] = 0;
        }
        if (GameState.bonusLocked[3])
        {
            equipAvailability[17] = 0;
        }
        if (GameState.bonusLocked[2])
        {
            equipAvailability[18] = 0;
        }
        if (GameState.bonusLocked[4])
        {
            equipAvailability[19] = 0;
        }
        if (GameState.bonusLocked[6])
        {
            equipAvailability[20] = 0;
        }
        // Weights are recopied on every call, so a lock cleared since the last draw restores that
        // slot's reward weight.
        saveData.setWeights(equipAvailability);
        return saveData.pickIndex();

    }

}
