package com.solbelor.gunzombie.gallery.touch;

import com.solbelor.gunzombie.model.Logger;
import engine.base.graphics.scene.input.TouchEvent;

/**
 * Idle state; a touch-down sends the press to the widget and starts pressState.
 */
public class FinalState extends TouchState {

	@Override
	public void onDown(TouchEvent ev) {
		Logger.log("father on Down>> ");
		gallery.onPress(ev);
		gallery.lastTouchTime = System.currentTimeMillis();
		gallery.setState(gallery.pressState);
	}

	@Override
	public void update() {
	}

	@Override
	public void onMove(TouchEvent ev) {
	}

	@Override
	public void onUp(TouchEvent ev) {
	}

	@Override
	public String toString() {
		return "FINAL STATE";
	}

}
