/*
 * Packs many tinted quads cut from one texture into a single atlas and submits that atlas for
 * drawing on each update. Callers add quads through insert. While the node is visible, onUpdate
 * copies the node's translation, scale and rotation onto the atlas, queues the atlas with the draw
 * manager and then updates the children.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.opengl.drawable.DrawManager;
import com.solbelor.glengine3d.opengl.drawable.atlas.AtlasStaticTexture;
import com.solbelor.glengine3d.opengl.texture.Texture;

public class TiledSprite2D extends BaseNode2D
{
	private Texture _tex;
	private AtlasStaticTexture _atlasTex;

	public TiledSprite2D(Texture tex) 
	{
		this._atlasTex = new AtlasStaticTexture(tex.getId(), 100);
		this._tex = tex;
	}

	/**
	 * Reads each quad from groups of four entries: region is pixel x, y, width and height,
	 * vertices is left, bottom, width and height, and colors is r, g, b and alpha. On a 64x64
	 * texture, the region (32,0,16,16) becomes texture bounds 0.5, 0, 0.75 and 0.25. The quad
	 * count comes from region.length/4.
	 */
	public void insert(float[] region, float[] vertices, float[] colors) 
	{
		int texNum=region.length/4;
		for (int i = 0; i < texNum; i++) 
		{
			float texWidth = _tex.width();
			float texHeight = _tex.height();
			float texLeft = region[i*4+0] / texWidth;
			float texTop = region[i*4+1] / texHeight;
			float texRight = texLeft + region[i*4+2] / texWidth;
			float texBottom = texTop + region[i*4+3] / texHeight;

			float verLeft = vertices[i*4+0];
			float verBottom = vertices[i*4+1];
			float verRight = verLeft + vertices[i*4+2];
			float verTop = verBottom + vertices[i*4+3];
			
			float r=colors[i*4+0];
			float g=colors[i*4+1];
			float b=colors[i*4+2];
			float alpha=colors[i*4+3];
			
			_atlasTex.insert(texLeft, texTop, texRight, texBottom, verLeft,
					verBottom, verRight, verTop,r,g,b,alpha);
		}
	}

	@Override
	public void onUpdate() 
	{
		// An invisible node skips everything, children included; a paused one still queues its
		// atlas and updates its children.
		if(_isVisiable)
		{
			if (!_isPause) 
			{
				if (_updateHandler != null) 
				{
					_updateHandler.onUpdate();
				}
				applyAnimation();
			}
			onManagerUpdate();
			for (int i = 0; i < _children.size(); i++) 
			{
				_children.get(i).onUpdate();
			}
		}
	}
	
	@Override
	public void onManagerUpdate()
	{	
		_atlasTex.setTransform(translateX(), translateY(), getScaleX(), getScaleY(), getRotateAngle());		
		DrawManager.getInstance().insertStaticTex(_atlasTex);		
	}
}
