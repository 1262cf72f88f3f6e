package com.solbelor.glengine3d.engine.handler;

/**
 * Handler for the back key.
 */
public interface IKeyHandler {
	// return true if consume the key event
	public boolean onKeyBack();

}
