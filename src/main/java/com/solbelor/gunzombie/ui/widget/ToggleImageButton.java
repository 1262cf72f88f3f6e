/*
 * A sprite that shows imageB while pressed and imageA otherwise, swapping textures from its own
 * touch down and touch up listeners.
 */
package com.solbelor.gunzombie.ui.widget;

import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import ui.actor.animation.Sprite;
import app.graphics.texture.Frame;

public class ToggleImageButton extends Sprite
{
	private Frame imageA;
	private Frame imageB;

	public ToggleImageButton(Frame imageA, Frame imageB)
	{
		super(imageA);

		this.imageA = imageA;
		this.imageB = imageB;

		setTouchDownListener(new PressAction()
		{
			@Override
			public void onTouchDown(float x, float y)
			{
				// Reads the field when the touch happens, so images set later through setImages
				// apply to the next press.
				setTexture(ToggleImageButton.this.imageB);
			}
		});

		setTouchUpListener(new ReleaseAction()
		{
			@Override
			public void onTouchUp(float x, float y)
			{
				setTexture(ToggleImageButton.this.imageA);
			}
		});
	}

	public void setImages(Frame imageA, Frame imageB)
	{
		this.imageA = imageA;
		this.imageB = imageB;

		// Shows imageA at once, even if the button is held at that moment.
		super.setTexture(this.imageA);
	}
}
