/*
 * Mutable debug state for a 2D node; reset clears every field except limitAlpha.
 */
package com.solbelor.glengine3d.utils;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

public class DebugData
{
	public String info;
	public boolean isNodePositionLocated;
	public BaseNode2D node;

	public BaseNode2D coverNode;
	
	public float limitAlpha = 0.5f;

	public void reset()
	{
		info = "";
		isNodePositionLocated = false;
		node = null;
		coverNode = null;
	}
}
