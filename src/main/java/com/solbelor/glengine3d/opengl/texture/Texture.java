/*
 * Describes one OpenGL texture: its pixel source (a resource id, a Bitmap, or a plain object for a
 * blank texture), its stored size, a mipmap flag and its GL texture name. The name stays -1 until
 * reload gets a bitmap and passes it to TextureManager for upload. recycle deletes the GL texture
 * and resets the name to -1, so a later reload uploads again.
 */
package com.solbelor.glengine3d.opengl.texture;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.solbelor.glengine3d.debug.Debug;

import javax.microedition.khronos.opengles.GL10;

public class Texture
{
	public static class TextureOption
	{
		public boolean	noScale				= false;
		public float	scaleX				= 1;
		public float	scaleY				= 1;
		public boolean	decodeWithConvert	= true;
		public Bitmap.Config	preferedFormt		= Bitmap.Config.ARGB_8888;
	}

	private TextureOption	_opition;
	public static boolean	isHalfScale	= false;
	private int				_textureId;
	private int				_width;
	private int				_height;
	private boolean			_mipMap;

	private Object			_resId;

	protected Texture(int resId, int width, int height)
	{
		this(resId, width, height, new TextureOption());
	}

	protected Texture(Bitmap bitmap, int width, int height)
	{
		_resId = bitmap;
		_textureId = -1;
		// With half-scale on, the stored size is doubled; for example, 100x50 becomes 200x100.
		_width = isHalfScale ? width * 2 : width;
		_height = isHalfScale ? height * 2 : height;
		_mipMap = false;
		_opition = new TextureOption();
	}

	protected Texture(int width, int height)
	{
		_resId = new Object();
		_textureId = -1;
		_width = width;
		_height = height;
		_mipMap = false;
		_opition = new TextureOption();
	}

	protected Texture(int resId, int width, int height, TextureOption op)
	{
		_resId = resId;
		_textureId = -1;

		// A noScale option skips the doubling; a null option still gets doubled.
		if (isHalfScale && (op == null || !op.noScale))
		{
			_width = width * 2;
			_height = height * 2;
		}
		else
		{
			_width = width;
			_height = height;
		}

		if (op != null)
		{
			// Scale is applied after doubling, and the int result is truncated; for example, width
			// 100 with half-scale and scaleX 0.75 gives 200 * 0.75 = 150.
			_width *= op.scaleX;
			_height *= op.scaleY;
		}

		_mipMap = false;
		_opition = op;
	}

	public float getScaleX()
	{
		// A null option, possible through the four-argument constructor, reports a scale of 1.
		return _opition == null ? 1 : _opition.scaleX;
	}

	public float getScaleY()
	{
		return _opition == null ? 1 : _opition.scaleY;
	}

	public boolean keepBitmap()
	{
		// True only for textures built from a Bitmap.
		return _resId instanceof Bitmap;
	}

	public TextureOption getOpition()
	{
		return _opition;
	}

	protected void set(int id)
	{
		_textureId = id;
	}

	public int getId()
	{
		return _textureId;
	}

	public Object getResId()
	{
		return _resId;
	}

	public int width()
	{
		return _width;
	}

	public int height()
	{
		return _height;
	}

	protected void setMipmap(boolean mipmap)
	{
		_mipMap = mipmap;
	}

	public boolean isMipmap()
	{
		return _mipMap;
	}

	protected void reload(GL10 gl, Resources res)
	{
		// Does nothing while a GL name is held, so unloaded or recycle must run first to upload
		// again.
		if (_textureId == -1)
		{
			Bitmap bitmap = null;
			if (_resId instanceof Integer)
			{
				bitmap = TextureManager.getInstance().decodeBitmap(res, (Integer) _resId, _opition);
			}
			else if (_resId instanceof String)
			{
			}
			else if (_resId instanceof Bitmap)
			{
				bitmap = (Bitmap) _resId;
			}
			else
			{
				// A plain object source, from the width and height constructor, yields a blank
				// ARGB_8888 bitmap of the stored size.
				bitmap = Bitmap.createBitmap(_width, _height, Bitmap.Config.ARGB_8888);
			}

			if (_mipMap)
			{
				TextureManager.getInstance().loadBitmapToHardwareMipmap(gl, bitmap, this);
			}
			else
			{
				TextureManager.getInstance().loadBitmapToHardware(gl, bitmap, this);
			}
		}
	}

	protected void unloaded()
	{
		_textureId = -1;
	}

	public void recycle(GL10 gl)
	{
		int[] tex = new int[] { _textureId };
		Debug.print("resources,delete texture:" + _textureId);
		gl.glDeleteTextures(1, tex, 0);
		unloaded();
	}

}
