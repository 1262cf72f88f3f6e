package com.solbelor.glengine3d.opengl.status;

import com.solbelor.glengine3d.math.geom.Rect;

import javax.microedition.khronos.opengles.GL10;

/**
 * the status of opengl
 */
public class GLStatus
{
	/**
	 * the src blend mode of blend function(default = GL_ONE)
	 */
	public int	srcBlend	= GL10.GL_ONE;
	/**
	 * the dst blend mode of blend function(default = GL_ONE_MINUS_SRC_ALPHA)
	 */
	public int	dstBlend	= GL10.GL_ONE_MINUS_SRC_ALPHA;
	/**
	 * the clip of scissor(default = no clip)
	 */
	public Rect maskRect = new Rect();
	
	public void set(GLStatus status)
	{
		srcBlend = status.srcBlend;
		dstBlend = status.dstBlend;
		maskRect.set(status.maskRect);
	}
	
	/**
	 * Two states count as equal only when both blend factors and the scissor rect all match.
	 */
	public boolean isEqual(GLStatus status)
	{
		return (srcBlend == status.srcBlend) && 
				(dstBlend == status.dstBlend) && 
				maskRect.isEqual(status.maskRect);
	}
}
