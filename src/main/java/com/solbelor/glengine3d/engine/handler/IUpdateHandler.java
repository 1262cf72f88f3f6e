/*
 * No-argument update callback; implementors keep whatever state they advance.
 */
package com.solbelor.glengine3d.engine.handler;

public interface IUpdateHandler {
	public void onUpdate();
}
