package com.solbelor.glengine3d.opengl.texture;

/**
 * A rectangle within a texture, held in the texture's scaled pixels, with normalised coordinates
 * divided by the texture's stored size.
 */
public class TextureRegion
{
	private Texture	_texture;
	private float	_left;
	private float	_top;
	private float	_width;
	private float	_height;
	private boolean	_rotate;

	protected TextureRegion(Texture tex, float left, float top, float width, float height, boolean rotate)
	{
		_texture = tex;
		_rotate = rotate;
		_left = left * tex.getScaleX();
		_top = top * tex.getScaleY();
		// A rotated region has its width and height swapped.
		if (rotate)
		{
			_width = height * tex.getScaleY();
			_height = width * tex.getScaleX();
		}
		else
		{
			_width = width * tex.getScaleX();
			_height = height * tex.getScaleY();
		}
	}

	/**
	 * Compares the raw rectangle, scaled and swapped as the constructor stores it, and the rotation.
	 */
	protected boolean isSame(Texture tex, float left, float top, float width, float height, boolean rotate)
	{
		return _texture == tex && _rotate == rotate && _left == left * tex.getScaleX() && _top == top * tex.getScaleY()
				&& _width == (rotate ? height * tex.getScaleY() : width * tex.getScaleX())
				&& _height == (rotate ? width * tex.getScaleX() : height * tex.getScaleY());
	}

	public int id()
	{
		return _texture.getId();
	}

	public boolean rotate()
	{
		return _rotate;
	}

	public float left()
	{
		return _left;
	}

	public float top()
	{
		return _top;
	}

	public float getWidth()
	{
		return _width;
	}

	public float getHeight()
	{
		return _height;
	}

	public float normLeft()
	{
		return _left / _texture.width();
	}

	public float normTop()
	{
		return _top / _texture.height();
	}

	public float normWidth()
	{
		return _width / _texture.width();
	}

	public float normHeight()
	{
		return _height / _texture.height();
	}

	public float normRight()
	{
		return normLeft() + normWidth();
	}

	public float normBottom()
	{
		return normTop() + normHeight();
	}
}
