/*
 * Holds a GL texture name together with its size, scale options and the source used to build its
 * pixels. glId is -1 until TextureManager uploads the bitmap and stores the name with setGlId.
 * invalidate and delete set it back to -1, so load can upload it again.
 */
package app.graphics.texture;

import android.content.res.Resources;
import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

import app.log.AdPrivacy;

public class Texture 
{
	/**
	 * When set, textures built from resources record twice their given size unless
	 * Options.skipDoubling is true.
	 */
	public static boolean doubleSize;
	private Object source;
	private int glId;
	private int width;
	private int height;
	private boolean mipmap;
	private Texture.Options options;

	public float getScaleX()
	{
		if(options ==null)
			return 1.0f;
		else
			return options.scaleX;
	}
	public float getScaleY()
	{
		if(options ==null)
			return 1.0f;
		else
			return options.scaleY;
	}
	public int getHeight() {
		return height;
	}
	public boolean isMipmap() {
		return mipmap;
	}
	
	public boolean isFromBitmap()
	{
		return source instanceof Bitmap;
	}
	protected void invalidate()
	{
		glId = -1;
	}
	public int getWidth() {
		return width;
	}
	
	protected Texture(int resId,int originalWidth,int originalHeight,Options options)
	{
		this.source = resId;
		this.glId = -1;
		// Doubling happens before option scaling: 256 doubled is 512, then scaleX 0.5 gives 256.
		if(doubleSize && (options == null || !options.skipDoubling))
		{
			this.width = originalWidth*2;
			this.height = originalHeight*2;
		}
		else
		{
			this.width = originalWidth;
			this.height = originalHeight;
		}
		if(options != null)
		{
			this.width = (int)(this.width*options.scaleX);
			this.height = (int)(this.height*options.scaleY);
		}
		this.mipmap = false;
		this.options = options;
	}
	
	public static class Options
	{
		public boolean skipDoubling;
		public float scaleX;
		public float scaleY;
		/**
		 * Preferred pixel format handed to BitmapFactory when the resource is decoded.
		 */
		public Bitmap.Config config = Bitmap.Config.ARGB_8888;
		
		public Options()
		{
			skipDoubling = false;
			scaleX = 1.0f;
			scaleY = 1.0f;
		}
	}

	protected Texture(int resId,int originalWidth,int originalHeight)
	{
		this(resId, originalWidth, originalHeight,new Options());
	}
	/**
	 * Blank textures keep a plain Object as source, so load fills them with a new empty ARGB
	 * bitmap of the stored size.
	 */
	protected Texture(int originalWidth,int originalHeight)
	{
		this.source = new Object();
		this.glId = -1;
		this.width = originalWidth;
		this.height = originalHeight;
		this.mipmap = false;
		options = new Options();
	}
	public int getGlId()
	{
		return glId;
	}
	
	protected void setGlId(int id)
	{
		glId = id;
	}
	protected void load(GL10 gl,Resources res)
	{
		// Uploading only when glId is -1 stops a reload from generating a second GL name for a
		// live texture.
		if(glId == -1)
		{
			Bitmap bitmap = null;
			if(source instanceof Integer)
				bitmap = TextureManager.get().decodeBitmap(res,(Integer)source,options);
			else if(source instanceof String)
			{
				//string sources get no bitmap
			}
			else if(source instanceof Bitmap)
				bitmap = (Bitmap)source;
			else
				bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
			//upload texture
			if(mipmap)
				TextureManager.get().uploadMipmapped(gl,bitmap,this);
			else
				TextureManager.get().uploadBitmap(gl,bitmap,this);
		}
	}
	public void delete(GL10 gl)
	{
		int[] textures = new int[1];
		textures[0] = glId;
		AdPrivacy.log("resources,delete texture:"+glId);
		gl.glDeleteTextures(1, textures, 0);
		invalidate();
	}
}
