/*
 * Handles a touch that is already dragging. Each move shifts the gallery's container by the
 * finger's travel along the scroll axis, stopping at either bound, and records a velocity. On
 * release, flingEnabled, flingThreshold and that velocity decide between a fling
 * (QuickDragEndState) and a snap to a slot (PositionAdaptState).
 */
package com.solbelor.gunzombie.gallery.touch;

import app.input.TouchInput;

public class DragState extends TouchState {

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

		// isOut stays true unless the move would push the content past a bound; travel is then cut
		// so the edge lands exactly on it. Vertical example: itemSize 100, scrollPos 500, 5 items
		// and focusIndex 2 give a bound of 300; with the container at 650 the head is 250, so a
		// travel of 80 is cut to 50.
		boolean isOut = true;
		if (gallery.scrollEnabled) {
			if (gallery.vertical) {
				if (gallery.getHeadPos() + travel >= gallery
						.getPosOfIndex(gallery.focusIndex) && travel > 0) {
					isOut = false;
					travel = gallery.getPosOfIndex(gallery.focusIndex)
							- gallery.getHeadPos();
				} else if (gallery.getContainerPos() + travel <= gallery
						.getPosOfIndex(gallery.visibleCount - 1
								- gallery.trailingCount)
						&& travel < 0) {
					isOut = false;
					travel = gallery.getPosOfIndex(gallery.visibleCount - 1
							- gallery.trailingCount)
							- gallery.getContainerPos();
				}
			} else {
				if (gallery.getHeadPos() + travel <= gallery
						.getPosOfIndex(gallery.focusIndex) && travel < 0) {
					isOut = false;
					travel = gallery.getPosOfIndex(gallery.focusIndex)
							- gallery.getHeadPos();
				} else if (gallery.getContainerPos() + travel >= gallery
						.getPosOfIndex(gallery.visibleCount - 1
								- gallery.trailingCount)
						&& travel > 0) {
					isOut = false;
					travel = gallery.getPosOfIndex(gallery.visibleCount - 1
							- gallery.trailingCount)
							- gallery.getContainerPos();
				}
			}
		}

		if (isOut) {
			if (gallery.vertical) {
				// Pixels per second divided by 24: 48 px in 100 ms gives 20. It is refreshed only
				// on moves that were not cut.
				gallery.velocity = ((currPos - gallery.lastTouchPos) / ((System
						.currentTimeMillis() - gallery.lastTouchTime) / 1000f)) / 24;
			} else {
				gallery.velocity = ((currPos - gallery.lastTouchPos) / ((System
						.currentTimeMillis() - gallery.lastTouchTime) / 1000f)) / 24;
			}
			gallery.moveBy(currPos - gallery.lastTouchPos);
		} else {
			gallery.moveBy(travel);
		}

		gallery.updateHighlight(true);
		gallery.lastTouchPos = currPos;
		gallery.lastTouchTime = System.currentTimeMillis();
	}

	@Override
	public void onUp(TouchInput ev) {
		if (gallery.flingEnabled == false) {
			gallery.computeTarget();
			gallery.setState(gallery.adaptState);
			return;
		}

		float v = Math.abs(gallery.velocity);
		// Faster releases fling with the speed capped at 100 per update; slower ones snap through
		// computeTarget.
		if (v > gallery.flingThreshold) {
			gallery.velocity = gallery.limitSpeed(gallery.velocity, 100);
			gallery.setState(gallery.quickEndState);
			return;
		} else {
			gallery.computeTarget();
			gallery.setState(gallery.adaptState);
			return;
		}
	}

	@Override
	public void update() {

	}

	@Override
	public String toString() {
		return "DRAG STATE";
	}

}
