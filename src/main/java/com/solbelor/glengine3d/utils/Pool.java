/*
 * Keeps objects in a free and a busy linked list. getFreeElement moves the head of the free list
 * to busy, or returns null when it is empty. freeElement moves a busy object back and returns
 * false if the object was not busy.
 */
package com.solbelor.glengine3d.utils;

import java.util.LinkedList;
import java.util.List;

public class Pool<T>
{
	private LinkedList<T> _freePool = new LinkedList<T>();
	private LinkedList<T> _busyPool = new LinkedList<T>();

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
			// Once one element fails, the later ones are not freed at all, since && stops calling
			// freeElement.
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

	public LinkedList<T> getBusyPool()
	{
		// Returns the live list, so callers that change it change the pool.
		return _busyPool;
	}

	public LinkedList<T> getFreePool()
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
