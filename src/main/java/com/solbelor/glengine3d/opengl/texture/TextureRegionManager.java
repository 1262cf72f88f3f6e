package com.solbelor.glengine3d.opengl.texture;

import com.solbelor.glengine3d.debug.Debug;

import java.util.ArrayList;

/**
 * Cache of regions, so equal rectangles on one texture share a single TextureRegion.
 */
public class TextureRegionManager
{
	private static TextureRegionManager	_instance;
	private ArrayList<TextureRegion>	_regionList	= new ArrayList<TextureRegion>();

	public static TextureRegionManager getInstance()
	{
		if (_instance == null)
		{
			_instance = new TextureRegionManager();
		}
		return _instance;
	}

	public TextureRegion createTextureRegion(Texture tex, float left, float top, float width, float height)
	{
		return createTextureRegion(tex, left, top, width, height, false);
	}

	public TextureRegion createTextureRegion(Texture tex, float left, float top, float width, float height,
			boolean rotate)
	{
		for (int i = 0; i < _regionList.size(); i++)
		{
			TextureRegion region = _regionList.get(i);
			if (region.isSame(tex, left, top, width, height, rotate))
			{
				return region;
			}
		}
		TextureRegion region = new TextureRegion(tex, left, top, width, height, rotate);
		_regionList.add(0, region);
		Debug.print("new TextureRegion!SIZE:" + _regionList.size());
		return region;
	}

	/**
	 * Matches by texture id, so call it before the texture is recycled and its id reset to -1.
	 */
	protected void removeTextureRegions(Texture tex)
	{
		int id = tex.getId();
		for (int i = _regionList.size() - 1; i >= 0; i--)
		{
			if (_regionList.get(i).id() == id)
			{
				_regionList.remove(i);
			}
		}
	}
}
