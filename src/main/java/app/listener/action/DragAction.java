/*
 * Adapts a TouchInput to onTouchMove by passing only its x and y coordinates to the subclass.
 */
package app.listener.action;

import app.input.TouchInput;

public abstract class DragAction implements Action {

	public abstract void onTouchMove(float x, float y);
	
	public void handle(final TouchInput input) {
		onTouchMove(input.getX(), input.getY());
	}

}
