/*
 * Base for enemy projectiles moving through pseudo-3D space. throwMe aims the object at a fixed
 * apex, and the handler on gameNode then runs a state machine each tick: fly up, turn toward a
 * fixed landing point, fly down until depth passes a threshold, then hit and dismiss, switching to
 * dying whenever hp reaches zero. Flying ticks project through the ViewCamara singleton and place
 * the sprite relative to the level origin. hit maps a screen point into sprite space and tests it
 * against a border polygon.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.enemy.border.Borders;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.game.level.LevelManager;
import com.solbelor.gunzombie.util.Polygon;

import javax.vecmath.Point3f;

public abstract class ThrowObject extends AbsGameObject {

	public static int count = 0;

	public int type;

	public int index;

	public static final int STATE_FLY_UP = 0;
	public static final int STATE_FLY_DOWN = 1;
	public static final int STATE_HIT = 2;
	public static final int STATE_DISMISS = 3;
	public static final int STATE_DIE = 4;

	public int state;
	public float fullSpeed;
	public boolean isHurt;
	public int hurtCount;
	public int hurtTime = 3;

	public ShiftFrameSequence2D frameExplosion;
	public ShiftFrameSequence2D frameRun;
	public ShiftFrameSequence2D frameDead;

	public abstract void initFrames();

	public Action action;
	public Point3f tmpPoint;
	public Point3f tmpPoint1;

	public int counter;

	public int damage;

	/**
	 * type must be set first: 0 takes brick stats, 1 takes grenade stats, and any other value
	 * leaves hp and damage unchanged.
	 */
	public void setData() {
		switch (type) {
		case 0:
			hp = Constant.getBrickHp();
			damage = Constant.getBrickDamage();
			break;
		case 1:
			hp = Constant.getGrenadeHp();
			damage = Constant.getGrenadeDamage();
			break;
		default:
			break;
		}
	}

	public abstract void reloadFrames();

	/**
	 * setPreScale and initFrames run before the sprite's height is read and the sprite is
	 * attached, so initFrames must leave a sprite in place; under Java rules these overrides also
	 * run before the subclass's own field initializers.
	 */
	public ThrowObject() {
		category = 1;

		action = new Action(0);

		gameNode = new GameNode2D();

		gameNode.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				ThrowObject.this.update();
			}
		});
		shootEffectNode = new GameNode2D();
		tmpPoint = new Point3f();
		tmpPoint1 = new Point3f();

		setPreScale();
		initFrames();
		pictureHeight = sprite.height();

		gameNode.addChild(sprite);
		gameNode.addChild(shootEffectNode);
		index = count;
		count++;
		setInnerNormalScale();
	}

	public abstract void setInnerNormalScale();

	public abstract void setPreScale();

	public abstract void onHpZero();

	public void update() {
		switch (state) {
		case STATE_FLY_UP:
			move();

			// The ascent ends when world y passes 2.5 or the screen-space bottom exceeds 500,
			// whichever comes first.
			if (leftBottomPoint.y > 2.5F || bottom > 500) {
				state = STATE_FLY_DOWN;

				// 改变方向
				tmpPoint.set(leftBottomPoint.x, leftBottomPoint.y,
						leftBottomPoint.z);
				// Redirects toward the fixed point (0, 0.4, 3) at the same fullSpeed; from (0,
				// 2.5, 0.5) the direction before normalizing is (0, -2.1, 2.5).
				tmpPoint1.set(0, 0.4f, 3);

				speed.sub(tmpPoint1, tmpPoint);
				speed.normalize();
				speed.scale(fullSpeed);
			}

			calculate(ViewCamara.getInstance());
			setScaleAndPosition();
			break;
		case STATE_FLY_DOWN:
			move();
			calculate(ViewCamara.getInstance());
			setScaleAndPosition();

			// onHit runs once on this transition; STATE_HIT lasts one tick, and STATE_DISMISS has
			// no case, so the hidden object then idles.
			if (leftBottomPoint.z > -0.3F) {
				state = STATE_HIT;
				onHit();
			}
			break;
		case STATE_HIT:
			state = STATE_DISMISS;
			setVisible(false);
			counter = 0;
			break;
		case STATE_DIE:
			updateOnStateDie();
			break;
		default:
			break;
		}

		// The red tint from explosion damage lasts hurtTime ticks, after which the sprite returns
		// to white.
		if (isHurt) {
			hurtCount++;
			if (hurtCount >= hurtTime) {
				isHurt = false;
				hurtCount = 0;
				sprite.setRGBA(1, 1, 1, 1);
			}
		}

		// This check runs after the state switch in every state, dismissed ones included, and the
		// state guard limits onHpZero to a single call.
		if (hp <= 0 && state != STATE_DIE) {
			state = STATE_DIE;
			onHpZero();
		}
	}

	public abstract void updateOnStateDie();

	public abstract void onHit();

	/**
	 * Resets bottom to 0 and aims at the apex (0, 4.1, 0.3); from (0, 0.5, -2) the direction is
	 * (0, 3.6, 2.3), scaled to fullSpeed, which is kept for the later turn.
	 */
	public void throwMe(float x, float y, float z, float fullSpeed) {

		gameNode.setVisible(true);
		gameNode.resume();
		bottom = 0;
		leftBottomPoint.set(x, y, z, 1);
		state = STATE_FLY_UP;
		action.action = 1;
		sprite.setAction(action);
		sprite.setRGBA(1, 1, 1, 1);

		tmpPoint.set(0, 4.1F, 0.3F);
		tmpPoint1.set(x, y, z);

		speed.sub(tmpPoint, tmpPoint1);
		speed.normalize();
		speed.scale(fullSpeed);

		this.fullSpeed = fullSpeed;

	}

	public void setScaleAndPosition() {
		scale = size / pictureHeight;

		sprite.setScaleSelf(scale);

		LevelManager lm = App.game.levelManager;

		// left and bottom are level-relative, so the level's origin is added to get the foot
		// position.
		sprite.moveFootTo(left + lm.getCurrentLevelLeft(), bottom
				+ lm.getCurrentLevelBottom());

	}

	@Override
	public void handleExplosionHurt(int explosionDamage,
			boolean isPlayerCause) {
		isHurt = true;
		hurtCount = 0;
		sprite.setMultiImage(true, 3.0F);
		hp -= explosionDamage;
		sprite.setRGBA(1.0F, 0.4F, 0.4F, 1.0F);
	}

	@Override
	public void cutHp(int damage, boolean isPlayerCause) {
		hp -= damage;
		sprite.setMultiImage(true, 5.0F);
	}

	@Override
	public boolean hit(float x, float y, int gunType, int damage) {
		boolean hitSucess = false;
		// Only an object that is still flying up or down can be hit.
		if (state == STATE_DIE || state == STATE_DISMISS || state == STATE_HIT) {
			hitSucess = false;
		} else {

			float mapX;
			float mapY;
			// The screen point is turned into sprite space by taking its offset from the sprite's
			// foot, dividing by the sprite's scale, and multiplying by subPreScale when that isn't
			// 1.
			if (subPreScale != 1) {
				mapX = (x - sprite.getFootPositionX()) * subPreScale
						/ sprite.getScaleX();

				mapY = (y - sprite.getFootPositionY()) * subPreScale
						/ sprite.getScaleY();
			} else {
				mapX = (x - sprite.getFootPositionX()) / sprite.getScaleX();
				mapY = (y - sprite.getFootPositionY()) / sprite.getScaleY();
			}

			float local_x = mapX;
			float local_y = mapY;

			mapX += footPositionX;
			mapY += (originalHeight - footPositionY);

			int currentAnimationIndex = 0;

			int action = sprite.getCurrentAction().action;
			if (sprite.currentShiftFrameSequence != null)
				currentAnimationIndex = sprite.currentShiftFrameSequence
						.getIndex();

			// The polygon is chosen by category 1, this type, the current action and the animation
			// frame, using frame 0 when no shift sequence is set.
			Borders borders = App.instance.borderManager.getBorder(1,
					type).getBorders(action);
			Polygon body = borders.getBody(currentAnimationIndex);
			if (body.contain(mapX, mapY)) {
				hitSucess = true;
				// A polygon hit always removes 100 hp through cutHp.
				cutHp(100, true);
			}

			if (hitSucess) {

				// 用切平面计算
				realHitPoint.x = leftBottomPoint.x + (0.002915452F) * local_x;
				realHitPoint.y = leftBottomPoint.y + (0.002915452F) * local_y;
				realHitPoint.z = leftBottomPoint.z;

			}

		}
		return hitSucess;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("throw object: ");
		sb.append(index);
		sb.append("\n");
		sb.append("position: ");
		sb.append(leftBottomPoint);
		sb.append("\n");
		sb.append("state ");
		sb.append(state);
		sb.append("\n");
		return sb.toString();
	}
}
