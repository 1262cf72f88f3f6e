/*
 * One atlas frame: its pixel rectangle, rotation flag, and name without the image suffix.
 */
package com.solbelor.glengine3d.opengl.texture.json;

public class TextureJsonObject
{
	public String name;
	public int x;
	public int y;
	public int width;
	public int height;
	public boolean rotated;
}
