/*
 * Idle state of the gallery. A touch-down inside the hit area is passed to the items as a press,
 * and its time is stamped for the velocity computation. Control then moves to PressGalleryState.
 */
package com.solbelor.gunzombie.gallery.touch;

import com.solbelor.gunzombie.model.Logger;
import app.input.TouchInput;

public class FinalState extends TouchState {

	@Override
	public void onDown(TouchInput ev) {
		Logger.log("father on Down>> ");
		gallery.onPress(ev);
		gallery.lastTouchTime = System.currentTimeMillis();
		gallery.setState(gallery.pressState);
	}

	@Override
	public void update() {
	}

	@Override
	public void onMove(TouchInput ev) {
	}

	@Override
	public void onUp(TouchInput ev) {
	}

	@Override
	public String toString() {
		return "FINAL STATE";
	}

}
