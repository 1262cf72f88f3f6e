/*
 * A polygon whose points are kept in insertion order, and that order defines its edges for
 * CollisionUtil's point-in-polygon test; points are Complex objects taken from a Pool and are
 * never removed here.
 */
package app.graphics.sprite;

import engine.geometry.Complex;
import app.util.collect.CollisionUtil;
import com.solbelor.glengine3d.utils.Pool;

import java.util.ArrayList;

public class Polygon2D {

	private Pool<Complex> pool;
	private ArrayList<Complex> points;
	
	public Polygon2D()
	{
		pool = new Pool<Complex>();
		points = new ArrayList<Complex>();
	}
	
	public Complex getPoint(int index)
	{
		return points.get(index);
	}
	
	public boolean contains(float x,float y)
	{
		return CollisionUtil.isInsidePolygon(x, y, points);
	}
	
	public int getPointCount()
	{
		return points.size();
	}
	
	public void addPoint(float x,float y)
	{
		// A new Complex is added to the pool only when isAllBusy reports that none is free.
		if(pool.isAllBusy())
			pool.add(new Complex());
		Complex point = pool.getFreeElement();
		point.set(x,y);
		points.add(point);
	}
}
