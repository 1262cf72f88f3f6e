/*
 * Resting state: a down goes to the node's base onDown, stamps lastMoveTime and switches to
 * pressState; moves, ups and frame updates do nothing.
 */
package com.solbelor.gunzombie.menu.module.gallery;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.gunzombie.util.FLog;

public class FinalGalleryState extends AbsGalleryState
{

	@Override
	public void onDown(AbsTouchEvent event)
	{
		FLog.e("father on Down>> ");
		gallery.fatherOnDown(event);
		gallery.lastMoveTime = System.currentTimeMillis();
		gallery.changeState(gallery.pressState);
	}

	@Override
	public void onMove(AbsTouchEvent event)
	{
	}

	@Override
	public void onUp(AbsTouchEvent event)
	{
	}
	
	@Override
	public void onUpdate()
	{
	}
	
	@Override
	public String toString()
	{
		return "FINAL STATE";
	}

}
