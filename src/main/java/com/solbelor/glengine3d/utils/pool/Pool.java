package com.solbelor.glengine3d.utils.pool;

import java.util.HashMap;
import java.util.Stack;

/**
 * Object pool keyed by class; objects are built through the no-argument constructor, and allocated
 * ones are tracked by identity hash code until recycled.
 */
public class Pool<T>
{
	private Class<T>             _clazz;
	private Stack<T>             _pool;
	private HashMap<Integer, T> _unRecycledMap;

	public Pool(Class<T> tClass)
	{
		_clazz = tClass;
		_pool = new Stack<T>();
		_unRecycledMap = new HashMap<Integer, T>();
	}

	/**
	 * Pre-fills the pool with up to size new objects; it stops at the first construction failure,
	 * so fewer may be added.
	 */
	public void newBySize(int size)
	{
		for (int i = 0; i < size; i++)
		{
			T ret;
			try
			{
				ret = _clazz.newInstance();
				_pool.push(ret);
			}
			catch (InstantiationException e)
			{
				e.printStackTrace();
				break;
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
				break;
			}
		}
	}

	/**
	 * Reuses a pooled object if one exists, else builds a new one; returns null if construction
	 * fails.
	 */
	public T allocate()
	{
		T ret = null;

		if (this.size() != 0)
		{
			ret = _pool.pop();
			// Tracking is keyed by identity hash code, so overridden hashCode or mutation does not
			// affect the entry.
			_unRecycledMap.put(System.identityHashCode(ret), ret);
		}
		else
		{
			try
			{
				ret = _clazz.newInstance();
				_unRecycledMap.put(System.identityHashCode(ret), ret);
			}
			catch (InstantiationException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
		}

		return ret;
	}

	public void recycle(T object)
	{
		if (object == null)
		{
			throw new IllegalArgumentException("can't recycle null obejct");
		}

		// Identity check, as a linear scan over the pool.
		if (isPooled(object))
		{
			throw new IllegalArgumentException("the object has been recycled");
		}

		// Objects not obtained from allocate, or already removed from tracking, are rejected here.
		if (_unRecycledMap.remove(System.identityHashCode(object)) == null)
		{
			throw new IllegalArgumentException(" object is not allocated by this pool");
		}

		_pool.push(object);
	}

	private boolean isPooled(T object)
	{
		for (T pooled : _pool)
		{
			if (pooled == object)
			{
				return true;
			}
		}
		return false;
	}

	public int unRecycleItemCount()
	{
		return _unRecycledMap.size();
	}

	public int size()
	{
		return _pool.size();
	}

	public void destroy()
	{
		_pool.removeAllElements();
		_unRecycledMap.clear();

		_clazz = null;
		_unRecycledMap = null;
	}
}
