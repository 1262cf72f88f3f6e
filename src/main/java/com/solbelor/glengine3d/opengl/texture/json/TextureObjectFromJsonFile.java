/*
 * A decoded atlas: its image name plus its frames in parse order.
 */
package com.solbelor.glengine3d.opengl.texture.json;

import java.util.ArrayList;

public class TextureObjectFromJsonFile
{
	public ArrayList<TextureJsonObject> list = new ArrayList<TextureJsonObject>();
	public String name;
}
