/*
 * Tracks objects as free or busy in two lists, with the pool itself as the lock. add puts new
 * objects in the free list, getFreeElement hands out the oldest free one and marks it busy, and
 * freeing moves busy objects back.
 */
package com.solbelor.gunzombie.util;

import java.util.ArrayList;
import java.util.List;

public class Pool<T>
{
    private ArrayList<T> _freePool = new ArrayList<T>();
    private ArrayList<T> _busyPool = new ArrayList<T>();

    private Object lock = this;
    
    public void add(T t)
    {
    	synchronized (lock)
    	{
    		_freePool.add(t);
		}
    }
    
    public boolean isAllBusy()
    {
    	return _freePool.size() == 0;
    }
    
    public T getFreeElement()
    {
    	synchronized (lock)
    	{
    		T t;
            if (_freePool.size() == 0)
            {
                return null;
            }
            else
            {
                t = _freePool.remove(0);
                _busyPool.add(t);
            }
            return t;
		}
    }

    /**
     * freeElement runs before result is read, so every element is still freed after a failure; the
     * method returns true only when every free succeeded.
     */
    public boolean freeElements(List<T> e)
    {
        int size = e.size();
        boolean result = true;
        for (int i = 0; i < size; i++)
        {
            if (!freeElement(e.get(i)) || !result)
            {
                result = false;
            }
            else
            {
                result = true;
            }
        }
        return result;
    }

    public boolean freeElement(T e)
    {
    	synchronized (lock)
        {
            // Only elements that are currently busy are accepted; an unknown or already free
            // element returns false and is not added twice.
            if (_busyPool.remove(e))
            {
                _freePool.add(e);
                return true;
            }
            return false;
		}
    }

    public ArrayList<T> getBusyPool()
    {
        return this._busyPool;
    }

    public ArrayList<T> getFreePool()
    {
        return this._freePool;
    }

    public void freeAll()
    {
    	synchronized (lock)
        {
            while (_busyPool.size() != 0)
            {
                _freePool.add(_busyPool.remove(0));
            }
		}
    }

}
