/*
 * A ShapeActor that holds a list of AnimatedSprites and draws the current one on each update,
 * optionally with a short shake of two faded side copies. Whenever the sprite is switched, or a
 * frame changes at its end, the old box centre is translated out and the new one translated in, so
 * the visual centre stays put. frameIndex cycles over frameCount ticks and gates frame stepping,
 * and listeners on the current sprite are notified from onBeforeUpdate. setSprites needs a
 * non-empty array, since it reads element 0.
 */
package com.solbelor.gunzombie.enemy;

import java.util.ArrayList;

import com.solbelor.gunzombie.model.Assert;

import engine.render.SpriteRenderer;
import app.graphics.texture.Frame;
import ui.actor.animation.ShapeActor;
import ui.actor.animation.frame.AnimState;

public class AnimationPlayer extends ShapeActor {
	public ArrayList<AnimatedSprite> sprites;
	public AnimatedSprite current;

	public int frameCount;
	public int frameIndex;
	
	public boolean shaking;
	public float shakeAmount;
	public int shakeCount;
	public int shakeStep;
	

	public AnimationPlayer(AnimatedSprite[] sprites) {
		this.setSprites(sprites);
	}

	private AnimatedSprite findSprite(AnimState key) {
		for (int i = 0; i < sprites.size(); i++) {
			AnimatedSprite s = sprites.get(i);
			// Only the span start is compared; the first match wins, and null makes switchSprite
			// do nothing.
			if (s.getSpan().start == key.start) {
				return s;
			}
		}
		return null;
	}

	@Override
	public void onBeforeUpdate() {
		AnimatedSprite s = current;
		if (s == null) {
			return;
		}
		
		if (shaking) {
			// This saves x and alpha (held in originY) so both can be restored after the ghost
			// copies are drawn.
			float originX = transform.x;
			float originY = transform.alpha;
			// After setShake, ticks at step 0 and step 1 draw only the ghost copies. The tick at
			// step 2 draws the normal frame and, because shakeCount reaches 1, ends the shake.
			if (shakeStep <= 1) {
				// draw two faded copies shifted to either side, then restore the render state
				transform.x = originX + shakeAmount * transform.scaleX;
				transform.alpha = 0.3f;
				SpriteRenderer.getInstance().addSprite(current.getCurrentTexture(), transform);
				
				transform.x = originX - shakeAmount * transform.scaleX;
				transform.alpha = 0.3f;
				SpriteRenderer.getInstance().addSprite(current.getCurrentTexture(), transform);
				transform.alpha = originY;
				transform.x = originX;
				
				++shakeStep;
			} else if (shakeStep >= 2) {
				drawFrame(s.getCurrentTexture());
				shakeStep = 0;
				++shakeCount;
				++shakeStep;
				if (shakeCount >= 1) {
					shakeCount = 0;
					shakeStep = 0;
					shaking = false;
				}
			}
		} else {
			drawFrame(s.getCurrentTexture());
		}
		// Frame logic runs only while dirty is false, and only span counts 1 and 3 step or notify.
		// At the last frame, count 3 notifies instead of stepping, while count 1 notifies and
		// still steps.
		if (!dirty) {
			switch ((current.getSpan().count)) {
			case 1:
				if (isAtLastFrame()) {
					current.notifyListener();
				}
				if (frameIndex == frameCount - 1) {
					stepFrame();
				}
				current.notifyLastFrame();
				break;
			case 3:
				if (isAtLastFrame()) {
					current.notifyListener();
				} else {
					if (frameIndex == frameCount - 1) {
						stepFrame();
					}
				}
				current.notifyLastFrame();
				break;
			}
			// With frameCount 1, frameIndex stays 0, so the frameCount - 1 checks above pass on
			// every tick.
			frameIndex = (frameIndex + 1) % frameCount;
		}
	}

	public AnimState getCurrentKey() {
		return current.getSpan();
	}

	public float getAnchorX() {
		// This is the inverse of setPosition: the actor position minus the scaled centre offset.
		return getX() - getOffsetX() * getScaleX();
	}

	public float getAnchorY() {
		return getY() - getOffsetY() * getScaleY();
	}

	public float getOffsetX() {
		float offset = 0;
		if (current != null) {
			// A flipped actor mirrors the horizontal offset.
			if (isFlipped()) {
				offset = -current.getCenterX();
			} else {
				offset = current.getCenterX();
			}
		}
		return offset;
	}

	public float getOffsetY() {
		float offset = 0;
		if (current != null) {
			offset = current.getCenterY();
		}
		return offset;
	}

	public boolean isAtLastFrame() {
		return current.isLastFrame() && frameIndex == frameCount - 1;
	}

	// advances the sprite while keeping its box center at the same place on screen
	public void stepFrame() {
		float sx = this.getScaleX();
		float sy = this.getScaleY();
		float x0 = 0, y0 = 0;
		// The old centre is removed and the new one added only when isFrameEnd holds, so alignment
		// follows whatever box advance leaves current on.
		boolean changed = current.isFrameEnd();
		if (changed) {
			x0 = -current.getCenterX() * sx;
			y0 = -current.getCenterY() * sy;
			this.translate(x0, y0);
		}
		current.advance();
		if (changed) {
			x0 = current.getCenterX() * sx;
			y0 = current.getCenterY() * sy;
			this.translate(x0, y0);
		}
	}

	public void resetAllDurations() {
		int count = sprites.size();
		for (int i = 0; i < count; ++i) {
			AnimatedSprite s = sprites.get(i);
			if (s != null) {
				s.resetDurations();
			} else {
				Assert.fail("I:" + i);
			}
		}
	}

	public void setSprites(AnimatedSprite[] spriteArray) {
		this.sprites = new ArrayList<AnimatedSprite>();
		this.frameCount = 1;
		this.frameIndex = 0;
		for (int i = 0; i < spriteArray.length; i++) {
			addSprite(spriteArray[i]);
		}
		// The first sprite becomes current, and the actor size comes from its current frame, with
		// width and height swapped when the frame is rotated.
		switchSprite(spriteArray[0].getSpan());
		Frame f = spriteArray[0].getCurrentTexture();
		if (f.isRotated()) {
			setCenteredSize(f.getHeight(), f.getWidth());
		} else {
			setCenteredSize(f.getWidth(), f.getHeight());
		}
	}

	public void scaleSprites(float scale) {
		int count = sprites.size();
		for (int i = 0; i < count; i++) {
			sprites.get(i).scaleDurations(scale);
		}
	}

	public void setPosition(float x, float y) {
		// For example, offset 5 at scale 2 and x 100 put the actor at 110, and getAnchorX then
		// returns 100 as long as the sprite and scale are unchanged.
		super.setPosition(x + getOffsetX() * getScaleX(), y
				+ getOffsetY() * getScaleY());
	}

	public void addSprite(AnimatedSprite sprite) {
		this.sprites.add(sprite);
	}

	public void setShake(boolean shaking, float amount) {
		this.shaking = shaking;
		this.shakeAmount = amount;
		this.shakeStep = 0;
		this.shakeCount = 0;
	}

	@Override
	public void onAfterUpdate() {

	}

	public void switchSprite(AnimState key) {
		AnimatedSprite s = findSprite(key);
		if (s != null) {
			// On the first switch there is no previous centre to remove.
			if (current != null) {
				float x0 = -current.getCenterX() * getScaleX();
				float y0 = -current.getCenterY() * getScaleY();
				this.translate(x0, y0);
			}
			current = s;
			current.reset();
			if (current != null) {
				float x0 = current.getCenterX() * getScaleX();
				float y0 = current.getCenterY() * getScaleY();
				this.translate(x0, y0);
			}
		}
	}

}
