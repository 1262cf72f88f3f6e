/*
 * Stores, checks and loads ad images as files in a hidden .gameAd folder under external storage.
 * All three build the path the same way from the bare file name. storeInSD first creates any
 * missing parent folders.
 */
package com.solbelor.bee_selfad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class SDCardUtil
{	
	public static void EnsureDir(File f)
	{
		if (!f.exists())
		{
			File p = f.getAbsoluteFile().getParentFile();
			CreateDirRecur(p);
		}
	}

	/**
	 * Creates f only when its parent already exists; otherwise it recurses on the parent.
	 */
	public static void CreateDirRecur(File f)
	{
		File p = f.getAbsoluteFile().getParentFile();
		if (p.exists())
		{
			if (!f.exists())
				f.mkdir();
		} else
		{
			CreateDirRecur(p);
		}
	}

	public static void storeInSD(Bitmap bitmap, String bitmapName)
	{
		String fileName = Environment.getExternalStorageDirectory().getPath() + "/.gameAd/" + bitmapName;
		File f = new File(fileName);
		EnsureDir(f);
		FileOutputStream fOut = null;
		try
		{
			// The format follows the extension: "png" gives PNG, and anything else gives JPEG. A
			// name with no dot is compared whole, and "a.PNG" is lowercased to png.
			String subName = bitmapName.substring(bitmapName.lastIndexOf('.')+1);
			subName = subName.toLowerCase(Locale.US);
			Bitmap.CompressFormat fm = Bitmap.CompressFormat.JPEG;
			if(subName.equals("png"))
				fm = Bitmap.CompressFormat.PNG;
			else if(subName.equals("jpg"))
				fm = Bitmap.CompressFormat.JPEG;
			f.createNewFile();
			fOut = new FileOutputStream(f);
			// Quality 50 only affects JPEG output; PNG is lossless and ignores it.
			bitmap.compress(fm, 50, fOut);
			fOut.flush();
			
		} catch (Exception e)
		{
			e.printStackTrace();
		} 
		finally
		{
			if (fOut != null)
			{
				try
				{
					fOut.close();
				} catch (IOException e)
				{
				}
			}
		}
	}
	
	public static boolean isBitmapCached(String bitmapName)
	{
		String fileName = Environment.getExternalStorageDirectory().getPath() + "/.gameAd/" + bitmapName;
		File imageFile = new File(fileName);
		return imageFile.exists();
	}

	
	public static Bitmap getBitmap(String bitmapName)
	{
		String fileName = Environment.getExternalStorageDirectory().getPath() + "/.gameAd/" + bitmapName;
		File imageFile = new File(fileName);
		Bitmap bitmap = null;
		// Returns null when the file is missing or cannot be decoded.
		if (imageFile.exists())
		{
			try
			{
				bitmap = BitmapFactory.decodeStream(new FileInputStream(imageFile));
			} catch (Exception e)
			{
				Log.e("xxx", Log.getStackTraceString(e));
			}
		} else
		{
			Log.e("xxx", "ERROR " + fileName);
		}
		return bitmap;
	}
}
