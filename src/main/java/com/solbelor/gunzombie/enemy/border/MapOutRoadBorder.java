/*
 * Builds four hit areas for one more map from a twelve-entry point table. Each index row is zipped
 * with a material code and a 3D point triple into a HitArea stored in the inherited areas list.
 */
package com.solbelor.gunzombie.enemy.border;

import java.util.ArrayList;

public class MapOutRoadBorder extends AbsMapBorder{

	public int[][] allPoints;
	
	public int[][] fields;
	
	public int[] materialType;
	
	public float[][][] realWorldPoints;
	
	
	@Override
	public void init() {
		allPoints = new int[][]{
				{1739, 1000},
				{0, 1000},
				{0, 812},
				{731, 513},
				{1139, 505},
				{725, 295},
				{0, 195},
				{0, 0},
				{2000, 0},
				{2000, 118},
				{2000, 1000},
				{1533, 563}
		};
		
		
		materialType = new int[]{1, 0, 0, 0};
		
		// Row 3 reuses point 0 and point 11, which ends row 0, and every index must stay below 12.
		fields = new int[][]{
				{0, 1, 2, 3, 4, 11},
				{6, 5, 3, 2},
				{7, 8, 9, 4, 3, 5, 6},
				{9, 10,0,  11, 4},
				
		};
		
		realWorldPoints = new float[][][]{
				{
					{0, 0, 0},
					{100, 0, 0},
					{0, 0, 100}
				},
				{
					{-2.7f, 0, -7},
					{-3, 0, -13},
					{-3, 5, -13}
				},
				{
					{-2, 0, -24},
					{2, 0, -24},
					{2, 10, -24}
				},
				{
					{1.18f, 0, -3.2f},
					{1.22f, 0, -6.2f},
					
					{3, 1, -6.2f}
				}
				
		};
		areas = new ArrayList<HitArea>();
		
		int size = fields.length;
		
		for (int i = 0; i < size; i++){
			// fields, realWorldPoints and materialType are read with the same i, so they must all
			// keep four entries.
			HitArea h = new HitArea(allPoints, fields[i], height, realWorldPoints[i], materialType[i]);
			areas.add(h);
		}
	}

}
