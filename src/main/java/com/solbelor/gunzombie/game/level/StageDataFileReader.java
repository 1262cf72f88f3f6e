/*
 * Loads a stage's layout from a JSON asset into a StageFileData. loadFileData builds the asset
 * path from the stage's file index and reads the asset as one string. It then points the static
 * fileData at the caller's object and parses enemy entries, the base wave count and the enemy
 * number line into it. The context and the target are static, so the latest constructor call and
 * the latest load apply to every reader.
 */
package com.solbelor.gunzombie.game.level;

import android.content.Context;

import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.util.FAssert;
import com.solbelor.gunzombie.util.StageData;
import com.solbelor.gunzombie.util.StageFileData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StageDataFileReader {
    public static Context ctx;
    public static StageFileData fileData;

    public static final String BASE_WAVE_NUM = "BWN";
    public static final String WAVE_ENEMY_NUM_LINE = "WENL";
    public static final String ENEMYS_ARRAY = "EA";

    public static final String ENEMY_PROPER_LINE = "EPL";

    public static final String LINE_NAME = "LN";
    public static final String LINE_TYPE = "LT";
    public static final String LINE_POINTS = "LPS";

    // body part for enemy item
    public static final String ENEMY_TYPE = "ET";
    public static final String ENEMY_NAME = "EN";
    public static final String BEHAVIOURS_ARRAY = "BS";

    // lineItem
    public static final String PERCENT_X = "PX";
    public static final String PERCENT_Y = "PY";

    public final String level1Path = "level/level1/";
    public final String level2Path = "level/level2/";
    public final String level3Path = "level/level3/";
    public final String level4Path = "level/level4/";
    public final String level5Path = "level/level5/";

    public StageDataFileReader(Context ctx) {
        StageDataFileReader.ctx = ctx;
    }

    public void loadFileData(StageData stageData, StageFileData sfData)
            throws IOException {
        String jData = readStage(stageData);
        // Must be set before parsing, because readJsonString writes through this static field. A
        // JSON error is only printed, which leaves the target partly filled.
        StageDataFileReader.fileData = sfData;
        try {
            readJsonString(jData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the level1 folder is used: file index 7 gives "level/level1/7.json". A null stage
     * triggers the assert and returns an empty string.
     */
    public String readStage(StageData stageData) throws IOException {
        String data = "";
        StringBuffer sb = new StringBuffer();
        if (stageData != null) {
            sb.append(level1Path);
            sb.append(stageData.fileIndex);
            sb.append(".json");
            data = readData(sb.toString());
        } else {
            FAssert.fail();
        }
        return data;
    }

    /**
     * Lines are joined without separators; newlines between JSON tokens are only whitespace. A
     * failure to open the asset throws IOException to the caller.
     */
    public String readData(String fileName) throws IOException {
        InputStream inputStream = ctx.getAssets().open(fileName);

        InputStreamReader inputReader;

        inputReader = new InputStreamReader(inputStream);

        BufferedReader bufReader = new BufferedReader(inputReader);

        String line = "";
        StringBuffer sb = new StringBuffer();
        while ((line = bufReader.readLine()) != null) {
            sb.append(line);
        }

        inputReader.close();
        bufReader.close();

        line = sb.toString();
        return line;
    }

    public void readJsonString(String jData) throws JSONException {
        JSONObject fData = new JSONObject(jData);

        // load the enemys
        JSONArray enemyNames = fData.getJSONArray(ENEMYS_ARRAY);
        int enemyCount = enemyNames.length();
        // The enemy list is cleared first because the same StageFileData object is reused for each
        // stage load.
        fileData.enemyTypes.clear();

        JSONObject eItem;
        EnemyItem newItem;
        for (int i = 0; i < enemyCount; i++) {
            newItem = new EnemyItem();
            eItem = enemyNames.getJSONObject(i);

            newItem.fromJson(eItem);
            fileData.enemyTypes.add(newItem);
        }

        fileData.baseWaveNum = fData.getInt(BASE_WAVE_NUM);

        fileData.enemyNumLine.fromJson(fData
                .getJSONObject(WAVE_ENEMY_NUM_LINE));

        // Each load also resets Profile.currentBlood to 100.
        Profile.currentBlood = 100;
    }
}
