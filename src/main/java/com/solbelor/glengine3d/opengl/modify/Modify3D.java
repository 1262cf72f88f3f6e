/*
 * Holds the 3D transform and color settings for a drawn object: translation, scale, RGBA with a
 * blend flag, and a 4x4 rotation matrix. The matrix starts as identity, can be reset or
 * accumulated, and applyRotate multiplies it onto the current GL matrix.
 */
package com.solbelor.glengine3d.opengl.modify;

import android.opengl.Matrix;

import javax.microedition.khronos.opengles.GL10;

public class Modify3D
{
	/**
	 * the position of the showSelf
	 */
	public float	translateX	= 0.0f;
	public float	translateY	= 0.0f;
	public float	translateZ	= 0.0f;
	/**
	 * the scale factor of the showSelf
	 */
	public float	scaleX		= 1.0f;
	public float	scaleY		= 1.0f;
	public float	scaleZ		= 1.0f;
	/**
	 * the rotate matrix
	 */
	private final float[]	_rotate	= new float[16];

	/**
	 * color of the showSelf,RGBA
	 */

	public boolean alhpaBlend;
	public float	r;
	public float	g;
	public float	b;
	public float	alpha;

	public Modify3D()
	{
		Matrix.setIdentityM(_rotate, 0);
		alhpaBlend = false;
		r = 1;
		g = 1;
		b = 1;
		alpha = 1;

	}

	public void setRotate(float angle, float x, float y, float z)
	{
		Matrix.setIdentityM(_rotate, 0);
		// A zero axis skips rotateM and leaves the matrix as identity.
		if (x != 0.0f || y != 0.0f || z != 0.0f)
		{
			Matrix.rotateM(_rotate, 0, angle, x, y, z);
		}

	}

	public void rotate(float angle, float x, float y, float z)
	{
		// Multiplies onto the existing rotation, so successive calls compose instead of replacing.
		Matrix.rotateM(_rotate, 0, angle, x, y, z);
	}

	public void applyRotate(GL10 gl)
	{
		gl.glMultMatrixf(_rotate, 0);
	}
}
