/*
 * A node that builds child groups and single-frame sprites and adds each one to itself before
 * returning it, so callers always get a child that is already attached.
 */
package app.ui.scene;

import app.graphics.texture.Frame;
import ui.actor.animation.Sprite;

/* a container of child nodes
 */
public class Body extends Node
{
	public Body createGroup()
	{
		Body group = new Body();
		this.addChild(group);
		return group;
	}

	@Override
	public void addChild(Node child)
	{
		super.addChild(child);
	}
	
	@Override
	public void addChildAt(Node child, int index)
	{
		super.addChildAt(child, index);
	}
	
	public Sprite createSprite(Frame frame)
	{
		Sprite sprite = new Sprite(frame);
		addChild(sprite);
		return sprite;
	}
}
