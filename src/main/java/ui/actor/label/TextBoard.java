package ui.actor.label;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.opengl.GLUtils;

import engine.gl.GLState;
import app.graphics.texture.Texture;
import app.graphics.texture.TextureManager;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * An OpenGL ES object which can display custom font texts. The Android canvas is used to
 * paint bitmap text and then uploads it to OpenGL.
 */
public class TextBoard
{
	/** All created boards. */
	private static ArrayList<TextBoard>allBoards = new ArrayList<TextBoard>();
	
	/** The bitmap object used to paint texts. */
	private Bitmap bitmap;
	
	/** The canvas which is linked to the bitmap. */
	private Canvas canvas;
	
	/** The source texture. */
	private Texture texture;
	
	/** The paint which clears the text area. */
	private Paint paint;
	
	/** Erase bitmap. */
	private PorterDuffXfermode clearMode;
	
	/** Whether the bitmap is dirty and should be uploaded to OpenGL. */
	private boolean dirty;
	
	/** Whether the textboard has been released. 
	 If it is destroyed, drawing texts on the textboard will cause exception. */
	protected boolean destroyed;

	/**
	 * Private: boards come only from create, so every board is registered for refreshAll.
	 */
	private TextBoard(int width, int height)
	{
		paint = new Paint();
		clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
		
		// create bitmap and texture
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The texture matches the bitmap size, because uploadTexture writes the whole bitmap at
		// offset 0,0 into it.
		texture = TextureManager.get().createBlankTexture(width, height, true);
		// link canvas with bitmap
		canvas = new Canvas(bitmap);
		// CLEAR mode makes drawRect reset pixels to transparent instead of painting over them.
		paint.setXfermode(clearMode);
		
		dirty = false;
		destroyed = false;
	}

	/**
	 * Recycle all the boards. 
	 */
	public static void recycleAll()
	{
		// Only marks boards and frees their bitmaps. GL textures are deleted, and boards removed,
		// on the next refreshAll, where a GL10 is at hand.
		for (int i=0; i<allBoards.size(); i++)
		{
			TextBoard b = allBoards.get(i);
			b.recycle();
		}
	}
	
	/**
	 * Clears the given area and draws the text into it.
	 * @param text
	 * @param left
	 * @param top
	 * @param width
	 * @param height
	 * @param newPaint
	 */
	public void drawText(String text, float left, float top, float width, float height, Paint newPaint)
	{
		// A recycled or destroyed board may no longer have a usable bitmap, so drawing is refused.
		if (destroyed)
		{
			throw new IllegalAccessError("Textboard has been destroyed");
		}
		
		// paint a transparent background rectangle and drawn to erase the previous content of the text
		canvas.drawRect(left, top, left+width, top+height, paint);
		// draw text on the canvas
		canvas.drawText(text, left, top+newPaint.getTextSize(), newPaint);
		
		// the bitmap must be keep as dirty due to change of content
		// in order to be uploaded to the graph card
		dirty = true;
	}
	
	/** Upload the bitmap to the graphic card if the bitmap is dirty.
	 * @param gl
	 */
	public void uploadTexture(GL10 gl)
	{
		// Uploads only after drawText, so repeated refreshes without new text cost nothing.
		if (dirty)
		{
			// upload bitmap to the graph card
			GLState.bindTexture(gl, texture.getGlId());
			// Writes into the existing texture storage without reallocating it, so the bitmap must
			// fit the texture.
			GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, bitmap);
			
			// Cleared only after a successful upload; a throw leaves the board dirty for the next
			// refresh.
			dirty = false;
		}
	}
	
	/**
	 * @return Whether the board is destroyed. 
	 */
	public boolean isDestroyed()
	{
		return destroyed;
	}
	
	/**
	 * Upload the bitmaps to the graphic card if they are dirty,
	 * and release the destroyed boards.
	 * @param gl
	 */
	public static void refreshAll(GL10 gl)
	{
		// Iterates backwards so that removing a board does not skip the one after it.
		for (int i = allBoards.size()-1; i >=0 ; i--)
		{
			TextBoard b = allBoards.get(i);
			if (b.isDestroyed())
			{
				releaseTexture(b, gl);
				allBoards.remove(b);
			}
			else
			{
				b.uploadTexture(gl);
			}
		}
	}

	/**
	 * Get the source texture of the text board. 
	 */
	public Texture getTexture()
	{
		return texture;
	}

	/**
	 * Recycle the bitmap. 
	 */
	public void recycle()
	{
		// Does not touch the GL texture; refreshAll deletes it later, on the thread that passes
		// GL10.
		destroyed = true;
		bitmap.recycle();
	}
	
	/**
	 * Destroy the text board and the source texture. 
	 * The text textboard can not be used after destroyed. 
	 * @param gl
	 */
	public void destroy(GL10 gl)
	{
		destroyed = true;
		bitmap.recycle();
		allBoards.remove(this);
		int[]ids = new int[1];
		ids[0] = texture.getGlId();
		// Must be called where the GL10 context that owns this texture is current.
		gl.glDeleteTextures(1, ids,0);
	}
	
	/**
	 * Create a new text board. A texture is also created with given dimension. 
	 * @param width
	 * @param height
	 * @return
	 */
	public static TextBoard create(int width, int height)
	{
		// Registered here so refreshAll uploads it and later releases it.
		TextBoard b = new TextBoard(width, height);
		allBoards.add(b);
		return b;
	}

	/**
	 * Release the texture associated with the bitmap. 
	 * @param board
	 * @param gl
	 */
	private static void releaseTexture(TextBoard board, GL10 gl)
	{
		board.destroy(gl);
	}
}
