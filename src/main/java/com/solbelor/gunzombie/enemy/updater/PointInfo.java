/*
 * Pairs a Point3f with an isNormalPoint flag; the float constructor builds a new point, while the
 * one-argument constructor stores the given reference.
 */
package com.solbelor.gunzombie.enemy.updater;

import javax.vecmath.Point3f;

class PointInfo {
    public Point3f point;
    public boolean isNormalPoint;

    public PointInfo() {
    }

    public PointInfo(Point3f point) {
        this.point = point;
    }
    
    public PointInfo(float x, float y, float z, boolean isNormalPoint) {
        this.point = new Point3f(x, y, z);
        this.isNormalPoint = isNormalPoint;
    }
}
