/*
 * Plain mutable holder for three float components, all starting at zero.
 */
package engine.geometry;

public class Vec3 {
    public float x = 0;
    public float y = 0;
    public float z = 0;

}
