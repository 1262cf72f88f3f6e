/*
 * First phase of a touch after a press. The first accepted move turns the touch into a drag by
 * moving the container and switching to DragState. A release without such a move delivers the
 * release to the items and returns to rest.
 */
package com.solbelor.gunzombie.gallery.touch;

import app.input.TouchInput;

public class PressGalleryState extends TouchState {

	@Override
	public void onDown(TouchInput ev) {
		gallery.setRestState();
	}

	@Override
	public void onMove(TouchInput ev) {
		float currPos = 0;
		float travel = 0;
		if (gallery.vertical) {
			currPos = ev.getY();
			travel = currPos - gallery.lastTouchPos;
		} else {
			currPos = ev.getX();
			travel = currPos - gallery.lastTouchPos;
		}

		// At a bound with travel pushing outward, the move is skipped entirely rather than trimmed
		// as in DragState, and the test uses the current position without adding travel.
		boolean isOut = true;
		if (gallery.scrollEnabled) {
			if (gallery.vertical) {
				if (gallery.getHeadPos() >= gallery
						.getPosOfIndex(gallery.focusIndex) && travel > 0) {
					isOut = false;
				} else if (gallery.getContainerPos() <= gallery
						.getPosOfIndex(gallery.visibleCount - 1
								- gallery.trailingCount)
						&& travel < 0) {
					isOut = false;
				}
			} else {
				if (gallery.getHeadPos() <= gallery
						.getPosOfIndex(gallery.focusIndex) && travel < 0) {
					isOut = false;
				} else if (gallery.getContainerPos() >= gallery
						.getPosOfIndex(gallery.visibleCount - 1
								- gallery.trailingCount)
						&& travel > 0) {
					isOut = false;
				}
			}
		}

		if (isOut) {
			if (gallery.vertical) {
				gallery.velocity = ((currPos - gallery.lastTouchPos) / ((System
						.currentTimeMillis() - gallery.lastTouchTime) / 1000f)) / 24;
			} else {
				gallery.velocity = ((currPos - gallery.lastTouchPos) / ((System
						.currentTimeMillis() - gallery.lastTouchTime) / 1000f)) / 24;
			}

			gallery.moveBy(travel);
		}

		gallery.updateHighlight(true);

		gallery.lastTouchPos = currPos;
		gallery.lastTouchTime = System.currentTimeMillis();
		gallery.setState(gallery.dragState);
	}

	@Override
	public void update() {
	}

	@Override
	public void onUp(TouchInput ev) {
		// Only a tap reaches the items' release through onRelease; a drag ends in DragState
		// instead.
		gallery.setState(gallery.restState);
		gallery.onRelease(ev);
	}

	@Override
	public String toString() {
		return "PRESS GALLERY STATE";
	}

}
