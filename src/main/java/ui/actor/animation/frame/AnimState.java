package ui.actor.animation.frame;

// span of a frame sequence: start identifies the sequence, count selects how it is played

public class AnimState
{
    public int start, count;
    
    public AnimState(int start, int count)
    {
        this.start = start;
        this.count = count;
    }
    
    public AnimState(int start)
    {
    	// Count defaults to 1, which Animation2 plays as a looping sequence.
    	this(start, 1);
    }
}
