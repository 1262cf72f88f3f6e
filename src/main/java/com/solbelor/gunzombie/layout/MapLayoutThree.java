/*
 * Defines one map's 12 shared corner points and four zones, and builds one PathTrack per zone.
 * Each zone combines an index list, a flag, a triple of 3-float positions and the inherited limit.
 * buildShapes rebuilds all tables and a fresh shapes list on every call.
 */
package com.solbelor.gunzombie.layout;

import java.util.ArrayList;

public class MapLayoutThree extends HitboxLayout {
    public int[][] points;
    public int[] zoneFlags;
    public int[][] zoneVertices;
    public float[][][] zonePositions;

    @Override
    public void buildShapes() {
        this.points = new int[][]{new int[]{1739, 1000}, new int[]{0, 1000}, new int[]{0, 812}, new int[]{731, 513}, new int[]{1139, 505}, new int[]{725, 295}, new int[]{0, 195}, new int[]{0, 0}, new int[]{2000, 0}, new int[]{2000, 118}, new int[]{2000, 1000}, new int[]{1533, 563}};
        this.zoneFlags = new int[]{1, 0, 0, 0};
        // Storage order in points is not walk order. Zone 0 ends with 4 and then 11, and zone 2
        // visits 4, 3, 5, 6, so a new point can be appended as index 12 without renumbering.
        this.zoneVertices = new int[][]{new int[]{0, 1, 2, 3, 4, 11}, new int[]{6, 5, 3, 2}, new int[]{7, 8, 9, 4, 3, 5, 6}, new int[]{9, 10, 0, 11, 4}};
        this.zonePositions = new float[][][]{new float[][]{new float[]{0.0f, 0.0f, 0.0f}, new float[]{100.0f, 0.0f, 0.0f}, new float[]{0.0f, 0.0f, 100.0f}}, new float[][]{new float[]{-2.7f, 0.0f, -7.0f}, new float[]{-3.0f, 0.0f, -13.0f}, new float[]{-3.0f, 5.0f, -13.0f}}, new float[][]{new float[]{-2.0f, 0.0f, -24.0f}, new float[]{2.0f, 0.0f, -24.0f}, new float[]{2.0f, 10.0f, -24.0f}}, new float[][]{new float[]{1.18f, 0.0f, -3.2f}, new float[]{1.22f, 0.0f, -6.2f}, new float[]{3.0f, 1.0f, -6.2f}}};
        this.shapes = new ArrayList<>();
        // The loop count comes from zoneVertices, so zoneFlags and zonePositions need at least as
        // many entries, or the array access throws.
        for (int i = 0; i < this.zoneVertices.length; i++) {
            this.shapes.add(new PathTrack(this.points, this.zoneVertices[i], this.limit, this.zonePositions[i], this.zoneFlags[i]));
        }
    }
}
