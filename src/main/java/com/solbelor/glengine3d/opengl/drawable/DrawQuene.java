/*
 * Ordered list of elements that the draw manager replays, then empties.
 */
package com.solbelor.glengine3d.opengl.drawable;

import java.util.ArrayList;

public class DrawQuene
{
	public ArrayList<DrawElement> drawList = new ArrayList<DrawElement>();

	public void clear()
	{
		drawList.clear();
	}
}
