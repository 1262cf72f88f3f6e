/*
 * Bundles an index, a list of DivisionLine objects and one DivisionCurve, all public and created
 * empty.
 */
package com.solbelor.gunzombie.model;

import java.util.ArrayList;

public class DivisionData {
	public int index;

	public ArrayList<DivisionLine> lines = new ArrayList<DivisionLine>();
	public DivisionCurve curve = new DivisionCurve();
}
