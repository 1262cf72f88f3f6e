/*
 * Forwards each notification to onTouchEvent with the whole event; notify discards the boolean it
 * returns.
 */
package com.solbelor.glengine3d.engine.handler.lis;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

public abstract class FTouchListener implements ITouchListener {
	public abstract boolean onTouchEvent(AbsTouchEvent absTouchEvent);

	@Override
	public void notify(AbsTouchEvent absTouchEvent) {
		onTouchEvent(absTouchEvent);
	}
}
