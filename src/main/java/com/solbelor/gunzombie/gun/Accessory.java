/*
 * Gun accessory sprite with a start point and end point for a slide-in: the constructor requires a
 * two-element position array, kept as initX and initY, and initPosition takes the sprite's current
 * centre as the end point and sets the start just past the screen edge chosen by type.
 */
package com.solbelor.gunzombie.gun;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class Accessory extends Sprite2D
{
	public float startX, startY, endX, endY;
	public float initX;
	public float initY;

	public int type;
	public boolean isNull = false;

	public Accessory(TextureRegion texture, int type, float[] pos,
			boolean isNull)
	{
		super(texture);
		this.isNull = isNull;
		this.type = type;
		if (pos.length != 2)
		{
			throw new IllegalArgumentException(
					"Accessory Constructor position[].length != 2");
		}
		initX = pos[0];
		initY = pos[1];
	}

	public void initPosition()
	{
		// 854 and 480 serve as the right and top edges; type 4 starts at its end point so it does
		// not travel, and any other type leaves both points unchanged.
		switch (type)
		{
			case 0:// right
				endX = centerX();
				endY = centerY();
				startX = 854 + width();
				startY = endY;
				break;

			case 1:// top
				endX = centerX();
				endY = centerY();
				startX = endX;
				startY = 480;
				break;

			case 2:// bottom
				endX = centerX();
				endY = centerY();
				startX = endX;
				startY = 0;
				break;

			case 3:// left
				endX = centerX();
				endY = centerY();
				startX = -width();
				startY = endY;
				break;
			case 4:
				endX = centerX();
				endY = centerY();
				startX = endX;
				startY = endY;
				break;
		}
	}



}
