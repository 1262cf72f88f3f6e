/*
 * Draws one texture frame as a screen-space rectangle through the OES draw-texture extension.
 * setSprite turns a Frame and a SpriteConfig into scaled pixel position, size, crop rectangle,
 * tint and blend factors. render then culls that rectangle against the surface and draws with that
 * state.
 */
package app.graphics.draw;

import engine.gl.GLState;
import engine.render.Renderable;
import app.graphics.blend.BlendState;
import app.graphics.sprite.SpriteConfig;
import app.graphics.texture.Frame;
import app.log.AdPrivacy;
import app.screen.ScreenMetrics;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class TexDrawMode extends Renderable 
{	

	private int textureId;
	private float x;
	private float y;
	private float red;
	private float green;
	private float blue;
	private float alpha;
	private float width;
	private float height;
	private int[] cropRect;
	private int srcBlend;
	private int dstBlend;
	
	public TexDrawMode() 
	{
		cropRect = new int[4];
	}
	
	/**
	 * The crop starts at the region's far y edge with a negative height, so rows are read in
	 * reverse order; y 10 with height 20 gives {x, 30, width, -20}.
	 */
	private void setCrop(float x,float y,float width,float height)
	{
		cropRect[0] = (int)x;
		cropRect[1] = (int)(y+height);
		cropRect[2] = (int)width;
		cropRect[3] = (int)(-height);
	}
	
	public void setSprite(Frame region, SpriteConfig config)
	{
		if(region.isRotated())
			AdPrivacy.logError("TexDrawMode can't rotate a sprite!!!!");
		textureId = region.getGlId();

		setCrop(region.getX(),region.getY(),region.getWidth(),region.getHeight());
		width = (region.getWidth()*config.scaleX)*ScreenMetrics.scaleX;
		height = (region.getHeight()*config.scaleY)*ScreenMetrics.scaleY;
		// config.x and config.y are the sprite's center: a 64-wide region with config scale 1,
		// screen scale 2 and config.x 100 gives width 128 and x 200-64=136.
		x = config.x*ScreenMetrics.scaleX - width*0.5f;
		y = config.y*ScreenMetrics.scaleY - height*0.5f;
		if(config.flipX)
		{
			// Mirroring moves the crop origin to the far edge and negates the extent: x 10, width
			// 32 becomes x 42, width -32, which covers the same texels backwards.
			cropRect[0] += cropRect[2];
			cropRect[2] = -cropRect[2];
		}
		if(config.flipY)
		{
			cropRect[1] += cropRect[3];
			cropRect[3] = -cropRect[3];
		}
		red = config.red;
		green = config.green;
		blue = config.blue;
		alpha = config.alpha;
		BlendState state = config.blend;
		srcBlend = state.srcFactor;
		dstBlend = state.dstFactor;
	}
	
	
	private boolean isVisible(float left,float bottom,float right,float top)
	{
		//test x coord
		if(left > ScreenMetrics.surfaceWidth)
			return false;
		if(right < 0)
			return false;
		//test y coord
		if(bottom > ScreenMetrics.surfaceHeight)
			return false;
		if(top < 0)
			return false;
		return true;
	}
	
	@Override
	public void render(GL10 gl) 
	{
		float bottom = y;
		float top = y+height;
		float left = x;
		float right = x+width;
		if(!isVisible(left,bottom,right,top))
			return;
		
		GL11Ext mGLext = (GL11Ext) gl;
		GLState.bindTexture(gl, textureId);
		

		gl.glBlendFunc(srcBlend, dstBlend);
		// uploadBitmap sets GL_MODULATE as the texture environment, so this color tints and fades
		// the texels.
		gl.glColor4f(red, green, blue, alpha);
		((GL11) gl).glTexParameteriv(GL11.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, cropRect, 0);
        mGLext.glDrawTexfOES(x, y, 0.0f, width, height);
	}

}
