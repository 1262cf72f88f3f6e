/*
 * Builds one path from a shared point table. The constructor copies the selected points into a
 * Polygon2D with y flipped against height, copies three rows of normals into CollisionData and
 * keeps kind. toString prints the stored points.
 */
package com.solbelor.gunzombie.layout;

import app.graphics.sprite.Polygon2D;
import com.solbelor.gunzombie.model.CollisionData;

public class PathTrack
{
    public Polygon2D pathNodes = new Polygon2D();

    public CollisionData pathCurve = new CollisionData();;

    public int variant;

    public PathTrack(int[][] points, int[] nodes, int height, float[][] normals, int kind)
    {
        int l = nodes.length;
        for (int i = 0; i < l; i++)
        {
            // y becomes height - y: with height 350, point (10, 5) is stored as (10, 345).
            pathNodes.addPoint(points[nodes[i]][0], height - points[nodes[i]][1]);
        }
        for (int i = 0; i < 3; i++)
        {
            // Only rows 0 to 2 are read, so normals needs at least three rows of three values.
            pathCurve.set(i, normals[i][0], normals[i][1], normals[i][2]);
        }

        variant = kind;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        int count = pathNodes.getPointCount();
        sb.append("---------path---------\n");
        for (int i = 0; i < count; i++)
        {
            sb.append("x:");
            sb.append(pathNodes.getPoint(i).x);
            sb.append("y:");
            sb.append(pathNodes.getPoint(i).y);
            sb.append("\n");
        }
        return sb.toString();
    }
}
