/*
 * Holds one packed image's trim rectangle and untrimmed size, read from a JSON frame entry, plus a
 * scale factor and a name. toString prints every field, one per line.
 */
package com.solbelor.gunzombie.resource;

import org.json.JSONException;
import org.json.JSONObject;

public class TrimPicData {
	public int trimLeft;
	public int trimTop;
	public int trimWidth;
	public int trimHeight;
	public int sourceWith;
	public int sourceHeight;
	public String name;
	public float scale;

	/**
	 * Reads the trim rectangle from spriteSourceSize and the full size from sourceSize. A missing
	 * or non-integer key throws JSONException part way through, leaving earlier fields already
	 * set. The scale is stored as given and is not applied to the ints, and name is never set
	 * here.
	 */
	public void fromJson(final JSONObject jsonObject, final float scale)
			throws JSONException {
		JSONObject object = jsonObject.getJSONObject("spriteSourceSize");
		trimLeft = object.getInt("x");
		trimTop = object.getInt("y");
		trimWidth = object.getInt("w");
		trimHeight = object.getInt("h");
		object = jsonObject.getJSONObject("sourceSize");
		sourceWith = object.getInt("w");
		sourceHeight = object.getInt("h");
		this.scale = scale;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("name:" + name + "\n");
		sb.append("trimLeft:" + trimLeft + "\n");
		sb.append("trimTop:" + trimTop + "\n");
		sb.append("trimWidth:" + trimWidth + "\n");
		sb.append("trimHeight:" + trimHeight + "\n");
		sb.append("sourceWith:" + sourceWith + "\n");
		sb.append("sourceHeight:" + sourceHeight + "\n");
		sb.append("scale:" + scale + "\n");

		return sb.toString();
	}

}
