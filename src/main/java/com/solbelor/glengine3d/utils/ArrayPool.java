/*
 * Keeps objects in a free list and a busy list. getFreeElement moves the oldest free object to
 * busy, or returns null when none is free; the free methods move objects back.
 */
package com.solbelor.glengine3d.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayPool<T>
{
	private ArrayList<T> _freePool = new ArrayList<T>();
	private ArrayList<T> _busyPool = new ArrayList<T>();

	public void add(T t)
	{
		_freePool.add(t);
	}

	public boolean isAllBusy()
	{
		return _freePool.size() == 0;
	}

	public T getFreeElement()
	{

		T t = null;
		if (_freePool.size() == 0)
		{
			t = null;
		}
		else
		{
			t = _freePool.remove(0);
			_busyPool.add(t);
		}
		return t;
	}

	public boolean freeElements(List<T> e)
	{
		int size = e.size();
		boolean isSuccess = true;
		for (int i = 0; i < size; i++)
		{
			// After the first element that is not busy, && skips freeElement for the rest, so they
			// stay busy and the result is false.
			if (isSuccess && freeElement(e.get(i)))
			{
				isSuccess = true;
			}
			else
			{
				isSuccess = false;
			}
		}
		return isSuccess;
	}

	public boolean freeElement(T e)
	{
		if (_busyPool.remove(e))
		{
			_freePool.add(e);
			return true;
		}
		else
		{
			return false;
		}
	}

	public ArrayList<T> getBusyPool()
	{
		return _busyPool;
	}

	public ArrayList<T> getFreePool()
	{
		return _freePool;
	}

	public void freeAll()
	{
		while (_busyPool.size() != 0)
		{
			_freePool.add(_busyPool.remove(0));
		}
	}
}
