/*
 * Mutable drawing parameters for one sprite; the defaults give the full texture, center at the
 * origin, unit scale, no rotation or flipping, an opaque white tint and a separate BlendState for
 * each instance.
 */
package app.graphics.sprite;

import engine.geometry.FloatRect;
import app.graphics.blend.BlendState;

public class SpriteConfig {

	public FloatRect uvRect;
	
	public BlendState blend;
	
	public float x;
	public float y;
	public float scaleX;
	public float scaleY;
	public float angle;
	
	public float red;
	public float green;
	public float blue;
	public float alpha;
	
	public boolean flipX;
	public boolean flipY;
	public int frameCount;
	
	public SpriteConfig()
	{
		//default settings
		uvRect = new FloatRect(0.0f,0.0f,1.0f,1.0f);
		blend = new BlendState();
		
		x = 0.0f; 
		y = 0.0f;
		scaleX = 1.0f;
		scaleY = 1.0f;
		angle = 0.0f;
		red = 1.0f;
		green = 1.0f;
		blue = 1.0f; 
		alpha = 1.0f; 
		flipX = false; 
		flipY = false;
		frameCount = 1;
	}
}
