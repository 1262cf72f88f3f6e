/*
 * Builds the hit areas for another map, five areas over an 18-entry point table. Each area is
 * assembled by zipping index rows with material codes and 3D point triples into HitArea objects
 * that are kept in the inherited areas list.
 */
package com.solbelor.gunzombie.enemy.border;

import java.util.ArrayList;

public class MapOutFactoryBorder extends AbsMapBorder{

	public int[][] allPoints;
	
	public int[][] fields;
	
	public int[] materialType;
	
	public float[][][] realWorldPoints;
	
	@Override
	public void init() {
		allPoints = new int[][]{
				{0, 1000},
				{0, 489},
				{704, 570},
				{1403, 495},
				{1432, 669},
				{2000, 795},
				{2000, 1000},
				{0, 0},
				{689, 0},
				{1166, 0},
				{1169, 194},
				{1870, 256},
				{1879, 430},
				{1863, 0},
				{2000, 0},
				{1000, 417},
				{1051, 423},
				{1051, 492},
		};
		
		materialType = new int[]{1, 0, 0, 0, 0};
		
		// Rows 0 and 3 both pass through point 17 between points 2 and 3, so editing it reshapes
		// both areas. Every index here must stay below 18.
		fields = new int[][]{
				{0, 1, 2, 17, 3, 4, 5, 6},
				{7, 8, 2, 1},
				{9, 13, 11, 10},
				{8, 9, 10, 11, 12, 3, 17, 2},
				{3, 12, 13, 14, 5, 4},
		};
		
		realWorldPoints = new float[][][]{
				{
					{0, 0, 0},
					{100, 0, 0},
					{0, 0, 100}
				},
				{
					{-1.88f, 0, -8.5f},
					{-4.31f, 0, -12.4f},
					{-4.31f, 1, -12.4f}
				},
				{
					{4, 0, -30},
					{-4, 0, -30},
					{0, 4, -30}
				},
				{
					{0.69f, 0, -21f},
					{-1.64f, 0, -13.6f},
					{-1.64f, 1, -13.6f}
				},
				{
					{1.63f, 0, -4.15f},
					{1.8f, 0, -3.34f},
					{1.8f, 1, -3.34f}
				},
				
		};
		areas = new ArrayList<HitArea>();
		
		int size = fields.length;
		
		for (int i = 0; i < size; i++){
			// The loop length comes from fields (five rows), so realWorldPoints and materialType
			// need at least five entries each or indexing throws.
			HitArea h = new HitArea(allPoints, fields[i], height, realWorldPoints[i], materialType[i]);
			areas.add(h);
		}
	}

}
