/*
 * Reads a stage's JSON level file from the app assets and fills a DivisionData with its wave
 * entries, boss wave number and curve. load must run before parseLevel, because it stores the
 * target in the static pendingData that parseLevel writes into. The Context given to the
 * constructor is also kept statically for asset reads.
 */
package com.solbelor.gunzombie.battle;

import android.content.Context;

import com.solbelor.gunzombie.model.Assert;
import com.solbelor.gunzombie.model.DivisionData;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.state.GameState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelLoader {
	public static Context context;

	public static DivisionData pendingData;

	public LevelLoader(Context context) {
		LevelLoader.context = context;
	}

	public void load(StageData renderer, DivisionData data) throws IOException {
		String text = readLevelFile(renderer);
		pendingData = data;
		try {
			parseLevel(text);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void parseLevel(String text) throws JSONException {
		JSONObject obj = new JSONObject(text);
		JSONArray bodies = obj.getJSONArray("EA");
		int size = bodies.length();
		// Old lines are cleared first so reloading a stage replaces its waves instead of appending
		// to them.
		pendingData.lines.clear();
		for (int i = 0; i < size; i++) {
			WaveEntry ent = new WaveEntry();
			ent.load(bodies.getJSONObject(i));
			pendingData.lines.add(ent);
		}
		pendingData.index = obj.getInt("BWN");
		pendingData.curve.loadFromJson(obj.getJSONObject("WENL"));
		// Each successful parse also sets GameState.health to 100.
		GameState.health = 100;
	}

	public String readLevelFile(StageData renderer) throws IOException {
		StringBuffer b = new StringBuffer();
		if (renderer != null) {
			// For example, fileIndex 12 reads "level/level1/12.json".
			b.append("level/level1/").append(renderer.fileIndex)
					.append(".json");
		} else {
			Assert.fail();
			return "";
		}

		return readAsset(b.toString());
	}

	public String readAsset(String fileName) throws IOException {
		InputStreamReader r = new InputStreamReader(context.getAssets().open(
				fileName));
		BufferedReader rb = new BufferedReader(r);
		StringBuffer b = new StringBuffer();
		while (true) {
			String line = rb.readLine();
			if (line == null) {
				break;
			}
			// Lines are joined without separators, which JSON parsing tolerates.
			b.append(line);
		}
		r.close();
		rb.close();
		return b.toString();
	}

}
