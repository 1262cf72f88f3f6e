/*
 * Adapts a touch notification into onMove, passing only the event's current x and y, not the
 * event.
 */
package com.solbelor.glengine3d.engine.handler.lis;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

public abstract class FMoveListener implements ITouchListener {
	@Override
	public void notify(AbsTouchEvent absTouchEvent) {
		onMove(absTouchEvent.getCurrentX(), absTouchEvent.getCurrentY());
	}

	public abstract void onMove(float x, float y);
}
