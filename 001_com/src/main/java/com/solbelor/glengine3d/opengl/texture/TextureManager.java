package com.solbelor.glengine3d.opengl.texture;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.texture.Texture.TextureOption;
import com.solbelor.glengine3d.opengl.texture.json.JsonDecodeUtil;
import com.solbelor.glengine3d.opengl.texture.json.TextureJsonObject;
import com.solbelor.glengine3d.opengl.texture.json.TextureObjectFromJsonFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;

/**
 * Queues decoded bitmaps and uploads them as GL textures on the GL thread.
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
	 * Decodes on the calling thread and queues the bitmap for loadAllBitmapToHardware on the GL
	 * thread, then waits for notifyCanLoadBitmap.
	 */
	public Texture loadBitmap(Resources res, int resId)
	{
		return loadBitmap(res, resId, null);
	}

	public Texture loadBitmap(Resources res, int resId, TextureOption op)
	{
		Bitmap bitmap = decodeBitmap(res, resId, op);
		Texture tex = new Texture(resId, getPowerOfTwo(bitmap.getWidth()), getPowerOfTwo(bitmap.getHeight()), op);
		synchronized (_lock)
		{
			_bitmapForLoad.add(bitmap);
			_textureForBitmap.put(bitmap, tex);
		}
		waitForLoad();
		return tex;
	}

	/**
	 * An empty texture of the given size, uploaded with the next loadAllBitmapToHardware.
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

	public Texture loadBitmapDirectToHardWare(GL10 gl, Resources res, int resId)
	{
		Bitmap bitmap = decodeBitmap(res, resId, null);
		Texture tex = new Texture(resId, getPowerOfTwo(bitmap.getWidth()), getPowerOfTwo(bitmap.getHeight()));
		loadBitmapToHardware(gl, bitmap, tex);
		_textureList.add(tex);
		return tex;
	}

	/**
	 * Returns null if the atlas cannot be read. A repeated name keeps the last region.
	 */
	public HashMap<String, TextureRegion> createRegions(Context ctx, String path, Texture tex)
	{
		try
		{
			HashMap<String, TextureRegion> map = new HashMap<String, TextureRegion>();
			TextureObjectFromJsonFile file = JsonDecodeUtil.getObjectFromJson(ctx, path);
			for (int i = 0; i < file.list.size(); i++)
			{
				TextureJsonObject obj = file.list.get(i);
				map.put(obj.name, TextureRegionManager.getInstance().createTextureRegion(tex, obj.x, obj.y,
						obj.width, obj.height, obj.rotated));
			}
			return map;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Deletion waits for recycleTextures on the GL thread; the regions go now, while the id is
	 * still set.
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

	public boolean hasBitmapForLoad()
	{
		synchronized (_lock)
		{
			return _bitmapForLoad.size() != 0;
		}
	}

	public void loadAllBitmapToHardware(GL10 gl)
	{
		synchronized (_lock)
		{
			while (_bitmapForLoad.size() != 0)
			{
				Bitmap bitmap = _bitmapForLoad.remove(0);
				Texture tex = _textureForBitmap.remove(bitmap);
				if (tex.isMipmap())
				{
					loadBitmapToHardwareMipmap(gl, bitmap, tex);
				}
				else
				{
					loadBitmapToHardware(gl, bitmap, tex);
				}
				_textureList.add(tex);
			}
		}
	}

	/**
	 * Only textures unloaded to -1 are uploaded again; reload skips the rest.
	 */
	public void reloadAllTextures(GL10 gl, Resources res)
	{
		for (int i = 0; i < _textureList.size(); i++)
		{
			_textureList.get(i).reload(gl, res);
		}
	}

	/**
	 * Marks every texture unloaded without any GL call, after the GL context was lost.
	 */
	public void unLoadAllTextures()
	{
		for (int i = 0; i < _textureList.size(); i++)
		{
			_textureList.get(i).unloaded();
		}
	}

	public boolean hasTextureForRecycle()
	{
		return _textureForRecycle.size() != 0;
	}

	public void recycleTextures(GL10 gl)
	{
		for (int i = 0; i < _textureForRecycle.size(); i++)
		{
			_textureForRecycle.get(i).recycle(gl);
		}
		_textureForRecycle.clear();
	}

	public synchronized void notifyCanLoadBitmap()
	{
		notify();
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
