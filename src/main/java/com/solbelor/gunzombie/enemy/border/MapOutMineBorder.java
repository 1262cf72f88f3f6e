/*
 * Builds four hit areas for a further map from a ten-entry point table. Index rows, material codes
 * and 3D point triples are combined by position into HitArea objects in the inherited areas list.
 */
package com.solbelor.gunzombie.enemy.border;

import java.util.ArrayList;

public class MapOutMineBorder extends AbsMapBorder{

	public int[][] allPoints;
	
	public int[][] fields;
	
	public int[] materialType;
	
	public float[][][] realWorldPoints;
	
	@Override
	public void init() {
		allPoints = new int[][]{
				{0, 1000},
				{0, 672},
				{716, 552},
				{1210, 524},
				{2000, 698},
				{2000, 1000},
				{0, 216},
				{1192, 172},
				{0, 0},
				{2000, 0}
		};
		
		
		materialType = new int[]{1, 0, 0, 0};
		
		// Indices must stay below allPoints.length, which is 10. Rows 0, 1 and 3 share points 1, 2
		// and 6.
		fields = new int[][]{
				{0, 1, 2, 3,4, 5},
				{6, 2, 1},
				{7, 9, 4, 3},
				{8, 9, 7, 3, 2, 6},
				
		};
		
		realWorldPoints = new float[][][]{
				{
					{0, 0, 0},
					{100, 0, 0},
					{0, 0, 100}
				},
				{
					{-2.75f, 0, -14.2f},
					{-2.65f, 0, -7.47f},
					{-5f, 1, -7.47f}
				},
				{
					{3.83f, 0, -10.6f},
					{3.3f, 0, -14},
					{3.3f, 6, -14}
				},
				{
					{2,0,-24},
					{-2,0,-24},
					{-2,10,-24}
				},
				
		};
		areas = new ArrayList<HitArea>();
		
		int size = fields.length;
		
		for (int i = 0; i < size; i++){
			// Area i takes row i of fields, triple i of realWorldPoints and code i of
			// materialType, so all three need four entries.
			HitArea h = new HitArea(allPoints, fields[i], height, realWorldPoints[i], materialType[i]);
			areas.add(h);
		}
		

	}

}
