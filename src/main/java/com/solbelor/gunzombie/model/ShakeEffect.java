/*
 * Shakes a Body by translating it on each update, in one of four modes: timed random, one-shot
 * path, looping path or endless random. offsetX and offsetY hold the current displacement, so each
 * step moves the body only by the change and reset can move it back by the total. start or one of
 * its helpers sets the mode and activates the shake; update must then run once per tick, and body
 * must be set before any step.
 */
package com.solbelor.gunzombie.model;

import java.util.Random;

import app.ui.scene.Body;

public class ShakeEffect {
	public boolean locked;
	public boolean active;
	public Body body;
	public Random random;

	public ShakeEffect() {
		int[][] verticalPath = { { 0, 16 }, { 0, -16 }, { 0, 8 }, { 0, -8 },
				{ 0, 4 }, { 0, -4 }, { 0, 2 }, { 0, -2 }, { 0, 2 }, { 0, -2 } };
		random = new Random();
	}

	public void startRandom(int duration) {
		start(SHAKE_MODE_TIMED, duration, null);
	}

	/**
	 * Undoes the whole displacement, so the body returns to where it stood before the shake began.
	 */
	public void reset() {
		body.translate(-offsetX, -offsetY);
		offsetX = 0;
		offsetY = 0;
		step = 0;
		active = false;
	}

	// inner variable
	public int mode;
	public int step;
	float offsetX = 0, offsetY = 0;

	// timed
	public int duration;

	// random
	public float scaleX = 1;
	public float scaleY = 2;
	public float spanX = 2; // 振荡范围
	public float spanY = 4;

	// path data
	public int[][] path;

	// ShakeMode
	public static final int SHAKE_MODE_TIMED = 0;
	public static final int SHAKE_MODE_PATH = 1;
	public static final int SHAKE_MODE_PATH_LOOP = 2;
	public static final int SHAKE_MODE_RANDOM = 3;

	public void update() {
		if (active) {
			switch (mode) {
			case SHAKE_MODE_TIMED:
				stepTimed();
				break;
			case SHAKE_MODE_PATH_LOOP:
				stepPathLoop();
				break;
			case SHAKE_MODE_PATH:
				stepPath();
				break;
			case SHAKE_MODE_RANDOM:
				stepRandom();
				break;
			default:
			}
		}
	}

	/**
	 * Path entries are absolute offsets. With shakePath, step 0 moves +16, step 1 moves -32 to
	 * reach -16, and the call after the last entry (-2) resets, moving +2.
	 */
	public void stepPath() {
		if (step < path.length) {
			float oldX = offsetX;
			float oldY = offsetY;
			offsetX = path[step][0];
			offsetY = path[step][1];
			body.translate(offsetX - oldX, offsetY - oldY);
			step++;
		} else {
			reset();
		}
	}

	/**
	 * Never ends by itself; it wraps to the first entry, so only reset or a new start stops it.
	 */
	public void stepPathLoop() {
		float oldX = offsetX;
		float oldY = offsetY;
		offsetX = path[step][0];
		offsetY = path[step][1];
		body.translate(offsetX - oldX, offsetY - oldY);
		step++;
		if (step >= path.length) {
			step = 0;
		}
	}

	public void stepRandom() {
		float oldX = offsetX;
		float oldY = offsetY;
		// When locked, the offsets stay put and the body is translated by zero.
		if (!locked) {
			offsetX = randomOffset(scaleX, spanX);
			offsetY = randomOffset(scaleY, spanY);
		}
		body.translate(offsetX - oldX, offsetY - oldY);
	}

	/**
	 * A duration of N gives N random steps and then resets on call N+1.
	 */
	public void stepTimed() {
		if (step >= duration) {
			reset();
			step = 0;
		} else {
			stepRandom();
			step++;
		}
	}

	public int[][] shakePath = {
			// right far
			{ 16, 0 },
			// left far
			{ -16, 0 },
			// right middle
			{ 8, 0 },
			// left middle
			{ -8, 0 },
			// right small
			{ 4, 0 },
			// left small
			{ -4, 0 },
			// right tiny
			{ 2, 0 },
			// left tiny
			{ -2, 0 }, { 2, 0 }, { -2, 0 } };

	public void startShakePath() {
		start(SHAKE_MODE_PATH, 0, shakePath);
	}

	/**
	 * duration is kept only for timed mode and path only for the path modes; random mode runs
	 * until reset is called.
	 */
	public void start(int mode, int duration, int[][] path) {
		active = true;
		step = 0;
		this.mode = mode;
		switch (mode) {
		case SHAKE_MODE_TIMED:
			this.duration = duration;
			break;
		case SHAKE_MODE_PATH_LOOP:
		case SHAKE_MODE_PATH:
			this.path = path;
			break;
		default:
		}
	}

	/**
	 * s lies in (-1,1], so the result's magnitude falls between scale and scale + span. With scale
	 * 2 and span 4, s=0.5 gives 4 and s=-0.5 gives -4.
	 */
	public float randomOffset(float scale, float span) {
		float s = (1 - random.nextFloat() * 2); // -1 to 1
		if (s < 0) {
			return s * span - scale;
		} else {
			return s * span + scale;
		}

	}

}
