/*
 * Snap phase after a release or a fling. Each update springs the container toward
 * gallery.targetPos until it is within snapTolerance, then places it exactly, calls resetPressed,
 * refreshes the highlight and rests. A touch-down interrupts this and hands control to
 * QuickDragStopState.
 */
package com.solbelor.gunzombie.gallery.touch;

import app.input.TouchInput;

public class PositionAdaptState extends TouchState {

	@Override
	public void onDown(TouchInput ev) {
		if (gallery.vertical) {
			gallery.lastTouchPos = ev.getY();
		} else {
			gallery.lastTouchPos = ev.getX();
		}

		gallery.lastTouchTime = System.currentTimeMillis();
		gallery.setState(gallery.quickStopState);
	}

	@Override
	public void update() {
		if (gallery.isNearPos(gallery.targetPos)) {
			if (gallery.vertical)
				gallery.moveBy(gallery.targetPos - gallery.container.getY());
			else
				gallery.moveBy(gallery.targetPos - gallery.container.getX());
			gallery.resetPressed();
			gallery.updateHighlight(true);
			gallery.setState(gallery.restState);
		} else {
			gallery.springTo(gallery.targetPos);
		}
	}

	@Override
	public void onMove(TouchInput ev) {
	}

	@Override
	public void onUp(TouchInput ev) {
	}

	@Override
	public String toString() {
		return "POSITION ADAPTE STATE";
	}

}
