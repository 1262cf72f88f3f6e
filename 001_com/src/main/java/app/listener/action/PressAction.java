package app.listener.action;

import app.input.TouchInput;

/**
 * handle passes the touch position to act and drops other input.
 */
public abstract class PressAction implements Action {

	public abstract void act(float x, float y);
	
	public void handle(final TouchInput input) {
		act(input.getX(), input.getY());
	}

}
