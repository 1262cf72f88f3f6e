/*
 * Sets up ten shared corner points and four zones for one map, and turns each zone into a
 * PathTrack. Index lists, flags and position triples are matched by position i, and only zone 0
 * carries flag 1.
 */
package com.solbelor.gunzombie.layout;

import java.util.ArrayList;

public class MapLayoutTwo extends HitboxLayout {
    public int[][] points;
    public int[] zoneFlags;
    public int[][] zoneVertices;
    public float[][][] zonePositions;

    @Override
    public void buildShapes() {
        this.points = new int[][]{new int[]{0, 1000}, new int[]{0, 672}, new int[]{716, 552}, new int[]{1210, 524}, new int[]{2000, 698}, new int[]{2000, 1000}, new int[]{0, 216}, new int[]{1192, 172}, new int[]{0, 0}, new int[]{2000, 0}};
        this.zoneFlags = new int[]{1, 0, 0, 0};
        // Shared indexes link neighbouring zones. Zones 0 and 1 both list points 1 and 2, so
        // changing points[2] at (716, 552) affects both zones' outlines.
        this.zoneVertices = new int[][]{new int[]{0, 1, 2, 3, 4, 5}, new int[]{6, 2, 1}, new int[]{7, 9, 4, 3}, new int[]{8, 9, 7, 3, 2, 6}};
        this.zonePositions = new float[][][]{new float[][]{new float[]{0.0f, 0.0f, 0.0f}, new float[]{100.0f, 0.0f, 0.0f}, new float[]{0.0f, 0.0f, 100.0f}}, new float[][]{new float[]{-2.75f, 0.0f, -14.2f}, new float[]{-2.65f, 0.0f, -7.47f}, new float[]{-5.0f, 1.0f, -7.47f}}, new float[][]{new float[]{3.83f, 0.0f, -10.6f}, new float[]{3.3f, 0.0f, -14.0f}, new float[]{3.3f, 6.0f, -14.0f}}, new float[][]{new float[]{2.0f, 0.0f, -24.0f}, new float[]{-2.0f, 0.0f, -24.0f}, new float[]{-2.0f, 10.0f, -24.0f}}};
        this.shapes = new ArrayList<>();
        for (int i = 0; i < this.zoneVertices.length; i++) {
            this.shapes.add(new PathTrack(this.points, this.zoneVertices[i], this.limit, this.zonePositions[i], this.zoneFlags[i]));
        }
    }
}
