/*
 * Holds a weapon-part sprite with its type, a two-value offset, and an "in" and an "out" position.
 * applyLayout derives both positions from the sprite's current center and width.
 */
package com.solbelor.gunzombie.weapon;

import app.graphics.texture.Frame;
import ui.actor.animation.Sprite;

public class WeaponPart extends Sprite {
	public int type;

	public boolean isEmpty = false;
	public float offsetX, offsetY;
	public float inX, inY, outX, outY;

	public WeaponPart(Frame clip, int type, float[] position, boolean mirrored) {
		super(clip);

		// isEmpty takes the value of the mirrored argument.
		this.isEmpty = mirrored;
		this.type = type;

		// type and isEmpty are already set when a wrong-length array throws here.
		if (position.length != 2) {
			throw new IllegalArgumentException(
					"Accessory Constructor position[].length != 2");
		}
		offsetX = position[0];
		offsetY = position[1];

	}

	/**
	 * Reads the current center and width, so it should run after the sprite is sized and placed.
	 * Types 0 and 3 move the out point along x only, types 1 and 2 move it along y only, and type
	 * 4 keeps it equal to the in point. Other types leave earlier values unchanged.
	 */
	public void applyLayout() {
		switch (type) {
		case 0:
			inX = getCenterX();
			inY = getCenterY();
			outX = getWidth() + 854.0f;
			outY = inY;
			break;

		case 1:
			inX = getCenterX();
			inY = getCenterY();
			outX = inX;
			outY = 480.0f;
			break;

		case 2:
			inX = getCenterX();
			inY = getCenterY();
			outX = inX;
			outY = 0.0f;
			break;

		case 3:
			inX = getCenterX();
			inY = getCenterY();
			outX = 0.0f - getWidth();
			outY = inY;

			break;

		case 4:
			inX = getCenterX();
			inY = getCenterY();
			outX = inX;
			outY = inY;
			break;

		default:
			break;
		}
	}
}
