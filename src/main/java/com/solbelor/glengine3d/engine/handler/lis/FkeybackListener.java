/*
 * Back-key callback returning a boolean; it implements no listener interface.
 */
package com.solbelor.glengine3d.engine.handler.lis;

public abstract class FkeybackListener {
	public abstract boolean onKeyBack();
}
