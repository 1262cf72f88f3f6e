/*
 * Fling phase. Each update advances the container by gallery.velocity, stopping exactly on a bound
 * if the step would cross it, and then decays velocity by 15%. Once a bound is reached or the
 * speed falls to stopThreshold, it computes a snap target and hands over to PositionAdaptState. A
 * touch-down instead catches the scroll in QuickDragStopState.
 */
package com.solbelor.gunzombie.gallery.touch;

import app.input.TouchInput;

public class QuickDragEndState extends TouchState {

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

		// The direct translates here skip moveBy's notification, so notifyProgress is called once
		// below.
		boolean isOut = true;
		if (gallery.scrollEnabled) {
			if (gallery.vertical) {
				if (gallery.getHeadPos() + gallery.velocity >= gallery
						.getPosOfIndex(gallery.focusIndex)) {
					isOut = false;
					gallery.container.translate(0,
							gallery.getPosOfIndex(gallery.focusIndex)
									- gallery.getHeadPos());

				} else if (gallery.getContainerPos() + gallery.velocity <= gallery
						.getPosOfIndex(gallery.visibleCount - 1
								- gallery.trailingCount)) {
					isOut = false;

					gallery.container.translate(0, gallery.getPosOfIndex(gallery
									.visibleCount - 1 - gallery.trailingCount)
									- gallery.getContainerPos()
					);
				}
			} else {
				if (gallery.getHeadPos() + gallery.velocity <= gallery
						.getPosOfIndex(gallery.focusIndex)) {
					isOut = false;

					gallery.container.translate(gallery
							.getPosOfIndex(gallery.focusIndex)
							- gallery.getHeadPos(), 0
					);
				} else if (gallery.getContainerPos() + gallery.velocity >= gallery
						.getPosOfIndex(gallery.visibleCount - 1
								- gallery.trailingCount)) {
					isOut = false;

					gallery.container.translate(gallery
							.getPosOfIndex(gallery.visibleCount - 1
									- gallery.trailingCount)
							- gallery.getContainerPos(), 0
					);
				}
			}
		}
		if (isOut) {
			if (gallery.vertical)
				gallery.container.translate(0, gallery.velocity);
			else
				gallery.container.translate(gallery.velocity, 0);
		}

		gallery.notifyProgress();

		gallery.updateHighlight(true);

		// fi clamps focusIndex to the item count unless focus is fixed, matching computeTarget;
		// the bound check above still uses focusIndex itself.
		int fi = gallery.fixedFocus ? gallery.focusIndex : Math.min(
				gallery.items.size() - 1, gallery.focusIndex);

		// Example with velocity starting at 100 and stopThreshold 30: the steps 100, 85, 72.25 and
		// so on shrink until the ninth update moves 27.25 and ends the fling, about 512 px in all
		// if no bound is hit.
		if (gallery.vertical) {
			if (gallery.getHeadPos() >= gallery.getPosOfIndex(fi)) {
				gallery.computeTarget();
				gallery.setState(gallery.adaptState);
			} else if (gallery.getContainerPos() <= gallery
					.getPosOfIndex(gallery.visibleCount - 1
							- gallery.trailingCount)
					|| Math.abs(gallery.velocity) <= gallery.stopThreshold) {
				gallery.computeTarget();
				gallery.setState(gallery.adaptState);
			}
		} else {
			if (gallery.getHeadPos() <= gallery.getPosOfIndex(fi)) {
				gallery.computeTarget();
				gallery.setState(gallery.adaptState);
			} else if (gallery.getContainerPos() >= gallery
					.getPosOfIndex(gallery.visibleCount - 1
							- gallery.trailingCount)
					|| Math.abs(gallery.velocity) <= gallery.stopThreshold) {
				gallery.computeTarget();
				gallery.setState(gallery.adaptState);
			}
		}

		// Decay comes after the end test, so the step just taken is the one compared with
		// stopThreshold.
		gallery.velocity = gallery.velocity * 0.85f;
	}

	@Override
	public void onMove(TouchInput ev) {
	}

	@Override
	public void onUp(TouchInput ev) {
	}

	@Override
	public String toString() {
		return "QUICK DRAG END STATE";
	}

}
