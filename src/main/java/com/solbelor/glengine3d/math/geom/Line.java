/*
 * Represents a 2D line through two stored points and keeps the coefficients A, B and C of Ax + By
 * + C = 0 in step with them. Each point setter and offset writes the points and then recomputes
 * the coefficients. The copy setter instead takes the coefficients from the source line. The
 * getters return the stored points themselves, so changing them through those references leaves A,
 * B and C at their old values until a setter or offset runs.
 */
package com.solbelor.glengine3d.math.geom;

import android.util.FloatMath;

import com.solbelor.glengine3d.debug.Debug;

public class Line
{
    /**
     * Both points belong to this line and are filled in place by the setters, never replaced.
     */
    private Point2f _point1 = new Point2f();
    private Point2f _point2 = new Point2f();

    public float A = 0.0f;
    public float B = 0.0f;
    public float C = 0.0f;

    public Line()
    {
    }

    public Line(Point2f point1, Point2f point2)
    {
        this();

        set(point1, point2);
    }

    public Line(float x1, float y1, float x2, float y2)
    {
        this();

        set(x1, y1, x2, y2);
    }

    public Line(Line line)
    {
        this();
        set(line);

    }

    public void set(Point2f p1, Point2f p2)
    {
        _point1.x = p1.x;
        _point1.y = p1.y;
        _point2.x = p2.x;
        _point2.y = p2.y;
        
        calABC();
    }

    public void set(float x1, float y1, float x2, float y2)
    {
        _point1.x = x1;
        _point1.y = y1;
        _point2.x = x2;
        _point2.y = y2;
        
        calABC();
    }

    public void set(Line line)
    {
        _point1.set(line._point1);
        _point2.set(line._point2);
        A = line.A;
        B = line.B;
        C = line.C;
    }

    /**
     * For points (1, 2) and (3, 6), A = 4, B = -2 and C = 3*2 - 1*6 = 0. That gives 4x - 2y = 0,
     * which both points satisfy.
     */
    private void calABC()
    {
        A = _point2.y - _point1.y;
        B = _point1.x - _point2.x;
        C = (_point2.x * _point1.y) - (_point1.x * _point2.y);
    }

    public void offset(float x, float y)
    {
        _point1.offset(x, y);
        _point2.offset(x, y);
        
        calABC();
    }

    public void setEmpty()
    {
        set(0, 0, 0, 0);
    }

    public float length()
    {
        return FloatMath.sqrt((_point2.x - _point1.x) * (_point2.x - _point1.x) + (_point2.y - _point1.y) * (_point2.y - _point1.y));
    }

    /**
     * @return the angle in radians, between 0 and PI, between the direction from point1 to point2 and the x axis
     */
    public float degree()
    {
        float dx = _point2.x - _point1.x;
        float dy = _point2.y - _point1.y;

        // Taking acos of the x component over the length gives 0 to PI whatever the sign of dy. So
        // directions mirrored across the x axis return the same angle. Two equal points give 0/0,
        // and the result is NaN.
        return (float) Math.acos(dx / FloatMath.sqrt(dx * dx + dy * dy));
    }

    /**
     * @param x
     * @return the y on the line for the given x, from Ax + By + C = 0
     */
    public float caly(float x)
    {
        // With A = 4, B = -2 and C = 0, x = 3 gives -(12 + 0) / -2 = 6. For a vertical line B is
        // 0, and the division yields infinity or NaN.
        return (-(A * x + C) / B);
    }

    /**
     * @return Point1 << Line
     */
    public Point2f getPoint1()
    {
        // Returns the stored point, not a copy, so moving it moves this line.
        return _point1;
    }

    /**
     * @return Point2 << Line
     */
    public Point2f getPoint2()
    {
        return _point2;
    }

    public void debug()
    {
        Debug.print("point1:" + _point1.x + ":" + _point1.y);
        Debug.print("point2:" + _point2.x + ":" + _point2.y);
    }
}
