/*
 * Base class for an on-screen enemy. The constructor builds a scene body that holds the sprite
 * node, an effects layer and a weapon layer. Subclass hooks supply parts, scale and offsets.
 * Difficulty sets speed, health and damage. setupCamera places the enemy and aims its velocity
 * across the lane. Touches are tested against per-animation polygon zones taken from the current
 * sprite key and frame, and they lead to takeDamage. Spawned effects are pooled in bullets and
 * decals, and clearEffects or updateBullets must hand them back to their pools.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.PlayerSettings;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.enemy.state.HopState;
import com.solbelor.gunzombie.enemy.state.ZombieState;
import com.solbelor.gunzombie.layout.ZoneGroups;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.model.PolygonWrapper;
import com.solbelor.gunzombie.audio.SoundPlayer;
import app.ui.scene.Body;
import ui.actor.animation.frame.TextureFrames;
import ui.actor.animation.frame.AnimState;
import javax.vecmath.Vector4f;
import javax.vecmath.Vector3f;
import java.util.ArrayList;
import java.util.Random;

public abstract class EnemyBase extends GameObject
{
	public Body effects;
	public AnimState animState;
	public boolean fading = true;
	public boolean knockedBack = false;
	public Vector4f colorTint;
	public float fadeAlpha;
	public int shotCount;
	public ZombieState currentEntity = null;
	/**
	 * Shared by every instance as scratch space for setupCamera. It is allocated once, by the
	 * first constructor that finds it null.
	 */
	public static Vector3f ease;
	private Random random = new Random();
	public float accel = 0.01F;
	public float moveSpeed = 0.04F;
	public int damage;
	public float localX;
	public float localY;
	public int stateId = 0;
	public float savedAlpha;
	public float hitX;
	public float hitY;
	public boolean hit;
	public int hitZone;
	public AnimatedSprite bulletPart;
	public ArrayList<BloodEffect2>bullets;
	public ArrayList<Weapon> decals;
	public boolean blocked;
	public int counter;
	public AnimatedSprite hitPart;
	public AnimatedSprite walkAnim;
	public AnimatedSprite attackAnim;
	public AnimatedSprite idleAnim;
	public AnimatedSprite deadAnim;
	public AnimatedSprite headPart;
	public AnimatedSprite armPart;
	public AnimatedSprite legPart;
	public AnimatedSprite weaponPart;
	public AnimatedSprite shadowPart;
	public AnimatedSprite effectPart;
	public int rangeNear = 75;
	public int rangeFar = 150;
	public int rangeMid = 37;
	public boolean critical;
	public int hitTimer;
	public int dropDelay = 10;
	public double animTime;
	public int fireInterval = 10;
	public boolean damaged;
	public boolean touchMode;
	public float scaleX;
	public float scaleY;
	public float invScale = 1;
	public float aimScale = 1;
	public float baseY;
	public float scaleFactor = 1;

	/**
	 * baseWidth is read from node only after initBaseScale and createParts have run, so the width
	 * reflects the parts the subclass builds. savedAlpha starts at the default moveSpeed of 0.04.
	 */
	public EnemyBase()
	{
		kind = 0;
		body = new Body();
		effects = new Body();
		weaponBody = new Body();
		colorTint = new Vector4f();
		animState = new AnimState(0);
		initBaseScale();
		createParts();
		baseWidth = node.getWidth();
		computeScale();
		body.addChild(node);
		body.addChild(effects);
		body.addChild(weaponBody);
		bullets = new ArrayList<BloodEffect2>();
		decals = new ArrayList<Weapon>();
		savedAlpha = moveSpeed;

		if (ease == null)
		{
			ease = new Vector3f();
		}
	}
	public abstract void initBaseScale();
	public abstract void createParts();
	public abstract void refreshFrames();
	public abstract void applyScale();
	public abstract void initAttacks();
	public abstract void setOffsets();

	public void setAnim(int state)
	{
		animState.start = state;
		node.switchSprite(animState);
	}

	/**
	 * stateId is assigned before onEnter and before updateTint, which reads it. For ids 0 and 9
	 * the pooled state must be a HopState, because it is cast to reach its animation-end listener.
	 */
	public void changeState(int state)
	{
		setCurrentEntity(GameMain.audio.statePool.getState(state));
		currentEntity.attach(this);
		stateId = state;
		currentEntity.onEnter();

		if ((state == 0) || (state == 9))
		{
			weaponPart.setAnimationListener(((HopState) currentEntity).onAnimationEnd);
		}
		body.setUpdateListener(currentEntity);
		updateTint();
	}

	/**
	 * Difficulty 0 keeps 80% of the table value, truncated: a base of 7 gives (int) 5.6 = 5.
	 * Difficulty 2 doubles it. Any other value keeps the base.
	 */
	public void setDamage(int difficulty)
	{
		damage = GameBalance.getEnemyDamage(typeId);

		switch (difficulty)
		{
		case 0:
			damage = (int) (damage * 0.8D);
			break;

		case 1:
			break;

		case 2:
			damage *= 2;
		}
	}

	/**
	 * The subclass offsets and scale are applied first. The stat setters then reset velocity
	 * before health and damage are scaled, and computeScale runs last.
	 */
	public void applyDifficulty(int difficulty)
	{
		setOffsets();
		applyScale();

		switch (difficulty)
		{
		case 0:
			setFastStats();
			break;

		case 1:
			setNormalStats();
			break;

		case 2:
			setSlowStats();
		}
		setHpByLevel(difficulty);
		setDamage(difficulty);
		computeScale();
	}

	/**
	 * A base of 25 gives 20 at difficulty 0, 25 at difficulty 1 and 75 at difficulty 2.
	 */
	public void setHpByLevel(int difficulty)
	{
		health = GameBalance.getEnemyHp(typeId);

		switch (difficulty)
		{
		case 0:
			health = (int) (health * 0.8D);
			break;

		case 1:
			break;

		case 2:
			health *= 3;
		}
	}

	/**
	 * The start x comes from randomRange(true) and the target x from randomRange(false). Type 3
	 * always starts at height 1.1 and depth -15, whatever the state.
	 */
	public void setupCamera(int state)
	{
		float cameraMin = GameSettings.randomRange(true);
		float cameraMax = GameSettings.randomRange(false);

		if (typeId == 3)
		{
			setPosition(cameraMin * 0.8F, 1.1F, -15.0F);
		}
		else
		{
			switch (state)
			{
			case 9:
			case 0:
				setPosition(cameraMin, 0.0F, -10.0F);
				break;

			default:
				setPosition(cameraMin, 0.0F, -15.0F);
			}
		}

		float easeValue = 1.0F;

		// Unit direction across the lane, scaled to this enemy's speed
		switch (state)
		{
		case 9:
		case 0:
			// After normalizing, ease.z is the depth share of the unit vector. Dividing a speed by
			// it makes the final z component exactly that speed. For example, a direction of (3,
			// 0, 4) normalizes to (0.6, 0, 0.8). State 0 then scales it by 0.1 / 0.8 = 0.125,
			// giving (0.075, 0, 0.1).
			ease.x = (cameraMax - cameraMin);
			ease.z = (GameSettings.unusedFloat - -10.0F);
			ease.y = 0.0F;
			ease.normalize();
			switch (state)
			{
			case 9:
				easeValue = 0.4F / ease.z;
				break;

			case 0:
				easeValue = 0.1F / ease.z;
				break;

			default:
				easeValue = 1.0F;
			}
			break;

		default:
			ease.x = (cameraMax - cameraMin);
			ease.z = (GameSettings.unusedFloat - -15.0F);
			ease.y = 0.0F;
			ease.normalize();
			easeValue = moveSpeed / ease.z;
		}

		ease.scale(easeValue);
		// Values are copied out of the shared ease vector, so the next enemy's setup cannot change
		// this velocity.
		velocity.set(ease);
	}

	/**
	 * Pooled effects are detached from the scene before they go back to their pools. The lists are
	 * then cleared so the same objects are never released twice.
	 */
	public void clearEffects()
	{
		effects.removeAllChildren();
		weaponBody.removeAllChildren();
		GameMain.audio.zombieSlots.releaseAll(bullets);
		GameMain.audio.projectilePool.recycleList(decals);
		bullets.clear();
		decals.clear();
	}

	/**
	 * The null check makes repeat calls harmless. Afterwards, currentEntity is null until
	 * changeState runs again, and the hit and damage methods read it.
	 */
	public void releaseWeapon()
	{
		if (currentEntity != null)
		{
			GameMain.audio.statePool.recycle(currentEntity);
			currentEntity = null;
		}
	}

	public void applyColor()
	{
		node.setColor(colorTint.x, colorTint.y, colorTint.z, colorTint.w);
	}

	/**
	 * Types 0 and 4 pick start 5 or 6 with equal odds. Type 8 also scales its sprites by 2.
	 */
	public void chooseIdleAnim()
	{
		boolean choose = random.nextBoolean();

		switch (typeId)
		{
		case 6:
		case 7:
		case 9:
			animState.start = 5;
			break;

		case 8:
			node.scaleSprites(2.0F);
			animState.start = 5;
			break;

		case 0:
		case 4:
			if (choose)
			{
				animState.start = 6;
			}
			else
			{
				animState.start = 5;
			}
			break;

		default:
			animState.start = 6;
		}
		node.switchSprite(animState);
	}

	/**
	 * Only the listed state ids change the tint, and all others keep the previous colorTint. Alpha
	 * is set to 0, so fadeOut ramps it back up.
	 */
	public void updateTint()
	{
		switch (stateId)
		{
		case 13:
		case 14:
		case 15:
		case 16:
		case 12:
			setTint(0.4F, 1.0F, 0.4F, 0.0F);
			break;

		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
			setTint(1.0F, 1.0F, 0.2F, 0.0F);
			break;

		case 10:
		case 5:
			setTint(1.0F, 0.0F, 1.0F, 0.0F);
		}
	}

	/**
	 * Used for difficulty 0. Velocity is reset to move straight along z at moveSpeed, discarding
	 * any sideways direction from setupCamera.
	 */
	public void setFastStats()
	{
		rangeNear = 75;
		rangeFar = 150;
		rangeMid = 37;
		accel = 0.02F;
		moveSpeed = 0.08F;
		velocity.z = moveSpeed;
		velocity.x = 0.0F;
		velocity.y = 0.0F;
	}

	public void setNormalStats()
	{
		rangeNear = 75;
		rangeFar = 150;
		rangeMid = 37;
		accel = 0.01F;
		moveSpeed = 0.04F;
		velocity.z = moveSpeed;
		velocity.x = 0.0F;
		velocity.y = 0.0F;
	}

	/**
	 * For example, a screenSize of 120 and a baseWidth of 240 give a scale of 0.5.
	 */
	public void updatePosition()
	{
		sizeRatio = (screenSize / baseWidth);
		node.setScale(sizeRatio);
		PlayerSettings settings = GameMain.context.scene;
		node.setPosition(screenX + settings.getOffsetX(), screenY + settings.getOffsetY());
	}

	@Override
	public boolean onTouch(float x, float y, int pointerId, int force)
	{
		if (touchMode)
		{
			return checkHitHead(x, y, pointerId, force);
		}
		else
		{
			return checkHitBody(x, y, pointerId, force);
		}
	}

	public void setSlowStats()
	{
		rangeNear = 75;
		rangeFar = 150;
		rangeMid = 37;
		accel = 0.007F;
		moveSpeed = 0.02F;
		velocity.z = moveSpeed;
		velocity.x = 0.0F;
		velocity.y = 0.0F;
	}

	/**
	 * Converts a screen point into unscaled node-local pixels. For example, x = 110, a node x of
	 * 100 and a scaleX of 0.5 give localX = 20. hitX and hitY then shift that into the coordinate
	 * space of the border polygons.
	 */
	public void updateLocalPos(float x, float y)
	{
		if (invScale != 1.0F)
		{
			localX = (invScale * (x - node.getX()) / node.getScaleX());
			localY = (invScale * (y - node.getY()) / node.getScaleY());
		}
		else
		{
			localX = ((x - node.getX()) / node.getScaleX());
			localY = ((y - node.getY()) / node.getScaleY());
		}

		hitX = (localX + offsetX);
		hitY = (localY + (baseY - offsetY));
	}

	/**
	 * In states 2, 19 and 20 the method returns early, leaving hit and critical as the previous
	 * call set them. Zones are looked up by the current sprite key and frame index, with the index
	 * falling back to 0 when there is no frame.
	 */
	public boolean checkHitBody(float x, float y, int pointerId, float power)
	{
		switch (currentEntity.state)
		{
		case 2:
		case 19:
		case 20:
			return false;

		default:
			hit = false;
			critical = false;
			updateLocalPos(x, y);
		}
		int state = node.getCurrentKey().start;
		TextureFrames frame = node.current;
		int frameIndex = 0;

		if (frame != null)
		{
			frameIndex = frame.getIndex();
		}
		ZoneGroups group = GameMain.audio.borders.getBorder(0, typeId).shapeAt(state);

		if (group == null)
		{
			System.out.println(" not exist border " + typeId + " " + state);
		}
		checkHitZone(group, frameIndex, pointerId);

		if ((pointerId == 0) && (critical))
		{
			// This local shadows the damage field, which is left untouched. Power is truncated
			// before doubling, so a power of 3.7 on the head zone deals 6.
			int damage = 0;

			if (!GameMain.context.scene.current.aimFlag)
			{
				switch (hitZone)
				{
				case 1:
					damage = (int) power * 2;
					break;

				case 0:
					damage = (int) power;
				}
			}
			else
			{
				spawnHitEffect();
				GameState.criticalHits++;
				// With aimFlag set, damage equals the remaining health, so this hit reduces health
				// to zero.
				damage = health;
			}
			spawnBullet(localX, localY);
			takeDamage(damage, true);
		}

		// A hit from a pointer other than 0 still moves the aim point but deals no damage.
		if (hit)
		{
			setAimPoint(localX, localY);
		}
		return hit;
	}

	/**
	 * Scales the local pixel offset into a world offset around the enemy's position, further
	 * multiplied by aimScale. z stays at the enemy's depth.
	 */
	private void setAimPoint(float localX, float localY)
	{
		if (aimScale == 1.0F)
		{
			plane.x = (position.x + localX * 0.002915452F);
			plane.y = (position.y + localY * 0.002915452F);
		}
		else
		{
			plane.x = (position.x + localX * aimScale * 0.002915452F);
			plane.y = (position.y + localY * aimScale * 0.002915452F);
		}
		plane.z = position.z;
	}

	public boolean checkHitHead(float x, float y, int pointerId, float power)
	{
		boolean hit = false;

		if (currentEntity.state == 2)
		{
			return false;
		}
		updateLocalPos(x, y);
		int state = node.getCurrentKey().start;
		PolygonWrapper regions;
		PolygonWrapper region;
		TextureFrames animFrame = node.current;
		int frameIndex = 0;

		if (animFrame != null)
		{
			frameIndex = animFrame.getIndex();
		}
		ZoneGroups group = GameMain.audio.borders.getBorder(0, typeId).shapeAt(state);
		regions = group.getFromGroupA(frameIndex);
		region = group.getFromGroupB(frameIndex);

		// Zone B is tested first, so a point inside both polygons counts as zone 1.
		if (region.containsPoint(hitX, hitY))
		{
			hit = true;
			hitZone = 1;
		}
		else if (regions.containsPoint(hitX, hitY))
		{
			hit = true;
			hitZone = 0;
		}
		if (hit)
		{
			// Only states 1101, 7 and 14 take damage from this path. Any other state blocks the
			// hit and shakes instead. Headshot counters here advance only when damage is dealt.
			switch (currentEntity.state)
			{
			case 1101:
			case 7:
			case 14:
			{
				if (pointerId != 0)
				{
					break;
				}
				spawnBullet(localX, localY);

				if (hitZone == 1)
				{
					GameState.headshots += 1;
					GameState.stageHeadshots += 1;
					spawnBloodEffect();
					SoundPlayer.playHeadShot();
					takeDamage((int) power * 2, true);
				}
				else
				{
					takeDamage((int) power, true);
				}
				break;
			}

			default:
				blocked = true;
				node.setShake(true, 3.0F);
				counter = 0;
			}
			setAimPoint(localX, localY);
		}
		return hit;
	}

	/**
	 * Headshot counters, effects and sound fire for any pointer, but critical is set only for
	 * pointer 0. hit is never cleared here, so callers reset it beforehand.
	 */
	public void checkHitZone(ZoneGroups group, int partA, int pointerId)
	{
		PolygonWrapper regions;
		PolygonWrapper region;

		regions = group.getFromGroupA(partA);
		region = group.getFromGroupB(partA);

		if (region.containsPoint(hitX, hitY))
		{
			hit = true;
			hitZone = 1;
			GameState.headshots += 1;
			GameState.stageHeadshots += 1;
			spawnBloodEffect();
			SoundPlayer.playHeadShot();

			if (pointerId == 0)
			{
				critical = true;
			}
		}
		else if (regions.containsPoint(hitX, hitY))
		{
			hit = true;
			hitZone = 0;

			if (pointerId == 0)
			{
				critical = true;
			}
		}
	}

	/**
	 * Each call adds 0.05 and clamps at 1, so going from 0 to full alpha takes 20 calls. Clearing
	 * fading freezes the alpha.
	 */
	public void fadeOut()
	{
		if ((fadeAlpha < 1.0F) && (fading))
		{
			fadeAlpha += 0.05F;
			if (fadeAlpha > 1.0F)
			{
				fadeAlpha = 1.0F;
			}

			colorTint.w = fadeAlpha;
			node.setColor(colorTint.x, colorTint.y, colorTint.z, fadeAlpha);
		}
	}

	public void spawnHitEffect()
	{
		BingoEffect effect = GameMain.audio.jumpPool.obtain();
		effect.reset();
		GameMain.context.scene.current.bulletNode.addChild(effect.effect);
		effect.effect.setPosition(427.0F, 260.0F);
	}

	/**
	 * Overwrites animState.start with 0 to pass the head animation to the effect. This changes the
	 * value setAnim and chooseIdleAnim stored there without switching the node's sprite.
	 */
	private void spawnBullet(float x, float y)
	{
		BloodEffect2 effect = GameMain.audio.zombieSlots.obtainTyped();
		effect.offsetX = x;
		effect.offsetY = y;
		effect.setVisible(true);
		animState.start = 0;
		effect.setHeadAnim(animState);
		bullets.add(effect);
	}

	public void spawnBloodEffect()
	{
		HeadshotEffect effect = GameMain.audio.bossPool.obtain();
		effect.reset();
		GameMain.context.scene.current.bulletNode.addChild(effect.effect);
		effect.effect.setPosition(427.0F, 260.0F);
	}

	/**
	 * The effects layer is rebuilt in list order on every call. Finished effects are released only
	 * from the front, so an invisible one behind a visible one waits.
	 */
	public void updateBullets()
	{
		if (bullets.size() > 0)
		{
			int len = bullets.size();
			effects.removeAllChildren();

			for (int i = 0; i < len; i++)
			{
				BloodEffect2 effect = bullets.get(i);
				effects.addChild(effect);
				effect.setHeadMode(this);
			}

			// Return finished effects at the head of the list to the pool
			while (bullets.size() > 0)
			{
				if (bullets.get(0).isVisible())
				{
					break;
				}
				BloodEffect2 effect = bullets.remove(0);
				GameMain.audio.zombieSlots.release(effect);
			}
		}
	}

	public void setCurrentEntity(ZombieState entity)
	{
		currentEntity = entity;
	}

	@Override
	public void onDamage(int amnt, boolean knockBack)
	{
		takeDamage(amnt, knockBack);
	}

	/**
	 * fadeAlpha follows the new alpha, so fadeOut restarts from it.
	 */
	public void setTint(float r, float g, float b, float a)
	{
		colorTint.set(r, g, b, a);
		fadeAlpha = a;
		node.setColor(r, g, b, a);
	}

	/**
	 * savedAlpha keeps the z speed from before the first hit only, because damaged stays true
	 * afterwards. A slowed enemy moves at 60% of moveSpeed: 0.04 gives 0.024.
	 */
	@Override
	public void takeDamage(int points, boolean knockBack)
	{
		Logger.log("hp " + health + "  damage " + points);
		// In touch mode only states 1101, 7 and 14 take damage. Knockback is then always set,
		// whatever the argument says.
		if (touchMode)
		{
			switch (currentEntity.state)
			{
			default:
				blocked = true;
				node.setShake(true, 3.0F);
				counter = 0;
				return;

			case 1101:
			case 7:
			case 14:
				break;
			}
			currentEntity.onStateChanged(points);
			health -= points;
			setRenderColor(1.0F, 0.4F, 0.4F, 1.0F);
			hitTimer = 0;
			node.setShake(true, 3.0F);

			if (!damaged)
			{
				savedAlpha = velocity.z;
			}
			velocity.z = (moveSpeed * 0.6F);
			this.knockedBack = true;
			damaged = true;
		}
		else
		{
			if (currentEntity.state == 2)
			{
				return;
			}
			currentEntity.onStateChanged(points);
			health -= points;
			setRenderColor(1.0F, 0.4F, 0.4F, 1.0F);
			hitTimer = 0;
			node.setShake(true, 3.0F);

			// The slowdown applies only when the state's kind is not 0 and the type is not 3.
			// Otherwise the speed is recorded but left unchanged.
			if ((currentEntity.kind != 0) && (typeId != 3))
			{
				if (!damaged)
				{
					savedAlpha = velocity.z;
				}
				velocity.z = (moveSpeed * 0.6F);
			}
			else
			{
				if (!damaged)
				{
					savedAlpha = velocity.z;
				}

			}
			this.knockedBack = knockBack;
			damaged = true;
		}
	}

	/**
	 * Changes only the node colour and not colorTint, so applyColor can restore the tint
	 * afterwards.
	 */
	public void setRenderColor(float r, float g, float b, float a)
	{
		node.setColor(r, g, b, a);
	}

}
