/*
 * Draws one texture region straight to screen space with the OpenGL ES draw_texture extension. set
 * turns a region and a Modify2D into a crop rectangle, a screen rectangle centred on the
 * translated point, a color and a blend pair; applyToGL, called after set, draws them unless the
 * rectangle lies wholly off-screen.
 */
package com.solbelor.glengine3d.opengl.extention;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.opengl.GLHelper;
import com.solbelor.glengine3d.opengl.drawable.DrawElement;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class TexDrawElement extends DrawElement
{
	private int[] _crop;
	private int _id;

	private float _x, _y, _width, _height;
	private float _r, _g, _b, _alpha;

	private int _srcBlend, _dstBlend;

	public TexDrawElement()
	{
		super();
		_crop = new int[4];
	}

	// crop rect of the region in the texture, with a negative height to flip it vertically
	private void setCrop(float lift, float top, float width, float height)
	{
		_crop[0] = (int) lift;
		// Example: top 10 and height 32 give v 42 and height -32, covering the same rows read in
		// reverse.
		_crop[1] = (int) (top + height);
		_crop[2] = (int) width;
		_crop[3] = (int) (-height);
	}

	public void set(TextureRegion region, Modify2D modify)
	{
		if (region.rotate())
		{
			Debug.err("TexDrawMode can't rotate a sprite!!!!");
		}
		_id = region.id();
		setCrop(region.left(), region.top(), region.getWidth(), region
				.getHeight());
		_width = region.getWidth() * modify.scaleX * Device.rateX;
		_height = region.getHeight() * modify.scaleY * Device.rateY;
		// Centres the quad on the translated point: translateX 100, rateX 1 and width 64 give x
		// 68.
		_x = modify.translateX * Device.rateX - _width * 0.5f;
		_y = (modify.translateY) * Device.rateY - _height * 0.5f;

		if (modify.isFlipX)
		{
			// Moving the start to the far edge and negating the width mirrors horizontally: u 0,
			// width 32 becomes u 32, width -32.
			_crop[0] += _crop[2];
			_crop[2] = -_crop[2];
		}
		if (modify.isFlipY)
		{
			// From the default crop, v 42 and height -32 become v 10 and height 32.
			_crop[1] += _crop[3];
			_crop[3] = -_crop[3];
		}

		_r = modify.r;
		_g = modify.g;
		_b = modify.b;
		_alpha = modify.alpha;

		_srcBlend = modify.status.srcBlend;
		_dstBlend = modify.status.dstBlend;
	}

	/**
	 * Returns false only when the rectangle lies wholly past one screen edge; a rectangle touching
	 * an edge counts as visible.
	 */
	private boolean checkIsInScreen(float lift, float bottom, float right,
			float top)
	{
		if (lift > Device.screenWidth)
			return false;
		if (right < 0)
			return false;

		if (bottom > Device.screenHeight)
			return false;
		if (top < 0)
			return false;

		return true;
	}

	@Override
	public void applyToGL(GL10 gl)
	{
		if (checkIsInScreen(_x, _y, _x + _width, _y + _height))
		{
			final GL11Ext glex = (GL11Ext) gl;
			GLHelper.bindTexture(gl, _id);
			gl.glBlendFunc(_srcBlend, _dstBlend);
			gl.glColor4f(_r, _g, _b, _alpha);
			((GL11) gl).glTexParameteriv(GL10.GL_TEXTURE_2D,
					GL11Ext.GL_TEXTURE_CROP_RECT_OES, _crop, 0);
			glex.glDrawTexfOES(_x, _y, 0f, _width, _height);
		}
	}
}
