/*
 * Mutable float 2D pair whose components are changed in place by add, set and zero; isZero tests
 * both for exact equality.
 */
package engine.geometry;

public class Complex {

    public float x = 0;
    public float y = 0;

    public void add(Complex other) {
        add(other.x, other.y);
    }

    public void add(float x, float y) {
        this.x += x;
        this.y += y;
    }

    public boolean isZero() {
        return x == 0 && y == 0;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void zero() {
        x = y = 0;
    }
}
