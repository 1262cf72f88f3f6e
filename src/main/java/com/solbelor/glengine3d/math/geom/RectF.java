/*
 * Float rectangle with the same left, bottom, right, top argument order, and top again holds the
 * larger y. It adds scaling, logging and a union operation. Starting from an empty rectangle,
 * repeated close calls leave the smallest box that holds every rectangle passed in.
 */
package com.solbelor.glengine3d.math.geom;

import android.util.Log;

public class RectF
{
    public float left;
    public float right;
    public float bottom;
    public float top;

    public RectF()
    {
        set(0, 0, 0, 0);
    }

    public RectF(float left, float bottom, float right, float top)
    {
        set(left, bottom, right, top);
    }

    public void set(float left, float bottom, float right, float top)
    {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }

    public void set(RectF rect)
    {
        set(rect.left, rect.bottom, rect.right, rect.top);
    }

    public void offset(float dx, float dy)
    {
        set(left + dx, bottom + dy, right + dx, top + dy);
    }

    public void offsetTo(float x, float y)
    {
        set(x, y, x + width(), y + height());
    }

    public void log()
    {
        Log.e("Rect", "left:" + left + ">>bottom:" + bottom + ">>right" + right + ">>top:" + top);
    }

    public float width()
    {
        return right - left;
    }

    public float height()
    {
        return top - bottom;
    }

    public void setSize(float width, float height)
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

    public boolean contains(float x, float y)
    {
        // Strict comparisons leave points lying on an edge outside.
        return ((x > left) && (x < right) && (y > bottom) && (y < top));
    }

    /**
     * Scales about the left-bottom corner, which stays fixed. A rectangle from (2, 2) to (6, 4)
     * scaled by 2 becomes (2, 2) to (10, 6).
     */
    public void scale(float rate)
    {
        set(left, bottom, left + width() * rate, bottom + height() * rate);
    }

    public void close(RectF rect)
    {
        close(rect.left, rect.bottom, rect.right, rect.top);
    }

    public void close(float left, float bottom, float right, float top)
    {
        // A rectangle with zero width or zero height is replaced outright rather than merged. This
        // keeps the zero bounds of a fresh RectF from pulling the union toward the origin. A fresh
        // RectF closed with (5, 5, 8, 9) becomes (5, 5, 8, 9), not (0, 0, 8, 9).
        if (isEmpty())
        {
            set(left, bottom, right, top);
        }
        else
        {
            this.left = Math.min(this.left, left);
            this.right = Math.max(this.right, right);
            this.bottom = Math.min(this.bottom, bottom);
            this.top = Math.max(this.top, top);
        }
    }

    public boolean isEqual(RectF rect)
    {
        return (left == rect.left && right == rect.right && top == rect.top && bottom == rect.bottom);
    }
}
