/*
 * An enemy with three polygon hit areas built from the StageLayout point tables, a hidden batch of
 * FireEffect particles placed at anchor points, and two sprites played through an AnimationPlayer.
 * onTouch maps a screen touch into the sprite's unrotated, unscaled space and tests it against the
 * polygons. A hit either blocks and shakes the node or passes damage on, and in both cases records
 * a world point in plane. initAttacks reveals the particles, plays a sound, starts a screen shake
 * and subtracts damage from health.
 */
package com.solbelor.gunzombie.enemy;

import java.util.ArrayList;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.model.PolygonWrapper;
import com.solbelor.gunzombie.model.RotationUtil;

import engine.geometry.Complex;
import app.graphics.texture.Frame;
import app.ui.scene.Body;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.FrameListener;

public class Airplane extends EnemyBase {
	public AnimatedSprite bodySprite;
	public AnimatedSprite airborneSprite;

	public float[][] points;
	public float[][] pointGroups;
	public PolygonWrapper[] hitAreas;

	public Complex tmpPoint = new Complex();

	public Body batch;
	public ArrayList<BaseEntity> particles;

	public Airplane() {
		super();
		typeId = 8;
		hitAreas = new PolygonWrapper[3];
		// loadPoints has to run before buildHitAreas, which reads both points and pointGroups;
		// node must already be non-null when batch is attached below.
		loadPoints();
		buildHitAreas();

		batch = new Body();
		node.addChild(batch);

		particles = new ArrayList<BaseEntity>();

		createItems();
	}

	public void createItems() {
		// This local shadows the points field and reads anchorPoints, not the platform points used
		// for the hit areas.
		float[][] points = StageLayout.anchorPoints;
		// A null or empty anchor table simply yields no particles; the batch is still hidden
		// below.
		if (points != null && points.length > 0) {
			int count = points.length;
			for (int i = 0; i < count; i++) {
				FireEffect item = new FireEffect();
				item.offsetX = points[i][0];
				item.offsetY = points[i][1];
				batch.addChild(item.body);
				particles.add(item);
			}
		}
		// Stays hidden until initAttacks makes it visible.
		batch.setVisible(false);
	}

	public void buildHitAreas() {
		// Exactly three groups are read, so groupIndices needs at least three rows; each float
		// entry is truncated to an index into points.
		for (int i = 0; i < 3; i++) {
			float[] group = pointGroups[i];
			PolygonWrapper area = new PolygonWrapper();
			for (int j = 0; j < group.length; j++) {
				int index = (int) group[j];
				area.addPoint(points[index][0], points[index][1]);
			}
			hitAreas[i] = area;
		}
	}

	public void loadPoints() {
		this.pointGroups = StageLayout.groupIndices;
		this.points = StageLayout.platformPoints;
	}

	@Override
	public void setAnim(int key) {
		animState.start = key;
		node.switchSprite(animState);
	}

	@Override
	public void initAttacks() {
		batch.setVisible(true);
		for (int i = 0; i < particles.size(); i++) {
			BaseEntity item = particles.get(i);
			// Each particle is drawn at the node position plus its own offset, using the node's X
			// scale.
			item.draw(node.getX(), node.getY(), item.offsetX, item.offsetY, node.getScaleX(),
					0.8f);
		}
		SoundPlayer.play(SoundPlayer.enemyMarineSoundId);
		GameMain.audio.shakeEffect.startRandom(40);
		GameState.addHealth(-damage);
	}

	@Override
	public void createParts() {
		bodySprite = new AnimatedSprite(getBodyTextures(), new AnimState(0));
		airborneSprite = new AnimatedSprite(TextureManager.getInstance()
				.getCachedSpriteSeries("airbome", 14), new AnimState(5));
		// When the airborne animation finishes, the whole body is hidden.
		airborneSprite.setAnimationListener(new FrameListener() {
			@Override
			public void onAnimationEnd() {
				body.setVisible(false);
			}
		});

		node = new AnimationPlayer(new AnimatedSprite[] { bodySprite,
				airborneSprite });
		// setAnim stores 5 as the span start, and switchSprite picks the sprite whose span start
		// matches.
		setAnim(5);
	}

	@Override
	public void refreshFrames() {
		bodySprite.setFrames(getBodyTextures());
		airborneSprite.setFrames(TextureManager.getInstance().getCachedSpriteSeries(
				"airbome", 14));
		// Reloading frames also updates every particle.
		for (int i = 0, count = particles.size(); i < count; i++) {
			BaseEntity p = particles.get(i);
			p.update();
		}
	}

	@Override
	public void applyScale() {
		sizeFactor = 2.0f;
		// For example, scaleFactor 0.5 gives aimScale 2.0 * 0.5 = 1.0.
		aimScale = sizeFactor * scaleFactor;
	}

	public Frame[] getBodyTextures() {
		return new Frame[] { TextureManager.getInstance().getCachedSprite(
				"B-01_0") };
	}

	@Override
	public boolean onTouch(final float x, final float y, int pointerId,
			int event) {
		// Touches are ignored entirely while currentEntity.kind is 2.
		if (currentEntity.kind == 2) {
			return false;
		}

		// The touch becomes an offset from the node's left-bottom corner.
		tmpPoint.x = x - node.getLeft();
		tmpPoint.y = y - node.getBottom();

		// bring the touch into the unrotated, unscaled space of the sprite
		final Complex hitPoint = tmpPoint;
		// These values are copied before rotation and unscaling change hitPoint, and they are
		// reused for the world point below.
		final float realX = hitPoint.x;
		final float realY = hitPoint.y;
		// Rotates by animTime in degrees about the sprite's centre, then shifts back to the
		// sprite's lower-left corner before unscaling.
		hitPoint.x -= node.getWidth() / 2.0f;
		hitPoint.y -= node.getHeight() / 2.0f;
		RotationUtil.rotate(hitPoint, (float) (animTime * Math.PI / 180));
		hitPoint.x += node.getWidth() / 2.0f;
		hitPoint.y += node.getHeight() / 2.0f;

		float sx = node.getScaleX();
		float sy = node.getScaleY();

		// A near-zero scale skips the division and resets the divisor to 1 so that plane stays
		// finite. For example, sx 0.005 leaves x unchanged and makes sx 1.
		if (Math.abs(sx) > 0.01) {
			hitPoint.x /= sx;
		} else {
			sx = 1;
		}
		if (Math.abs(sy) > 0.01) {
			hitPoint.y /= sy;
		} else {
			sy = 1;
		}

		boolean nearHit = false;
		// The loop stops at the first polygon that contains the point.
		for (int i = 0; i < 3; i++) {
			PolygonWrapper polygon = hitAreas[i];
			if (polygon.containsPoint(hitPoint.x, hitPoint.y)) {
				nearHit = true;
				break;
			}
		}

		if (nearHit) {
			// Any kind other than 1101 or 7 is blocked: it sets the flag, shakes by 3 and resets
			// counter. Those two kinds deal damage only for pointer 0.
			if (currentEntity.kind != 1101
					&& currentEntity.kind != 7) {
				blocked = true;
				node.setShake(true, 3);
				counter = 0;
			} else {
				if (pointerId == 0) {
					takeDamage(event, true);
				}
			}

			// For example, realX 686 with sx 2 adds 686 / 2 / 343 = 1.0 to position.x.
			plane.x = position.x + realX / sx / 343.0f;
			plane.y = position.y + realY / sy / 343.0f;
			plane.z = position.z;
			Logger.log("realHitPoint " + plane + "  leftBottomPoint "
					+ position + " ");
			// Any polygon hit consumes the touch, even when it was blocked.
			return true;
		}
		return false;
	}

	@Override
	public void initBaseScale() {
	}

	@Override
	public void setOffsets() {
	}
}
