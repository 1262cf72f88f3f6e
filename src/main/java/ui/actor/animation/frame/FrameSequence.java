/*
 * Tracks playback through a sequence of frames, where each frame lasts a given number of advances.
 * The index is the current frame, and elapsed counts the advances spent on it. After the last
 * frame, playback wraps to the first.
 */
package ui.actor.animation.frame;

public abstract class FrameSequence
{
    protected int[] durations;

    protected int length, index, elapsed;
    
    private FrameListener listener;

    protected void init(int length, int[] durations)
    {
        this.length = length;

        this.index = 0;
        this.elapsed = 0;

        // Durations are copied into a new array, so later changes to the caller's array do not
        // affect playback. The caller's array must hold at least length entries.
        this.durations = new int[this.length];
        for (int i = 0; i < this.length; ++i)
        {
            this.durations[i] = durations[i];
        }
    }

    public boolean isLastFrame()
    {
        // True only on the final advance of the last frame.
        return this.index == this.length - 1
               && this.elapsed == this.durations[this.index] - 1;
    }

    public void advance()
    {
        ++this.elapsed;
        if (this.elapsed >= this.durations[this.index])
        {
        	this.index = (this.index + 1) % this.length;
        	this.elapsed = 0;
        }
    }
    
    public void notifyListener()
    {
    	if (this.listener != null)
    	{
    		this.listener.onAnimationEnd();
    	}
    }

    public void reset()
    {
        this.index = 0;
        this.elapsed = 0;
    }

    public void setAnimationListener(FrameListener listener)
    {
        this.listener = listener;
    }

	protected AnimState span = null;
	public void setSpan(AnimState newSpan)
	{
		this.span = newSpan;
	}
	
	public AnimState getSpan()
	{
		return span;
	}
}
