package com.solbelor.glengine3d.opengl.modify;

import com.solbelor.glengine3d.math.geom.RectF;
import com.solbelor.glengine3d.opengl.extention.DrawOpition;
import com.solbelor.glengine3d.opengl.status.GLStatus;

/**
 * Per-draw transform, color and GL state for a 2D image; defaults leave the image unchanged.
 */
public class Modify2D
{
	/**
	 * the part of the image's showSelf
	 */
	public RectF			part		= new RectF(0, 0, 1, 1);
	/**
	 * the status of opengl
	 */
	public GLStatus	status	= new GLStatus();
	/**
	 * the position of the showSelf
	 */
	public float	translateX	= 0.0f;
	public float	translateY	= 0.0f;
	/**
	 * the scale factor of the showSelf
	 */
	public float	scaleX		= 1.0f;
	public float	scaleY		= 1.0f;
	/**
	 * the rotate angle
	 */
	public float	rotateAngle	= 0.0f;
	/**
	 * color of the showSelf,RGBA
	 */
	public float	r			= 1;
	public float	g			= 1;
	public float	b			= 1;
	public float	alpha		= 1;
	/**
	 * whether flip x/y (default = false)
	 */
	public boolean	isFlipX		= false;
	public boolean	isFlipY		= false;
	/**
	 * the render mode of map vertices (default = 1)
	 */
	public int	drawMode		= DrawOpition.DRAW_NORMAL;
}
