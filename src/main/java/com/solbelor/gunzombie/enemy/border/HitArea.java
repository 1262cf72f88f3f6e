/*
 * Turns a selected set of 2D outline points into an FPath, and records a plane through three 3D
 * points together with a material code. Map1Border creates one HitArea per field and passes the
 * map's full point table each time, along with that field's list of row positions.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.glengine3d.opengl.modify.FPath;
import com.solbelor.gunzombie.util.TrianglePlane;

import javax.vecmath.Point3f;

public class HitArea {

    public FPath path = new FPath();
    public int materialType;
    public TrianglePlane trianglePlane = new TrianglePlane();
    public static final int X = 0;
    public static final int Y = 1;
    public static final int Z = 2;
    public Point3f p1;
    public Point3f p2;
    /**
     * fieldIndex picks rows of allPoint in path order. Every value in it must be a valid row, and
     * realWorldPoint must have at least three rows of three floats each.
     */
    public HitArea(int[][] allPoint, int[] fieldIndex,
                   int realHeight,
                   float[][] realWorldPoint,
                   int materialType) {
        int size = fieldIndex.length;
        for(int i = 0; i < size; i++) {
            int fieldIndexValue = fieldIndex[i];
            // Y is flipped against realHeight. For example, with realHeight 1000 the point (523,
            // 660) becomes (523, 340), so y is measured from the other edge.
            path.add(allPoint[fieldIndexValue][X],
                     realHeight - allPoint[fieldIndexValue][Y]);
        }
        // The first three rows of realWorldPoint become the triangle's three corners. Any extra
        // rows are ignored.
        for(int k = 0; k < 3; k++) {
            trianglePlane.setPosition(k, realWorldPoint[k][X], realWorldPoint[k][Y], realWorldPoint[k][Z]);
        }
        this.materialType = materialType;
    }

    /**
     * Lists every path point as its x and y values, one point per line, under a header line. The
     * plane and the material are not included.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        int size = path.length();
        sb.append("---------path---------\n");
        for(int i = 0; i < size; i++) {
            sb.append("x:");
            sb.append(path.get(i).x);
            sb.append("y:");
            sb.append(path.get(i).y);
            sb.append("\n");
        }
        return sb.toString();
    }

}
