package app.ui.scene;

import app.listener.Tickable;
import app.listener.action.TouchPredicate;

/*
 * an actor represents a part of a 2d scene
 */
public abstract class Actor
{
	public static boolean defaultVisible = true;
	
	// whether this actor should be rendered
	protected boolean visible = true;
	
	// actor's parent, as a controlling hierarchy
	protected Tickable parent;

	// whether this actor should be updated
	protected boolean needsUpdate = true;
	
	/**
	 * -1 means "no tag"; setTag rejects negatives, so -1 can only come from here or clearTag.
	 */
	protected int tag = -1;
	
    protected TouchPredicate stage;

    protected Actor()
    {
    }
    
    protected void setTag(int tag)
    {
        // Zero is accepted; only negatives are refused, which keeps -1 reserved for "untagged".
        if (tag < 0) throw new IllegalArgumentException("tag must be > zero");
        this.tag = tag;
    }

    protected void clearTag()
    {
        this.tag = -1;
    }
    
    public int getTag()
    {
    	return tag;
    }
    
    //////////////////////////////////////////////////////////////////////////
    
    public void setVisible(boolean visible)
    {
    	this.visible = visible;
    }
    
    // sets the stage and marks this actor for update
    public void setTouchListener(TouchPredicate stage)
	{
		this.stage = stage;
		// A new stage always forces an update, even if the same stage is set again.
		needsUpdate = true;
	}

	public void setUpdateListener(Tickable parent)
	{
		this.parent = parent;
	}
    
    /**
     * 
     * @return true if this actor should be rendered
     */
    public boolean isVisible()
    {
    	return visible;
    }

    /**
     * changes this actor's update state
     * @param newDirty the new state
     */
	public void setEnabled(boolean newDirty)
	{
		this.needsUpdate = newDirty;
	}
}
