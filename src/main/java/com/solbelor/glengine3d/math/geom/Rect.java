/*
 * Axis-aligned integer rectangle in which top holds the larger y, so width is right - left and
 * height is top - bottom. Setters and constructors take arguments in left, bottom, right, top
 * order, which differs from the field order. Moves keep the size, and resizing keeps the
 * left-bottom corner fixed.
 */
package com.solbelor.glengine3d.math.geom;

public class Rect
{
    public int left;
    public int right;
    public int bottom;
    public int top;

    public Rect()
    {
        set(0, 0, 0, 0);
    }

    public Rect(int left, int bottom, int right, int top)
    {
        set(left, bottom, right, top);
    }

    public void set(int left, int bottom, int right, int top)
    {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }

    public void set(Rect rect)
    {
        set(rect.left, rect.bottom, rect.right, rect.top);
    }

    public void offset(int dx, int dy)
    {
        set(left + dx, bottom + dy, right + dx, top + dy);
    }

    /**
     * width() and height() are read from the old bounds before set replaces them, so the size
     * carries over to the new corner (x, y).
     */
    public void offsetTo(int x, int y)
    {
        set(x, y, x + width(), y + height());
    }

    public int width()
    {
        return right - left;
    }

    public int height()
    {
        return top - bottom;
    }

    public void setSize(int width, int height)
    {
        set(left, bottom, left + width, bottom + height);
    }

    public void setEmpty()
    {
        set(0, 0, 0, 0);
    }

    public boolean isEmpty()
    {
        return (width() == 0 || height() == 0);
    }

    public boolean contains(int x, int y)
    {
        // Edges are excluded: for left 0 and right 10, only x from 1 to 9 is inside. An empty or
        // inverted rectangle contains nothing.
        return ((x > left) && (x < right) && (y > bottom) && (y < top));
    }

    public boolean isEqual(Rect rect)
    {
        return (left == rect.left && right == rect.right && top == rect.top && bottom == rect.bottom);
    }
}
