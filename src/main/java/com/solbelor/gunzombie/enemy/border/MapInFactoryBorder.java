/*
 * Builds one map's hit areas from a shared table of integer 2D points and index rows into it. Each
 * row is paired by position with a material code and a triple of 3D points, and the four are
 * combined into a HitArea in the inherited areas list.
 */
package com.solbelor.gunzombie.enemy.border;

import java.util.ArrayList;

public class MapInFactoryBorder extends AbsMapBorder{

	public int[][] allPoints;
	
	public int[][] fields;
	
	public int[] materialType;
	
	public float[][][] realWorldPoints;
	
	@Override
	public void init() {
		allPoints = new int[][]{
				{710, 1000},
				{677, 864},
				{476, 868},
				{477, 699},
				{916, 505},
				{1161, 499},
				{2000, 1000},
				{295, 200},
				{883, 288},
				{62, 0},
				{0, 228},
				{0, 1000},
				{2000, 0},
				{1230, 0}
				
				
		};
		
		materialType = new int[]{1, 0, 0, 0, 0};
		
		// Rows share indices, such as 0 to 3 in rows 0 and 1. Moving one entry of allPoints
		// therefore changes every area that lists it.
		fields = new int[][]{
				{0, 1, 2, 3, 4, 5, 6},
				{10, 7, 3, 2, 1, 0, 11},
				{13, 12, 6, 5},
				{9, 8, 4, 3, 7, 10},
				{9, 13, 5, 4, 8}	
		};
		
		// The first triple, which every map shown repeats, pairs with material code 1; the other
		// rows use code 0.
		realWorldPoints = new float[][][]{
				{
					{0, 0, 0},
					{100, 0, 0},
					{0, 0, 100}
				},
				{
					{-2, 0, -2},
					{2, 0, -2},
					{2, 2, -2}
				},
				{
					{1.5f, 0, -5.05f},
					{1.7f, 0, -18},
					{1.5f, 1, -5.05f}
				},
				{
					{-0.82f, 0, -12.4f},
					{-1.48f, 0, -6.2f},
					{-1.48f, 5f, -6.2f}
				},
				{
					{2, 0, -21},
					{-2, 0, -21},
					{0, 5, -21}
				}
		};
		areas = new ArrayList<HitArea>();
		
		int size = fields.length;
		
		for (int i = 0; i < size; i++){
			// Entry i of fields, realWorldPoints and materialType together build area i, so all
			// three must hold five entries and every index must stay below 14.
			HitArea h = new HitArea(allPoints, fields[i], height, realWorldPoints[i], materialType[i]);
			areas.add(h);
		}
	}
}
