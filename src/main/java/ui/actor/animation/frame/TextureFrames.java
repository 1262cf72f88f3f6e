/*
 * Pairs a frame sequence with one texture per position, so getCurrentTexture follows the index
 * that advance moves. On init, the textures are copied into the object's own array and the span is
 * stored.
 */
package ui.actor.animation.frame;

import app.graphics.texture.Frame;

public class TextureFrames extends FrameSequence
{
    private Frame[] textures;

    public TextureFrames(Frame[] textures, AnimState span)
    {
        initDefault(textures, span);
    }

    /// <param name="durations">number of advances each frame lasts</param>
    public TextureFrames(Frame[] textures, AnimState span, int[] durations)
    {
    	init(textures, span, durations);
    }

    ///////////////////////////////////////////////////////////////////////

    private void initDefault(Frame[] textures, AnimState span)
    {
        // Without explicit durations, every frame lasts one advance, so each advance moves on to
        // the next texture.
        int[] durations = new int[textures.length];
        for (int i = 0; i < durations.length; ++i)
        {
            durations[i] = 1; // default
        }

        init(textures, span, durations);
    }

    public int getIndex()
    {
    	return this.index;
    }
    
    public Frame getCurrentTexture()
    {
        return textures[this.index];
    }
    
    public void setFrames(Frame[] textures)
    {
        if (this.span == null)
        {
        	// A length mismatch is rejected only when no span is set. Otherwise, textures are
        	// copied up to the new array's length, which must not exceed the stored array's
        	// length.
        	if (this.textures != null && this.textures.length != textures.length)
        	{
        		throw new NullPointerException();
        	}
        }

        int len = textures.length;

        for (int i = 0; i < len; ++i)
        {
            this.textures[i] = textures[i];
        }    
    }
    
    public void setTextureAt(int index, Frame texture)
    {
    	// The index must lie within the array set at init. The frame count and durations are left
    	// unchanged.
    	this.textures[index] = texture;
    }

    public void init(Frame[] textures, AnimState span, int[] durations)
    {
        super.init(textures.length, durations);

        this.textures = new Frame[this.length];
        for (int i = 0; i < this.length; ++i)
        {
            this.textures[i] = textures[i];
        }
        setSpan(span);
    }
}
