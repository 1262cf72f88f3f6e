/*
 * Float rectangle stored by its edges, with y growing upward so height is top minus bottom.
 */
package engine.geometry;

public class FloatRect {

    public float left;
    public float right;
    public float top;
    public float bottom;

    public FloatRect() {
        set(0, 0, 0, 0);
    }
    
    /**
     * Arguments run left, bottom, right, top; a swapped pair gives a negative width or height
     * rather than an error.
     */
    public void set(float left, float bottom, float right, float top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }

    public FloatRect(float left, float bottom, float right, float top) {
        set(left, bottom, right, top);
    }

    public float getWidth() {
        return right - left;
    }

    public float getHeight() {
        return top - bottom;
    }
}
