/*
 * Handles the first move after a press: drags the list unless a border forbids it, records speed
 * and hands over to dragState; a release returns to finalState.
 */
package com.solbelor.gunzombie.menu.module.gallery;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

public class PressGalleryState extends AbsGalleryState
{

	@Override
	public void onDown(AbsTouchEvent event)
	{

		gallery.handleException();
	}

	@Override
	public void onMove(AbsTouchEvent event)
	{
		float y;
		boolean canDrag=true;
		if(gallery.isVeritcal){	
			y=event.getY();
		}else 
		{
			y=event.getX();
		}
		
		float deltaDist=y- gallery.lastY;
		// Refused when the last item is at or before slot paddingTop and the move heads to lower
		// slot numbers, or the first item is at or past slot showItems-1-paddingBottom and it
		// heads higher.
		if(gallery.isEnableBorderStopDrag){
			if(gallery.isVeritcal){
				if(gallery.getBottom() >= gallery.getPositionYByIndex(gallery.paddingTop)&&deltaDist>0)
				{
					canDrag=false;
				}
				else if(gallery.getTop()<=gallery.getPositionYByIndex(gallery.showItems-1-gallery.paddingBottom)&&deltaDist<0)
				{
					canDrag=false;
				}
				
			}
		
			else 
			{
				if(gallery.getBottom() <= gallery.getPositionYByIndex(gallery.paddingTop)&&deltaDist<0)
				{
					canDrag=false;
				}
				else if(gallery.getTop()>=gallery.getPositionYByIndex(gallery.showItems-1-gallery.paddingBottom)&&deltaDist>0)
				{
					canDrag=false;
				}
				
			}
		
		}
		if(canDrag)
		{
			// Units per frame: 30 units in 50 ms is 600 per second, divided by FPS 24 gives 25.
			gallery.speed = ((y-gallery.lastY) / ((System.currentTimeMillis() - gallery.lastMoveTime) / 1000f))
			/ FGallery.FPS;
	
			gallery.moveManagerNode(deltaDist);
		}
		
		
		gallery.checkFocus(true);
		gallery.lastY = y;
		gallery.lastMoveTime = System.currentTimeMillis();
		gallery.changeState(gallery.dragState);
	}

	@Override
	public void onUp(AbsTouchEvent event)
	{
		gallery.changeState(gallery.finalState);
		gallery.fatherOnUp(event);
	}

	@Override
	public void onUpdate()
	{

	}

	@Override
	public String toString()
	{
		return "PRESS GALLERY STATE";
	}
}
