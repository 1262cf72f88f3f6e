/*
 * An axis-aligned rectangle stored as left/top plus width/height, with right and bottom derived as
 * sums. It tests whether it overlaps another rectangle whose sides are moved by padding, and
 * whether it fully encloses one.
 */
package com.solbelor.gunzombie.util;

import junit.framework.Assert;

public class RectF {

    public float left;
    public float top;

    public float width;
    public float height;

    public float lastDrawLength;

    public RectF() {

    }

    public RectF(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public float right() {
        return left + width;
    }

    public float bottom() {
        return top + height;
    }

    /**
     * Zero padding on every side.
     */
    public boolean interset(RectF rec) {

        return intersect(rec, 0);
    }

    public boolean intersect(RectF rect, float padding) {
        return intersect(rect, padding, padding, padding, padding);
    }

    /**
     * Checks intersection with rect after applying the given padding to each
     * of its sides.
     */
    public boolean intersect(RectF rect, float FTLeft, float FTTop, float FTRight, float FTBottom) {
        // Positive padding moves each side inward, given that bottom lies below top.
        float tLeft = rect.left + FTLeft;
        float tTop = rect.top - FTTop;
        float tRight = rect.right() - FTRight;
        float tBottom = rect.bottom() + FTBottom;

        // bottom() is top + height, so tBottom < tTop holds only when rect.height is negative and
        // larger in size than FTTop + FTBottom.
        Assert.assertTrue(tLeft < tRight);
        Assert.assertTrue(tBottom < tTop);

        // Each test rejects one side: entirely right, entirely left, entirely above or entirely
        // below the padded rect. E.g. this spans x 0..10 and the other 12..17: 0 < 17 and 10 < 12,
        // so the result is false.
        if (left > tRight && right() > tLeft) {
            return false;
        }

        if (left < tRight && right() < tLeft) {
            return false;
        }

        if (top > tBottom && bottom() > tTop) {
            return false;
        }

        if (top < tBottom && bottom() < tTop) {
            return false;
        }

        // Edges that merely touch still count as intersecting.
        return true;
    }

    /**
     * 
     * @param rec
     * @return rec is in the local square
     */
    public boolean contain(RectF rec) {
        // The comparisons are inclusive, so a rectangle contains itself.
        if (left <= rec.left && right() >= rec.right() && top <= rec.top && bottom() >= rec.bottom()) {
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        StringBuffer text = new StringBuffer();
        text.append("left: " + left + "\n");
        text.append("top: " + top + "\n");
        text.append("right: " + (right()) + "\n");
        text.append("bottom: " + (bottom()) + "\n");
        return text.toString();
    }

}
