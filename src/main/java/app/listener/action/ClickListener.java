/*
 * Adapts a TouchInput to onClick by passing only its x and y coordinates to the subclass.
 */
package app.listener.action;

import app.input.TouchInput;

public abstract class ClickListener implements Action {

	public abstract void onClick(float x, float y);
	
	public void handle(final TouchInput input) {
		onClick(input.getX(), input.getY());
	}
}
