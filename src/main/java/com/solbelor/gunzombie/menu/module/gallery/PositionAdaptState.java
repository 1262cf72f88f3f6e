/*
 * Animates managerNode toward gallery.destPosition once per frame and snaps onto it within
 * minDistance; a down hands off to quickDragStopState.
 */
package com.solbelor.gunzombie.menu.module.gallery;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

public class PositionAdaptState extends AbsGalleryState
{

	/*
	 * change the state to quickDragStopState
	 */
	
	@Override
	public void onDown(AbsTouchEvent event)
	{
		if(gallery.isVeritcal){
			gallery.lastY = event.getY();
		}else {
			gallery.lastY = event.getX();
		}
		gallery.lastMoveTime = System.currentTimeMillis();
		gallery.changeState( gallery.quickDragStopState);
	}

	@Override
	public void onMove(AbsTouchEvent event)
	{
	}

	@Override
	public void onUp(AbsTouchEvent event)
	{
	}

	/*
	 * check if is close to the destPosition,if hit,move to destPosition directly ,change the state to galleryfinal,if not,move to destPosition
	 */
	
	@Override
	public void onUpdate()
	{
		// Snapping only inside 5 units while each step is at least 2.5 and 0.3 of the gap means no
		// step overshoots.
		if (gallery.isCloseTo(gallery.destPosition))
		{
			if(gallery.isVeritcal){
				gallery.moveManagerNode(gallery.destPosition
						- gallery.managerNode.translateY());
			}else 
			{
				gallery.moveManagerNode(gallery.destPosition
						- gallery.managerNode.translateX());
			}
			gallery.resetIsPressed();
			// Focus is settled after the final snap so the item resting in the band is
			// highlighted.
			gallery.checkFocus(true);
			gallery.changeState(gallery.finalState);
		}
		else
		{
			gallery.moveToDestiny(gallery.destPosition);
		}
	}

	@Override
	public String toString()
	{
		return "POSITION ADAPTE STATE";
	}
}
