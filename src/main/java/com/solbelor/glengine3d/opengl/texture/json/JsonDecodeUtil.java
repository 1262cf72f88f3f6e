/*
 * Reads a JSON texture-atlas description from the app's assets and builds a
 * TextureObjectFromJsonFile from it. The image name comes from meta.image. Each entry under frames
 * becomes a TextureJsonObject: getTextJsonObject fills in the rectangle and rotation flag, and
 * getObjectFromJson sets the name from the entry key with any .png, .jpg or .gif suffix cut off.
 */
package com.solbelor.glengine3d.opengl.texture.json;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDecodeUtil
{
	public static TextureObjectFromJsonFile getObjectFromJson(Context ctx, String path)
			throws IOException,
			JSONException
	{
		InputStream in = ctx.getAssets().open(path);
		BufferedReader br = new BufferedReader(new InputStreamReader(in));

		StringBuffer buffer = new StringBuffer();
		String line = "";

		while ((line = br.readLine()) != null)
		{
			// Lines are joined without separators; JSON ignores whitespace between tokens, so
			// dropping the newlines does not change the parse.
			buffer.append(line);
		}

		String jsonString = buffer.toString();

		TextureObjectFromJsonFile textObject = new TextureObjectFromJsonFile();

		JSONObject json = new JSONObject(jsonString);
		textObject.name = json.getJSONObject("meta").getString("image");
		JSONObject jsonarr = json.getJSONObject("frames");

		Iterator<String> key = jsonarr.keys();
		for (; key.hasNext();)
		{
			String name = key.next();
			TextureJsonObject obj = getTextJsonObject(jsonarr.getJSONObject(name));
			if (obj != null)
			{
				int end;
				// The cut is made at the first occurrence of the suffix, so "hero.png" becomes
				// "hero" and "a.png.bak" becomes "a"; keys without a known suffix are kept whole.
				if (name.contains(".png"))
				{
					end = name.indexOf(".png");
					obj.name = name.substring(0, end);
				}
				else if (name.contains(".jpg"))
				{
					end = name.indexOf(".jpg");
					obj.name = name.substring(0, end);
				}
				else if (name.contains(".gif"))
				{
					end = name.indexOf(".gif");
					obj.name = name.substring(0, end);
				}
				else
				{
					obj.name = name;
				}

				textObject.list.add(obj);
			}
		}
		if (null != in)
		{
			try
			{
				in.close();
			}
			catch (Exception e)
			{
			}
		}
		if (null != br)
		{
			try
			{
				br.close();
			}
			catch (Exception e)
			{
			}
		}
		return textObject;
	}

	private static TextureJsonObject getTextJsonObject(JSONObject json)
			throws JSONException
	{
		// A missing frame, x, y, w, h or rotated field throws JSONException, which aborts the
		// whole decode.
		JSONObject js = json.getJSONObject("frame");
		TextureJsonObject tjo = new TextureJsonObject();
		tjo.x = js.getInt("x");
		tjo.y = js.getInt("y");
		tjo.width = js.getInt("w");
		tjo.height = js.getInt("h");

		tjo.rotated = json.getBoolean("rotated");
		return tjo;
	}
}
