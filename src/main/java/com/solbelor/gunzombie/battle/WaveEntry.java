/*
 * Holds one enemy wave from a level file: load fills its name, type, main curve and list of
 * behaviour curves from short JSON keys. The DivisionLine methods pass sum reads and writes to the
 * main curve, while ordering compares only the type.
 */
package com.solbelor.gunzombie.battle;

import com.solbelor.gunzombie.model.DivisionCurve;
import com.solbelor.gunzombie.model.DivisionLine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaveEntry implements DivisionLine {
	public String name;
	public int type;
	public ArrayList<DivisionLine> behaviours;
	public DivisionCurve line;

	public WaveEntry() {
		behaviours = new ArrayList<DivisionLine>();
		line = new DivisionCurve();
	}

	public void load(JSONObject obj) throws JSONException {
		// clear runs first so loading into a reused entry replaces its points and behaviours
		// instead of appending.
		clear();
		name = obj.getString("EN");
		type = obj.getInt("ET");
		line.loadFromJson(obj.getJSONObject("EPL"));
		behaviours.clear();
		// Each "BS" element becomes its own curve, and an empty array leaves no behaviours.
		JSONArray lines = obj.getJSONArray("BS");
		int size = lines.length();
		for (int i = 0; i < size; i++) {
			DivisionCurve pl = new DivisionCurve();
			JSONObject lineObj = lines.getJSONObject(i);
			pl.loadFromJson(lineObj);
			behaviours.add(pl);
		}

	}

	@Override
	public float updateHigherSum(float p) {
		return line.updateHigherSum(p);
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public float getHigherSum() {
		return line.getHigherSum();
	}

	@Override
	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append("Name: ");
		b.append(name);
		b.append("\n");
		b.append("type: ");
		b.append(type);
		b.append("\n");
		b.append("line: ");
		b.append(line.toString());
		b.append("\n");
		b.append("behaviours");
		b.append("\n");
		int size = behaviours.size();
		for (int i = 0; i < size; i++) {
			b.append(behaviours.get(i).toString());
			b.append("\n");
		}
		return b.toString();
	}

	public void clear() {
		behaviours.clear();
		line.points.clear();
	}

	@Override
	public float getLowerSum() {
		return line.getLowerSum();
	}

	/**
	 * Orders ascending by type only, so entries with equal types compare as 0 whatever their
	 * curves.
	 */
	@Override
	public int compareTo(DivisionLine other) {
		if (this.getType() < other.getType()) {
			return -1;
		} else if (this.getType() > other.getType()) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public void setLowerSum(float lower) {
		line.setLowerSum(lower);
	}
}
