/*
 * Frame sequence that stores, for each frame, the rectangle the trimmed image occupies inside its
 * source (clipPicInfo rows of left, top, width, height) and a foot point in source pixels.
 * getShiftX and getShiftY turn these into the offset from the foot to the trimmed image's center,
 * and the sprite adds that offset to its position. Every constructor calls the superclass first,
 * then fills the clip table through an init overload, then copies the durations so
 * changeFrameDuration can rescale from the originals.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.gunzombie.resource.TrimPicData;
import com.solbelor.gunzombie.util.FAssert;

import java.util.List;

import junit.framework.Assert;

public class ShiftFrameSequence2D extends FrameSequence2D {
	/**
	 * Column indices into each clipPicInfo row.
	 */
	public final static int CLIP_PIC_LEFT = 0;
	public final static int CLIP_PIC_TOP = 1;
	public final static int CLIP_PIC_WIDTH = 2;
	public final static int CLIP_PIC_HEIGTH = 3;

	public int originalWidth;
	public int originalHeight;
	public int height;
	public int footPositionX;
	public int footPositionY;

	public int trimWidth;
	public int trimHeight;
	public int trimLeft;
	public int trimTop;

	/**
	 * Per-frame tick counts copied right after construction; changeFrameDuration and
	 * restoreFrameDuration both read from this copy.
	 */
	public int[] backUpDuration;

	public int[][] clipPicInfo;

	// create by datas
	public ShiftFrameSequence2D(TextureRegion[] regions, Action action,
			int[] duration, int footPositionX, int footPositionY,
			List<TrimPicData> datas) {
		super(regions, action, duration);
		// The trim list must hold one entry per region; a mismatch fails through FAssert.
		if (datas.size() != regions.length) {
			FAssert.fail(datas.size() + "!=" + regions.length);
		}
		init(footPositionX, footPositionY, datas);
		backUpDuration();
	}

	public ShiftFrameSequence2D(TextureRegion[] regions, Action action,
			int footPositionX, int footPositionY,
			List<TrimPicData> datas) {
		super(regions, action);
		if (datas.size() != regions.length) {
			FAssert.fail(datas.size() + "!=" + regions.length);
		}
		init(footPositionX, footPositionY, datas);
		backUpDuration();

	}

	// not trim
	public ShiftFrameSequence2D(TextureRegion[] regions, Action action,
			int[] duration, int originalWidth, int originalHeight,
			int footPositionX, int footPositionY) {
		super(regions, action, duration);
		// No clip info is given, so every row stays zero and each frame's shift is just minus the
		// foot point.
		init(regions, originalWidth, originalHeight, footPositionX, footPositionY);
		backUpDuration();
	}

	// trim by pixel
	public ShiftFrameSequence2D(TextureRegion[] regions, Action action,
			int[] duration, int originalWidth, int originalHeight,
			int footPositionX, int footPositionY, int[][] clipPicInfo) {
		super(regions, action, duration);
		init(originalWidth, originalHeight, footPositionX, footPositionY,
				clipPicInfo, regions.length, 1f);
		backUpDuration();
	}

	// trim by pixel
	public ShiftFrameSequence2D(TextureRegion[] regions, Action action,
			int originalWidth, int originalHeight,
			int footPositionX, int footPositionY, int[][] clipPicInfo) {
		super(regions, action);
		init(originalWidth, originalHeight, footPositionX, footPositionY,
				clipPicInfo, regions.length, 1f);
		backUpDuration();
	}

	public ShiftFrameSequence2D(TextureRegion[] regions, Action action,
			int[] duration, int originalWidth, int originalHeight,
			int footPositionX, int footPositionY, int[][] clipPicInfo,
			float preScale) {
		super(regions, action, duration);
		init(originalWidth, originalHeight, footPositionX, footPositionY,
				clipPicInfo, regions.length, preScale);
		backUpDuration();
	}

	public ShiftFrameSequence2D(TextureRegion[] regions, Action action,
			int originalWidth, int originalHeight,
			int footPositionX, int footPositionY, int[][] clipPicInfo,
			float preScale) {
		super(regions, action);
		init(originalWidth, originalHeight, footPositionX, footPositionY,
				clipPicInfo, regions.length, preScale);
		backUpDuration();
	}

	// foot at the center of the first region
	public ShiftFrameSequence2D(TextureRegion[] regions, Action action,
			int[] duration) {
		super(regions, action, duration);
		// With the foot at the center of the first region and a full-size clip rectangle, the
		// shift is zero; for width 35, (0 + 35/2) - (int) 17.5 = 17 - 17 = 0.
		footPositionX = (int) (regions[0].getWidth() / 2.0f);
		footPositionY = (int) (regions[0].getHeight() / 2.0f);
		trimWidth = (int) regions[0].getWidth();
		trimHeight = (int) regions[0].getHeight();
		trimLeft = 0;
		trimTop = 0;
		init(regions.length);
		backUpDuration();
	}

	public ShiftFrameSequence2D(TextureRegion[] regions, Action action) {
		super(regions, action);
		footPositionX = (int) (regions[0].getWidth() / 2.0f);
		footPositionY = (int) (regions[0].getHeight() / 2.0f);
		trimWidth = (int) regions[0].getWidth();
		trimHeight = (int) regions[0].getHeight();
		trimLeft = 0;
		trimTop = 0;
		init(regions.length);
		backUpDuration();
	}

	public void init(TextureRegion[] regions, int originalWidth,
			int originalHeight,
			int footPositionX, int footPositionY) {
		int length = regions.length;
		init(originalWidth, originalHeight, footPositionX, footPositionY,
				(int[][]) null, length, 1f);
	}

	/**
	 * left and bottom are the foot point. preScale multiplies the foot and every clip value,
	 * truncating to int; for example, 155 at 0.5 becomes 77. A given clipPicInfo needs at least
	 * clipPicInfoNumber rows; when it is null, the table is all zeros.
	 */
	public void init(int originalWidth, int originalHeight, int left,
			int bottom,
			int[][] clipPicInfo, int clipPicInfoNumber, float preScale) {
		this.originalWidth = originalWidth;
		this.originalHeight = originalHeight;

		footPositionX = (int) (left * preScale);
		footPositionY = (int) (bottom * preScale);
		if (clipPicInfo != null) {

			this.clipPicInfo = new int[clipPicInfoNumber][4];
			int length = this.clipPicInfo.length;
			for (int i = 0; i < length; i++) {
				this.clipPicInfo[i][CLIP_PIC_LEFT] = (int) (clipPicInfo[i][CLIP_PIC_LEFT] * preScale);
				this.clipPicInfo[i][CLIP_PIC_TOP] = (int) (clipPicInfo[i][CLIP_PIC_TOP] * preScale);
				this.clipPicInfo[i][CLIP_PIC_WIDTH] = (int) (clipPicInfo[i][CLIP_PIC_WIDTH] * preScale);
				this.clipPicInfo[i][CLIP_PIC_HEIGTH] = (int) (clipPicInfo[i][CLIP_PIC_HEIGTH] * preScale);
			}
		} else {
			this.clipPicInfo = new int[clipPicInfoNumber][4];
		}
	}

	/**
	 * The foot is scaled by the first entry's scale, while the trim rectangles are copied as
	 * stored. trimLeft, trimTop and height come from the first entry only, and an empty list fails
	 * through junit Assert.
	 */
	public void init(int footX, int footY, List<TrimPicData> datas) {
		if (datas.size() > 0) {
			TrimPicData temp = datas.get(0);

			footPositionX = (int) (footX * temp.scale);
			footPositionY = (int) (footY * temp.scale);

			clipPicInfo = new int[datas.size()][4];
			int length = clipPicInfo.length;
			for (int i = 0; i < length; i++) {
				TrimPicData data = datas.get(i);
				clipPicInfo[i][CLIP_PIC_LEFT] = data.trimLeft;
				clipPicInfo[i][CLIP_PIC_TOP] = data.trimTop;
				clipPicInfo[i][CLIP_PIC_WIDTH] = data.trimWidth;
				clipPicInfo[i][CLIP_PIC_HEIGTH] = data.trimHeight;
				if (i == 0) {
					trimLeft = data.trimLeft;
					trimTop = data.trimTop;
					height = data.sourceHeight;
				}
			}
		} else {
			Assert.fail("size <=0");
		}

	}

	/**
	 * Every row is the full trimWidth by trimHeight rectangle at 0,0, so those two fields must be
	 * set before this call.
	 */
	public void init(int length) {
		clipPicInfo = new int[length][4];
		for (int i = 0; i < length; i++) {
			clipPicInfo[i][CLIP_PIC_LEFT] = 0;
			clipPicInfo[i][CLIP_PIC_TOP] = 0;
			clipPicInfo[i][CLIP_PIC_WIDTH] = trimWidth;
			clipPicInfo[i][CLIP_PIC_HEIGTH] = trimHeight;
		}
	}

	/**
	 * Only one listener is held: a new call replaces the previous one and writes specNum into the
	 * listener itself.
	 */
	public void setSpecifyListener(int specNum, SpecifyFrameListener listener) {
		listener.specNum = specNum;
		specifiListener = listener;
	}

	/**
	 * Fires when the counter is on the last tick of the chosen frame index.
	 */
	public void checkNotify() {
		if (specifiListener != null && _frameIndex == specifiListener.specNum) {
			if (_count == (_duration[_frameIndex] - 1)) {
				specifiListener.evoke();
			}
		}
	}

	public SpecifyFrameListener specifiListener;

	public void backUpDuration() {
		int length = _duration.length;
		backUpDuration = new int[length];
		for (int i = 0; i < length; i++) {
			backUpDuration[i] = _duration[i];
		}
	}

	/**
	 * Rescales from the backup, so calls do not compound. Factors at or below E are ignored, and
	 * results are truncated with a floor of 1; for example, a backup of 3 becomes 1 at 0.2 and 7
	 * at 2.5.
	 */
	public void changeFrameDuration(float m) {
		if (m > E) {
			int length = backUpDuration.length;
			for (int i = 0; i < length; i++) {
				int duration = (int) (backUpDuration[i] * m);
				if (duration < 1) {
					duration = 1;
				}
				_duration[i] = duration;
			}
		}
	}

	public void restoreFrameDuration() {
		int length = backUpDuration.length;
		for (int i = 0; i < length; i++) {
			_duration[i] = backUpDuration[i];
		}
	}

	public final static float E = 0.001f;

	/**
	 * The center of the trimmed rectangle minus the foot, with width/2 in integer division: left
	 * 10, width 41 and foot 30 give 10 + 20 - 30 = 0.
	 */
	public float getShiftX() {
		return clipPicInfo[_frameIndex][CLIP_PIC_LEFT]
				+ clipPicInfo[_frameIndex][CLIP_PIC_WIDTH] / 2 - footPositionX;
	}

	/**
	 * The same formula on the vertical axis, negated, so a rectangle with a larger top gives a
	 * more negative shift: top 20, height 100 and foot 50 give -20.
	 */
	public float getShiftY() {
		// trim by top
		return -(clipPicInfo[_frameIndex][CLIP_PIC_TOP]
				+ clipPicInfo[_frameIndex][CLIP_PIC_HEIGTH]
				/ 2
				- footPositionY);
	}

	/**
	 * True on the last tick of the current frame, which is when ShiftAnimitedSprite2D swaps the
	 * frame shift.
	 */
	public boolean isNeedMove() {
		return _count == _duration[_frameIndex] - 1;
	}
}
