/*
 * Mutable 2D float point that Line fills and moves in place through set and offset.
 */
package com.solbelor.glengine3d.math.geom;

public class Point2f
{
    public float x;
    public float y;

    public Point2f()
    {
        x = 0;
        y = 0;
    }

    public Point2f(float x, float y)
    {
        set(x, y);
    }

    public Point2f(Point2f p)
    {
        this(p.x, p.y);
    }

    public void set(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public void set(Point2f point)
    {
        set(point.x, point.y);
    }

    public void offset(float dx, float dy)
    {
        x += dx;
        y += dy;
    }

    public void offset(Point2f p)
    {
        offset(p.x, p.y);
    }

    public void setEmpty()
    {
        x = 0;
        y = 0;
    }

    /**
     * Only the origin counts as empty, so a point deliberately placed at (0, 0) reads the same as
     * a cleared one.
     */
    public boolean isEmpty()
    {
        return (x == 0 && y == 0);
    }
}
