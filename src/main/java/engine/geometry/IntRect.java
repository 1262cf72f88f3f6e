/*
 * Integer rectangle stored by its four edges, set and compared field by field, with width and
 * height derived from them.
 */
package engine.geometry;

public class IntRect {
    public int left;
    public int right;
    public int top;

    public int bottom;

    public IntRect() {
        set(0, 0, 0, 0);
    }

    public IntRect(int left, int bottom, int right, int top) {
        set(left, bottom, right, top);
    }

    /**
     * Edges are excluded: for left 0, right 10, bottom 0, top 10, point (5, 5) is inside but (0,
     * 5) and (10, 5) are not.
     */
    public boolean contains(int bx, int by) {
        return bx > left && bx < right && by > bottom && by < top;
    }

    public int height() {
        return top - bottom;
    }

    /**
     * Only a zero width or height counts as empty; a reversed rectangle with negative size does
     * not.
     */
    public boolean isEmpty() {
        return width() == 0 || height() == 0;
    }

    public void set(int left, int bottom, int right, int top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }

    public void set(IntRect toCopy) {
        set(toCopy.left, toCopy.bottom, toCopy.right, toCopy.top);
    }

    public boolean sameAs(IntRect other) {
        if (left == other.left) {
            if (right == other.right) {
                if (top == other.top) {
                    if (bottom == other.bottom) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public int width() {
        return right - left;
    }
}
