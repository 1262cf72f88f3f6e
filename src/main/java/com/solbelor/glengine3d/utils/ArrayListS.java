/*
 * Wraps a list and hands out a cached snapshot for iteration. Every mutator marks the snapshot
 * stale, and getCopyList rebuilds it only when it is stale.
 */
package com.solbelor.glengine3d.utils;

import java.util.ArrayList;

public class ArrayListS<T>
{
	private ArrayList<T> _list = new ArrayList<T>();
	private ArrayList<T> _copyList = new ArrayList<T>();
	private boolean _needCopyAgain = true;

	public void add(T e)
	{
		_list.add(e);
		_needCopyAgain = true;
	}

	public void add(int index, T element)
	{
		_list.add(index, element);
		_needCopyAgain = true;
	}

	public void remove(T o)
	{
		_list.remove(o);
		_needCopyAgain = true;
	}

	public void clear()
	{
		_list.clear();
		_needCopyAgain = true;
	}

	public T remove(int i)
	{
		_needCopyAgain = true;
		// An index past the end returns null, yet still marks the snapshot stale.
		return i > _list.size() - 1 ? null : _list.remove(i);
	}

	public void remove(ArrayList<T> list)
	{
		_list.removeAll(list);
		_needCopyAgain = true;
	}

	public int indexOf(T e)
	{
		return _list.indexOf(e);
	}

	public T get(int i)
	{
		return _list.get(i);
	}

	public int size()
	{
		return _list.size();
	}

	// if you want to modify the list, you'd better use this method.
	public ArrayList<T> getCopyList()
	{
		if (_needCopyAgain)
		{
			_copyList.clear();
			for (int i = 0; i < _list.size(); i++)
			{
				_copyList.add(_list.get(i));
			}
			_needCopyAgain = false;
		}
		// The same list object is returned each time, so edits to it are lost at the next rebuild
		// and never reach the wrapped list.
		return _copyList;
	}
}
