/*
 * Holds one sprite's trimmed rectangle and original size, read from a JSON frame entry, along with
 * a scale factor. The trim values come from the spriteSourceSize object and the full size from
 * sourceSize.
 */
package com.solbelor.gunzombie.texture;

import org.json.JSONException;
import org.json.JSONObject;

public class SpriteFrame {

	/**
	 * Throws JSONException if either object, or any of its x, y, w or h keys, is missing or not a
	 * number. name is not set here.
	 */
	public void parseSpriteFrame(JSONObject json, float s) throws JSONException {

		final JSONObject spriteSourceSize = json
				.getJSONObject("spriteSourceSize");
		trimLeft = spriteSourceSize.getInt("x");
		trimTop = spriteSourceSize.getInt("y");
		trimWidth = spriteSourceSize.getInt("w");
		trimHeight = spriteSourceSize.getInt("h");

		final JSONObject sourceSize = json.getJSONObject("sourceSize");
		sourceWidth = sourceSize.getInt("w");
		sourceHeight = sourceSize.getInt("h");

		scale = s;
	}

	public String name;

	// spriteSourceSize
	public int trimLeft;
	public int trimTop;
	public int trimHeight;
	public int trimWidth;

	// sourceSize
	public int sourceWidth;
	public int sourceHeight;

	public float scale;

	/**
	 * Lists one field per line, for logging.
	 */
	@Override
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("name:" + name + "\n");
		strBuffer.append("trimLeft:" + trimLeft + "\n");
		strBuffer.append("trimTop:" + trimTop + "\n");
		strBuffer.append("trimWidth:" + trimWidth + "\n");
		strBuffer.append("trimHeight:" + trimHeight + "\n");

		strBuffer.append("sourceWith:" + sourceWidth + "\n");
		strBuffer.append("sourceHeight:" + sourceHeight + "\n");

		strBuffer.append("scale:" + scale + "\n");
		return strBuffer.toString();
	}

}
