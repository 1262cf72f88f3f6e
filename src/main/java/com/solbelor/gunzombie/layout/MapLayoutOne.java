/*
 * Builds one map's zone outlines as PathTrack objects that all share a single table of integer
 * points. buildShapes fills four parallel tables. The loop then combines the i-th entry of each
 * table with the inherited limit to build one PathTrack per zone, in zone order, into a new shapes
 * list. Calling it again replaces both the tables and the list instead of adding to them.
 */
package com.solbelor.gunzombie.layout;

import java.util.ArrayList;

public class MapLayoutOne extends HitboxLayout {
    public int[][] points;
    public int[] zoneFlags;
    public int[][] zoneVertices;
    public float[][][] zonePositions;

    @Override
    public void buildShapes() {
        this.points = new int[][]{new int[]{0, 1000}, new int[]{0, 489}, new int[]{704, 570}, new int[]{1403, 495}, new int[]{1432, 669}, new int[]{2000, 795}, new int[]{2000, 1000}, new int[]{0, 0}, new int[]{689, 0}, new int[]{1166, 0}, new int[]{1169, 194}, new int[]{1870, 256}, new int[]{1879, 430}, new int[]{1863, 0}, new int[]{2000, 0}, new int[]{1000, 417}, new int[]{1051, 423}, new int[]{1051, 492}};
        this.zoneFlags = new int[]{1, 0, 0, 0, 0};
        // Each zone lists indexes into points. All of them stay below 18, the number of points.
        // Zones share a corner by reusing an index: zones 0 and 3 both name points 2, 17 and 3.
        this.zoneVertices = new int[][]{new int[]{0, 1, 2, 17, 3, 4, 5, 6}, new int[]{7, 8, 2, 1}, new int[]{9, 13, 11, 10}, new int[]{8, 9, 10, 11, 12, 3, 17, 2}, new int[]{3, 12, 13, 14, 5, 4}};
        this.zonePositions = new float[][][]{new float[][]{new float[]{0.0f, 0.0f, 0.0f}, new float[]{100.0f, 0.0f, 0.0f}, new float[]{0.0f, 0.0f, 100.0f}}, new float[][]{new float[]{-1.88f, 0.0f, -8.5f}, new float[]{-4.31f, 0.0f, -12.4f}, new float[]{-4.31f, 1.0f, -12.4f}}, new float[][]{new float[]{4.0f, 0.0f, -30.0f}, new float[]{-4.0f, 0.0f, -30.0f}, new float[]{0.0f, 4.0f, -30.0f}}, new float[][]{new float[]{0.69f, 0.0f, -21.0f}, new float[]{-1.64f, 0.0f, -13.6f}, new float[]{-1.64f, 1.0f, -13.6f}}, new float[][]{new float[]{1.63f, 0.0f, -4.15f}, new float[]{1.8f, 0.0f, -3.34f}, new float[]{1.8f, 1.0f, -3.34f}}};
        this.shapes = new ArrayList<>();
        for (int i = 0; i < this.zoneVertices.length; i++) {
            this.shapes.add(new PathTrack(this.points, this.zoneVertices[i], this.limit, this.zonePositions[i], this.zoneFlags[i]));
        }
    }
}
