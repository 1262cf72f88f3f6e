/*
 * Separate callbacks for touch down, move and up, each given the engine's touch event and
 * returning a boolean.
 */
package com.solbelor.glengine3d.engine.handler;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

public interface ITouchHandler {
	public boolean onDown(AbsTouchEvent absTouchEvent);

	public boolean onMove(AbsTouchEvent absTouchEvent);

	public boolean onUp(AbsTouchEvent absTouchEvent);
}
