/*
 * Catch state entered when a touch lands during a fling or snap. A release without movement snaps
 * to a slot through computeTarget and PositionAdaptState. A move drags the container and continues
 * in DragState.
 */
package com.solbelor.gunzombie.gallery.touch;

import app.input.TouchInput;

public class QuickDragStopState extends TouchState {

	@Override
	public void onDown(TouchInput ev) {
		gallery.setRestState();
	}

	@Override
	public void onMove(TouchInput ev) {
		// This move is applied without bound checks, unlike in DragState.
		float currPos = 0;
		if (gallery.vertical) {
			currPos = ev.getY();
			gallery.container.translate(0 , currPos
					- gallery.lastTouchPos);
		} else {
			currPos = ev.getX();
			gallery.container.translate(
					currPos - gallery.lastTouchPos, 0);
		}

		gallery.velocity = ((currPos - gallery.lastTouchPos) / ((System
				.currentTimeMillis() - gallery.lastTouchTime) / 1000f)) / 24;
		gallery.updateHighlight(true);

		gallery.lastTouchPos = currPos;
		gallery.lastTouchTime = System.currentTimeMillis();
		gallery.setState(gallery.dragState);

		gallery.notifyProgress();
	}

	@Override
	public void update() {
	}

	@Override
	public void onUp(TouchInput ev) {
		gallery.computeTarget();
		gallery.setState(gallery.adaptState);
	}

	@Override
	public String toString() {
		return "QUICK DRAG STOP STATE";
	}

}
