/*
 * Factory node for 2D content: each create method builds one node, whether a plain GameNode2D, a
 * sprite from a texture area or TextureRegion, an animated sprite, text, a Fire or a tiled sprite.
 * It attaches that node as a child through addChild and returns it for further setup. The ByTag
 * variants pass their tag to the two-argument addChild instead.
 */
package com.solbelor.glengine3d.engine.world3d.node;

import com.solbelor.glengine3d.engine.world3d.node.particle.Fire;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.TiledSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class GameNode2D extends BaseNode2D
{
	// Create resources in 2D:
	public GameNode2D createNode()
	{
		// The new node is attached before it is returned, so callers of this method never receive
		// a detached one.
		final GameNode2D node = new GameNode2D();
		addChild(node);
		return node;
	}

	public GameNode2D createNodeByTag(final int tag)
	{
		final GameNode2D node = new GameNode2D();
		addChild(node, tag);
		return node;
	}

	/**
	 * The texture coordinates go to the Sprite2D constructor unchanged; this method sets no
	 * position or size.
	 */
	public Sprite2D createSprite(final Texture tex, final float tex_x, final float tex_y, final float tex_width,
			final float tex_height)
	{
		final Sprite2D res = new Sprite2D(tex, tex_x, tex_y, tex_width, tex_height);
		addChild(res);
		return res;
	}

	public Sprite2D createSprite(TextureRegion region)
	{
		final Sprite2D res = new Sprite2D(region);
		addChild(res);
		return res;
	}

	public Sprite2D createSpriteByTag(final Texture tex, final float tex_x, final float tex_y, final float tex_width,
			float tex_height, int tag)
	{
		final Sprite2D res = new Sprite2D(tex, tex_x, tex_y, tex_width, tex_height);
		addChild(res, tag);
		return res;
	}

	public Sprite2D createSpriteByTag(TextureRegion region, int tag)
	{
		final Sprite2D res = new Sprite2D(region);
		addChild(res, tag);
		return res;
	}

	public AnimitedSprite2D createAnimitedSprite(final FrameSequence2D[] seqs)
	{
		final AnimitedSprite2D res = new AnimitedSprite2D(seqs);
		addChild(res);
		return res;
	}

	public AnimitedSprite2D createAnimitedSpriteByTag(final FrameSequence2D[] seqs, int tag)
	{
		final AnimitedSprite2D res = new AnimitedSprite2D(seqs);
		addChild(res, tag);
		return res;
	}

	/**
	 * coords and str pass straight to TextSprite.
	 */
	public TextSprite createText(final Texture texture, final float[][] coords, final String str)
	{
		final TextSprite res = new TextSprite(texture, coords, str);
		addChild(res);
		return res;
	}

	/**
	 * x, y, width and height are handed to the Fire constructor, not applied through a move call.
	 */
	public Fire createFire(final Texture tex, final float x, final float y, final float width, final float height)
	{
		final Fire fire = new Fire(tex, x, y, width, height);
		addChild(fire);
		return fire;
	}

	public TiledSprite2D createTiledSprite(Texture tex)
	{
		final TiledSprite2D res = new TiledSprite2D(tex);
		addChild(res);
		return res;
	}

	/**
	 * Both overrides only delegate to BaseNode2D, so attaching works exactly as it does there.
	 */
	@Override
	public void addChild(BaseNode2D child)
	{
		super.addChild(child);
	}

	@Override
	public void addChild(BaseNode2D child, int tag)
	{
		super.addChild(child, tag);
	}

}
