/*
 * Extends TextureFrames with a box per frame, an origin, and a saved copy of the frame durations.
 * Depending on the constructor, boxes come from explicit arrays scaled by a factor, from
 * SpriteFrame trim regions, or as full-frame boxes. Every constructor ends by copying durations
 * into baseDurations, so scaleDurations and resetDurations always start from the originals.
 * getCenterX/Y give the current box centre relative to the origin, and AnimationPlayer uses it to
 * keep the image aligned when frames or sprites change. An optional TimedTask fires on the last
 * tick of a chosen frame.
 */
package com.solbelor.gunzombie.enemy;

import java.util.List;

import com.solbelor.gunzombie.texture.SpriteFrame;

import com.solbelor.gunzombie.model.Assert;
import app.graphics.texture.Frame;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.TextureFrames;

public class AnimatedSprite extends TextureFrames {
	public int originX;
	public int originY;

	public int[][] boxes;
	public int width;
	public int height;

	public int[] baseDurations;

	public TimedTask listener;

	public AnimatedSprite(Frame[] frames, AnimState initKey, int[] durations,
			int width, int height, int x, int y, int[][] boxes) {
		super(frames, initKey, durations);
		// A scale of 1 keeps the origin and boxes exactly as given.
		setBoxes(width, height, x, y, boxes, frames.length, 1);
		copyDurations();
	}

	public AnimatedSprite(Frame[] frames, AnimState initKey, int[] durations,
			int width, int height, int x, int y, int[][] boxes, float scale) {
		super(frames, initKey, durations);
		setBoxes(width, height, x, y, boxes, frames.length, scale);
		copyDurations();
	}

	public AnimatedSprite(Frame[] frames, AnimState initKey,
			int width, int height, int x, int y, int[][] boxes, float scale) {
		super(frames, initKey);
		setBoxes(width, height, x, y, boxes, frames.length, scale);
		copyDurations();
	}

	public AnimatedSprite(Frame[] frames, AnimState initKey, int[] durations,
			int x, int y, List<SpriteFrame> regions) {
		super(frames, initKey, durations);
		// loadBoxes builds one box per region while the frame index ranges over frames, so the two
		// counts must match.
		if (regions.size() != frames.length) {
			Assert.fail(+regions.size() + "!=" + frames.length);
		}
		loadBoxes(x, y, regions);
		copyDurations();
	}

	public AnimatedSprite(Frame[] frames, AnimState initKey, int x, int y,
			List<SpriteFrame> regions) {
		super(frames, initKey);
		if (regions.size() != frames.length) {
			Assert.fail(+regions.size() + "!=" + frames.length);
		}
		loadBoxes(x, y, regions);
		copyDurations();
	}

	public AnimatedSprite(Frame[] frames, AnimState initKey) {
		super(frames, initKey);
		// The origin is centred on the first frame. width and height must be set before initBoxes,
		// which copies them into every box.
		this.originX = (int) (frames[0].getWidth() / 2);
		this.originY = (int) (frames[0].getHeight() / 2);
		this.width = (int) frames[0].getWidth();
		this.height = (int) frames[0].getHeight();
		initBoxes(frames.length);
		copyDurations();
	}

	public AnimatedSprite(Frame[] frames, AnimState initKey, int[] durations) {
		super(frames, initKey, durations);
		this.originX = (int) (frames[0].getWidth() / 2);
		this.originY = (int) (frames[0].getHeight() / 2);
		this.width = (int) frames[0].getWidth();
		this.height = (int) frames[0].getHeight();
		initBoxes(frames.length);
		copyDurations();
	}

	/**
	 * Each box is {left, top, width, height}, matching the trim fields that loadBoxes uses.
	 */
	public void initBoxes(int count) {
		boxes = new int[count][4];
		for (int i = 0; i < count; i++) {
			boxes[i][0] = 0;
			boxes[i][1] = 0;
			boxes[i][2] = width;
			boxes[i][3] = height;
		}
	}

	public void setBoxes(int baseWidth, int baseHeight, int x, int y,
			int[][] boxes, int count, float scale) {
		// Values are truncated to int; for example, x 15 at scale 0.6 gives originX 9.
		originX = (int) (x * scale);
		originY = (int) (y * scale);
		if (boxes != null) {
			this.boxes = new int[count][4];
			for (int i = 0; i < count; i++) {
				this.boxes[i][0] = (int) (boxes[i][0] * scale);
				this.boxes[i][1] = (int) (boxes[i][1] * scale);
				this.boxes[i][2] = (int) (boxes[i][2] * scale);
				this.boxes[i][3] = (int) (boxes[i][3] * scale);
			}
		} else {
			// Null boxes become all-zero boxes, so the centre is just minus the origin.
			this.boxes = new int[count][4];
		}
	}

	public void loadBoxes(int x, int y, List<SpriteFrame> regions) {
		if (regions.size() <= 0) {
			Assert.fail("size <=0");
		}
		// Only the first region's scale is used, and it is applied to the origin only, not to the
		// trim boxes.
		float scale = regions.get(0).scale;
		originX = (int) (x * scale);
		originY = (int) (y * scale);

		int count = regions.size();
		boxes = new int[count][4];
		int height = 0;
		for (int i = 0; i < count; i++) {
			SpriteFrame r = regions.get(i);
			boxes[i][0] = r.trimLeft;
			boxes[i][1] = r.trimTop;
			boxes[i][2] = r.trimWidth;
			boxes[i][3] = r.trimHeight;
			if (i == 0) {
				height = r.sourceHeight;
			}
		}
	}

	/**
	 * durations comes from the superclass constructor, so this has to run after super.
	 */
	public void copyDurations() {
		int count = durations.length;
		baseDurations = new int[count];
		for (int i = 0; i < count; i++) {
			baseDurations[i] = durations[i];
		}
	}

	public void notifyLastFrame() {
		if (listener != null) {
			// Fires on the final tick of frame listener.count; for example, count 3 with duration
			// 4 fires when index is 3 and elapsed is 3.
			if (index == listener.count && elapsed == durations[index] - 1) {
				listener.execute();
			}
		}
	}

	public float getCenterX() {
		// Integer halving is used. For example, box left 10, width 21 and originX 20 give 10 + 10
		// - 20 = 0.
		return boxes[index][0] + boxes[index][2] / 2 - originX;
	}

	public float getCenterY() {
		// The sign is flipped compared with x. For example, top 0, height 40 and originY 10 give
		// -(0 + 20 - 10) = -10.
		return -(boxes[index][1] + boxes[index][3] / 2 - originY);
	}

	public boolean isFrameEnd() {
		return elapsed == durations[index] - 1;
	}

	public void resetDurations() {
		int count = baseDurations.length;
		for (int i = 0; i < count; i++) {
			durations[i] = baseDurations[i];
		}
	}

	public void scaleDurations(float factor) {
		// Factors of 0.001 or less are ignored. Scaled frames never drop below 1 tick; for
		// example, base 2 times 0.3 gives 0, which is raised to 1.
		if (factor > 0.001f) {
			int count = baseDurations.length;
			for (int i = 0; i < count; i++) {
				int d = (int) (baseDurations[i] * factor);
				if (d < 1) {
					d = 1;
				}
				durations[i] = d;
			}
		}
	}

	/**
	 * tickCount becomes the frame index that notifyLastFrame compares against.
	 */
	public void setListener(int tickCount, TimedTask listener) {
		listener.count = tickCount;
		this.listener = listener;
	}
}
