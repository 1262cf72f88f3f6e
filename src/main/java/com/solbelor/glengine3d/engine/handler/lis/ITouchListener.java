/*
 * Single-method listener through which the touch adapters receive an engine touch event.
 */
package com.solbelor.glengine3d.engine.handler.lis;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

/**
 * abstract touch event listener
 */
public interface ITouchListener {
	public void notify(AbsTouchEvent absTouchEvent);
}
