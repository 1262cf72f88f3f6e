/*
 * Keeps one shared Pool per class in a static map and creates each pool on first request.
 * newPoolManager must run before getPool or destroy, because both use the map directly.
 */
package com.solbelor.glengine3d.utils.pool;

import java.util.HashMap;

public class PoolManager
{
	private static HashMap<Class<?>, Pool<?>> _poolMap;

	public static void newPoolManager()
	{
		if (_poolMap == null)
		{
			_poolMap = new HashMap<Class<?>, Pool<?>>();
		}
	}

	public static <T> Pool<T> getPool(Class<T> key)
	{
		// The unchecked cast holds because each pool is stored only under the class it was built
		// for.
		Pool<T> ret = (Pool<T>) _poolMap.get(key);

		if (ret == null)
		{
			ret = new Pool<T>(key);
			_poolMap.put(key, ret);
		}

		return ret;
	}

	public static void destroy()
	{
		_poolMap.clear();
		_poolMap = null;
	}
}
