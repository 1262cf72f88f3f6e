/*
 * Small physics helpers and a boolean/string encoding that uses "1" and "0".
 */
package com.solbelor.gunzombie.util;

import com.solbelor.glengine3d.math.geom.Point2f;

public class Utils {

    /**
     * The result opposes speed and grows with it.
     */
    public static float airResist(float speed, float airResist) {
        return -speed * airResist;
    }

    public static float restoreForce(float distance, float restoreFactor) {
        return distance * restoreFactor;
    }

    /**
     * Rotates in place by the angle in radians and returns the same object; null rotates a new
     * unit x vector. E.g. (1, 0) by pi/2 gives about (0, 1).
     */
    public static Point2f rotateVector(Point2f vector, float radius) {
        if (vector == null) {
            vector = new Point2f();
            vector.x = 1;
            vector.y = 0;
        }
        float resultX = (float) (vector.x * Math.cos(radius) - vector.y * Math.sin(radius));
        float resultY = (float) (vector.x * Math.sin(radius) + vector.y * Math.cos(radius));
        vector.x = resultX;
        vector.y = resultY;
        return vector;
    }

    public static String booleanToString(boolean tag) {
        return tag ? "1" : "0";
    }

    public static boolean stringToBoolean(String tag) {

        // Only "1" is true, and a null tag throws NullPointerException.
        return tag.equals("1");
    }

}
