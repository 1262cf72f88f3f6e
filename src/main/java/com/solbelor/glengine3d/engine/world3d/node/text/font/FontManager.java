/*
 * Singleton that keeps every Font made through it, so the renderer can upload pending glyphs for
 * all fonts each frame and unload them all when the surface is lost. init and getInstance both
 * create the instance lazily. After destroy, the next getInstance builds a fresh manager with an
 * empty list.
 */
package com.solbelor.glengine3d.engine.world3d.node.text.font;

import android.graphics.Paint;

import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public class FontManager
{
	protected FontManager()
	{
	}

	public Font createFont(final Paint p, final int width, final int height)
	{
		final Font ft = new Font(p, width, height);
		_fontList.add(ft);
		return ft;
	}

	public Font createFontDirectToHardware(final Paint p, final int width, final int height, final GL10 gl)
	{
		final Font ft = new Font(p, width, height, gl);
		_fontList.add(ft);
		return ft;
	}

	/**
	 * Called each frame from the renderer with the live GL context.
	 */
	public void formFont(final GL10 gl)
	{
		for (int i = 0; i < _fontList.size(); i++)
		{
			_fontList.get(i).formLetters(gl);
		}
	}

	public void unloadAll()
	{
		for (int i = 0; i < _fontList.size(); i++)
		{
			_fontList.get(i).unload();
		}
	}

	public static void init()
	{
		if (_instance == null)
		{
			_instance = new FontManager();
		}
	}

	public static FontManager getInstance()
	{
		if (_instance == null)
		{
			_instance = new FontManager();
		}
		return _instance;
	}

	public static void destroy()
	{
		_instance = null;
	}

	/**
	 * Fonts are added by both create methods and are never removed here.
	 */
	private LinkedList<Font>	_fontList	= new LinkedList<Font>();
	private static FontManager	_instance;
}
