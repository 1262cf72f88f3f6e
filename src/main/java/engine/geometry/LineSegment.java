/*
 * Segment that copies its two endpoints and recomputes an implicit line equation from them on each
 * setEndpoints call.
 */
package engine.geometry;

public class LineSegment {

    public float normalX = 0;
    public float normalY = 0;

    public float offset = 0;

    private Complex from;
    private Complex to;

    public LineSegment() {
        this.from = new Complex();
        this.to = new Complex();
    }

    /**
     * Points on the line satisfy normalX*x + normalY*y + offset = 0, and the normal is not unit
     * length: from (0,0) to (2,0) gives normal (0, -2), offset 0.
     */
    private void computeNormal() {
        normalX = to.y - from.y;
        normalY = from.x - to.x;
        offset = to.x * from.y - from.x * to.y;
    }

    public void setEndpoints(float fx, float fy, float tx, float ty) {
        from.x = fx;
        from.y = fy;
        to.x = tx;
        to.y = ty;
        computeNormal();
    }

    public void setEndpoints(Complex from, Complex to) {
        this.from.x = from.x;
        this.from.y = from.y;
        this.to.x = to.x;
        this.to.y = to.y;
        computeNormal();
    }

    /**
     * The returned point is the internal copy; changing it does not recompute the normal.
     */
    public Complex getFrom() {
        return from;
    }

    public Complex getTo() {
        return to;
    }
}
