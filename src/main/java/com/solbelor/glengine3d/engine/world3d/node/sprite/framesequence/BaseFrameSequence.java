/*
 * Tracks the current animation frame and how many ticks it has been shown, moving on after each
 * frame's duration and wrapping back to the first frame. Subclasses must call init before next or
 * isLastFrame, because both index _duration. The listener fires only when notifyEndLis is called.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence;

public abstract class BaseFrameSequence 
{
	private FrameSequenceListener _lis;
	protected int _size;                        //number of frames
    protected int _frameIndex;                 //index of frame
    protected int _count;                    //frame duration count
    protected int [] _duration;              //frame duration
    
    protected Action _action;               //specify different actions
    
    public BaseFrameSequence() 
    {
    	_action=null;
	}
    
    protected void init(int size,int [] duration)
    {
    	_size=size;
        _frameIndex=0;
        _count=0;
        _duration=new int [_size];
        for(int i=0;i<_size;i++)
        {
        	_duration[i]=duration[i];
        }
    }
    
    public void setFrameSequenceEndLis(FrameSequenceListener lis)
    {
    	this._lis = lis;
    }
    
    public void notifyEndLis()
    {
    	if(_lis!=null)
    	{
    		_lis.notifySequenceEnd();
    	}
    }
    
    /**
     * Each call counts one tick. With durations {2,1}, frame 0 shows for two ticks and frame 1 for
     * one, then the index wraps to 0.
     */
    public void next()
    {
    	_count++;
        if(_count>=_duration[_frameIndex])
        {
        	_frameIndex=(_frameIndex+1)%_size;
        	_count=0;
        }
    }
    
    public void resetIndex()
    {
    	_frameIndex=0;
    	_count=0;
    }
    
    public void bindAction(Action act)
    {
    	_action=act;
    }
    
    public Action getAction()
    {
    	return _action;
    }
    
    /**
     * This is true on the final tick before next wraps the index back to 0.
     */
    public boolean isLastFrame()
    {
    	return (_frameIndex==_size-1&&_count==_duration[_frameIndex]-1);
    }

}
