/*
 * Loads bitmaps from resources and turns them into GL textures, with the GL calls made on the GL
 * thread. Loader threads decode a bitmap and queue it with a new Texture under lock, then may
 * block in awaitUpload. The GL thread drains that queue in uploadPending and must call wakeUp
 * afterwards so blocked loaders check again. Released textures wait in texturesToDelete until
 * deleteTextures runs, and invalidateAll followed by reloadAll uploads every registered texture
 * again.
 */
package app.graphics.texture;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;

import com.solbelor.glengine3d.opengl.texture.json.JsonDecodeUtil;
import com.solbelor.glengine3d.opengl.texture.json.TextureJsonObject;
import com.solbelor.glengine3d.opengl.texture.json.TextureObjectFromJsonFile;
import engine.gl.GLState;
import app.log.AdPrivacy;

//queues decoded bitmaps and uploads them as GL textures on the GL thread
public class TextureManager {

	/**
	 * A single shared manager is created lazily by get; reset drops it, so the next get builds a
	 * fresh one with empty lists.
	 */
	private static TextureManager instance;
	private ArrayList<Bitmap> pendingBitmaps;
	private HashMap<Bitmap,Texture> texturesByBitmap;
	private ArrayList<Texture> textures;
	private ArrayList<Texture> texturesToDelete;
	private Object lock;
	
	public TextureManager()
	{
		lock = new Object();
		pendingBitmaps = new ArrayList<Bitmap>();
		texturesByBitmap = new HashMap<Bitmap,Texture>();
		textures = new ArrayList<Texture>();
		texturesToDelete = new ArrayList<Texture>();
		new HashMap<Object, Object>();
		AdPrivacy.log("new TextureManager");
	}
	
	public static void reset()
	{
		instance = null;
	}
	
	public static TextureManager get()
	{
		if(instance == null)
			createInstance();
		return instance;
	}
	
	public static void createInstance()
	{
		if(instance == null)
			instance = new TextureManager();
	}
	
	/**
	 * Texture.load skips any texture that still has a GL id, so only textures reset to -1, for
	 * example by invalidateAll, are decoded and uploaded again.
	 */
	public void reloadAll(GL10 gl,Resources res)
	{
		for(int i=0;i<textures.size();i++)
		{
			Texture texture = textures.get(i);
			texture.load(gl, res);
		}
	}
	
	
	public Texture load(Resources res,int resId,Texture.Options options)
	{
		return load(res, resId,true,options);
	}
	
	public synchronized void wakeUp()
    {
        // every waiting loader rechecks the queue.
        notifyAll();
    }
	
	public void invalidateAll()
	{
		for(int i=0;i<textures.size();i++)
			textures.get(i).invalidate();
	}
	
	/**
	 * Blocks on this object's monitor until the queued bitmaps are uploaded; wakeUp makes it check
	 * again. An interrupt is printed and the method returns.
	 */
	public synchronized void awaitUpload()
	{
	   try 
	   {
		   // hasPending takes lock inside this monitor; uploadPending does not notify, so a
		   // waiting caller resumes only after wakeUp is called.
		   while(hasPending())
			   wait();
	   } catch (InterruptedException e) 
	   {
			e.printStackTrace();
	   }
    }
	
	public boolean hasTexturesToDelete()
	{
		return texturesToDelete.size() != 0;
	}
	protected Bitmap decodeBitmap(Resources res,int resId,Texture.Options opt) 
	{
		InputStream source = res.openRawResource(resId);
		Bitmap bitmap;
		try 
		{
			if(opt == null)
			{
				bitmap = BitmapFactory.decodeStream(source);
			} 
			else 
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = opt.config;
				bitmap = 
					BitmapFactory.decodeStream(source, null, options);
			}
		} 
		finally
		{
			try 
			{
				source.close();
			} 
			catch (IOException e) 
			{
				// Ignore.
			}
		}
		return bitmap;
	}
	/**
	 * Runs on the GL thread: each queued texture frees its GL name and drops back to id -1, then
	 * the queue is emptied.
	 */
	public void deleteTextures(GL10 gl)
	{
		for(int i=0;i<texturesToDelete.size();i++)
		{
			Texture texture = texturesToDelete.get(i);
			texture.delete(gl);
		}
		texturesToDelete.clear();
		
	}
	/**
	 * Uses clamp-to-edge wrapping and GL_LINEAR_MIPMAP_NEAREST minification. The input bitmap is
	 * recycled at the end, so callers must not use it again.
	 */
	protected void uploadMipmapped(GL10 gl,Bitmap bitmap,Texture template)
	{
		
		int[] textures = new int[1];
		gl.glGenTextures(1,textures,0);
		GLState.bindTexture(gl,textures[0]);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR_MIPMAP_NEAREST);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		
		// A non-power-of-two bitmap goes into the top-left of a blank power-of-two bitmap first.
		Bitmap source = bitmap;
		int powWidth = nextPowerOfTwo(bitmap.getWidth());
		int powHeight = nextPowerOfTwo(bitmap.getHeight());
		if(powWidth != bitmap.getWidth() || powHeight != bitmap.getHeight())
		{
			source = Bitmap.createBitmap(powWidth,powHeight,Bitmap.Config.ARGB_8888);
			new Canvas(source).drawBitmap(bitmap,0,0,null);
		}
		generateMipmaps(gl,source); 
		if(source != bitmap)
			source.recycle();
		template.setGlId(textures[0]);
		bitmap.recycle();
	}
	
	/**
	 * This synchronous path issues GL calls directly, so it must run on the GL thread; the Texture
	 * is sized to the padded power-of-two dimensions.
	 */
	public Texture load(GL10 gl,Resources res,int resId)
	{
		Bitmap bitmap = decodeBitmap(res,resId,null);
		int powWidth = nextPowerOfTwo(bitmap.getWidth());
		int powHeight = nextPowerOfTwo(bitmap.getHeight());
		// Storing the padded sizes makes Frame UVs relative to the padded texture: with doubleSize
		// off, a 300-wide image becomes 512, so a frame at x 150 has u 150/512.
		Texture texture = new Texture(resId,powWidth,powHeight);
		uploadBitmap(gl,bitmap,texture);
		textures.add(texture);
		return texture;
	}
	
	public Texture load(Resources res,int resId)
	{
		return load(res, resId, true);
	}
	public Texture load(Resources res,int resId,boolean sleep)
	{
		return load(res,resId,sleep,null);
	}
	/**
	 * Decodes on the calling thread and queues the bitmap. With sleep true it blocks in
	 * awaitUpload until the queue is empty, so another thread must run uploadPending and then
	 * wakeUp, or the call does not return.
	 */
	public Texture load(Resources res,int resId,boolean sleep,Texture.Options opt)
	{
		Bitmap bitmap = decodeBitmap(res,resId, opt);
		//round the bitmap size up to powers of two.
		int powWidth = nextPowerOfTwo(bitmap.getWidth());
		int powHeight = nextPowerOfTwo(bitmap.getHeight());
		Texture texture = new Texture(resId,powWidth,powHeight,opt);
		synchronized(lock)
		{
			pendingBitmaps.add(bitmap);
			texturesByBitmap.put(bitmap,texture);
		}
		AdPrivacy.logError(pendingBitmaps.size()+"");
		
		if(sleep)
		{
			awaitUpload();
		}
		return texture;
	}
	
	/**
	 * Queues an empty ARGB bitmap of exactly the requested size; the size is not rounded here, so
	 * uploadBitmap pads any side that is not a power of two.
	 */
	public Texture createBlankTexture(int width,int height,boolean sleep)
	{
		Bitmap bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
		
		Texture texture = new Texture(width,height);
		synchronized(lock)
		{
			pendingBitmaps.add(bitmap);
			texturesByBitmap.put(bitmap,texture);
		}
		if(sleep)
		{
			awaitUpload();
		}
		return texture;
	}
	/**
	 * A null texture is ignored. The GL name is freed later by deleteTextures, while the texture's
	 * cached Frames are dropped from TextureRegionPool right away.
	 */
	public void release(Texture texture)
	{
		if(texture == null)
			return;	//silent ignore null textures
		textures.remove(texture);
		texturesToDelete.add(texture);
		TextureRegionPool.getInstance().removeRegions(texture);
	}
	public void uploadPending(GL10 gl) 
	{
		synchronized(lock)
		{
			while(pendingBitmaps.size() != 0)
			{
				Bitmap bitmap = pendingBitmaps.remove(0);
				Texture texture = texturesByBitmap.remove(bitmap);

				//upload texture
				if(texture.isMipmap())
					uploadMipmapped(gl,bitmap,texture);
				else
					uploadBitmap(gl, bitmap, texture);
				
				
				//add texture
				textures.add(texture);
			}
		}
	}
	
	public boolean hasPending()
	{
		synchronized(lock)
		{
			return pendingBitmaps.size()!= 0;
		}
	}
	
	/**
	 * Level 0 is the bitmap itself, and each further level halves both sides (never below 1),
	 * scaled from the previous level until it reaches 1x1. A 256x64 bitmap gets levels 1 to 8,
	 * from 128x32 down to 1x1. Intermediate bitmaps are recycled here, and the caller owns the
	 * input.
	 */
	private void generateMipmaps(GL10 gl,Bitmap bitmap)
	{ 
	    int level = 0; 
	    int height = bitmap.getHeight(); 
	    int width = bitmap.getWidth();
	    Bitmap previous = bitmap;
	    
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	    while(true)
	    {  
	    	if(width > 1)
	    		width /= 2;
	    	if(height > 1)
	    		height /= 2;
	    	level++;
	    	boolean finish = width == 1 && height == 1;
	        Bitmap bitmap2 = Bitmap.createScaledBitmap(previous, width,height,true);
	        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, bitmap2, 0);
	        //the source bitmap is recycled by the caller.
	        if(previous != bitmap)
	        	previous.recycle();
	        if(finish)
	        {
	        	//free the last bitmap.
	        	if(bitmap2 != bitmap)
	        		bitmap2.recycle();
	        	return;
	        }
	        previous = bitmap2;
	    }
	}
	/**
	 * Uses linear filtering, repeat wrapping and GL_MODULATE, so glColor4f tints textured draws. A
	 * bitmap whose sides are not powers of two gets a blank padded level 0 first, then is written
	 * at 0,0 through GLState.uploadSubTexture.
	 */
	protected void uploadBitmap(GL10 gl,Bitmap bitmap,Texture template)
	{
		int originalWidth = bitmap.getWidth();
		int originalHeight = bitmap.getHeight();
		int powWidth = nextPowerOfTwo(originalWidth);
		int powHeight = nextPowerOfTwo(originalHeight);
		int[] textures = new int[1];
		gl.glGenTextures(1,textures,0);
		GLState.bindTexture(gl,textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
		gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
		if(originalWidth == powWidth && originalHeight == powHeight)
		{
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		} 
		else 
		{
			AdPrivacy.logError("bitmap size is not the power of 2!!!!");
		 	Bitmap upload = Bitmap.createBitmap(powWidth,powHeight,Bitmap.Config.ARGB_8888);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, upload, 0);
			upload.recycle();
			GLState.uploadSubTexture(gl,0,0,bitmap);
		}
		template.setGlId(textures[0]);
		// A bitmap that is the Texture's own source is kept for later reloads; decoded bitmaps are
		// recycled once uploaded.
		if(!template.isFromBitmap())
			bitmap.recycle();
		AdPrivacy.logError("resources,load to hardware:"+template.getGlId());
	}
	
	/**
	 * Reads the JSON atlas at path and maps each frame name to a pooled Frame on texture; if a
	 * name repeats, the last entry is kept. Read or parse errors are printed and null is returned.
	 */
	public HashMap<String, Frame> loadFrames(Context context,String path,Texture texture)
	{
		try 
		{
			HashMap<String,Frame> atlas = new HashMap<String,Frame>();
			TextureObjectFromJsonFile data = JsonDecodeUtil.getObjectFromJson(context,path);
			ArrayList<TextureJsonObject> frames = data.list;
			for(int i=0;i<frames.size();i++)
			{
				TextureJsonObject frame = frames.get(i);
				atlas.put(frame.name, TextureRegionPool.getInstance().getRegion(texture,frame.x,frame.y,frame.width,frame.height,frame.rotated));
			}
			
			return atlas;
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
	 * Always doubles at least once from 1, so the result is at least 2: 1 gives 2, 64 stays 64 and
	 * 65 gives 128.
	 */
	private static int nextPowerOfTwo(int x)
	{
		int ret = 1;
		do
		{
			ret*=2;
		}
		while(ret<x);
		return ret;
	}
}
