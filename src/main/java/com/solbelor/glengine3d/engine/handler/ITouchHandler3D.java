package com.solbelor.glengine3d.engine.handler;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

/**
 * Single-callback touch handler used for 3D touch input.
 */
public interface ITouchHandler3D {
	// return true if consume the touch event
	public boolean onFTouchEvent(AbsTouchEvent absTouchEvent);
}
