package ui.actor.animation;

import app.graphics.texture.Frame;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.TextureFrames;

import java.util.ArrayList;

/*
 * plays one of several frame sequences, selected by the start of their span
 */
public class Animation2 extends ShapeActor
{
	/**
	 * Sequences are looked up by span start; if two share a start, the earlier one wins.
	 */
	private ArrayList<TextureFrames> frames;
	
    // each frame is shown for frameCount updates; frameIndex counts these updates
    private int frameCount, frameIndex;
    private TextureFrames currentFrame;
    private boolean suspended;
    
	@Override
	public void onAfterUpdate()
	{
	}

	public Animation2(TextureFrames[] animSpans)
	{
		initFrames(animSpans);
	}
	

    /**
     * Returns the first sequence whose span start equals span.start, or null. The count is not
     * compared.
     */
    private TextureFrames attachChild(AnimState span)
    {
        for (int i = 0; i < frames.size(); i++)
        {
        	TextureFrames indexedSeq = frames.get(i);
            if (indexedSeq.getSpan().start == span.start)
            {
                return indexedSeq;
            }
        }

        return null;
    }
    
    /**
     * Advancing resumes only when the dirty mark is cleared; markDirty suspends it, so frames stay
     * frozen while dirty.
     */
    @Override
    public void clearDirty()
    {
    	resume();
    	super.clearDirty();
    }
    
    @Override
    public void onBeforeUpdate()
    {
        // Nothing is drawn until a span has been selected.
        if (currentFrame == null)
        {
            return;
        }
        
        // The frame is drawn before stepping, so each update shows the frame as it was before that
        // update's advance.
        drawFrame(currentFrame.getCurrentTexture());
        
        if (!suspended)
        {
            int count = currentFrame.getSpan().count;
            // The span count picks the play mode. With 3 the sequence holds on its last frame and
            // notifies on every later update. With 1 it notifies, then wraps to frame 0 and loops.
            // Any other count draws without advancing.
            switch(count)
            {
            case 3:
                // notify at the end of the sequence, otherwise advance after the last update of a frame
                if (isAtLastFrame())
                {
                    currentFrame.notifyListener();
                }
                else if (frameIndex == frameCount - 1)
                {
                    currentFrame.advance();
                }
                break;
                
            case 1:
                // notify at the end of the sequence, and advance after the last update of a frame
                if (isAtLastFrame())
                {
                    currentFrame.notifyListener();
                }
                if (frameIndex == frameCount - 1)
                {
                    currentFrame.advance();
                }
                break;
            }
            
            // initFrames sets frameCount to 1, so frameIndex stays 0 and every update counts as
            // the last update of a frame.
            frameIndex = (frameIndex + 1) % frameCount;
        }
    }  
    
    public AnimState getCurrentSpan()
    {
        return currentFrame.getSpan();
    }

    public boolean isAtLastFrame()
    {
        // True only on the final update of the final frame, counting both the sequence's durations
        // and frameCount.
        return currentFrame.isLastFrame()    // reach out the final frame
               && (frameIndex == frameCount - 1);  // finished all updates for this frame
    }
    
    /// <summary>
    /// stop advancing the TextureFrames/state
    /// </summary>
    public void suspend()
    {
    	suspended = true;
    }

    /// <summary>
    /// allow to advance the TextureFrames/state
    /// </summary>
    public void resume()
    {
    	suspended = false;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    
    protected void initFrames(TextureFrames[] animSpans)
    { 
        // animSpans must be non-empty because index 0 is read below. The size is taken from the
        // first sequence's current frame.
        this.frames = new ArrayList<TextureFrames>();

        this.frameCount = 1;
        this.frameIndex = 0;

        for (int i = 0; i < animSpans.length; ++i)
        {
            addFrames(animSpans[i]);
        }
        // Selecting also resets the first sequence to its frame 0.
        setState(animSpans[0].getSpan()); // default (first) sequence

        Frame currentFrame = animSpans[0].getCurrentTexture();
        if (currentFrame.isRotated())
        {
            setCenteredSize(currentFrame.getHeight(), currentFrame.getWidth());
        }
        else
        {
            setCenteredSize(currentFrame.getWidth(), currentFrame.getHeight());
        }
    }

    @Override
    public void markDirty()
    {
    	suspend();
        super.markDirty();
    }

    public void addFrames(TextureFrames animSpan)
    {
        frames.add(animSpan);
    }

    /// <param name="span">selects the sequence whose span has the same start</param>
    public void setState(AnimState span)
    {
        TextureFrames indexedTextures = attachChild(span);
        if (indexedTextures != null)
        {
            this.currentFrame = indexedTextures;
            // Reselecting the current span also restarts it from frame 0.
            this.currentFrame.reset();
        }
    }
}
