/*
 * Holds the gallery still after a touch interrupts a glide. Releasing the touch settles the
 * gallery through positionAdapterState. Moving it drags the node by the finger delta, derives a
 * new speed and passes control to dragState.
 */
package com.solbelor.gunzombie.menu.module.gallery;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

/**
 * when slide speed is bigger than critical value,user stop dragging,gallery
 * will stay at this place,and wait user's check.
 */

public class QuickDragStopState extends AbsGalleryState {

	public QuickDragStopState() {
	}

	@Override
	public void onUpdate() {

	}

	@Override
	public void onDown(AbsTouchEvent event) {

		gallery.handleException();

	}

	@Override
	public void onUp(AbsTouchEvent event) {
		// The destination is computed before the switch, so the adapter state has a target.
		gallery.calculateDestPosition();
		gallery.changeState(gallery.positionAdapterState);
	}

	@Override
	public void onMove(AbsTouchEvent event) {
		float y;
		if (gallery.isVeritcal) {
			y = event.getY();
			gallery.managerNode.move(0, y - gallery.lastY);
		} else {
			y = event.getX();
			gallery.managerNode.move(y - gallery.lastY, 0);
		}

		// Gives speed as distance per frame: the delta per second divided by FGallery.FPS. For
		// example, 30 px moved in 50 ms is 600 px/s, which at 60 FPS is 10 per frame.
		gallery.speed = ((y - gallery.lastY) / ((System.currentTimeMillis() - gallery.lastMoveTime) / 1000f))
				/ FGallery.FPS;
		gallery.checkFocus(true);
		// lastY and lastMoveTime are refreshed so the next move measures only its own delta and
		// interval.
		gallery.lastY = y;
		gallery.lastMoveTime = System.currentTimeMillis();
		gallery.changeState(gallery.dragState);
		gallery.notifyMove();
	}

	@Override
	public String toString() {
		return "QUICK DRAG STOP STATE";
	}
}
