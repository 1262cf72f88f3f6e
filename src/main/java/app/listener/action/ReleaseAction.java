/*
 * Adapts a TouchInput to onTouchUp by passing only its x and y coordinates to the subclass.
 */
package app.listener.action;

import app.input.TouchInput;

public abstract class ReleaseAction implements Action {

	public abstract void onTouchUp(float x, float y);
	
	public void handle(final TouchInput input) {
		onTouchUp(input.getX(), input.getY());
	}

}
