/*
 * Sprite that plays one of several frame sequences, chosen by action id, and keeps a fixed foot
 * point still even though each trimmed frame has its own offset. Whenever the frame or sequence
 * changes, the old frame's scaled shift is subtracted from the position and the new one is added.
 * writeDrawData draws the current region each tick and also advances the animation, firing end and
 * frame listeners; it can first draw faint side copies. init must run before any other call, since
 * it creates the sequence list and selects the first sequence.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.sprite.BaseSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.opengl.drawable.DrawManager;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.gunzombie.util.FAssert;

import java.util.ArrayList;

public class ShiftAnimitedSprite2D extends BaseSprite2D {

	/**
	 * The current frame's shift is already applied to the sprite position, and setAction and
	 * moveWhenChangePic rely on that.
	 */
	public ShiftFrameSequence2D currentShiftFrameSequence;

	public ArrayList<ShiftFrameSequence2D> shiftSequenceMap;

	/**
	 * frameCount cycles from 0 to frameFrequent - 1, and the frame only advances when it reaches
	 * the end of that cycle; init sets frameFrequent to 1, so every tick qualifies.
	 */
	public int frameFrequent;
	public int frameCount;

	public float durationScale;

	public boolean isEnableMultiImage;
	public int multiCounter;
	public float multiImageDeltaX;

	public int shakeTimes;

	protected ShiftAnimitedSprite2D() {

	}

	public ShiftAnimitedSprite2D(ShiftFrameSequence2D[] shiftFrameSequences) {
		init(shiftFrameSequences);
	}

	/**
	 * Precondition: a non-empty array. The first sequence becomes the current action, and its
	 * first region sets the sprite size.
	 */
	public void init(ShiftFrameSequence2D[] shiftFrameSequences) {
		shiftSequenceMap = new ArrayList<ShiftFrameSequence2D>();
		frameFrequent = 1;
		frameCount = 0;
		for (int i = 0; i < shiftFrameSequences.length; i++) {
			addSequence(shiftFrameSequences[i]);
		}
		setAction(shiftFrameSequences[0].getAction());

		TextureRegion textureRegion = (shiftFrameSequences[0]).region();
		if (textureRegion.rotate()) {
			// 实际和图片宽高相反
			setSize(textureRegion.getHeight(), textureRegion.getWidth());
		} else {
			setSize(textureRegion.getWidth(), textureRegion.getHeight());
		}
	}

	public void addSequence(ShiftFrameSequence2D sequence) {
		shiftSequenceMap.add(sequence);
	}

	public void setMultiImage(boolean isSet, float deltaX) {
		isEnableMultiImage = isSet;
		multiImageDeltaX = deltaX;
		multiCounter = 0;
		shakeTimes = 0;
	}

	public Action getCurrentAction() {
		return currentShiftFrameSequence.getAction();
	}

	/**
	 * Matches by the numeric action id, not by object identity, and returns the first match, so a
	 * later sequence with a duplicate id is never chosen.
	 */
	private ShiftFrameSequence2D getSequenceByAction(Action action) {
		for (int i = 0; i < shiftSequenceMap.size(); i++) {
			ShiftFrameSequence2D sequence = shiftSequenceMap.get(i);
			if (sequence.getAction().action == action.action) {
				return sequence;
			}
		}
		return null;
	}

	/**
	 * Each sequence rescales from its backed-up durations, so repeated calls do not compound.
	 */
	public void changeFrameDuration(float m) {
		int length = shiftSequenceMap.size();
		for (int i = 0; i < length; i++) {
			shiftSequenceMap.get(i).changeFrameDuration(m);
		}
		durationScale = m;
	}

	public void restoreFrameDuration() {
		int length = this.shiftSequenceMap.size();
		for (int i = 0; i < length; i++) {
			if (shiftSequenceMap.get(i) != null) {
				shiftSequenceMap.get(i).restoreFrameDuration();
			} else {
				FAssert.fail("I:" + i);
			}
		}
		durationScale = 1;
	}

	/**
	 * An unknown action id leaves the sequence and position unchanged. Otherwise the old frame's
	 * shift is undone and the new sequence's first-frame shift is applied, so the foot does not
	 * jump; for example, an old shift of 10 and a new shift of -4 at scale 2 move by -20 and then
	 * by -8.
	 */
	public void setAction(Action action) {
		ShiftFrameSequence2D sequence = getSequenceByAction(action);
		if (sequence != null) {
			float scaleX = 1;
			float scaleY = 1;

			if (currentShiftFrameSequence != null) {
				scaleX = getScaleX();
				scaleY = getScaleY();
				move(
						-currentShiftFrameSequence.getShiftX() * scaleX,
						-currentShiftFrameSequence.getShiftY() * scaleY);
			}

			currentShiftFrameSequence = sequence;
			currentShiftFrameSequence.resetIndex();

			if (currentShiftFrameSequence != null) {
				scaleX = getScaleX();
				scaleY = getScaleY();
				move(currentShiftFrameSequence.getShiftX() * scaleX,
						currentShiftFrameSequence.getShiftY() * scaleY);
			}
		}
	}

	@Override
	public void writeDrawData() {

		if (currentShiftFrameSequence != null) {
			// While multiCounter is 0 or 1, only two copies are drawn, at alpha 0.3 and offset by
			// plus and minus the scaled deltaX; alpha and translation are restored afterwards. On
			// the third draw the normal image is drawn and the mode switches itself off.
			if (isEnableMultiImage) {
				float alpha = _modify.alpha;
				float translateX = _modify.translateX;
				if (multiCounter <= 1) {
					float deltaX = multiImageDeltaX * _modify.scaleX;
					_modify.translateX = translateX + deltaX;

					_modify.alpha = 0.3f;
					DrawManager.getInstance().insertTexture(
							currentShiftFrameSequence.region(), _modify);

					_modify.translateX = translateX - deltaX;
					_modify.alpha = 0.3f;
					DrawManager.getInstance().insertTexture(
							currentShiftFrameSequence.region(), _modify);

					_modify.alpha = alpha;
					_modify.translateX = translateX;
					++multiCounter;

				} else if (multiCounter >= 2) {
					commitDrawData(currentShiftFrameSequence.region());
					multiCounter = 0;
					++shakeTimes;

					++multiCounter;
					if (shakeTimes >= 1) {
						shakeTimes = 0;
						multiCounter = 0;
						isEnableMultiImage = false;
					}
				}

			} else {
				commitDrawData(currentShiftFrameSequence.region());
			}
			// While paused the frame is still drawn but does not advance.
			if (!_isPause) {
				switch (currentShiftFrameSequence.getAction().opition) {
				case Action.OPITION_LOOP: {

					// Loop mode fires the end listener on the last tick of the last frame and
					// still advances, so the sequence keeps cycling.
					if (isLastFrame()) {
						currentShiftFrameSequence.notifyEndLis();
					}

					if (frameCount == frameFrequent - 1) {
						moveWhenChangePic();
					}

					currentShiftFrameSequence.checkNotify();
					break;
				}
				case Action.OPITION_STAY: {
					// Stay mode fires the end listener instead of advancing once the last frame is
					// reached, so it holds on that frame.
					if (isLastFrame()) {

						currentShiftFrameSequence.notifyEndLis();
					} else {
						if (frameCount == frameFrequent - 1) {
							moveWhenChangePic();
						}
					}

					currentShiftFrameSequence.checkNotify();
					break;
				}
				default: {
					break;
				}
				}
				++frameCount;
				frameCount = frameCount % frameFrequent;
			}
		}
	}

	/**
	 * isNeedMove is true on the last tick of the current frame; only then is the shift removed
	 * before next() and the new frame's shift added after it. The scale is read once and used for
	 * both moves.
	 */
	public void moveWhenChangePic() {
		float scaleX = getScaleX();
		float scaleY = getScaleY();
		boolean isNeedMove = currentShiftFrameSequence.isNeedMove();
		if (isNeedMove) {
			move(-currentShiftFrameSequence.getShiftX() * scaleX,
					-currentShiftFrameSequence.getShiftY() * scaleY);
		}

		currentShiftFrameSequence.next();

		if (isNeedMove) {
			move(currentShiftFrameSequence.getShiftX() * scaleX,
					currentShiftFrameSequence.getShiftY() * scaleY);
		}
	}

	@Override
	public void onManagerUpdate() {

	}

	public boolean isLastFrame() {
		return currentShiftFrameSequence.isLastFrame()
				&& frameCount == frameFrequent - 1;
	}

	/**
	 * Image center X
	 */
	public float getShiftX() {
		float result = 0;
		if (currentShiftFrameSequence != null) {
			if (!isFlipX()) {
				result = currentShiftFrameSequence.getShiftX();
			} else {
				// When isFlipX, need a negative value
				result = -currentShiftFrameSequence.getShiftX();
			}
		}
		return result;
	}

	/**
	 * Image center Y
	 */
	public float getShiftY() {
		float result = 0;
		if (currentShiftFrameSequence != null) {
			result = currentShiftFrameSequence.getShiftY();
		}
		return result;
	}

	/**
	 * The position is the foot plus the scaled shift. With shift 10 and scale 2, moveFootTo(100,
	 * y) sets x to 120, and getFootPositionX then returns 120 - 20 = 100.
	 */
	public void moveFootTo(float x, float y) {
		moveTo(x + getShiftX() * getScaleX(), y + getShiftY() * getScaleY());
	}

	public float getFootPositionX() {
		return translateX() - getShiftX() * getScaleX();
	}

	public float getFootPositionY() {
		return translateY() - getShiftY() * getScaleY();
	}
}
