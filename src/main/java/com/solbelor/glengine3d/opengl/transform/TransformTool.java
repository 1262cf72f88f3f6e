package com.solbelor.glengine3d.opengl.transform;

import android.util.FloatMath;

public class TransformTool
{
	/**
	 * 
	 * @param result
	 *            (base:outX,outY)
	 * @param offset
	 * @param x
	 *            (input:x)
	 * @param y
	 *            (input:y)
	 * @param rotate
	 * @param scaleX
	 * @param scaleY
	 * @param translateX
	 * @param translateY
	 */
	public static void applyTransform(final float result[], int offset,
			float x, float y, float rotate, float scaleX, float scaleY,
			float translateX, float translateY)
	{
		// Order is scale, then rotate, then translate. Each step reads back the result of the one
		// before from result[offset] and result[offset + 1].
		applyScale(result, offset, scaleX, scaleY, x, y);
		applyRotate(result, offset, rotate, result[offset], result[offset + 1]);
		applyTranslate(result, offset, translateX, translateY,
				result[offset], result[offset + 1]);
	}

	/**
	 * Apply 2D RotateMatrix to a point (x, y). Answer is stored in inOffset,
	 * inOffset+1
	 * 
	 * @param result
	 *            Output array
	 * @param inOffset
	 *            offset within output array
	 * @param angle
	 *            Rotation angle in degrees
	 * @param x
	 *            x-coordinate to be transformed
	 * @param y
	 *            y-coordinate to be transformed
	 */
	public static void applyRotate(final float result[], int inOffset,
			float angle, float x, float y)
	{
		// An angle of exactly 0 skips the trig and copies the point through unchanged.
		if (angle == 0)
		{
			result[inOffset] = x;
			result[inOffset + 1] = y;
			return;
		}
		float rad = (float) (angle * Math.PI / 180);

		final float dm00 = FloatMath.cos(rad);
		final float dm01 = -FloatMath.sin(rad);
		final float dm10 = -dm01;
		final float dm11 = dm00;

		// Counter-clockwise for a positive angle. For example, 90 degrees maps (1,0) to about
		// (0,1).
		result[inOffset] = dm00 * x + dm01 * y; // x
		result[inOffset + 1] = dm10 * x + dm11 * y; // y
	}
	
	/**
	 * Rotates point (px,py,pz) about the axis (x,y,z) through the origin by angle degrees, using
	 * Rodrigues' formula. Writes three floats at inOffset.
	 */
	public static void applyRotate3D(final float result[], int inOffset,
			float angle, float x, float y, float z, float px, float py, float pz)
	{
		if (angle == 0)
		{
			result[inOffset] = px;
			result[inOffset + 1] = py;
			result[inOffset +2] = pz;
			return;
		}
		
		// The axis must be non-zero; a zero-length axis divides by zero and gives NaN.
		float len = FloatMath.sqrt(x * x + y * y + z * z);
		x = x / len;
		y = y / len;
		z = z / len;
		
		// ax, ay and az form the cross product axis × p, and ad is the dot product axis·p.
		float ax = y * pz - z * py;
		float ay = -x * pz + z * px; 
		float az = x * py - y * px;
		float ad = x * px + y * py + z * pz;
		
		float cos = FloatMath.cos(((float) Math.PI) * angle / 180);
		float sin = FloatMath.sin(((float) Math.PI) * angle / 180);
		
		
		
		result[inOffset] = px * cos + ax * sin + ad * x * (1 - cos);
		result[inOffset+1] = py * cos + ay * sin + ad * y * (1 - cos);
		result[inOffset+2] = pz * cos + az * sin + ad * z * (1 - cos);

	}
	
	
	/**
	 * Apply scale (x, y). Answer is stored in inOffset, inOffset+1
	 * 
	 * @param result
	 * @param inOffset
	 * @param rateX
	 * @param rateY
	 * @param x
	 * @param y
	 */
	public static void applyScale(final float result[], int inOffset,
			float rateX, float rateY, float x, float y)
	{
		result[inOffset] = x * rateX;
		result[inOffset + 1] = y * rateY;
	}
	
	/**
	 * Apply scale (x, y, z). Answer is stored in inOffset, inOffset+1, inOffset+2
	 * 
	 * @param result
	 * @param inOffset
	 * @param rateX
	 * @param rateY
	 * @param rateZ
	 * @param x
	 * @param y
	 * @param z
	 */
	public static void applyScale3D(final float result[], int inOffset,
			float rateX, float rateY, float rateZ, float x, float y, float z)
	{
		result[inOffset] = x * rateX;
		result[inOffset + 1] = y * rateY;
		result[inOffset + 2] = z * rateZ;
	}
	
	
	/**
	 * Apply translate (x, y)
	 * 
	 * @param result
	 * @param inOffset
	 * @param translateX
	 * @param translateY
	 * @param x
	 * @param y
	 */
	public static void applyTranslate(final float result[], int inOffset,
			float translateX, float translateY, float x, float y)
	{
		result[inOffset] = translateX + x;
		result[inOffset + 1] = translateY + y;
	}
	
	
	/**
	 * Apply translate (x, y, z)
	 * 
	 * @param result
	 * @param inOffset
	 * @param translateX
	 * @param translateY
	 * @param translateZ
	 * @param x
	 * @param y
	 * @param z
	 */
	public static void applyTranslate3D(final float result[], int inOffset,
			float translateX, float translateY, float translateZ, float x, float y, float z)
	{
		result[inOffset] = translateX + x;
		result[inOffset + 1] = translateY + y;
		result[inOffset + 2] = translateZ + z;
	}
	

	/**
	 * Apply part(left,bottom,right,top). The output data is stored in
	 * outOffset .. outOffset+3
	 * 
	 * @param result
	 * @param outOffset
	 * @param left
	 * @param bottom
	 * @param right
	 * @param top
	 */
	public static void applyPart(final float result[], int outOffset,
			float left, float bottom, float right, float top, float pl,
			float pb, float pr, float pt)
	{
		// pl, pb, pr and pt are fractions of the rectangle. With left=10, right=30 and pl=0.5, the
		// output is 20.
		float w = right - left;
		float h = top - bottom;
		result[outOffset] = pl * w + left;
		result[outOffset + 1] = pb * h + bottom;
		result[outOffset + 2] = pr * w + left;
		result[outOffset + 3] = pt * h + bottom;
	}

	/**
	 * Expects at least 8 floats: four (x,y) corners. When both flags are false, nothing changes.
	 */
	public static void applyFlip(float[] cooder, boolean flipX, boolean flipY)
	{
		float temp;
		// flip x
		if (flipX && !flipY)
		{
			// Swaps corner 0 with 1 and corner 2 with 3.
			temp = cooder[0];
			cooder[0] = cooder[2];
			cooder[2] = temp;
			temp = cooder[1];
			cooder[1] = cooder[3];
			cooder[3] = temp;

			temp = cooder[4];
			cooder[4] = cooder[6];
			cooder[6] = temp;
			temp = cooder[5];
			cooder[5] = cooder[7];
			cooder[7] = temp;
		}

		// flip y
		if (!flipX && flipY)
		{
			// Swaps corner 0 with 3 and corner 1 with 2.
			temp = cooder[0];
			cooder[0] = cooder[6];
			cooder[6] = temp;
			temp = cooder[1];
			cooder[1] = cooder[7];
			cooder[7] = temp;

			temp = cooder[2];
			cooder[2] = cooder[4];
			cooder[4] = temp;
			temp = cooder[3];
			cooder[3] = cooder[5];
			cooder[5] = temp;
		}

		// flip both x,y
		if (flipX && flipY)
		{
			// Swaps the diagonal corners, 0 with 2 and 1 with 3.
			temp = cooder[0];
			cooder[0] = cooder[4];
			cooder[4] = temp;
			temp = cooder[1];
			cooder[1] = cooder[5];
			cooder[5] = temp;

			temp = cooder[2];
			cooder[2] = cooder[6];
			cooder[6] = temp;
			temp = cooder[3];
			cooder[3] = cooder[7];
			cooder[7] = temp;
		}
	}

}
