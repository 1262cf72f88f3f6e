/*
 * Factory node for 3D content: createNode and createSprite build a GameNode3D or a Sprite3D from a
 * Model, attach it through addChild, which moves it to this node's translation, and return it. The
 * tag overloads use the tagged addChild, which throws for a negative tag after attaching.
 */
package com.solbelor.glengine3d.engine.world3d.node;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite3D;
import com.solbelor.glengine3d.opengl.model.Model;

public class GameNode3D extends BaseNode3D
{
	// Create resouces in 3D:
	public GameNode3D createNode()
	{
		final GameNode3D node = new GameNode3D();
		addChild(node);
		return node;
	}

	public GameNode3D createNodeByTag(final int tag)
	{
		final GameNode3D node = new GameNode3D();
		addChild(node, tag);
		return node;
	}

	public Sprite3D createSprite(final Model model)
	{
		final Sprite3D ret = new Sprite3D(model);
		addChild(ret);
		return ret;
	}

	public Sprite3D createSprite(final Model model, final int tag)
	{
		final Sprite3D ret = new Sprite3D(model);
		addChild(ret, tag);
		return ret;
	}

	@Override
	public void addChild(BaseNode3D child)
	{
		super.addChild(child);
	}

	/**
	 * Widens the tagged addChild, protected in BaseNode3D, to public.
	 */
	@Override
	public void addChild(BaseNode3D child, int tag)
	{
		super.addChild(child, tag);
	}
}
