/*
 * Base for enemies. It builds a 2D node holding the sprite plus child nodes for blood and shot
 * effects. It tunes speed, hp and damage by a speed type, and it attaches a pooled updater whose
 * state gates how hits are handled. A hit flows from hit to the boss or non-boss handler, then to
 * getDistanceToFootAndLeftBottom, a test against the head and body polygons of the current frame,
 * and finally addBlood, cutHp and getHitPosition. setBehaviour must run before hit or cutHp,
 * because both read updater.state. Pools and managers are shared through App.instance.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.enemy.border.Borders;
import com.solbelor.gunzombie.enemy.updater.EnemyUpdater;
import com.solbelor.gunzombie.enemy.updater.JumpEnemyUpdater;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.game.level.LevelManager;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.gunzombie.util.Polygon;

import java.util.ArrayList;
import java.util.Random;

import javax.vecmath.Vector3f;
import javax.vecmath.Vector4f;

abstract public class AbsEnemy extends AbsGameObject {
	public Action action;
	public static final float ANGLE = 180;
	/**
	 * Offset of the hit point from the sprite's foot, converted back to unscaled picture units by
	 * getDistanceToFootAndLeftBottom.
	 */
	public float disToFootX;
	public float disToFootY;

	public ShiftFrameSequence2D walkFrame;
	public ShiftFrameSequence2D attackFrame;
	public ShiftFrameSequence2D dyeFrame;

	public ShiftFrameSequence2D dyeBackFrame;

	public ShiftFrameSequence2D stopFrame;

	public ShiftFrameSequence2D jumpStart;
	public ShiftFrameSequence2D jumpOnAirFrame;
	public ShiftFrameSequence2D jumpDyeOnAirFrame;
	public ShiftFrameSequence2D jumpDyeOnEarthFrame;

	public ShiftFrameSequence2D throwFrame;
	public ShiftFrameSequence2D explosionFrame;
	public ShiftFrameSequence2D jumpStopFrame;
	/**
	 * Each set*Data method resets these intervals to these same values, whatever the speed type.
	 */
	public int attackInterval = 75;
	public int throwInterval = 150;
	public int jumpInterval = 37;

	public int hurtCount;
	public int shakeCount;
	public int hurtTime = 10;
	public boolean isFrameInit = false;

	/**
	 * Hit point measured from the picture's left and bottom edges. These are the coordinates the
	 * border polygons are tested in.
	 */
	public float disToLeft;
	public float disToBottom;
	public boolean isHit;

	public int damage;
	public float throwPositionX;
	public float throwPositionY;

	public float speedLeftRight = 0.01f;
	public float speedForward = 0.04f;

	public boolean isHurt;
	public EnemyUpdater updater = null;

	public int bloodAfterAttack = 10;

	public boolean lastDamageFromUser = false;
	private Random _random = new Random();
	public int behaviourType = 0;

	public GameNode2D bloodNode;

	public ArrayList<Blood> bloodList;
	public ArrayList<ShootEffect> shootEffectList;

	/**
	 * speed.z as it was before the first hurt slowdown. It is saved only while isHurt is false, so
	 * repeated hits do not overwrite it with an already slowed value.
	 */
	public float speedOriginal;
	public boolean showBloodEffect; // only used when shoot

	public static final int SHOOT_BODY = 0;
	public static final int SHOOT_HEAD = 1;
	public static final int SHOOT_OTHER = 2;
	/**
	 * Written only when a hit lands, so after a miss it keeps its previous value.
	 */
	public int shootWhere;

	public Vector4f color;
	public float alpha;
	public double rotation;
	/**
	 * A single scratch vector shared by every enemy. setZombiePosition overwrites it on each call,
	 * so its contents are meaningful only inside that call.
	 */
	public static Vector3f direction;

	public boolean isAutoIncreaseAlpha = true;

	public boolean isBoss;

	/**
	 * setPreScales and initFrames must run before sprite.height() is read, so subclasses must
	 * leave sprite ready by the end of initFrames. The sprite is added to gameNode first, followed
	 * by the blood node and then the effect node.
	 */
	public AbsEnemy() {
		category = 0;
		gameNode = new GameNode2D();
		bloodNode = new GameNode2D();
		shootEffectNode = new GameNode2D();
		color = new Vector4f();
		action = new Action(0);
		setPreScales();
		initFrames();
		pictureHeight = sprite.height();
		setHeight();
		gameNode.addChild(sprite);
		gameNode.addChild(bloodNode);
		gameNode.addChild(shootEffectNode);
		isFrameInit = true;

		bloodList = new ArrayList<Blood>();
		shootEffectList = new ArrayList<ShootEffect>();
		speedOriginal = speedForward;

		if (direction == null) {
			direction = new Vector3f();
		}
	}

	abstract public void initFrames();

	abstract public void reloadFrames();

	abstract public void setPreScales();

	abstract public void setThrowPositionAndOriginalWidth();

	public void setNormalInnerScale() {
	}

	public void setSmallInnerScale() {
	}

	abstract public void setInnerNormalScale();

	abstract public void attack();

	/**
	 * speedType 0, 1 and 2 select the fast, normal and slow data. Any other value leaves the
	 * speeds unchanged, but hp and damage are still reset to their base values.
	 */
	public void setDatas(int speedType) {
		// set scale
		setThrowPositionAndOriginalWidth();
		setInnerNormalScale();

		switch (speedType) {
		case 0:
			setFastData();
			break;
		case 1:
			setNormalData();
			break;
		case 2:
			setSlowData();
			break;
		}

		setHp(speedType);
		setDamage(speedType);
		setHeight();
	}

	public void setNormalData() {
		attackInterval = 75;
		throwInterval = 150;
		jumpInterval = 37;

		speedLeftRight = 0.01f;
		speedForward = 0.04f;
		speed.z = speedForward;
		speed.x = 0;
		speed.y = 0;
	}

	public void setFastData() {
		attackInterval = 75;
		throwInterval = 150;
		jumpInterval = 37;

		speedLeftRight = 0.02f;
		speedForward = 0.08f;
		speed.z = speedForward;
		speed.x = 0;
		speed.y = 0;
	}

	public void setSlowData() {
		attackInterval = 75;
		throwInterval = 150;
		jumpInterval = 37;

		speedLeftRight = 0.007f;
		speedForward = 0.02f;
		speed.z = speedForward;
		speed.x = 0;
		speed.y = 0;
	}

	/**
	 * hp is an int, so the compound multiply truncates. A base of 23 becomes 18 on fast (23 × 0.8
	 * = 18.4) and 69 on slow.
	 */
	public void setHp(int speedType) {
		hp = Constant.getEnemyHp(type);
		switch (speedType) {
		case 0:
			hp *= 0.8;
			break;
		case 1:
			break;
		case 2:
			hp *= 3;
			break;
		}
	}

	/**
	 * Truncates like setHp: a base damage of 7 becomes 5 on fast (5.6) and 14 on slow.
	 */
	public void setDamage(int speedType) {
		this.damage = Constant.getEnemyDamage(this.type);
		switch (speedType) {
		case 0:
			this.damage *= 0.8;
			break;
		case 1:
			break;
		case 2:
			this.damage *= 2;
			break;
		}
	}

	public void setAction(int type) {
		action.action = type;
		sprite.setAction(action);
	}

	public void setAction(int type, int index) {
	}

	/**
	 * A random value is drawn on every call but used only for types 0 and 4, which choose between
	 * action 6 and action 5. Type 8 also doubles the sprite scale.
	 */
	public void setActionDie() {
		boolean isBack = _random.nextBoolean();
		switch (type) {
		default:
			action.action = 6;
			break;
		case 0:
		case 4:
			if (isBack) {
				action.action = 6;
			} else {
				action.action = 5;
			}
			break;
		case 8:
			sprite.scaleSelf(2.0f);
			action.action = 5;
			break;
		case 6:
		case 7:
		case 9:
			action.action = 5;
			break;
		}
		sprite.setAction(action);
	}

	// scales the sprite to its size and puts its foot at the level position
	public void setScaleAndPosition() {
		// Example: size 200 with pictureHeight 400 gives scale 0.5. The foot is then placed at
		// left and bottom, offset by the current level's origin.
		scale = size / pictureHeight;
		sprite.setScaleSelf(scale);
		LevelManager lm = App.game.levelManager;
		sprite.moveFootTo(left + lm.getCurrentLevelLeft(), bottom
				+ lm.getCurrentLevelBottom());

	}

	/**
	 * The updater receives this enemy before reset, so reset can read it. Behaviour types 0 and 9
	 * are cast to JumpEnemyUpdater, so the updater creator must return that class for them.
	 * Registering the updater on gameNode lets it be updated together with the node.
	 */
	public void setBehaviour(int type) {
		EnemyUpdater updater = App.instance.updaterCreater.getUpdater(type);
		setUpdater(updater);
		this.updater.setEnemy(this);
		behaviourType = type;
		this.updater.reset();

		if (type == 0 || type == 9) {
			this.jumpStart
					.setFrameSequenceEndLis(((JumpEnemyUpdater) this.updater).jumpStartLis);
		}
		gameNode.registeUpdate(updater);
		setBehaviourColor();
	}

	/**
	 * These colours start with alpha 0, so the enemy fades in through changeComeinAlpha. Other
	 * behaviour types keep whatever colour they already had.
	 */
	public void setBehaviourColor() {
		switch (behaviourType) {
		case 5:
		case 10:
			setColor(1.0f, 0.0f, 1.0f, 0.0f);
			break;
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
			setColor(0.4f, 1.0f, 0.4f, 0.0f);
			break;
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
			setColor(1.0f, 1.0f, 0.2f, 0.0f);
			break;
		}
	}

	/**
	 * Clearing the reference stops a second call from freeing the same updater again.
	 */
	public void recycleUpdater() {
		if (updater != null) {
			App.instance.updaterCreater.freeUpdater(updater);
			updater = null;
		}
	}

	/**
	 * The lists are cleared after being handed back to the pools, so the same elements are not
	 * returned twice.
	 */
	public void clearAttackEffectAndBlood() {
		bloodNode.removeAll();
		shootEffectNode.removeAll();
		App.instance.bloodPool.freeList(bloodList);
		App.instance.shootEffectCreater.recycle(shootEffectList);
		bloodList.clear();
		shootEffectList.clear();
	}

	public void setUpdater(EnemyUpdater updater) {
		this.updater = updater;
	}

	/**
	 * Rebuilds bloodNode's children from the list each call, then frees invisible entries only
	 * from the front. An invisible entry behind a visible one waits until every entry ahead of it
	 * has been freed.
	 */
	public void upadteBlood() {
		if (bloodList.size() > 0) {
			Blood b;
			int count = bloodList.size();
			bloodNode.removeAll();
			for (int i = 0; i < count; i++) {
				b = bloodList.get(i);
				bloodNode.addChild(b);
				b.move(this);
			}
			while (bloodList.size() > 0 && !bloodList.get(0).isVisible()) {
				b = bloodList.remove(0);
				App.instance.bloodPool.free(b);
			}
		}
	}

	@Override
	public boolean hit(float x, float y, int gunType, int gunDamage) {
		if (isBoss) {
			return hitWhenBoss(x, y, gunType, gunDamage);
		} else {
			return hitWhenNotBoss(x, y, gunType, gunDamage);
		}
	}

	/**
	 * Converts a screen offset into picture units by dividing by the sprite scale. Example: x 300,
	 * foot x 260 and scaleX 0.5 give disToFootX 80. With footPositionX 50, disToLeft is 130.
	 */
	public void getDistanceToFootAndLeftBottom(float x, float y) {
		if (subPreScale != 1.0f) {
			disToFootX = (subPreScale * (x - sprite.getFootPositionX()))
					/ (sprite.getScaleX());
			disToFootY = (subPreScale * (y - sprite.getFootPositionY()))
					/ (sprite.getScaleY());
		} else {
			disToFootX = (x - sprite.getFootPositionX()) / (sprite.getScaleX());
			disToFootY = (y - sprite.getFootPositionY()) / (sprite.getScaleY());
		}
		disToLeft = disToFootX + footPositionX;
		disToBottom = disToFootY + (originalHeight - footPositionY);
	}

	/**
	 * The result comes from a local flag, so the isHit field is not updated here. Head is tested
	 * before body, so a point inside both counts as a head shot. Damage applies only in updater
	 * states 14, 1101 and 7 and only for gunType 0; any other state makes the sprite shake
	 * instead. The hit position is stored on every hit.
	 */
	public boolean hitWhenBoss(float x, float y, int gunType, float gunDamage) {
		// by the border
		boolean isHit = false;
		if (updater.state != 2) {
			getDistanceToFootAndLeftBottom(x, y);
			int action = sprite.getCurrentAction().action;
			int index = 0;
			if (sprite.currentShiftFrameSequence != null) {
				index = sprite.currentShiftFrameSequence.getIndex();
			}
			Borders bs = App.instance.borderManager
					.getBorder(0, type).getBorders(action);
			Polygon body = bs.getBody(index);
			Polygon head = bs.getHead(index);
			if (head.contain(disToLeft, disToBottom)) {
				shootWhere = SHOOT_HEAD;
				isHit = true;
			} else if (body.contain(disToLeft, disToBottom)) {
				shootWhere = SHOOT_BODY;
				isHit = true;
			}

			if (isHit) {
				if (updater.state == 14
						|| updater.state == 1101
						|| updater.state == 7) {
					if (gunType == 0) { // not for the other bullet
						addBlood(disToFootX, disToFootY);
						if (shootWhere == SHOOT_HEAD) {
							Profile.headShots++;
							Profile.currentLevelHeadShots++;
							showHeadShot();
							SoundManager.playHeadShoot(); // add music for
															// headshoot
							cutHp((int) gunDamage * 2, true);
						} else {
							cutHp((int) gunDamage, true);
						}
					}
				} else {
					isShakeImage = true;
					sprite.setMultiImage(true, 3.0f);
					shakeCount = 0;
				}
				getHitPosition(disToFootX, disToFootY);
			}
		}
		return isHit;
	}

	public boolean isShakeImage;

	/**
	 * In updater states 2, 19 and 20, no shot can land. On a critical level, a hit from gunType 0
	 * removes all remaining hp wherever it lands. Otherwise a head shot deals 2 × (int)gunDamage,
	 * e.g. 12.9 gives 24, and a body shot gives 12.
	 */
	public boolean hitWhenNotBoss(float x, float y, int gunType, float gunDamage) {
		if (updater.state == 2
				|| updater.state == 19
				|| updater.state == 20) {
			return false;
		}
		isHit = false;
		showBloodEffect = false;
		getDistanceToFootAndLeftBottom(x, y);
		int action = sprite.getCurrentAction().action;
		int index = 0;
		if (sprite.currentShiftFrameSequence != null) {
			index = sprite.currentShiftFrameSequence.getIndex();
		}
		Borders bs = App.instance.borderManager
				.getBorder(0, type).getBorders(action);
		if (bs == null) {
			System.out.println(" not exist border " + type + " " + action);
		}
		checkIsHitAndShowBlood(bs, index, gunType);

		if (gunType == 0 && showBloodEffect) {
			int cutedHp = 0;

			if (!App.game.levelManager.currentLevel.isCritic) {
				if (shootWhere == SHOOT_HEAD) {
					cutedHp = 2 * (int) gunDamage;
				} else if (shootWhere == SHOOT_BODY) {
					cutedHp = (int) gunDamage;
				}
			} else {
				showBingo();
				Profile.criticalHits++;
				cutedHp = hp;
			}
			addBlood(disToFootX, disToFootY);
			cutHp(cutedHp, true);
		}

		if (isHit) {
			getHitPosition(disToFootX, disToFootY);
		}
		return isHit;
	}

	/**
	 * Head-shot counters, the banner and the sound fire for any gun type. Only gunType 0 sets
	 * showBloodEffect, which is what triggers blood and damage in hitWhenNotBoss.
	 */
	public void checkIsHitAndShowBlood(Borders bs, int index, int gunType) {
		Polygon body = bs.getBody(index);
		Polygon head = bs.getHead(index);
		if (head.contain(disToLeft, disToBottom)) {
			shootWhere = SHOOT_HEAD;
			Profile.headShots++;
			Profile.currentLevelHeadShots++;
			showHeadShot();
			SoundManager.playHeadShoot(); // add music for headshoot
			isHit = true;
			if (gunType == 0) {
				showBloodEffect = true;
			}
		} else if (body.contain(disToLeft, disToBottom)) {
			shootWhere = SHOOT_BODY;
			isHit = true;
			if (gunType == 0) {
				showBloodEffect = true;
			}
		}
	}

	/**
	 * Takes an element from the pool and shows it at a fixed screen point in the level's
	 * bingoNode.
	 */
	public void showBingo() {
		Bingo bingo = App.instance.bingoPool.getFreeElement();
		bingo.show();
		App.game.levelManager.currentLevel.bingoNode.addChild(bingo.sprite);
		bingo.sprite.moveTo(427.0f, 260.0f);
	}

	public void showHeadShot() {
		HeadShot headShot = App.instance.headShotPool.getFreeElement();
		headShot.show();
		App.game.levelManager.currentLevel.bingoNode.addChild(headShot.sprite);
		headShot.sprite.moveTo(427.0f, 260.0f);
	}

	/**
	 * On a boss, hp drops only in states 14, 7 and 1101; any other state shakes the sprite
	 * instead, and lastDamageFromUser is always set true. A non-boss ignores damage in state 2. It
	 * slows to 0.6 × speedForward (0.04 becomes 0.024) unless its updater type is 0 or the enemy
	 * type is 3; in those cases speed is only saved.
	 */
	@Override
	public void cutHp(int lessNum, boolean isHeroSide) {
		FLog.e("hp " + hp + "  damage " + lessNum);
		if (isBoss) {
			if (updater.state == 14
					|| updater.state == 7
					|| updater.state == 1101) {
				updater.cutHp(lessNum);
				hp -= lessNum;
				changeColor(1.0f, 0.4f, 0.4f, 1.0f);
				hurtCount = 0;
				sprite.setMultiImage(true, 3.0f);
				if (!isHurt) {
					speedOriginal = speed.z;
				}
				speed.z = speedForward * 0.6f;
				lastDamageFromUser = true;
				isHurt = true;
			} else {
				isShakeImage = true;
				sprite.setMultiImage(true, 3.0f);
				shakeCount = 0;
			}
		} else {
			if (updater.state != 2) {
				updater.cutHp(lessNum);
				hp -= lessNum;
				changeColor(1.0f, 0.4f, 0.4f, 1.0f);
				hurtCount = 0;
				sprite.setMultiImage(true, 3.0f);

				if (updater.type == 0
						|| type == 3) {
					if (!isHurt) {
						speedOriginal = speed.z;
					}
				} else {
					if (!isHurt) {
						speedOriginal = speed.z;
					}
					speed.z = speedForward * 0.6f;
				}

				lastDamageFromUser = isHeroSide;
				isHurt = true;
			}
		}
	}

	/**
	 * Scales the picture-space offset by 0.002915452, times perMultiInnerScale when that is not 1,
	 * and adds it to leftBottomPoint. Example: disToFootX 100 at scale 1 adds about 0.29 to x.
	 */
	private void getHitPosition(float disToFootX, float disToFootY) {
		if (perMultiInnerScale == 1) {
			realHitPoint.x = leftBottomPoint.x + disToFootX * 0.002915452f;
			realHitPoint.y = leftBottomPoint.y + disToFootY * 0.002915452f;
		} else {
			realHitPoint.x = leftBottomPoint.x + perMultiInnerScale
					* disToFootX * 0.002915452f;
			realHitPoint.y = leftBottomPoint.y + perMultiInnerScale
					* disToFootY * 0.002915452f;
		}
		realHitPoint.z = leftBottomPoint.z;
	}

	/**
	 * Starts at x1 and heads toward x2 at GameData.attackZPosition. The direction is normalised
	 * and then multiplied by distance / direction.z, which makes speed.z equal distance exactly:
	 * 0.4 for behaviour 9, 0.1 for behaviour 0, otherwise speedForward. The x component scales by
	 * the same factor. For type 3, the direction is still computed from x1, not from the shifted
	 * start.
	 */
	public void setZombiePosition(int behaviourType) {
		float x1 = GameData.getXPosition(true);
		float x2 = GameData.getXPosition(false);

		if (this.type == 3) {
			setWorldPosition(x1 * 0.8f, 1.1f, -15.0f);
		} else if (behaviourType == 9
				|| behaviourType == 0) {
			setWorldPosition(x1, 0, -10.0f);
		} else {
			setWorldPosition(x1, 0, -15.0f);
		}

		float distance = 1f;

		if (behaviourType == 0
				|| behaviourType == 9) {
			direction.x = x2 - x1;
			direction.z = GameData.attackZPosition - (-10.0f);
			direction.y = 0;
			direction.normalize();
			if (behaviourType == 9) {
				distance = 0.4f / direction.z;
			} else if (behaviourType == 0) {
				distance = 0.1f / direction.z;
			}
		} else {
			direction.x = x2 - x1;
			direction.z = GameData.attackZPosition - (-15.0f);
			direction.y = 0;
			direction.normalize();

			distance = speedForward / direction.z;
		}
		direction.scale(distance);
		direction.get(speed);
	}

	/**
	 * Reuses this enemy's own Action object with action 0 to start the blood animation.
	 */
	private void addBlood(float distanceToFootX, float distanceToFootY) {
		Blood b = App.instance.bloodPool.getFreeElement();
		b.distToFootX = distanceToFootX;
		b.distToFootY = distanceToFootY;
		b.setVisible(true);
		action.action = 0;
		b.setAction(action);
		bloodList.add(b);
	}

	/**
	 * The hardware flag is passed on as cutHp's isHeroSide.
	 */
	@Override
	public void handleExplosionHurt(int explodeDamage, boolean lastDamageIsHardware) {
		cutHp(explodeDamage, lastDamageIsHardware);
	}

	/**
	 * Stores the base colour so that restoreColor can undo the temporary tint applied by
	 * changeColor.
	 */
	public void setColor(float red, float green, float blue, float alpha) {
		color.x = red;
		color.y = green;
		color.z = blue;
		color.w = alpha;
		this.alpha = alpha;
		sprite.setRGBA(red, green, blue, alpha);
	}

	public void changeColor(float red, float green, float blue, float alpha) {
		sprite.setRGBA(red, green, blue, alpha);
	}

	public void restoreColor() {
		sprite.setRGBA(color.x, color.y, color.z, color.w);
	}

	/**
	 * Adds 0.05 per call, clamped at 1, so a fade from alpha 0 completes after 20 calls.
	 */
	public void changeComeinAlpha() {
		if (alpha < 1.0f && isAutoIncreaseAlpha) {
			alpha += 0.05f;
			if (alpha > 1.0f) {
				alpha = 1.0f;
			}
			color.w = alpha;
			sprite.setRGBA(color.x, color.y, color.z, alpha);
		}
	}

	public void putAttackEffect() {
		App.game.levelManager.putAttackBlood();
	}
}
