/*
 * Adapts a touch notification into onClick, passing only the event's current x and y, not the
 * event.
 */
package com.solbelor.glengine3d.engine.handler.lis;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

public abstract class FClickListener implements ITouchListener {
	@Override
	public void notify(AbsTouchEvent absTouchEvent) {
		onClick(absTouchEvent.getCurrentX(), absTouchEvent.getCurrentY());
	}

	public abstract void onClick(float x, float y);
}
