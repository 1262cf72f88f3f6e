/*
 * A mutable pair of percentage coordinates used as a DivisionLine vertex; set copies values from
 * another point or from two floats.
 */
package com.solbelor.gunzombie.util;

public class CPoint
{
	public float percentX;
	public float percentY;
	
	public void set(CPoint src)
	{
		this.percentX = src.percentX;
		this.percentY = src.percentY;
	}
	
	public void set(float x,float y)
	{
		this.percentX = x;
		this.percentY = y;
	}
	
	
	@Override
	public String toString()
	{
		return "(" + percentX + "," + percentY + ")";
	}
}
