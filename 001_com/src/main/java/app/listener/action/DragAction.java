package app.listener.action;

import app.input.TouchInput;

/**
 * Same forwarding as ClickListener: act receives just the touch coordinates.
 */
public abstract class DragAction implements Action {

	public abstract void act(float x, float y);
	
	public void handle(final TouchInput input) {
		act(input.getX(), input.getY());
	}

}
