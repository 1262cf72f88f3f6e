package com.solbelor.glengine3d.math.geom;

import android.util.Log;

/**
 * Axis-aligned box: X spans left..right, Y spans behind..front, Z spans bottom..top. Most methods
 * assume each min is below its max.
 */
public class Cubef
{
    /**
     * % left of the 3D box
     */

    public float left;

    /**
     * % right of the 3D box
     */
    public float right;

    /**
     * % front of the 3D box
     */
    public float front;

    /**
     * % behind of the 3D box.It is the opposition of front.
     */
    public float behind;

    /**
     * % top of the 3D Box
     */
    public float top;

    /**
     * % bottom of the 3D box
     */
    public float bottom;

    /**
     * Create a cube with all elements being zero.
     */
    public Cubef()
    {
        this(0, 0, 0, 0, 0, 0);
    }

    /**
     * Argument order is min then max per axis: X, then Y, then Z; this differs from the field
     * declaration order.
     */
    public Cubef(float left, float right, float behind, float front, float bottom, float top)
    {
        set(left, right, behind, front, bottom, top);
    }

    public Cubef(Cubef cube)
    {
        set(cube);
    }

    /**
     * @param left
     *            set left
     * @param right
     *            set right
     * @param behind
     *            set behind
     * @param front
     *            set front
     * @param bottom
     *            set bottom
     * @param top
     *            set top.
     */
    public void set(float left, float right, float behind, float front, float bottom, float top)
    {
        this.left = left;
        this.right = right;
        this.front = front;
        this.behind = behind;
        this.top = top;
        this.bottom = bottom;
    }

    public void set(Cubef cube)
    {
        set(cube.left, cube.right, cube.behind, cube.front, cube.bottom, cube.top);
    }

    /**
     * @return the lenght of X
     */
    public float widthX()
    {
        // abs keeps widths positive even if min and max are swapped, but centerX and the others
        // still add to left, behind and bottom.
        return Math.abs(right - left);
    }

    /**
     * @return the lenght of Y
     */
    public float widthY()
    {
        return Math.abs(front - behind);
    }

    /**
     * @return the height of the cube,it is the length of Z
     */

    public float height()
    {
        return Math.abs(top - bottom);
    }

    public boolean contains(float x, float y, float z)
    {
        // Strict comparisons: a point on any face is outside.
        return ((x > left) && (x < right) && (y > behind) && (y < front) && (z > bottom) && (z < top));
    }

    public boolean isCollision(Cubef cube)
    {
        // Overlap test per axis; boxes that only touch on a face do not collide.
        return left < cube.right && right > cube.left && behind < cube.front && front > cube.behind && bottom < cube.top && top > cube.bottom;
    }

    public void offset(float dx, float dy, float dz)
    {
        left += dx;
        right += dx;
        front += dy;
        behind += dy;
        top += dz;
        bottom += dz;
    }

    /**
     * it will change the value of this cube ,it will be close the incoming cube
     * 
     * @param cube
     */
    public void close(Cubef cube)
    {
        // Grows this box to the union of both boxes. A fresh all-zero cube always keeps the origin
        // inside, unlike RectF.close.
        left = Math.min(left, cube.left);
        bottom = Math.min(bottom, cube.bottom);
        behind = Math.min(behind, cube.behind);
        right = Math.max(right, cube.right);
        top = Math.max(top, cube.top);
        front = Math.max(front, cube.front);
    }

    /**
     * @return the z of the center.
     * 
     */
    public float centerZ()
    {
        // Correct only when bottom <= top; e.g. bottom 4, top 2 gives 5, outside the box.
        return bottom + height() / 2;
    }

    /**
     * @return return the x of center.
     */
    public float centerX()
    {
        return left + widthX() / 2;
    }

    /**
     * @return return the y of the center.
     */
    public float centerY()
    {
        return behind + widthY() / 2;
    }

    /**
     * change the cube data by change its scale. it will move the position relative be fixed point.
     * 
     * @param rateX
     *            the rate of width
     * @param rateY
     *            the rate of Y
     * @param rateZ
     *            the rate of height
     * 
     * @param x
     *            fixed point
     * @param y
     *            fixed point
     * @param z
     *            fixed point.
     */
    public void scale(float rateX, float rateY, float rateZ, float x, float y, float z)
    {
        set(x + (left - x) * rateX, x + (right - x) * rateX, y + (behind - y) * rateY, y + (front - y) * rateY, z + (bottom - z) * rateZ, z + (top - z) * rateZ);
    }

    /**
     * Logs at error level so it shows regardless of log filtering.
     */
    public void log()
    {
        Log.e("cube", "left:" + left + ">>right:" + right + ">>>behind+:" + behind + ">>front:" + front + ">>>bottom:" + bottom + ">>>top:" + top);
    }
}
