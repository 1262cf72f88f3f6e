/*
 * Shows a 0 to 1 fill by clipping a foreground sprite over a background of the same size, filling
 * from the left or from the right.
 */
package com.solbelor.gunzombie.ui.widget;

import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import app.graphics.texture.Frame;

public class ProgressBar extends Body
{
	private Sprite	background;
	private Sprite	foreground;
	private int direction = 1;
	
	/*
	 * direction: 1: left to right
	 * 			  2: right to left
	 */
	public ProgressBar(Frame bg, Frame fg, int direction)
	{
		this.direction = direction;
		
		this.background = new Sprite(bg);
		this.foreground = new Sprite(fg);
		
		// Both sprites must have equal width and height, because the clip is given as fractions of
		// the foreground and has to line up with the background.
		if(this.background.getWidth() != this.foreground.getWidth() 
				|| this.background.getHeight() != this.foreground.getHeight())
			throw new IllegalArgumentException("FProgressBar width or height not match");

		this.addChild(this.background);
		this.addChild(this.foreground);
	
		setCenteredSize(this.background.getWidth(), this.background.getHeight());
	}
	
	public void setForeground(Frame fg)
	{
		// A null frame is ignored, so the current foreground stays.
		if(fg != null)
			this.foreground.setTexture(fg);
	}

	public void setRatio(float ratio)
	{
		if(ratio > 1.0f)
			throw new IllegalArgumentException("FProgressBar ratio > 1");
		if(ratio < 0.0f)
			throw new IllegalArgumentException("FProgressBar ratio < 0");
		
		// For example, direction 2 with ratio 0.25 clips from 0.75 to 1, so only the right quarter
		// shows. A direction other than 1 or 2 leaves the clip unchanged.
		if(this.direction == 1)
		{
			this.foreground.setClipRect(0, 0, ratio, 1.0f);
		}
		else if(this.direction == 2)
		{
			this.foreground.setClipRect(1.0f-ratio, 0, 1.0f, 1.0f);
		}
	}
	
}
