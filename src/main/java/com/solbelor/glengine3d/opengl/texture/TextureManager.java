package com.solbelor.glengine3d.opengl.texture;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.opengl.GLUtils;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.texture.Texture.TextureOption;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Queues decoded bitmaps for the GL thread to upload as textures (the older GLRender did, left out).
 */
public class TextureManager
{
	private static TextureManager			_instance;
	private ArrayList<Bitmap>				_bitmapForLoad		= new ArrayList<Bitmap>();
	private HashMap<Bitmap, Texture>		_textureForBitmap	= new HashMap<Bitmap, Texture>();
	private ArrayList<Texture>				_textureList		= new ArrayList<Texture>();
	private ArrayList<Texture>				_textureForRecycle	= new ArrayList<Texture>();
	/**
	 * Guards the load queue, which loader threads and the GL thread share.
	 */
	private Object							_lock				= new Object();

	public static TextureManager getInstance()
	{
		if (_instance == null)
		{
			_instance = new TextureManager();
		}
		return _instance;
	}

	/**
	 * Decodes on the calling thread and queues the bitmap for the GL thread, then waits to be
	 * woken.
	 */
	public Texture loadBitmap(Resources res, int resId)
	{
		Bitmap bitmap = decodeBitmap(res, resId, null);
		Texture tex = new Texture(resId, getPowerOfTwo(bitmap.getWidth()), getPowerOfTwo(bitmap.getHeight()), null);
		synchronized (_lock)
		{
			_bitmapForLoad.add(bitmap);
			_textureForBitmap.put(bitmap, tex);
		}
		waitForLoad();
		return tex;
	}

	/**
	 * An empty texture of the given size, queued for the GL thread.
	 */
	public Texture createTexture(int width, int height, boolean sleep)
	{
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Texture tex = new Texture(width, height);
		synchronized (_lock)
		{
			_bitmapForLoad.add(bitmap);
			_textureForBitmap.put(bitmap, tex);
		}
		if (sleep)
		{
			waitForLoad();
		}
		return tex;
	}

	/**
	 * Uploads on the calling thread with gl, bypassing the load queue.
	 */
	public Texture createTextureDirectToHardware(int width, int height, GL10 gl)
	{
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Texture tex = new Texture(width, height);
		loadBitmapToHardware(gl, bitmap, tex);
		_textureList.add(tex);
		return tex;
	}

	/**
	 * Deletion is queued for the GL thread; the regions go now, while the id is still set.
	 */
	public void removeTexture(Texture tex)
	{
		if (tex == null)
		{
			return;
		}
		_textureList.remove(tex);
		_textureForRecycle.add(tex);
		TextureRegionManager.getInstance().removeTextureRegions(tex);
	}

	private synchronized void waitForLoad()
	{
		try
		{
			wait();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	protected Bitmap decodeBitmap(Resources res, int resId, TextureOption op)
	{
		InputStream in = res.openRawResource(resId);
		Bitmap bitmap;
		try
		{
			if (op == null)
			{
				bitmap = BitmapFactory.decodeStream(in);
			}
			else
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = op.preferedFormt;
				bitmap = BitmapFactory.decodeStream(in, null, options);
			}
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (IOException e)
			{
			}
		}
		return bitmap;
	}

	protected void loadBitmapToHardware(GL10 gl, Bitmap bitmap, Texture tex)
	{
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int powWidth = getPowerOfTwo(width);
		int powHeight = getPowerOfTwo(height);
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		GLHelper.bindTexture(gl, ids[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
		gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
		if (width == powWidth && height == powHeight)
		{
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		}
		else
		{
			// A bitmap that is not a power of two goes into the top-left of a blank one.
			Debug.err("bitmap size is not the power of 2!!!!");
			Bitmap pow = Bitmap.createBitmap(powWidth, powHeight, Bitmap.Config.ARGB_8888);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, pow, 0);
			pow.recycle();
			GLHelper.texSubImage2D(gl, 0, 0, bitmap);
		}
		tex.set(ids[0]);
		// A texture made from a Bitmap keeps it as its source for reloads.
		if (!tex.keepBitmap())
		{
			bitmap.recycle();
		}
		Debug.print("resources,load to hardware:" + tex.getId());
	}

	protected void loadBitmapToHardwareMipmap(GL10 gl, Bitmap bitmap, Texture tex)
	{
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		GLHelper.bindTexture(gl, ids[0]);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR_MIPMAP_NEAREST);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		int powWidth = getPowerOfTwo(bitmap.getWidth());
		int powHeight = getPowerOfTwo(bitmap.getHeight());
		if (powWidth != bitmap.getWidth() || powHeight != bitmap.getHeight())
		{
			// A bitmap that is not a power of two goes into the top-left of a blank one first.
			Bitmap pow = Bitmap.createBitmap(powWidth, powHeight, Bitmap.Config.ARGB_8888);
			new Canvas(pow).drawBitmap(bitmap, 0, 0, null);
			bitmap.recycle();
			bitmap = pow;
		}
		// Level 0 is the bitmap itself; each further level halves each side down to 1.
		int level = 0;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap last = bitmap;
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, bitmap, 0);
		while (width > 1 || height > 1)
		{
			width = Math.max(1, width / 2);
			height = Math.max(1, height / 2);
			level++;
			Bitmap next = Bitmap.createScaledBitmap(last, width, height, true);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, next, 0);
			if (last != bitmap)
			{
				last.recycle();
			}
			last = next;
		}
		if (last != bitmap)
		{
			last.recycle();
		}
		tex.set(ids[0]);
		bitmap.recycle();
	}

	/**
	 * The smallest power of two that is at least x, but never below 2.
	 */
	private static int getPowerOfTwo(int x)
	{
		int pow = 2;
		while (pow < x)
		{
			pow *= 2;
		}
		return pow;
	}
}
