/*
 * Pairs an ARGB bitmap with a texture of the same size, draws text onto the bitmap with Android's
 * canvas, and uploads the bitmap only when it has changed. Every board made by createTextBoard
 * goes into a static list. loadAllToHardware runs with a GL context: it uploads dirty boards and
 * releases boards marked destroyed. The no-argument destroy only recycles the bitmap and leaves
 * texture deletion to that pass.
 */
package com.solbelor.glengine3d.engine.world3d.node.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.opengl.GLUtils;

import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class TextBoard 
{
	private Bitmap _bitmap;
	private Texture _texture;
	private Canvas _canvas;
	private boolean _isDirty;
	private Paint _tempPaint = new Paint();
	private PorterDuffXfermode _mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
	
	private TextBoard(int width, int height)
	{
		_bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		_texture = TextureManager.getInstance().createTexture(width, height, true);
		_canvas = new Canvas(_bitmap);
		_tempPaint.setXfermode(_mode);
		_isDirty = false;
		_destroyed = false;
	}
	
	/**
	 * 
	 * @param left, distance to left
	 * @param top, distance to top
	 * We use left, top as upper left corner
	 */
	public void drawText(String text, float left, float top, float width, float height, Paint paint)
	{
		if(_destroyed)
		{
			throw new IllegalAccessError("Textboard has been destroyed");
		}
		// Painting the rectangle with the CLEAR transfer mode erases old text there. The baseline
		// is set at top plus the text size so that top works as the upper edge.
		_canvas.drawRect(left, top, left+width, top+height, _tempPaint);
		_canvas.drawText(text, left, paint.getTextSize() + top, paint);
		_isDirty = true;
	}
	
	public void loadToHardware(GL10 gl)
	{
		if(_isDirty)
		{
			GLHelper.bindTexture(gl, _texture.getId());
			// Replaces the whole texture from offset 0,0, which depends on the bitmap and texture
			// having the size the constructor gave them.
			GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, _bitmap);
			_isDirty = false;
		}
	}
	
	public Texture getTexture()
	{
		return _texture;
	}
	
	public void setDirty(boolean dirty)
	{
		_isDirty = dirty;
	}
	
	private static ArrayList<TextBoard> _list = new ArrayList<TextBoard>();
	protected boolean _destroyed;
	
	
	public boolean isDestroyed() {
		return _destroyed;
	}

	public void destroy()
	{
		_destroyed = true;
		_bitmap.recycle();
	}
	
	public void destroy(GL10 gl)
	{
		_destroyed = true;
		_bitmap.recycle();
		_list.remove(this);
		int [] tex = new int[]{_texture.getId()};
		gl.glDeleteTextures(1, tex, 0);
	}
	
	public static TextBoard createTextBoard(int width, int height)
	{
		TextBoard ret = new TextBoard(width, height);
		_list.add(ret);
		return ret;
	}
	
	/**
	 * load texts to hardware, delete marked textboard if possible.
	 * @param gl
	 */
	public static void loadAllToHardware(GL10 gl)
	{
		// Walking backwards keeps the indices valid while destroyed boards are removed.
		for(int i=_list.size() - 1; i>=0; --i)
		{
			TextBoard b = _list.get(i);
			if(b.isDestroyed())
			{
				destroyImmediately(b, gl);
				_list.remove(b);
			}
			else
			{
				b.loadToHardware(gl);
			}
		}
	}
	
	private static void destroyImmediately(TextBoard board, GL10 gl)
	{
		board.destroy(gl);
	}
	
	public static void destroyAll()
	{
		for(int i=0; i<_list.size(); ++i)
		{
			_list.get(i).destroy();
		}
	}
}
