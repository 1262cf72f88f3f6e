/*
 * One band of a probability table: its value interval, its weight, and the index picked when a
 * roll falls inside.
 */
package com.solbelor.gunzombie.model;

public class ProbabilityRange {

	public float weight;// proportion
	public float low;
	public float high;
	public int index;

	/**
	 * Half-open interval: a value equal to high is outside, so adjacent bands never both match.
	 */
	public boolean contains(final float value) {
		Logger.log("check contain: " + low + "," + high + ", " + value);
		return low <= value && value < high;
	}

	@Override
	public String toString() {
		return "proper:" + weight + " l:" + low + " h:" + high;
	}
}
