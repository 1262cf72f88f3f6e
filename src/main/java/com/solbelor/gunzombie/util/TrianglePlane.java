/*
 * Holds a triangle's three vertices and tests a ray, given as an origin and a direction, against
 * them through LayerUtil.checkIntersect. The static crossPoint is passed to every check from every
 * instance, so a caller must read it before any other checkCross. The constructor creates it once
 * under a class lock.
 */
package com.solbelor.gunzombie.util;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class TrianglePlane {
    public static Point3f crossPoint;
    public boolean isEnableOutCross = true;
    public Vector3f v0 = new Vector3f();
    public Vector3f v1 = new Vector3f();
    public Vector3f v2 = new Vector3f();

    public TrianglePlane() {
        synchronized (TrianglePlane.class) {
            if (crossPoint == null) {
                crossPoint = new Point3f();
            }
        }
    }

    // once cross, then get the cross position
    public boolean checkCross(Point3f origPoint, Vector3f dir) {
        return LayerUtil.checkIntersect(origPoint, dir, v0, v1, v2, crossPoint, isEnableOutCross);
    }

    /**
     * Tags other than 0, 1 and 2 are ignored.
     */
    public void setPosition(int tag, float x, float y, float z) {
        if (tag == 0) {
            v0.x = x;
            v0.y = y;
            v0.z = z;
        } else if (tag == 1) {
            v1.x = x;
            v1.y = y;
            v1.z = z;
        } else if (tag == 2) {
            v2.x = x;
            v2.y = y;
            v2.z = z;
        }
    }

}
