/*
 * Defines two integer draw-mode constants, 1 for normal drawing and 2 for textured drawing.
 */
package com.solbelor.glengine3d.opengl.extention;

public class DrawOpition
{
	public static final int DRAW_NORMAL = 1;
	public static final int DRAW_TEXTURE = 2;
}
