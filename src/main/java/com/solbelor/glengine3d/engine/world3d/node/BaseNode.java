/*
 * Base state shared by engine nodes: an integer tag where DEFAULT_TAG (-1) means untagged, a
 * single touch listener, update handler and sensor handler, each replaced on re-registration, and
 * visible and touchable flags that start true.
 */
package com.solbelor.glengine3d.engine.world3d.node;

import com.solbelor.glengine3d.engine.handler.ISensorHandler;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;

public abstract class BaseNode
{
	protected static final int DEFAULT_TAG = -1;
	protected int _tag = DEFAULT_TAG;

	protected FTouchListener _touchListener;
	protected IUpdateHandler _updateHandler;
	protected ISensorHandler _sensorHandler;

	protected boolean _isVisiable = true;
	protected boolean _isTouchable = true;

	protected BaseNode()
	{

	}

	protected void resetForRemove()
	{
		_tag = DEFAULT_TAG;
	}

	/**
	 * Zero and up are accepted; a negative value throws, which keeps -1 for untagged nodes.
	 */
	protected void setTag(final int tag)
	{
		if (tag < 0)
		{
			throw new IllegalArgumentException("tag must be > zero");
		}
		_tag = tag;
	}

	public int tag()
	{
		return _tag;
	}

	/**
	 * Registering a listener also turns touchability back on.
	 */
	public void registeScreenTouch(final FTouchListener lis)
	{
		_touchListener = lis;
		_isTouchable = true;
	}

	public void registeUpdate(final IUpdateHandler handler)
	{
		_updateHandler = handler;
	}

	public void registeSensor(final ISensorHandler handler)
	{
		_sensorHandler = handler;
	}

	public boolean isVisible()
	{
		return _isVisiable;
	}

	public boolean isTouchable()
	{
		return _isTouchable;
	}

	public void setVisible(final boolean isVisible)
	{
		_isVisiable = isVisible;
	}

	public void setTouchable(final boolean isTouchable)
	{
		_isTouchable = isTouchable;
	}

	/**
	 * Static, so one flag is shared by every node.
	 */
	public static boolean isKeyBackGlobalOn = true;

}
