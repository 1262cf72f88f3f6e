/*
 * Draws one texture frame kept in a one-entry frame sequence and sizes itself to that frame. It
 * can also darken its color while it is pressed.
 */
package ui.actor.animation;

import app.graphics.texture.Frame;
import app.graphics.texture.Texture;
import app.graphics.texture.TextureRegionPool;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.TextureFrames;

public class Sprite extends ShapeActor
{
    protected TextureFrames frameTextures;

    protected boolean pressEffect;

	public Sprite()
	{
	}
	
	public Sprite(Frame frame)
	{		
		setTexture(frame);
	}

	public Sprite(Texture tex, float x, float y, float width, float height)
	{
		setRegion(tex, x, y, width, height);
	}
	
	public void setRegion(Texture tex, float x, float y, float width, float height)
	{
        setTexture(TextureRegionPool.getInstance().getRegion(tex, x, y, width, height));
	}
	
    public void setTexture(Frame frame)
    {
        // The first frame creates the one-entry sequence. Later frames only replace entry 0, so
        // the same sequence object, with its span and listener, is kept.
        if (frameTextures == null)
        {
            frameTextures = new TextureFrames(new Frame[]{ frame }, new AnimState(1));
        }
        else
        {
            frameTextures.setTextureAt(0, frame);
        }

        // For a rotated frame, height and width are swapped: a rotated frame with width 20 and
        // height 40 gives a size of 40 by 20.
        if (frame.isRotated())
        {
            setCenteredSize(frame.getHeight(), frame.getWidth());
        }
        else
        {
            setCenteredSize(frame.getWidth(), frame.getHeight());
        }
    }

    // with the effect on, the sprite is drawn darker while a press is held on it
    public void setPressEffect(boolean enabled)
    {
        pressEffect = enabled;
    }

    @Override
    protected void onBeforeUpdate()
    {
        // Nothing is drawn until a frame is set, as happens with the no-argument constructor.
        if (frameTextures != null)
        {
            // The color is saved and then restored after drawing, so the darkening applies only to
            // this draw and never builds up across updates. For example, red 1.0 is drawn as 0.7
            // and goes back to 1.0.
            float red = transform.red, green = transform.green, blue = transform.blue;
            if (pressEffect && isPressed())
            {
                transform.red = red * 0.7f;
                transform.green = green * 0.7f;
                transform.blue = blue * 0.7f;
            }
            drawFrame(frameTextures.getCurrentTexture());
            transform.red = red;
            transform.green = green;
            transform.blue = blue;
        }
    }
}
