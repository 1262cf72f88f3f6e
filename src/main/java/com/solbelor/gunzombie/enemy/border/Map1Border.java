/*
 * Describes map 1's hit areas as plain tables. init builds every table and then creates one
 * HitArea per field into the inherited areas list, passing the inherited height so y values get
 * flipped.
 */
package com.solbelor.gunzombie.enemy.border;

import java.util.ArrayList;

public class Map1Border extends AbsMapBorder {

    public int[][] allPoints;
    public int[] materialType;
    public int[][] fields;
    public float[][][] realWorldPoints;
    int[][] emptyPoints = new int[][]{
            new int[0], new int[0], new int[0], new int[0],
            new int[0], new int[0], new int[0], new int[0],
            new int[0], new int[0], new int[0], new int[0],
            new int[0], new int[0], new int[0], new int[0],
            new int[0], new int[0], new int[0], new int[0],
            new int[0], new int[0], new int[0],
    };

    @Override
    public void init() {
        // A shared point pool of 21 {x, y} rows, numbered 0 to 20. Fields refer to these points by
        // row number, so rows must not be reordered.
        allPoints = new int[][] {
            {0, 1000}, {0, 663}, {0, 0},{523, 660},
            {625, 628}, {646, 596}, {625, 365}, {627, 268},
            {860, 593}, {857, 407},
            {1140, 597}, {1143, 412},
            {1290, 603}, {1358, 615}, {1354, 364}, {1353, 268},
            {2000, 674}, {2000, 1000}, {912, 556}, {1140, 556},
            {2000, 0}

        };

        // One code per field, matched by position: field 0 gets 1 and the other fields get 0.
        materialType = new int[]{
                1, 0, 0, 0, 0
        };

        // Five outlines, each listing pool rows in path order. For example, field 2 is
        // {6,7,15,14}, which gives the path (627,268)… through the corners (625,365), (627,268),
        // (1353,268) and (1354,364) before the y flip.
        fields = new int[][]{
            {0,1,3,4,
            5,8,18,19,
            10,12,13,16,
            17},
            {1,3,4,6,
             7,15,14,13,
             16,20,2},
            {6,7,15,14},
            {4,5,8,9,
            11,19,10,12,
            13,14,6},
            {8,18,19,11,9}
        };

        // Three points per field that set its plane. Field 0 spans x and z at y = 0. Fields 1, 3
        // and 4 span x and y at z = −11, −18 and −20. Field 2 spans x and z at y = 2.6.
        realWorldPoints = new float[][][]{
                {{0,0,0}, {100, 0, 0}, {0, 0, 100}},
                {{0,0,-11}, {100, 0, -11}, {0, 100, -11}},
                {{0, 2.6f, -11}, {100, 2.6f, -11}, {0, 2.6f, 100}},
                {{0,0,-18}, {100, 0, -18}, {0, 100, -18}},
                {{0,0,-20}, {100, 0, -20}, {0, 100, -20}}
        };

        areas = new ArrayList<HitArea>();
        // The loop count comes from fields, so materialType and realWorldPoints need at least as
        // many entries as fields, or the indexing throws.
        int size = fields.length;
        for(int i = 0; i < size; i++) {
            HitArea h = new HitArea(allPoints, fields[i], height, realWorldPoints[i], materialType[i]);
            areas.add(h);
        }
    }
}
