/*
 * A named, typed polyline of percentage points, loaded from JSON, that maps an x to a y by linear
 * interpolation. Through RandomGenInterface it exposes lowerSum and higherSum. getHigherSum(para)
 * recomputes higherSum from the line at para, and compareTo orders lines by ascending type.
 */
package com.solbelor.gunzombie.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DivisionLine implements RandomGenInterface
{
	public int type;

	public String name;

	/**
	 * 起始点和结束点
	 */
	public ArrayList<CPoint> points = new ArrayList<CPoint>();
	/**
	 * 选择的线段
	 */
	public int selectLineIndex;
	/**
	 * 选择的点
	 */
	public int selectPointIndex;
	/**
	 * 是否可拖拽
	 */
	public boolean isEditable;
	/**
	 * 拖拽的点
	 */
	public int dragSelectPointIndex;

	/**
	 * 随机数生成器的两个值
	 */
	public float lowerSum;
	
	/**
	 * 随机数生成器的两个值
	 */
	public float higherSum;

	public DivisionLine()
	{
	}

	/**
	 * Starts with two zeroed points, the start and end of the line.
	 */
	public DivisionLine(int type, String name)
	{
		CPoint pStart = new CPoint();
		CPoint pEnd = new CPoint();
		
		this.type = type;
		this.name = name;

		points.add(pStart);
		points.add(pEnd);
	}
	
	/**
	 * Assumes the points are sorted by ascending percentX. The search stops at the first point
	 * whose percentX is at least the argument. If that is the first point, or no point qualifies,
	 * the first point's y is returned.
	 */
	public float getY(float percentX)
	{
		int index = 0;
		for (int i = 0; i < points.size(); i++)
		{
			if (points.get(i).percentX >= percentX)
			{
				index = i;
				break;
			}
		}
		
		if (index == 0)
		{
			return points.get(0).percentY;
		}
		else
		{
			float percentY;
			CPoint prev = points.get(index - 1);
			CPoint next = points.get(index);
			
			float x1 = prev.percentX;
			float y1 = prev.percentY;
			float x2 = next.percentX;
			float y2 = next.percentY;
			
			// Example: prev (0,0) and next (1,10) with percentX 0.5 give 0.5*10/1+0 = 5.
			percentY = (percentX - x1)*(y2 - y1)/(x2 - x1) + y1;
			return percentY;
		}

	}


	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		int size = points.size();
		sb.append("divid line" + "\n");
		for (int i = 0; i < size; i++)
		{
			sb.append(points.get(i));
		}
		sb.append("\n");
		sb.append("lowerSum:");
		sb.append(lowerSum);
		sb.append("\n");
		sb.append("higherSum:");
		sb.append(higherSum);
		sb.append("\n");



		return sb.toString();
	}

	/**
	 * Reads the name from LN, the type from LT and the points from LPS entries holding PX and PY.
	 * The list is resized to match, and existing CPoint objects are reused.
	 */
	public void fromJson(JSONObject json) throws JSONException
	{
		name = json.getString("LN");
		type = json.getInt("LT");

		JSONArray arr = json.getJSONArray("LPS");
		int l = arr.length();
		int size = points.size();
		
		if (size < l)
		{
			int d = l - size;

			for (int i = 0; i < d; i++)
			{
				points.add(new CPoint());
			}
		}
		else if (size > l)
		{
			int d = size - l;
			
			for (int i = 0; i < d; i++)
			{
				// Removes from the tail: with size 5 and 3 entries, indexes 4 and then 3 are
				// removed.
				points.remove(size - i - 1);
			}
		}

		for (int i = 0; i < l; i++)
		{
			JSONObject obj = arr.getJSONObject(i);
			CPoint p = points.get(i);
			p.percentX = (float) obj.getDouble("PX");
			p.percentY = (float) obj.getDouble("PY");
		}
	}

	@Override
	public float getLowerSum()
	{
		return lowerSum;
	}

	@Override
	public float getHigherSum()
	{
		return higherSum;
	}

	@Override
	public void setLowerSum(float value)
	{
		lowerSum = value;
		
	}

	@Override
	public float getHigherSum(float para)
	{
		
		higherSum = getY(para);
		
		return higherSum;
	}

	@Override
	public int getType()
	{
		return type;
	}
	
	@Override
	public int compareTo(RandomGenInterface another)
	{
		return (getType() < another.getType()?-1:(getType() > another.getType() ? 1 : 0));
	}

}
