/*
 * Holds an object's translation, scale and rotation, and multiplies them into the current
 * fixed-function GL matrix in apply. Translation and scale are plain vectors that callers set or
 * accumulate. Rotation is kept as a 4x4 matrix so that successive rotations compose.
 */
package com.solbelor.glengine3d.opengl.transform;

import android.opengl.Matrix;
import android.util.Log;

import javax.vecmath.Point3f;

import javax.microedition.khronos.opengles.GL10;

public class Transform3D
{
	private final float[] _transform = new float[16];
	private final float[] _rotate;
	public final Point3f translate;
	public final Point3f scale;

	public Transform3D()
	{
		Matrix.setIdentityM(_transform, 0);
		_rotate = new float[16];
		Matrix.setIdentityM(_rotate, 0);
		translate = new Point3f();
		scale = new Point3f(1, 1, 1);
	}

	public void setTranslate(final float x, final float y, final float z)
	{
		translate.x = x;
		translate.y = y;
		translate.z = z;
	}

	public void translate(final float dx, final float dy, float dz)
	{
		translate.x += dx;
		translate.y += dy;
		translate.z += dz;
	}

	public void setScale(final float x, final float y, final float z)
	{
		scale.x = x;
		scale.y = y;
		scale.z = z;
	}

	public void scale(final float dx, final float dy, final float dz)
	{
		scale.x *= dx;
		scale.y *= dy;
		scale.z *= dz;
	}

	public void setRotate(final float angle, final float x, final float y,
			final float z)
	{
		Matrix.setIdentityM(_rotate, 0);
		Matrix.rotateM(_rotate, 0, angle, x, y, z);
	}

	public void rotate(final float angle, final float x, final float y,
			final float z)
	{
		// rotateM post-multiplies, so each new rotation acts on vertices before the rotations
		// already stored.
		Matrix.rotateM(_rotate, 0, angle, x, y, z);
	}

	public void apply(GL10 gl)
	{
		Matrix.setIdentityM(_transform, 0);
		Matrix.scaleM(_transform, 0, scale.x, scale.y, scale.z);
		// Translating by translate/scale after scaling gives S*(p + t/s) = S*p + t, so the offset
		// stays in unscaled units; with scale 2 and translate 4, p = 1 lands at 2*1 + 4 = 6.
		Matrix.translateM(_transform, 0, translate.x / scale.x, translate.y
				/ scale.y, translate.z / scale.z);
		gl.glMultMatrixf(_transform, 0);
		gl.glMultMatrixf(_rotate, 0);
	}

	private void log(float[] matrix)
	{
		for (int i = 0; i < 4; i++)
		{
			Log.e(">>>", matrix[i * 4] + "," + matrix[i * 4 + 1] + ","
					+ matrix[i * 4 + 2] + "," + matrix[i * 4 + 3] + ",");
		}
	}
}
