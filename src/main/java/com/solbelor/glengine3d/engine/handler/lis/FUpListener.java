/*
 * Adapts a touch notification into onUp, passing only the event's current x and y, not the event.
 */
package com.solbelor.glengine3d.engine.handler.lis;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

public abstract class FUpListener implements ITouchListener {
	@Override
	public void notify(AbsTouchEvent absTouchEvent) {
		onUp(absTouchEvent.getCurrentX(), absTouchEvent.getCurrentY());
	}

	public abstract void onUp(float x, float y);
}
