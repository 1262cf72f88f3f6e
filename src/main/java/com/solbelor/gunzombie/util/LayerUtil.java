package com.solbelor.gunzombie.util;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class LayerUtil
{
    /**
     * Tolerance for near-parallel rays and barycentric edges.
     */
    public static final float E = 0.001f;

    /**
     * Shared scratch vectors avoid allocation but make checkIntersect not thread-safe; init() must
     * run first.
     */
    public static Vector3f edge1;
    public static Vector3f edge2;
    public static Vector3f dirCrossEdge2;
    public static Vector3f origToV0;
    public static Vector3f origv0CrossEdge1;

    public static void init()
    {
        edge1 = new Vector3f();
        edge2 = new Vector3f();

        dirCrossEdge2 = new Vector3f();
        origToV0 = new Vector3f();
        origv0CrossEdge1 = new Vector3f();
    }


    /**
     * Moller - Trumbore intersection algorithm
     */
    public static boolean checkIntersect(Point3f orig, Vector3f dir, Vector3f v0, Vector3f v1,
                                         Vector3f v2, Point3f crossPoint, boolean isEnableOutCross)
    {

        // edge1 = v1 - v0
        edge1.set(v1);
        edge1.sub(v0);

        // edge2 = v2 - v0
        edge2.set(v2);
        edge2.sub(v0);

        // dirCrossEdge2 = dir x (v2 - v0)
        dirCrossEdge2.cross(dir, edge2);

        // det = (v1 - v0) (dir x (v2 - v0))
        float det = edge1.dot(dirCrossEdge2);

        // The sign of det is folded into origToV0 so the bound checks below can assume det is
        // positive.
        if (det > 0)
        {
            // origToV0 = orig - v0
            origToV0.set(orig);
            origToV0.sub(v0);
        }
        else
        {
            // origToV0 = v0 - orig
            origToV0.set(v0);
            origToV0.sub(orig);
            det = -det;
        }

        // dir in the [v0, v1, v2] layer ?
        if (det < E)
        {
            return false;
        }

        // alpha = (orig - v0) (dir x (v2 - v0))
        float alpha = origToV0.dot(dirCrossEdge2);

        // out of the triangle ?
        if (!isEnableOutCross)
        {
            // alpha and beta are scaled by det, so the hit lies inside the triangle when each is
            // within [E, det] and their sum is at most det.
            if (alpha < E || alpha > det)
            {
                return false;
            }
        }

        // origv0CrossEdge1 = (orig - v0) x (v1 - v0)
        origv0CrossEdge1.cross(origToV0, edge1);

        // beta = dir . ((orig - v0) x (v1 - v0))
        float beta = dir.dot(origv0CrossEdge1);

        // out of the triangle ?
        if (!isEnableOutCross)
        {
            if (beta < E || alpha + beta > det)
            {
                return false;
            }
        }

        // t = dist orig
        float distOrig = edge2.dot(origv0CrossEdge1);
        float frequence = 1 / det;
        distOrig = distOrig * frequence;

        // cross point
        edge1.set(dir);
        edge1.scale(distOrig);
        edge1.add(orig);
        crossPoint.set(edge1);

        return true;
    }

}
