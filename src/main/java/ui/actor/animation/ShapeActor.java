package ui.actor.animation;

import engine.render.SpriteRenderer;
import app.graphics.texture.Frame;
import app.ui.scene.Node;

/**
 * A node which renders texture frames.
 */
public class ShapeActor extends Node
{
	protected ShapeActor()
	{
		// A shape actor starts with no pending update.
		this.needsUpdate = false;
        transform.frameCount = 1;
	}
	
	// queues the frame for rendering with this node's transform
	protected void drawFrame(Frame frame)
	{
		// The frame is drawn with the shared transform, so position, scale and color are whatever
		// this node holds at call time.
		SpriteRenderer.getInstance().addSprite(frame, transform);
	}
	
	/**
	 * Sets the color of the transform.
	 * @param r
	 * @param g
	 * @param b
	 * @param a
	 */
	public void setClipRect(float left, float bottom, float right, float top)
	{
		// Draws only this part of the frame, as fractions of its width and height.
		this.transform.uvRect.set(left, bottom, right, top);
	}

	public void setColor2(float r, float g, float b, float a)
	{
		// The color is applied to every frame later drawn with this transform.
		this.transform.red = r;
		this.transform.green = g;
		this.transform.blue = b;
		this.transform.alpha = a;
	}
}
