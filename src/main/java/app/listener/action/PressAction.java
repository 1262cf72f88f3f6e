/*
 * Adapts a TouchInput to onTouchDown by passing only its x and y coordinates to the subclass.
 */
package app.listener.action;

import app.input.TouchInput;

public abstract class PressAction implements Action {

	public abstract void onTouchDown(float x, float y);
	
	public void handle(final TouchInput input) {
		onTouchDown(input.getX(), input.getY());
	}

}
