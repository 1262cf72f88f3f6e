/*
 * Caches Frames so that equal requests on the same texture reuse one object; getRegion searches
 * the list in order and inserts each new frame at the front. TextureManager.release drops a
 * texture's frames through removeRegions.
 */
package app.graphics.texture;

import app.log.AdPrivacy;

import java.util.ArrayList;

public class TextureRegionPool {

	private static TextureRegionPool instance;
	private ArrayList<Frame> regions;
	
	protected TextureRegionPool()
	{
		regions = new ArrayList<Frame>();
	}
	
	public static TextureRegionPool getInstance()
	{
		if(instance == null)
			instance = new TextureRegionPool();
		return instance;
	}
	
	public Frame getRegion(Texture texture,float x,float y,float width,float height)
	{
		return getRegion(texture,x,y,width,height,false);
	}
	public Frame getRegion(Texture texture,float x,float y,float width,float height,boolean rotated)
	{
		for(int i=0;i<regions.size();i++)
		{
			Frame region = regions.get(i);
			if(region.matches(texture,x,y,width,height))
				return region;
		}
		Frame region = new Frame(texture,x,y,width,height,rotated);
		regions.add(0,region);
		AdPrivacy.log("new TextureRegion!SIZE:"+regions.size());
		return region;
	}

	protected void removeRegions(Texture texture)
	{
		int glId = texture.getGlId();
		// Walks backward so that removing an entry does not shift indices not yet visited; a frame
		// matches when its texture reports the same GL id, not when it is the same object.
		for(int i=regions.size()-1;i>=0;i--)
		{
			Frame region = regions.get(i);
			if(region.getTexture().getGlId() == glId)
				regions.remove(i);
		}
	}
	
	public static void reset()
	{
		if(instance != null)
		{
			instance.regions.clear();
			instance = null;
		}
	}
}
