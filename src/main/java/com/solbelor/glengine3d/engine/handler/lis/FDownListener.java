/*
 * Adapts a touch notification into onDown, passing only the event's current x and y, not the
 * event.
 */
package com.solbelor.glengine3d.engine.handler.lis;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

public abstract class FDownListener implements ITouchListener {
	@Override
	public void notify(AbsTouchEvent absTouchEvent) {
		onDown(absTouchEvent.getCurrentX(), absTouchEvent.getCurrentY());
	}

	public abstract void onDown(float x, float y);
}
