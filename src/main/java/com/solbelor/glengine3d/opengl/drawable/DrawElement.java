/*
 * Base type for anything a draw queue replays through applyToGL.
 */
package com.solbelor.glengine3d.opengl.drawable;

import javax.microedition.khronos.opengles.GL10;

public abstract class DrawElement
{
	public abstract void applyToGL(GL10 gl);
}
