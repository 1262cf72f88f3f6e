/*
 * Draws a string by looking up each character's texture region in a map and queuing one quad per
 * glyph through the draw manager. Between glyphs it moves the shared _modify translation.
 * Constructors build the map from parallel arrays or from string-keyed maps. setText stores the
 * text and, in debug mode, reports characters that have no region. writeDrawData places the glyphs
 * left, right or centered and then restores the original x.
 */
package com.solbelor.glengine3d.engine.world3d.node.text;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.opengl.drawable.DrawManager;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;

import java.util.HashMap;
import java.util.Set;

public class TextSprite extends BaseNode2D
{
	/**
	 * When true, the middle-alignment offset is multiplied by the x scale; when false, the
	 * unscaled text width is used.
	 */
	public static boolean ALIGIN_MIDDLE_BUG_FIEXED = false;
	public static final int ALIGN_LEFT = 1;
	public static final int ALIGN_MIDDLE = 2;
	public static final int ALIGN_RIGHT = 3;
	
	private int _align;
	
	private HashMap<Character, TextureRegion> _letterMap;
	private String _text;

	public TextSprite(Texture tex, float[][] cooder, String text)
	{
		// Each character pairs with the row at the same index (left, top, width, height). A
		// repeated character keeps the region of its last row.
		if (cooder.length != text.length())
		{
			throw new IllegalArgumentException("argument error!");
		}

		_letterMap = new HashMap<Character, TextureRegion>();

		for (int i = 0; i < text.length(); i++)
		{
			_letterMap.put(text.charAt(i), TextureRegionManager.getInstance()
					.createTextureRegion(tex, cooder[i][0], cooder[i][1],
							cooder[i][2], cooder[i][3]));
		}
		
		setAlign(ALIGN_LEFT);
	}

	public TextSprite(TextureRegion[] regions, String text)
	{
		if (regions.length != text.length())
		{
			throw new IllegalArgumentException("argument error!");
		}

		_letterMap = new HashMap<Character, TextureRegion>();

		for (int i = 0; i < text.length(); i++)
		{
			_letterMap.put(text.charAt(i), regions[i]);
		}
		
		setAlign(ALIGN_LEFT);
	}
	
	/**
	 * 
	 * @param map: TextureRegion map
	 * @param code: code to char map, used for keys longer than one char.
	 */
	public TextSprite(HashMap<String, TextureRegion> map, HashMap<String, Character> code)
	{
		// Single-character keys map directly. Longer keys are kept only if code gives a character
		// for them. When map is null, neither the letter map nor the alignment is set.
		if(map != null)
		{
			_letterMap = new HashMap<Character, TextureRegion>();
			Set<String> keySet = map.keySet();
			Set<String> codeKeySet = null;
			if(code != null)
			{
				codeKeySet = code.keySet();
			}
			for(String key : keySet)
			{
				if(key.length() == 1)
				{
					_letterMap.put(key.charAt(0), map.get(key));
				}
				else if(codeKeySet != null && codeKeySet.contains(key))
				{
					_letterMap.put(code.get(key), map.get(key));
				}
			}
			
			setAlign(ALIGN_LEFT);
		}
	}
	
	public void setAlign(int align)
	{
		_align = align;
	}
	
	void checkValid()
	{
		if(Debug.debugMode)
		{
			if(_text != null)
			{
				int l = _text.length();
				for(int i=0; i<l; ++i)
				{
					Character c = _text.charAt(i);
					TextureRegion region = _letterMap.get(c);
					if(region == null)
					{
						Debug.err("failed char " + c + " IN " + _text);
					}
				}
			}
		}
	}
	
	public void setText(String text)
	{
		this._text = text;
		checkValid();
	}
	
	public String getText()
	{
		return this._text;
	}

	@Override
	protected void writeDrawData()
	{	
		if (_text != null)
		{
			int len = _text.length();
			// Placing glyphs changes _modify.translateX, so the starting x is saved here and
			// restored at the end. Characters with no region are skipped and take no space.
			float originalX = _modify.translateX;
			switch(_align)
			{
				case ALIGN_LEFT:
				{
					for (int i = 0; i < len; i++)
					{
						Character c = _text.charAt(i);
						TextureRegion region = _letterMap.get(c);
						if (region != null)
						{
							float width = 0;
							// For a rotated region, the height is used as the advance width.
							if(region.rotate())
							{
								width = region.getHeight();
							}
							else
							{
								width = region.getWidth();
							}
							
							float halfWidth =  getScaleX() * width / 2;
							// Adding half the scaled width before and after each draw centers
							// every quad in its slot. At scale 2, widths 10 and 6 starting at x 0
							// put the centers at 10 and 26 and end at 32.
							_modify.translateX += halfWidth;
							DrawManager.getInstance().insertTexture(region,
									_modify);
							_modify.translateX += halfWidth;
						}
					}
				}
				break;
				case ALIGN_RIGHT:
					{
						// The loop walks backwards from the last character so that the text ends
						// at the node's x.
						for (int i = len - 1; i >= 0 ; i--)
						{
							Character c = _text.charAt(i);
							TextureRegion region = _letterMap.get(c);
							if (region != null)
							{
								float width = 0;
								if(region.rotate())
								{
									width = region.getHeight();
								}
								else
								{
									width = region.getWidth();
								}
								float halfWidth = getScaleX() * width / 2;
								_modify.translateX -= halfWidth;
								DrawManager.getInstance().insertTexture(region,
										_modify);
								_modify.translateX -= halfWidth;
							}
						}
					}
				break;
				case ALIGN_MIDDLE:
					{
						float textWidth = 0;
						for (int i = 0; i < len; i++)
						{
							Character c = _text.charAt(i);
							TextureRegion region = _letterMap.get(c);
							
							if (region != null)
							{
								float width = 0;
								if(region.rotate())
								{
									width = region.getHeight();
								}
								else
								{
									width = region.getWidth();
								}
								textWidth += width;
							}
						}
						// With widths 10 and 6 at scale 2, textWidth is 16. The start moves left
						// by 8, or by 16 with the flag set, while the glyphs then span 32.
						_modify.translateX-= (ALIGIN_MIDDLE_BUG_FIEXED ? getScaleX() : 1 ) *textWidth/2;
						
						for (int i = 0; i < len; i++)
						{
							Character c = _text.charAt(i);
							TextureRegion region = _letterMap.get(c);
							if (region != null)
							{
								float width = 0;
								if(region.rotate())
								{
									width = region.getHeight();
								}
								else
								{
									width = region.getWidth();
								}
								float halfWidth = getScaleX() * width / 2;
								_modify.translateX += halfWidth;
								DrawManager.getInstance().insertTexture(region,
										_modify);
								_modify.translateX += halfWidth;
							}
						}
					}
					break;
			}
			_modify.translateX = originalX;
		}
	}
}
