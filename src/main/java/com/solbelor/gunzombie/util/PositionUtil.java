/*
 * Keeps Point3f objects in free and busy lists under a private lock; recycling moves a point to
 * the free list, and reset returns every busy point to it.
 */
package com.solbelor.gunzombie.util;

import javax.vecmath.Point3f;

import java.util.ArrayList;

import junit.framework.Assert;

public class PositionUtil
{

    private ArrayList<Point3f> _freePositionList = new ArrayList<Point3f>();
    private ArrayList<Point3f> _busyPositionList = new ArrayList<Point3f>();

    private Object _lock = new Object();

    public void recyclePosition(Point3f point)
    {
    	synchronized (_lock)
        {
            if (point != null)
            {
                // contains and remove use Point3f value equality, so a different point with the
                // same coordinates counts as already free and fails the assert.
                if (!_freePositionList.contains(point))
                {
                    _freePositionList.add(point);
                    _busyPositionList.remove(point);
                }
                else
                {
                    Assert.fail();
                }
            }
            else
            {
                Assert.fail();
            }
		}
    }

    public void reset()
    {
    	synchronized (_lock)
        {
            // The size is read once before the loop because each remove(0) shrinks the list.
            int length = this._busyPositionList.size();

            for (int i = 0; i < length; i++)
            {
                Point3f p = _busyPositionList.remove(0);
                _freePositionList.add(p);
            }
		}
    }

    public int getFreePositionSize()
    {
        return this._freePositionList.size();
    }

}
