/*
 * Reads every top-level JSON asset as a texture atlas. The meta object gives the scale and the
 * image, and each entry of frames is parsed by SpriteFrame and checked against the image's size.
 * Only the image's bounds are decoded. The frame count makes the test fail if it finds no atlas at
 * all.
 */
package com.solbelor.gunzombie.texture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every atlas in the assets parses as the game reads it (SpriteFrame for the effect parser), names
 * a drawable that decodes, and has every frame inside that image.
 */
@RunWith(RobolectricTestRunner.class)
public class AtlasAssetsTest {

	@Test
	public void everyFrameParsesAndLiesInsideItsImage() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AssetManager assets = context.getAssets();
		Resources res = context.getResources();
		int frameCount = 0;
		for (String file : assets.list("")) {
			// Only .json files at the asset root are read; names holding a slash are skipped.
			if (!file.endsWith(".json") || file.contains("/")) {
				continue;
			}
			JSONObject atlas = new JSONObject(read(assets.open(file)));
			JSONObject meta = atlas.getJSONObject("meta");
			// The scale is stored as a string; a value that is not a number throws and fails the
			// test.
			float scale = Float.valueOf(meta.getString("scale"));
			JSONObject frames = atlas.getJSONObject("frames");
			// An atlas with no frames is skipped before its image is looked up.
			if (frames.length() == 0) {
				continue;
			}
			// A meta image of x.png names the drawable x; getIdentifier returns 0 when no such
			// drawable exists.
			String image = meta.getString("image").replace(".png", "");
			int id = res.getIdentifier(image, "drawable", context.getPackageName());
			assertTrue(file + ": no drawable " + image, id != 0);
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			// Fills only outWidth and outHeight, without allocating the bitmap.
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(res.openRawResource(id), null, bounds);
			for (Iterator<String> it = frames.keys(); it.hasNext();) {
				String name = it.next();
				JSONObject frame = frames.getJSONObject(name);
				new SpriteFrame().parseSpriteFrame(frame, scale);
				assertFalse(file + " " + name, frame.getBoolean("rotated"));
				JSONObject r = frame.getJSONObject("frame");
				// For example, a frame at x 100 with width 28 fits a 128-wide image, while width
				// 29 ends at 129 and fails.
				assertTrue(file + " " + name + " lies outside " + bounds.outWidth + "x" + bounds.outHeight,
						r.getInt("x") >= 0 && r.getInt("y") >= 0 && r.getInt("w") > 0 && r.getInt("h") > 0
								&& r.getInt("x") + r.getInt("w") <= bounds.outWidth
								&& r.getInt("y") + r.getInt("h") <= bounds.outHeight);
				frameCount++;
			}
		}
		assertTrue(frameCount > 0);
	}

	private static String read(InputStream in) {
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		String text = scanner.hasNext() ? scanner.next() : "";
		scanner.close();
		return text;
	}
}
