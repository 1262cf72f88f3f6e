/*
 * Holds a 2D view transform of translation, uniform scale and rotation in degrees, and applies it
 * to the GL matrix between a push in apply and a pop in restore, so the two calls must pair. Every
 * setter recomputes a cached offset from screen size and the current values, and onUpdate drives a
 * HUD node.
 */
package com.solbelor.glengine3d.engine.camera;

import android.util.FloatMath;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;

import javax.microedition.khronos.opengles.GL10;

public class Camera2D {
	private GameNode2D _hud = new GameNode2D();

	private float _translateX = 0;
	private float _translateY = 0;
	private float _scale = 1;
	private float _rotate = 0;

	private float _offsetX; // x offset
	private float _offsetY;

	public Camera2D() {
		updateOffset();
	}

	public void move(float dx, float dy) {
		_translateX += dx;
		_translateY += dy;

		updateOffset();
	}

	public void moveTo(float x, float y) {
		_translateX = x;
		_translateY = y;

		updateOffset();
	}

	public void scaleTo(float scale) {
		_scale = scale;

		updateOffset();
	}

	public void scale(float scale) {
		_scale *= scale;

		updateOffset();
	}

	public void rotateTo(float rotate) {
		_rotate = rotate;
		updateOffset();
	}

	public void rotate(float rotate) {
		_rotate += rotate;

		updateOffset();
	}

	public float getTranslateX() {
		return _translateX;
	}

	public float getTranslateY() {
		return _translateY;
	}

	public float getRotate() {
		return _rotate;
	}

	public float getScale() {
		return _scale;
	}

	public GameNode2D hud() {
		return _hud;
	}

	/**
	 * The offset is the shift of the screen-center point under rotation about the origin plus its
	 * radial growth under scale. With rotate 0 and scale 1 it is 0; with scale 2 and rotate 0 it
	 * equals (sx, sy).
	 */
	private void updateOffset() {
		float sx = Device.STANDARD_SCREEN_WIDTH / 2.0f + _translateX;
		float sy = Device.STANDARD_SCREEN_HEIGHT / 2.0f + _translateY;

		float r = (float) Math.hypot(sx, sy);
		float th = (float) Math.atan2(sy, sx);

		// offset: original point(S) is resized by factor 'scale'
		// original position relative to the center (U)
		// we want to find position of (S) relative to the center (U)

		th = (float) (th + _rotate * Math.PI / 180); // counter-clock
		float ex = r * FloatMath.cos(th); // end point
		float ey = r * FloatMath.sin(th);

		_offsetX = ex - sx + (_scale * r - r) * FloatMath.cos(th);
		_offsetY = ey - sy + (_scale * r - r) * FloatMath.sin(th);
	}

	public void apply(GL10 gl) {
		gl.glPushMatrix();

		// Issued first, so geometry is scaled, then rotated about the origin, then shifted.
		gl.glTranslatef(-_translateX - _offsetX, -_translateY - _offsetY, 0);
		gl.glRotatef(_rotate, 0, 0, 1);
		gl.glScalef(_scale, _scale, 1);
	}

	public void restore(GL10 gl) {
		gl.glPopMatrix();
	}

	public void onUpdate() {
		_hud.onUpdate();
	}
}
