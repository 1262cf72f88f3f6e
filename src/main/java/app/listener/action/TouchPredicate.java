/*
 * Abstract action whose onTouch receives the whole TouchInput and returns a boolean result.
 */
package app.listener.action;

import app.input.TouchInput;

public abstract class TouchPredicate implements Action {

	public abstract boolean onTouch(final TouchInput input);
	
}
