package ui.actor.label;

import engine.render.SpriteRenderer;
import app.graphics.texture.Frame;
import app.log.AdPrivacy;
import app.ui.scene.Node;

import java.util.HashMap;

public class NumberLabel extends Node
{
	/** If true, the total width for centering is calculated using scale. */
	public static boolean scaled;

	/** The current text. */
	private String text;

	/** The element character lookup table. */
	private HashMap<Character, Frame>glyphs;

	/** The alignment (1-left, 2-center, 3-right) */
	private int alignment;

	/** Constructor.
	 * @param chars the characters.
	 * @param number A string contains all the characters, one for each element of chars.
	 */
	public NumberLabel(Frame[]chars, String number)
	{
		// Frame i is drawn for character i of number. For example, "0123456789" needs 10 frames. A
		// repeated character keeps the later frame.
		if (chars.length != number.length())
		{
			throw new IllegalArgumentException("argument error!");
		}

		glyphs = new HashMap<Character, Frame>();
		for (int i=0; i<number.length(); i++)
		{
			glyphs.put(number.charAt(i), chars[i]);
		}

		// Left alignment is the default. Values other than 1, 2 and 3 draw nothing.
		setAlignment(1);
	}

	@Override
	protected void onBeforeUpdate()
	{
		// With no text, nothing is drawn.
		if (text == null)
		{
			return;
		}

		// get total string length
		int len = text.length();

		// get text coordinates
		float x = transform.x;

		// get aligment
		if (alignment == 1)
		{
			// draw string from left to right
			for (int i=0; i<len; i++)
			{
				// draw current char
				Character c = text.charAt(i);
				Frame tex = glyphs.get(c);
				// Characters without a glyph are skipped and take no space.
				if (tex != null)
				{
					// get center offset (half of the width of the character, with scale)
					float width = tex.isRotated() ? tex.getHeight() : tex.getWidth();
					float offset = width * this.getScaleX() / 2f;

					// Each glyph is centered in its own slot: step half a width, draw, step the
					// other half. At scale 1 with widths 10 and 20 from x 0, the centers fall at 5
					// and 20, and the run ends at 30.
					transform.x += offset;
					SpriteRenderer.getInstance().addSprite(tex, transform);
					transform.x += offset;
				}
			}
		}
		else if (alignment == 2)
		{
			// get total width
			float width = 0f;
			for (int i=0; i<len; i++)
			{
				Character c = text.charAt(i);
				Frame tex = glyphs.get(c);

				if (tex != null)
				{
					width += tex.isRotated() ? tex.getHeight() : tex.getWidth();
				}
			}
			// The shift applies the scale only when scaled is set, while the steps below always
			// apply it. For glyph widths totaling 30 at scale 2, the shift is 30 when scaled and
			// 15 otherwise, while the drawn run spans 60.
			transform.x -= width * (scaled ? this.getScaleX() : 1f) / 2f;

			// draw string from left to right
			for (int i=0; i<len; i++)
			{
				// draw current char
				Character c = text.charAt(i);
				Frame tex = glyphs.get(c);
				if (tex != null)
				{
					// get center offset (half of the width of the character, with scale)
					float offset = (tex.isRotated() ? tex.getHeight() : tex.getWidth()) * this.getScaleX() /2f;

					transform.x += offset;
					SpriteRenderer.getInstance().addSprite(tex, transform);
					transform.x += offset;
				}
			}
		}
		else if (alignment == 3)
		{
			// draw string from right to left
			for (int i=len-1; i>=0; i--)
			{
				// draw current char
				Character c = text.charAt(i);
				Frame tex = glyphs.get(c);
				if (tex != null)
				{
					// get center offset (half of the width of the character, with scale)
					float width = tex.isRotated() ? tex.getHeight() : tex.getWidth();
					float offset = width * this.getScaleX() / 2f;

					// Steps left from the last character, so the text ends at the label's x.
					transform.x -= offset;
					SpriteRenderer.getInstance().addSprite(tex, transform);
					transform.x -= offset;
				}
			}
		}		

		// Restores x, because the glyph stepping above moves the shared transform.
		transform.x = x;
	}

	void checkGlyphs()
	{
		// Missing glyphs are only logged when AdPrivacy.enabled; otherwise they are skipped
		// silently when drawn.
		if (AdPrivacy.enabled == false || this.text == null)
		{
			return;
		}

		int len = text.length();
		for (int i=0; i<len; ++i)
		{
			Character c = text.charAt(i);
			if (glyphs.get(c) == null)
			{
				AdPrivacy.logError("failed char " + c + " IN " + this.text);
			}
		}
	}
	
	/** Sets the text.
	 * @param text
	 */
	public void setText(String text)
	{
		this.text = text;

		checkGlyphs();
	}

	/** Sets the alignment.
	 * @param align
	 */
	public void setAlignment(int align)
	{
		alignment = align;
	}
}
