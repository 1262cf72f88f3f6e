/*
 * Callbacks a game supplies for staged loading, one-time init and post-destroy cleanup.
 */
package com.solbelor.glengine3d.framework;

import javax.microedition.khronos.opengles.GL10;

public interface IGameController
{
	public void shortload(GL10 gl);

	public void shortLoadComplete();

	public void loadResources();

	public void concreatInit();

	public void afterDestroyed();

}
