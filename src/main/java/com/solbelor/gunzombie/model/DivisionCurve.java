/*
 * Piecewise-linear curve loaded from JSON points that maps an x value to a result stored as
 * higherSum. As a DivisionLine it also carries a lowerSum set by its owner, and it sorts by its
 * type.
 */
package com.solbelor.gunzombie.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DivisionCurve implements DivisionLine {
	public float lowerSum;
	public float higherSum;
	public int type;
	public ArrayList<Point> points = new ArrayList<Point>();

	public void loadFromJson(final JSONObject jsonObject)
			throws JSONException {
		// The LN value is read and discarded, but getString still throws JSONException when the
		// key is absent.
		jsonObject.getString("LN");
		type = jsonObject.getInt("LT");

		JSONArray array = jsonObject.getJSONArray("LPS");
		int length = array.length();
		int pointsSize = points.size();
		// Resizes points to the array length, reusing existing Point objects and removing surplus
		// ones from the end, before x and y are overwritten.
		if (pointsSize < length) {
			int diff = length - pointsSize;
			for (int i = 0; i < diff; i++) {
				points.add(new Point());
			}
		} else if (pointsSize > length) {
			int diff = pointsSize - length;
			for (int i = 0; i < diff; i++) {
				points.remove(pointsSize - i - 1);
			}
		}
		for (int i = 0; i < length; i++) {
			JSONObject pJson = array.getJSONObject(i);
			Point p = points.get(i);
			p.x = (float) pJson.getDouble("PX");
			p.y = (float) pJson.getDouble("PY");
		}
	}

	@Override
	public float updateHigherSum(final float x) {
		higherSum = interpolate(x);
		return higherSum;
	}

	/**
	 * Points must be in ascending x order, and the first point with x >= the query picks the
	 * segment. A query below the first point returns its y, one past the last returns the last y,
	 * and an empty list throws. Example: points (0,0) and (10,5) with x=4 give 0 + 5*4/10 = 2.
	 */
	public float interpolate(final float x) {
		int i = 0;
		for (i = 0; i < points.size(); i++) {
			if (points.get(i).x >= x) {
				break;
			}
		}
		// x beyond the last point is clamped to the last point
		if (i >= points.size()) {
			return points.get(points.size() - 1).y;
		}

		if (i == 0) {
			return points.get(0).y;
		} else {
			Point p1 = points.get(i - 1);
			Point p2 = points.get(i);

			// Here p1.x < x <= p2.x, so the divisor is never zero.
			return p1.y + (p2.y - p1.y) * (x - p1.x) / (p2.x - p1.x);
		}
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public float getHigherSum() {
		return higherSum;
	}

	@Override
	public float getLowerSum() {
		return lowerSum;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		int size = points.size();
		sb.append("divid line\n");
		for (int i = 0; i < size; i++) {
			sb.append(points.get(i));
		}

		sb.append("\nlowerSum:").append(lowerSum).append("\n");
		sb.append("higherSum:").append(higherSum).append("\n");
		return sb.toString();
	}

	@Override
	public void setLowerSum(final float lowerSum) {
		this.lowerSum = lowerSum;
	}

	@Override
	public int compareTo(final DivisionLine another) {
		if (this.getType() < another.getType()) {
			return -1;
		} else if (this.getType() > another.getType()) {
			return 1;
		} else {
			return 0;
		}
	}
}
