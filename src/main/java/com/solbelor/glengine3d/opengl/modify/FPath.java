/*
 * Keeps an ordered list of polygon vertices whose Point2f objects come from a pool and go back to
 * it, rather than being allocated on every add. Points are copied into pooled objects on add,
 * returned to the pool on remove or clear, and the list is tested for point containment.
 */
package com.solbelor.glengine3d.opengl.modify;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.math.geom.Point2f;
import com.solbelor.glengine3d.utils.EngineUtils;
import com.solbelor.glengine3d.utils.Pool;

import java.util.ArrayList;

/**
 * A polygon path whose points are taken from a pool
 */
public class FPath
{
	private Pool<Point2f>	_pointPool	= new Pool<Point2f>();
	private ArrayList<Point2f>	_pointList	= new ArrayList<Point2f>();

	public Point2f get(int idnex)
	{
		return _pointList.get(idnex);
	}

	public int length()
	{
		return _pointList.size();
	}

	public void add(Point2f point)
	{
		add(point.x, point.y);
	}

	public void remove(Point2f point)
	{
		// The point goes back to the pool only if the list actually held it.
		if (_pointList.remove(point))
		{
			_pointPool.freeElement(point);
		}

	}

	public void add(float x, float y)
	{
		// Grows the pool by one point when none is free, so the fetch below has an element to hand
		// out.
		if (_pointPool.isAllBusy())
		{
			_pointPool.add(new Point2f());
		}
		Point2f point = _pointPool.getFreeElement();
		point.set(x, y);
		_pointList.add(point);

	}

	public void clear()
	{
		// Returns every pooled point before the list is emptied, so earlier get results may be
		// reused later.
		_pointPool.freeAll();
		_pointList.clear();
	}

	public boolean isEmpty()
	{
		return _pointList.size() == 0;
	}

	public boolean contain(float x, float y)
	{
		return EngineUtils.pointIsInPolygon(x, y, _pointList);
	}

	public void debug()
	{
		Debug.err("path");
		for (int i = 0; i < length(); i++)
		{
			Debug.print(get(i).x+":"+get(i).y);
		}
	}
}
