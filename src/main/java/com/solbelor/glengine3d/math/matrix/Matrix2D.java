/*
 * Holds a 3x3 row-major affine transform for 2D points and starts as the identity. setRotate
 * overwrites the array with a pure rotation. rotate and translate instead multiply the current
 * array by a new rotation or translation through mulMM, so a transform is built by a series of
 * calls whose order matters. mulMV then applies the result to a single point.
 */
package com.solbelor.glengine3d.math.matrix;

import android.util.FloatMath;
import android.util.Log;

public class Matrix2D
{
    /**
     * Row-major layout: indices 2 and 5 hold the translation. Indices 6 to 8 stay 0, 0, 1 under
     * every operation here, since each multiplied matrix has that bottom row.
     */
    private float[]    _matrix = new float[9];

    public Matrix2D()
    {
        setIdentity();
    }

    /**
     * Sets a 2D matrix to "no transformation"
     */

    public void setIdentity()
    {

        _matrix[0] = 1;
        _matrix[1] = 0;
        _matrix[2] = 0;

        _matrix[3] = 0;
        _matrix[4] = 1;
        _matrix[5] = 0;

        _matrix[6] = 0;
        _matrix[7] = 0;
        _matrix[8] = 1;
    }

    /**
     * @param matrix
     *            set matrix data according to another one.
     */

    public void set(Matrix2D matrix)
    {
        // Copies the values, so later changes to either matrix leave the other unchanged.
        for (int i = 0; i < 9; i++)
        {
            this._matrix[i] = matrix._matrix[i];
        }
    }

    public void setRotate(float angle)
    {
        // Angles are given in degrees. The matrix [cos, -sin; sin, cos] turns points
        // counterclockwise when y points up, so 90 maps (1, 0) to roughly (0, 1).
        float radians = (float) (angle * Math.PI / 180.0);

        float dm00 = FloatMath.cos(radians);
        float dm01 = -FloatMath.sin(radians);
        float dm10 = -dm01;
        float dm11 = dm00;

        _matrix[0] = dm00;
        _matrix[1] = dm01;
        _matrix[2] = 0;

        _matrix[3] = dm10;
        _matrix[4] = dm11;
        _matrix[5] = 0;

        _matrix[6] = 0;
        _matrix[7] = 0;
        _matrix[8] = 1;
    }

    public void rotate(float angle)
    {
        float radians = (float) (angle * Math.PI / 180.0);

        float dm00 = FloatMath.cos(radians);
        float dm01 = -FloatMath.sin(radians);
        float dm10 = -dm01;
        float dm11 = dm00;

        mulMM(dm00, dm01, 0, dm10, dm11, 0, 0, 0, 1);
    }

    public void translate(float x, float y)
    {
        // Starting from the identity, translate(5, 0) followed by rotate(90) maps (1, 0) first by
        // the rotation to (0, 1), then by the translation to (5, 1).
        mulMM(1, 0, x, 0, 1, y, 0, 0, 1);
    }

    /**
     * Each result row combines the argument's rows weighted by an existing row, so the new
     * transform is postmultiplied by the argument; translate then rotate applies the rotation
     * before the translation. All nine values are computed before any is stored because each reads
     * the old array.
     */
    private void mulMM(float m00, float m01, float m02, float m10, float m11, float m12, float m20, float m21, float m22)
    {
        float dm00 = _matrix[0] * m00 + _matrix[1] * m10 + _matrix[2] * m20;
        float dm01 = _matrix[0] * m01 + _matrix[1] * m11 + _matrix[2] * m21;
        float dm02 = _matrix[0] * m02 + _matrix[1] * m12 + _matrix[2] * m22;
        float dm10 = _matrix[3] * m00 + _matrix[4] * m10 + _matrix[5] * m20;
        float dm11 = _matrix[3] * m01 + _matrix[4] * m11 + _matrix[5] * m21;
        float dm12 = _matrix[3] * m02 + _matrix[4] * m12 + _matrix[5] * m22;
        float dm20 = _matrix[6] * m00 + _matrix[7] * m10 + _matrix[8] * m20;
        float dm21 = _matrix[6] * m01 + _matrix[7] * m11 + _matrix[8] * m21;
        float dm22 = _matrix[6] * m02 + _matrix[7] * m12 + _matrix[8] * m22;

        _matrix[0] = dm00;
        _matrix[1] = dm01;
        _matrix[2] = dm02;
        _matrix[3] = dm10;
        _matrix[4] = dm11;
        _matrix[5] = dm12;
        _matrix[6] = dm20;
        _matrix[7] = dm21;
        _matrix[8] = dm22;
    }

    public void mulMV(float[] result, int offset, float x, float y)
    {
        // A null array is skipped without error. Otherwise two floats are written at offset and
        // offset + 1, so the array needs room for both.
        if (result != null)
        {
            // The point is treated as (x, y, 1), which is why elements 2 and 5 are added unscaled
            // as the translation.
            result[offset] = _matrix[0] * x + _matrix[1] * y + _matrix[2];
            result[offset + 1] = _matrix[3] * x + _matrix[4] * y + _matrix[5];
        }
    }

    public void log()
    {
        // Only the 2x2 rotation and scale part is logged; the translation at indices 2 and 5 is
        // omitted.
        Log.e("matrix", (_matrix[0]) + ":" + (_matrix[1]));
        Log.e("matrix", (_matrix[3]) + ":" + (_matrix[4]));
    }
}
