/*
 * Blend factors plus a clip rectangle, compared with sameAs and copied with copyFrom; the defaults
 * ONE and ONE_MINUS_SRC_ALPHA suit colors with premultiplied alpha.
 */
package app.graphics.blend;

import engine.geometry.IntRect;

import javax.microedition.khronos.opengles.GL10;

public class BlendState {

	public int srcFactor;
	public int dstFactor;
	public IntRect clip;
	
	public BlendState()
	{
		srcFactor = GL10.GL_ONE;
		dstFactor = GL10.GL_ONE_MINUS_SRC_ALPHA;
		clip = new IntRect();
	}
	
	/**
	 * other must be non-null, and the clip rect is compared too.
	 */
	public boolean sameAs(BlendState other)
	{
		return this.srcFactor == other.srcFactor && this.dstFactor == other.dstFactor && this.clip.sameAs(other.clip);
	}
	
	public void copyFrom(BlendState other)
	{
		srcFactor = other.srcFactor;
		dstFactor = other.dstFactor;
		// Copies the values into this state's own clip, so the two states never share one IntRect.
		clip.set(other.clip);
	}
}
