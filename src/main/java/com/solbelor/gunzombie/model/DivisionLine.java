/*
 * Band bounds keyed by type: lowerSum is set directly, higherSum is recomputed from an x value,
 * and lines sort by type.
 */
package com.solbelor.gunzombie.model;

public interface DivisionLine extends Comparable<DivisionLine> {
	public void setLowerSum(final float lowerSum);

	public float updateHigherSum(final float x);

	public int getType();

	public float getHigherSum();

	public float getLowerSum();

}
