/*
 * Holds one texture region per frame and returns the region, width or height of the frame that the
 * inherited index points at. Constructors take regions directly or build them from rows of left,
 * top, width and height through the texture region manager. Every constructor ends in the public
 * init, which sets size and durations, copies the regions into a new array and binds the action.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence;

import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;

public class FrameSequence2D extends BaseFrameSequence
{
	private TextureRegion [] _texRegion;
	
	public FrameSequence2D(Texture tex,float [][] frames,Action act)
	{
		//change the float[][] to TextureRegion[]
		TextureRegion[] regionFrames=new TextureRegion[frames.length];
        for(int i=0;i<frames.length;i++)
        {
        	regionFrames[i]=TextureRegionManager.getInstance().createTextureRegion(tex, frames[i][0], frames[i][1], frames[i][2], frames[i][3]);
        }
        init(regionFrames, act);
	}
	
	 public FrameSequence2D(Texture tex, float [][] frames,  Action act,int[] duration)
	 {
    	super();
    	
    	//change the float[][] to TextureRegion[]
        TextureRegion[] regionFrames=new TextureRegion[frames.length];
        for(int i=0;i<frames.length;i++)
        {
        	regionFrames[i]=TextureRegionManager.getInstance().createTextureRegion(tex, frames[i][0], frames[i][1], frames[i][2], frames[i][3]);
        }
        
        init(regionFrames, act, duration);
    }
    
    public FrameSequence2D(TextureRegion [] regionFrames,  Action act)
    {
    	super();
        init(regionFrames,act);
    }
    public FrameSequence2D(TextureRegion [] regionFrames,  Action act,int [] duration)
    {
    	super();
        init(regionFrames, act, duration);
    }
    
    //initialize
    private void init(TextureRegion [] regionFrames,  Action act)
    {
        // Without explicit durations, each frame lasts one tick, so next moves to a new frame on
        // every call.
        int [] duration=new int [regionFrames.length];
        for(int i=0;i<duration.length;i++)
        {
        	duration[i]=1;
        }
        init(regionFrames, act, duration);
    }
    
    /**
     * Overwrites the region slots of an initialized sequence in place and leaves size, durations
     * and the current frame unchanged. It needs an earlier init so that _texRegion exists, and
     * regionFrames may not be longer than that array.
     */
    public void initForDynamicLoad(TextureRegion[] regionFrames)
    {
    	if(_action==null && _texRegion!=null && _texRegion!=null&& _texRegion.length!=regionFrames.length)
    	{
    		throw new NullPointerException();
    	}
    	
    	int l=regionFrames.length;
    	for(int i=0;i<l;i++)
    	{
    		_texRegion[i]=regionFrames[i];
    	}
    }    
    
    //initialize
    public void init(TextureRegion [] regionFrames,  Action act,int [] duration)
    {
    	// The frame count comes from regionFrames, so duration must have at least that many
    	// entries. The base init also resets the current frame to 0.
    	super.init(regionFrames.length, duration);
    	_texRegion=new TextureRegion [_size];
    	
    	for(int i=0;i<_size;i++)
    	{
    		_texRegion[i]=regionFrames[i];
    	}
        bindAction(act);
    }
    
    /**
     * Replaces a single frame's region, and i must lie between 0 and size-1.
     */
    public void setTextureRegion(int i,Texture tex,float left,float top,float width, float height)
    {
    	_texRegion[i]=TextureRegionManager.getInstance().createTextureRegion(tex, left, top, width, height);
    }
    
    public void setTextureRegion(int i,TextureRegion region)
    {
    	_texRegion[i]=region;
    }
    
    public float getWidth()
    {
    	return _texRegion[_frameIndex].getWidth();
    }
    
    public float getHeight()
    {
    	return _texRegion[_frameIndex].getHeight();
    }
    
    //get current region
    public TextureRegion region()
    {
        return _texRegion[_frameIndex];
    }
    
    
    public int getIndex()
    {
    	return this._frameIndex;
    }
}
