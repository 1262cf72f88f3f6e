/*
 * Packs the glyphs of one Paint into a single shared texture atlas, filling it row by row from the
 * top-left corner. createLetter only reserves a region and queues the new Letter. formLetters
 * later draws each queued glyph into a bitmap and uploads it into its region, so it needs a GL
 * context. unload forgets every letter and resets the packing position, so later lookups build
 * letters again. Letters are found by a linear scan on their char.
 */
package com.solbelor.glengine3d.engine.world3d.node.text.font;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.FloatMath;

import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;

import java.util.ArrayList;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public class Font
{
	/**
	 * One glyph and its region in the atlas; _flagLoad records whether its pixels are on the GPU,
	 * so load uploads at most once until unload clears it.
	 */
	public class Letter
	{
		public TextureRegion	bound;
		public char				c;

		public Letter(char c, Texture tex, int left, int top, int width, int height)
		{
			this.c = c;
			bound = TextureRegionManager.getInstance().createTextureRegion(tex, left, top, width, height);

			_flagLoad = false;
		}

		public void unload()
		{
			_flagLoad = false;
		}

		public void load(final GL10 gl)
		{
			if (!_flagLoad)
			{
				// The bitmap matches the reserved region, which is the glyph width by one full
				// line height, so every glyph in a row shares the same height.
				final Bitmap b = Bitmap.createBitmap((int) bound.getWidth(), _lineHeight, Bitmap.Config.ARGB_8888);
				final Canvas canvas = new Canvas(b);
				// Top is negative, so negating it puts the baseline low enough that the glyph's
				// top stays inside the bitmap.
				final float baseLine = -_paint.getFontMetrics().top;
				canvas.drawText(String.valueOf(c), 0, baseLine, _paint);
				// The font texture is bound before the sub-image upload so the glyph pixels go
				// into this font's atlas at the letter's offset.
				GLHelper.bindTexture(gl, _fontTexture.getId());
				GLHelper.texSubImage2D(gl, (int) bound.left(), (int) bound.top(), b);
				b.recycle();

				_flagLoad = true;
			}
		}

		private boolean	_flagLoad;
	}

	/**
	 * Line height covers the ascent and descent; for example, top -20.3 and descent 5.1 give
	 * ceil(25.4) = 26 pixels.
	 */
	protected Font(final Paint paint, final int width, final int height)
	{
		_fontTexture = TextureManager.getInstance().createTexture(width, height, true);
		_currentX = 0;
		_currentY = 0;
		_paint = new Paint(paint);
		_lineHeight = (int) FloatMath.ceil(Math.abs(_paint.getFontMetrics().top) + Math.abs(_paint.getFontMetrics().descent));
		_leading = _paint.getFontMetrics().leading;
	}

	/**
	 * Same setup as the other constructor, but the atlas texture is created through the given GL
	 * context.
	 */
	protected Font(final Paint paint, final int width, final int height, final GL10 gl)
	{
		_fontTexture = TextureManager.getInstance().createTextureDirectToHardware(width, height, gl);
		_currentX = 0;
		_currentY = 0;
		_paint = new Paint(paint);
		_lineHeight = (int) FloatMath.ceil(Math.abs(_paint.getFontMetrics().top) + Math.abs(_paint.getFontMetrics().descent));
		_leading = _paint.getFontMetrics().leading;
	}

	public void createLetters(final String text)
	{
		final int len = text.length();
		for (int i = 0; i < len; i++)
		{
			final char c = text.charAt(i);
			createLetter(c);
		}
	}

	public Letter createLetter(final char c)
	{
		// Returns the existing letter for a char, so repeated calls reserve no extra atlas space.
		Letter lt = getLetter(c);

		if (lt == null)
		{
			final String text = String.valueOf(c);
			// The advance width plus leading, truncated; measureText 11.6 with leading 0 gives 11.
			final int width = (int) (_paint.measureText(text) + _leading);
			// Wraps to a new row when the glyph would pass the right edge. For example, with width
			// 256, x 250 and glyph 11, 261 > 256, so x becomes 0 and y grows by line height plus
			// 1.
			if (_currentX + width > _fontTexture.width())
			{
				_currentX = 0;
				_currentY += _lineHeight + 1;
			}
			lt = new Letter(c, _fontTexture, _currentX, _currentY, width, _lineHeight);
			_letterMap.add(lt);
			// Queued so the next formLetters call uploads its pixels.
			_letterForForm.add(lt);
			// The extra pixel leaves a one-pixel gap between glyphs, as the row step does between
			// rows.
			_currentX += width + 1;
		}

		return lt;
	}

	/**
	 * Uploads every letter created since the last call, then empties the queue so each is drawn
	 * only once.
	 */
	public void formLetters(final GL10 gl)
	{
		for (int i = 0; i < _letterForForm.size(); i++)
			_letterForForm.get(i).load(gl);
		_letterForForm.clear();
	}

	/**
	 * Clears every letter and resets packing to the origin before removing the atlas texture.
	 */
	public void unload()
	{
		for (int i = 0; i < _letterMap.size(); i++)
		{
			final Letter lt = _letterMap.get(i);
			lt.unload();
		}
		_letterForForm.clear();
		_letterMap.clear();
		_currentX = 0;
		_currentY = 0;
		TextureManager.getInstance().removeTexture(_fontTexture);
	}

	public Letter getLetter(final char c)
	{
		for (int i = 0; i < _letterMap.size(); i++)
		{
			final Letter lt = _letterMap.get(i);
			if (lt.c == c)
				return lt;
		}
		return null;
	}

	public int id()
	{
		return _fontTexture.getId();
	}

	public float lineHeight()
	{
		return _lineHeight;
	}

	/**
	 * Every letter created so far; getLetter searches it in insertion order.
	 */
	private LinkedList<Letter>	_letterMap		= new LinkedList<Letter>();
	/**
	 * Letters reserved but not yet uploaded; formLetters empties it.
	 */
	private ArrayList<Letter>	_letterForForm	= new ArrayList<Letter>();
	private Texture				_fontTexture;
	/**
	 * Next free x and y in the atlas, advanced by createLetter.
	 */
	private int					_currentX;
	private int					_currentY;
	private Paint				_paint;
	private int					_lineHeight;
	private float				_leading;

}
