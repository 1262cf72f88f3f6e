/*
 * Keeps a static mirror of which OpenGL ES 1.x client arrays and capabilities are on, so the
 * enable and disable helpers make a GL call only when the state actually changes. init must run
 * first on the GL thread: it switches everything off in GL and in the flags together, so the two
 * start in step. The apply helpers turn on the needed array before pointing GL at a buffer, and
 * bindTexture turns on 2D texturing before binding. The bitmap upload helpers read Android ARGB
 * pixels and reorder them into GL RGBA bytes. The flags are only correct if every enable, disable
 * and bind goes through this class.
 */
package com.solbelor.glengine3d.opengl;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper
{
	/**
	 * Fixed once from the device's byte order; convertARGBtoRGBABuffer uses it to choose how to
	 * pack each pixel.
	 */
	private static final boolean IS_LITTLE_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
	private static boolean _isVertexArrayAble = false;
	private static boolean _isTextureArrayAble = false;
	private static boolean _isTexture2DAble = false;
	private static boolean _isColorAble = false;
	private static boolean _isAlphaTestAble = false;
	private static boolean _isScissorTestAble = false;
	/**
	 * Id of the last texture bound through bindTexture; init sets it to -1 so the first bind
	 * always reaches GL.
	 */
	private static int _currentBindId;

	/**
	 * Every flag is reset next to its GL call, so after this method the cache and the GL context
	 * agree that all six states are off.
	 */
	public static void init(GL10 gl)
	{
		_isVertexArrayAble = false;
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		_isTextureArrayAble = false;
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		_isTexture2DAble = false;
		gl.glDisable(GL10.GL_TEXTURE_2D);
		_isColorAble = false;
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		_isAlphaTestAble = false;
		gl.glDisable(GL10.GL_ALPHA_TEST);
		_isScissorTestAble = false;
		gl.glDisable(GL10.GL_SCISSOR_TEST);
		_currentBindId = -1;

	}

	public static void enableVertexArray(GL10 gl)
	{
		if (!_isVertexArrayAble)
		{
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			_isVertexArrayAble = true;
		}
	}

	public static void disableVertexArray(GL10 gl)
	{
		if (_isVertexArrayAble)
		{
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			_isVertexArrayAble = false;
		}
	}

	public static void enableTextureArray(GL10 gl)
	{
		if (!_isTextureArrayAble)
		{
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			_isTextureArrayAble = true;
		}
	}

	public static void disableTextureArray(GL10 gl)
	{
		if (_isTextureArrayAble)
		{
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			_isTextureArrayAble = false;
		}
	}

	public static void enableColorArray(GL10 gl)
	{
		if (!_isColorAble)
		{
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			_isColorAble = true;
		}
	}

	public static void disableColorArray(GL10 gl)
	{
		if (_isColorAble)
		{
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
			_isColorAble = false;
		}
	}

	public static void enableTexture2D(GL10 gl)
	{
		if (!_isTexture2DAble)
		{
			gl.glEnable(GL10.GL_TEXTURE_2D);
			_isTexture2DAble = true;
		}
	}

	public static void disableTexture2D(GL10 gl)
	{
		if (_isTexture2DAble)
		{
			gl.glDisable(GL10.GL_TEXTURE_2D);
			_isTexture2DAble = false;
		}
	}

	public static void enableAlphaTest(GL10 gl)
	{
		if (!_isAlphaTestAble)
		{
			gl.glEnable(GL10.GL_ALPHA_TEST);
			_isAlphaTestAble = true;
		}
	}

	public static void disableAlphaTest(GL10 gl)
	{
		if (_isAlphaTestAble)
		{
			gl.glDisable(GL10.GL_ALPHA_TEST);
			_isAlphaTestAble = false;
		}
	}

	public static void enableScissorTest(GL10 gl)
	{
		if (!_isScissorTestAble)
		{
			gl.glEnable(GL10.GL_SCISSOR_TEST);
			_isScissorTestAble = true;
		}
	}

	public static void disableScissorTest(GL10 gl)
	{
		if (_isScissorTestAble)
		{
			gl.glDisable(GL10.GL_SCISSOR_TEST);
			_isScissorTestAble = false;
		}
	}

	/**
	 * Only sets the alpha comparison; enableAlphaTest must also be called for it to take effect.
	 */
	public static void setAlphaFunc(GL10 gl, int type, float ref)
	{
		gl.glAlphaFunc(type, ref);
	}

	/**
	 * Takes two corner coordinates and converts them to GL's origin plus size. For example lx=10,
	 * ly=20, rx=110, ry=70 gives a 100 by 50 box at (10, 20). GL measures y from the bottom of the
	 * viewport.
	 */
	public static void applyScissor(GL10 gl, int lx, int ly, int rx, int ry)
	{
		enableScissorTest(gl);
		gl.glScissor(lx, ly, rx - lx, ry - ly);
	}

	/**
	 * Defaults to 2 components per vertex, meaning x and y only.
	 */
	public static void applyVertices(GL10 gl, FloatBuffer vertices)
	{
		applyVertices(gl, vertices, 2);
	}

	public static void applyVertices(GL10 gl, FloatBuffer vertices, int components)
	{
		enableVertexArray(gl);
		// Rewinding makes GL read from element 0, wherever earlier writes left the buffer
		// position; the same holds for the texture and color pointers below.
		vertices.rewind();
		gl.glVertexPointer(components, GL10.GL_FLOAT, 0, vertices);
	}

	public static void applyTexture(GL10 gl, FloatBuffer coords)
	{
		enableTextureArray(gl);
		coords.rewind();
		// Each vertex takes two floats, s and t, packed with no gap between vertices.
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coords);
	}

	public static void applyColor(GL10 gl, FloatBuffer colors)
	{
		enableColorArray(gl);
		colors.rewind();
		// Each vertex takes four floats, RGBA.
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, colors);
	}

	public static void bindTexture(GL10 gl, int id)
	{
		// A repeated bind of the same id is skipped. A texture bound outside this method would
		// make the cached id stale.
		if (_currentBindId != id)
		{
			enableTexture2D(gl);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
			_currentBindId = id;
		}
	}

	/**
	 * Uploads the whole bitmap to the texture currently bound, so bindTexture must come first. The
	 * bitmap size becomes the texture size.
	 */
	public static void texImage2D(GL10 gl, Bitmap b)
	{
		Buffer data = getPixelsBufferFormBitmap(b);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, b.getWidth(), b.getHeight(), 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, data);
	}

	/**
	 * Replaces a region of the bound texture starting at left and top; that region must fit inside
	 * the texture.
	 */
	public static void texSubImage2D(GL10 gl, int left, int top, Bitmap b)
	{
		Buffer data = getPixelsBufferFormBitmap(b);
		gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, left, top, b.getWidth(), b.getHeight(), GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, data);
	}

	private static Buffer getPixelsBufferFormBitmap(Bitmap b)
	{
		final int width = b.getWidth();
		final int height = b.getHeight();
		// Allocates one int per pixel on each call, so the cost grows with the bitmap area.
		int[] pixelBuff = new int[width * height];
		b.getPixels(pixelBuff, 0, width, 0, 0, width, height);
		return IntBuffer.wrap(convertARGBtoRGBABuffer(pixelBuff));
	}

	// Reorders Android ARGB pixels into the byte order GL expects for RGBA on this platform.
	private static int[] convertARGBtoRGBABuffer(final int[] pPixels)
	{
		for (int i = pPixels.length - 1; i >= 0; i--)
		{
			final int pixel = pPixels[i];

			final int red = (pixel >> 16) & 0xFF;
			final int green = (pixel >> 8) & 0xFF;
			final int blue = (pixel) & 0xFF;
			final int alpha = (pixel >> 24) & 0xFF;

			if (IS_LITTLE_ENDIAN)
			{
				// Example: ARGB 0x80FF4020 becomes 0x802040FF, which a little-endian int stores as
				// the bytes FF 40 20 80, that is R G B A.
				pPixels[i] = (alpha << 24) | (blue << 16) | (green << 8) | red;
			}
			else
			{
				// The same pixel becomes 0xFF402080, which a big-endian int stores as the same
				// bytes FF 40 20 80.
				pPixels[i] = (red << 24) | (green << 16) | (blue << 8) | alpha;
			}
		}
		return pPixels;
	}
}
