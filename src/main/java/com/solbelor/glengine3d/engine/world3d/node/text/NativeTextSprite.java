/*
 * Lays out a string as glyph quads from a font texture, writing each letter's normalized texture
 * bounds, pixel position and current tint into one atlas. At draw time the node's transform goes
 * onto that atlas before it is queued. setText builds the layout once, either breaking on newlines
 * or wrapping at a given width, and records the measured size. Middle and Right alignment use that
 * size to shift the origin left by half or all of the scaled width.
 */
package com.solbelor.glengine3d.engine.world3d.node.text;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.text.font.Font;
import com.solbelor.glengine3d.opengl.drawable.DrawManager;
import com.solbelor.glengine3d.opengl.drawable.atlas.AtlasStaticTexture;
import com.solbelor.glengine3d.opengl.status.GLStatus;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class NativeTextSprite extends BaseNode2D
{
	public static enum Align
	{
		Left,
		Middle,
		Right
	}
	
	private String _text;
	private Align _align=Align.Left;

	private Font _font;
	private AtlasStaticTexture _atlas;
	private float _textWidth;
	private float _textHeight;
	
	public NativeTextSprite(Font font,int maxCharNum)
	{
		_font=font;
		// The anonymous subclass reads id() from the font on every call.
		_atlas=new AtlasStaticTexture(_font.id(), maxCharNum)
		{
			@Override
			public int id()
			{
				return NativeTextSprite.this._font.id();
			}
		};
		_textWidth=0;
		_textHeight=0;
		//blend with source alpha
		GLStatus status = new GLStatus();
		status.srcBlend = GL10.GL_SRC_ALPHA;
		_atlas.setStatus(status);	
		setColorFixed(false);
	}
	
	public NativeTextSprite(Font font)
	{
		this(font,100);
	}
	
	public void setAlign(Align align)
	{
		_align=align;
	}
	
	public Align getAlign()
	{
		return this._align;
	}
	
	public void setText(String text) 
	{
		this._textWidth = 0;
		_text=text;
		
		int x=0,y=0;
		String [] strs=_text.split("\n");
		this._textHeight = 0;
		_atlas.clear();
		// Each line starts at x 0 and lies one line height below the last. The width is the widest
		// line. For "ab\nc" with 10-wide letters and line height 20, the width is 20, the height
		// is 40 and "c" sits at y -20.
		for(int k=0;k<strs.length;k++)
		{
			x=0;
			int tempWidth=0;
			int len = strs[k].length();
			for(int i=0;i<len;i++)
			{
				char c= strs[k].charAt(i);
				Font.Letter lt=_font.createLetter(c);
				TextureRegion b=lt.bound;
				_atlas.insert(b.normLeft()
						, b.normTop()
						, b.normRight()
						, b.normBottom()
						, x
						, y
						, x+b.getWidth()
						, y+b.getHeight(),_modify.r,_modify.g,_modify.b,_modify.alpha);
				x=(int)(x+b.getWidth());
				tempWidth+=b.getWidth();
			}
			if(tempWidth>_textWidth) _textWidth=tempWidth;
			y=(int)(y-_font.lineHeight());
			_textHeight+=_font.lineHeight();
		}
	}
	
	public void setText(String text,int width)
	{
		int x=0,y=0;
		this._textWidth = 0;
		this._textHeight = _font.lineHeight();
		_text=text;
		_atlas.clear();
		
		int tempWidth=0;
		for(int index=0;index<text.length();index++)
		{
			char c= text.charAt(index);
		
			Font.Letter lt=_font.createLetter(c);
			TextureRegion b=lt.bound;
			// A letter that would pass width starts a new line first, and this holds even for the
			// first letter. With width 25 and 10-wide letters, "abcde" fills three lines, so the
			// height is three line heights.
			if(tempWidth+b.getWidth()>width)
			{
				x=0;
				y=(int)(y-_font.lineHeight());
				_textHeight+=this._font.lineHeight();
				tempWidth = 0;
			}
			_atlas.insert(b.normLeft()
					, b.normTop()
					, b.normRight()
					, b.normBottom()
					, x
					, y
					, x+b.getWidth()
					, y+b.getHeight(),_modify.r,_modify.g,_modify.b,_modify.alpha);
			x=(int)(x+b.getWidth());
			tempWidth+=b.getWidth();
			if(tempWidth >this._textWidth) _textWidth = tempWidth;
		}
	}

	public float getTextWidth()
	{
		return _textWidth * getScaleX();
	}
	
	public float getTextHeight()
	{
		return _textHeight * getScaleY();
	}
	
	public String getText()
	{
		return _text;
	}
	
	/**
	 * real-time update all letters' color if call this function.
	 */
	@Override
	public void setRGBA(float r, float g, float b, float alpha) {
		super.setRGBA(r,g,b,alpha);
		_atlas.updateColors(r,g,b,alpha);
	}
	@Override
	protected void writeDrawData()
	{
		// getTextWidth already includes the x scale, so the shift matches the scaled glyphs.
		float tx=translateX();
		if(getAlign()==Align.Middle)
		{
			tx-=getTextWidth()/2;
		}
		else if(getAlign()==Align.Right)
		{
			tx-=getTextWidth();
		}
		
		_atlas.setTransform(tx, translateY(), getScaleX(), getScaleY(), getRotateAngle());
		_atlas.status().maskRect.set(_modify.status.maskRect);
		super.writeDrawData();
		
		DrawManager.getInstance().insertStaticTex(_atlas);		
	}

}
