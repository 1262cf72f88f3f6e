/*
 * A polygon of 2D points held in an FPath, built from coordinate pairs or point by point, that
 * tests whether a point lies inside through FPath.contain.
 */
package com.solbelor.gunzombie.util;

import com.solbelor.glengine3d.opengl.modify.FPath;

public class Polygon
{
    private FPath _path = new FPath();

    public Polygon()
    {

    }

    public Polygon(float[][] points)
    {
        this();
        this.setPoints(points);
    }

    public void setPoints(float[]... points)
    {
        // Null or empty input fails only when FAssert is enabled; otherwise the old outline is
        // left unchanged.
        if (points == null || points.length <= 0 || _path == null)
        {
            FAssert.fail();
        }
        else
        {

            _path.clear();

            int length = points.length;

            for (int i = 0; i < length; i++)
            {
                // Each inner array must hold at least x and y; any extra entries are ignored.
                _path.add(points[i][0], points[i][1]);
            }
        }
    }

    public void addPoint(float x, float y)
    {
        _path.add(x, y);
    }

    public void clear()
    {
        _path.clear();
    }

    public boolean contain(float x, float y)
    {
        return _path.contain(x, y);
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        int length = _path.length();
        sb.append("\n Polygon");
        for (int i = 0; i < length; i++)
        {
            sb.append("\n(" + _path.get(i).x + "," + _path.get(i).y + ")");
        }

        return sb.toString();
    }

}
