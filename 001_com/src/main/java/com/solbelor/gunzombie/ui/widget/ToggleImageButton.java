package com.solbelor.gunzombie.ui.widget;

import lib.gl.engine.core.event.touch.PressListener;
import lib.gl.engine.core.event.touch.ReleaseListener;
import lib.gl.engine.core.scene.node.sprite.Sprite;
import lib.gl.engine.resource.texture.Frame;

/**
 * Sprite that shows imageB while pressed and imageA otherwise.
 */
public class ToggleImageButton extends Sprite
{
	private Frame imageA;
	private Frame imageB;

	public ToggleImageButton(Frame imageA, Frame imageB)
	{
		super(imageA);

		this.imageA = imageA;
		this.imageB = imageB;

		setOnPressListener(new PressListener()
		{
			@Override
			public void onPress(float x, float y)
			{
				// Reads the fields rather than the constructor arguments, so frames set later
				// through setImages are used.
				setFrame(ToggleImageButton.this.imageB);
			}
		});

		setOnReleaseListener(new ReleaseListener()
		{
			@Override
			public void onRelease(float x, float y)
			{
				setFrame(ToggleImageButton.this.imageA);
			}
		});
	}

	public void setImages(Frame imageA, Frame imageB)
	{
		this.imageA = imageA;
		this.imageB = imageB;

		// Shows imageA right away; if the button is held, it keeps this frame until the next
		// press.
		super.setFrame(this.imageA);
	}
}
