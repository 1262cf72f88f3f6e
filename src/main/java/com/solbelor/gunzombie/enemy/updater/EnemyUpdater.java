/*
 * Base class for per-enemy tick logic: onUpdate runs the subclass update() and then shared
 * housekeeping, which times out the hurt tint and the shake and detects death. checkHpChangeToZero
 * moves to a death state once hp reaches 0. It picks a death animation and sound, applies
 * explosion damage to the player for type 8, and credits the kill with XP and cash in Profile.
 * Death movement records a destination with dampTo and steers toward it with calculateSpeed.
 * handleNormalDye and handleBossDye fade alpha and then hide the enemy. state and counter are
 * shared with subclasses.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.enemy.AbsEnemy;
import com.solbelor.gunzombie.enemy.ViewCamara;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;

import javax.vecmath.Point3f;

public abstract class EnemyUpdater implements IUpdateHandler
{
	public AbsEnemy enemy;

	public void setEnemy(AbsEnemy enemy)
	{
		this.enemy = enemy;
	}

	public int state;

	public int counter;

	public float togatherSpeed;

	public int type;

	/**
	 * Zeroing counter here makes every counter-based wait measure ticks since the last state
	 * change.
	 */
	public void changeState(int state)
	{
		this.state = state;
		counter = 0;
	}

	public void handleDeath()
	{
		enemy.setVisible(false);
		enemy.clearAttackEffectAndBlood();

	}

	@Override
	public void onUpdate()
	{
		// The whole tick, including death detection, is skipped until setEnemy has been called.
		if (enemy != null)
		{
			enemy.changeComeinAlpha();

			update();

			recoverColor();

			reCoverShake();

			checkHpChangeToZero();
		}
	}

	public void reCoverShake()
	{
		if (enemy.isShakeImage)
		{
			enemy.shakeCount++;
			if (enemy.shakeCount >= enemy.hurtTime)
			{
				enemy.isShakeImage = false;
				enemy.shakeCount = 0;
			}
		}
	}

	public void recoverColor()
	{
		// Once the tint has lasted hurtTime ticks, the color is restored and speed.z returns to
		// speedOriginal.
		if (enemy.isHurt)
		{
			enemy.hurtCount++;
			if (enemy.hurtCount >= enemy.hurtTime)
			{
				enemy.isHurt = false;
				enemy.hurtCount = 0;
				enemy.speed.z = enemy.speedOriginal;

				enemy.restoreColor();
			}
		}
	}

	public void checkHpChangeToZero()
	{
		// States 2, 19 and 20 are the death states set below, so the death and reward handling
		// runs only once per death.
		if (state != 2 && state != 19 && state != 20 && enemy.hp <= 0)
		{
			enemy.sprite.restoreFrameDuration();
			enemy.setColor(1, 1, 1, 1);

			enemy.isAutoIncreaseAlpha = false;

			playZombieDeadSound(((AbsEnemy) enemy).type);

			// tutorial
			if (Profile.isTutorial && enemy.enemyIndex ==0)
			{
				  
			}
			// Dying from state 3 uses action 12, state 19 and a target height of -0.2, and falls
			// under added gravity while drifting back at half of speedForward.
			if (state == 3)
			{
				enemy.setAction(12);
				enemy.updater.changeState(19);
				enemy.updater.setDyePosition(-0.2f);
				enemy.speed.y = 0f;
				enemy.speed.x = 0f;
				enemy.speedOriginal = -enemy.speedForward / 2;
				enemy.speed.z = -enemy.speedForward / 2;
				enemy.gravity.y = -0.00064f * 16;
			}
			else
			{
				changeState(2);

				enemy.updater.setDyePosition(0);

				if (enemy.isBoss)
				{
					Profile.killBossNum++;
					
					App.game.levelManager.currentLevel.killAllEnemy(false);
				}

				if (type == 8)
				{
					App.game.levelManager.currentLevel.calculateExplosion(enemy.leftBottomPoint.x, enemy.leftBottomPoint.y,
							enemy.leftBottomPoint.z, enemy.lastDamageFromUser, 
							4, 16, Profile.currentRating * 100);
					
					
					
					// Explosion damage to the player depends on depth: full damage at z ≥ 0 and a
					// linear falloff down to z = -3; for example z = -1.5 with damage 20 gives
					// (1.5 × 20 / 3) = 10.
					if (enemy.leftBottomPoint.z >= 0)
					{
						Profile.changeBlood(-enemy.damage);
					}
					else if (enemy.leftBottomPoint.z > -3)
					{
						int damage = (int) ((3 + enemy.leftBottomPoint.z) * enemy.damage / 3);

						Profile.changeBlood(-damage);
					}
					SoundManager.play(427);
					
					App.instance.shaker.shakeEnemyExplosion();
					enemy.setAction(8);
				}
				else
				{
					enemy.setActionDie();
				}
			}

			if (enemy.lastDamageFromUser)
			{
				App.game.levelManager.currentLevel.killNumber++;
				Profile.killEnemyNum++;
				
				Profile.todayKillEnemyNum++;
				// The counter resets after passing 35, so every 36th player kill adds a crist box.
				Profile.cristKillNum++;
				if (Profile.cristKillNum > 35)
				{
					Profile.cristKillNum = 0;
					App.game.levelManager.currentLevel.addCristBox();
				}

				int addXp = 0;

				// XP is enemyXp × (dayRewardExpMulti + 1), or + 2 with bonus slot 3 equipped:
				// multi 1 and enemyXp 10 give 20, or 30 with the bonus; cash works the same way
				// with slot 5.
				if (Profile.bonusIsEquippedState[3])
				{
					addXp = (Profile.dayRewardExpMulti + 2) * Profile.enemyXp;
				}
				else
				{
					addXp = (Profile.dayRewardExpMulti + 1) * Profile.enemyXp;
				}

				int addCash = 0;

				if (Profile.bonusIsEquippedState[5])
				{
					addCash = (Profile.dayRewardCashMulti + 2) * Profile.enemyCash;
				}
				else
				{
					addCash = (Profile.dayRewardCashMulti + 1) * Profile.enemyCash;
				}

				if (App.game.levelManager.currentLevel != null)
				{
					if (App.game.levelManager.currentLevel.stageData != null)
					{
						// In mode 2, rewards are cut to 70% and truncated, so 30 XP becomes 21.
						if (App.game.levelManager.currentLevel.stageData.mode == 2)
						{

							addCash = (int) (addCash * 0.7f);
							addXp = (int) (addXp * 0.7f);
						}
					}

				}

				// xp
				// cash
				Profile.coinReward += addCash;
				Profile.experience += addXp;
			}
		}
	}

	public void playZombieDeadSound(int enemyType)
	{
		// Only one death sound plays while SoundManager.isPlaySound is set; effectSoundCounter is
		// reset alongside it, and types not listed play nothing.
		if (!SoundManager.isPlaySound)
		{
			SoundManager.isPlaySound = true;
			SoundManager.effectSoundCounter = 0;

			switch (enemyType)
			{
			case 0:
			case 1:
			case 2:
			case 5:
			case 6:
				SoundManager.playRandom(412, 413);
				break;
			case 3:
				SoundManager.play(428);
				break;
			case 4:
			case 7:
			case 9:
				SoundManager.playRandom(417, 418);
				break;
			default:
				break;
			}
		}
	}

	public abstract void update();

	public abstract void reset();

	public abstract void cutHp(int hpCut);

	public int dyeCounter = 25;

	/**
	 * x is kept, y is the given height, and z is pulled back by 1.2 × y + 0.6: z -5 at y 1 gives
	 * -6.8.
	 */
	public void setDyePosition(float yPosition)
	{
		float newX = enemy.leftBottomPoint.x;
		float newY = yPosition;
		float newZ = enemy.leftBottomPoint.z - enemy.leftBottomPoint.y * 1.2f - 0.6f;

		dampTo(newX, newY, newZ);
	}

	public float k = 1f;

	public float damp = 0.1f;

	public Point3f tempVector = new Point3f();

	public Point3f destPositionToBoss = new Point3f();

	public Point3f destPosition = new Point3f();

	/**
	 * Stores the destination and the starting offset to it; isPositive later compares the current
	 * offset against that starting offset.
	 */
	public void dampTo(float x, float y, float z)
	{
		destPosition.x = x;
		destPosition.y = y;
		destPosition.z = z;

		destPositionToBoss.x = destPosition.x - enemy.leftBottomPoint.x;
		destPositionToBoss.y = destPosition.y - enemy.leftBottomPoint.y;
		destPositionToBoss.z = destPosition.z - enemy.leftBottomPoint.z;

	}

	/**
	 * The dot product is positive while the current offset to the destination still points the
	 * same way as the offset recorded by dampTo.
	 */
	public boolean isPositive()
	{
		float multi = tempVector.x * destPositionToBoss.x + tempVector.z * destPositionToBoss.z + tempVector.y
				* destPositionToBoss.y;
		if (multi > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static final float E = 0.01f;

	public float calculateSpeed(float maxSpeed)
	{
		float tempX = destPosition.x - enemy.leftBottomPoint.x;
		float tempY = destPosition.y - enemy.leftBottomPoint.y;
		float tempZ = destPosition.z - enemy.leftBottomPoint.z;

		float length = 0;
		// If every axis is within E (0.01) of the destination, speed is zeroed and 0 is returned;
		// otherwise the returned value is the remaining distance.
		if (!(Math.abs(tempX) < E && Math.abs(tempZ) < E && Math.abs(tempY) < E))
		{
			length = (float) Math.sqrt(tempX * tempX + tempY * tempY + tempZ * tempZ);

			tempVector.x = destPosition.x - enemy.leftBottomPoint.x;
			tempVector.y = destPosition.y - enemy.leftBottomPoint.y;
			tempVector.z = destPosition.z - enemy.leftBottomPoint.z;

			boolean isPositive = isPositive();

			if (isPositive)
			{
				// With k 1 and damp 0.1, a previous speed of 0 and a distance of 2 give 0.2; the
				// result is then clamped to ±maxSpeed.
				togatherSpeed = (togatherSpeed + k * length) * damp;
			}
			else
			{
				togatherSpeed = (togatherSpeed - k * length) * damp;
			}

			if (Math.abs(togatherSpeed) > maxSpeed)
			{

				if (togatherSpeed > 0)
				{
					togatherSpeed = maxSpeed;
				}
				else
				{
					togatherSpeed = -maxSpeed;
				}
			}

			// length is nonzero here because at least one axis differs by E or more, so dividing
			// by it is defined.
			float subS = 1 / length;

			enemy.speed.x = togatherSpeed * tempX * subS;
			enemy.speed.z = togatherSpeed * tempZ * subS;
			enemy.speed.y = togatherSpeed * tempY * subS;
		}
		else
		{
			enemy.speed.x = 0;
			enemy.speed.y = 0;
			enemy.speed.z = 0;
		}

		return length;
	}

	public void handleNormalDye()
	{

		// The enemy moves only while action 6 is active; the fade runs every tick regardless.
		if (enemy.action.action == 6)
		{
			calculateSpeed(0.5f);

			enemy.move();

			enemy.calculate(ViewCamara.getInstance());

			enemy.setScaleAndPosition();

		}

		// Alpha falls slowly (0.01 per tick, about 16 ticks from 1 to 0.84) and then quickly (0.04
		// per tick, about 21 more ticks) before the enemy is hidden.
		if (enemy.color.w > 0.84f)
		{
			enemy.color.w -= 0.01f;
		}
		else
		{
			enemy.color.w -= 0.04f;

			if (enemy.color.w <= 0)
			{
				enemy.color.w = 0;
				handleDeath();
			}
		}
		enemy.setColor(1, 1, 1, enemy.color.w);

	}

	public void handleBossDye()
	{

		counter++;

		// counter is incremented first, so the move-back lasts dyeCounter − 1 ticks (24 with the
		// default) before the fade starts.
		if (counter < dyeCounter)
		{
			enemy.dieMoveBack();

			enemy.calculate(ViewCamara.getInstance());

			enemy.setScaleAndPosition();

		}
		else
		{
			enemy.color.w -= 0.05f;

			if (enemy.color.w < 0)
			{
				enemy.color.w = 0;
				handleDeath();

				if (enemy.isBoss)
				{
					App.game.levelManager.currentLevel.success();
				}

			}
			enemy.setColor(1, 1, 1, enemy.color.w);
		}
	}

	public void leftRightWalk()
	{
		// move x
		float newX1 = enemy.leftBottomPoint.x + enemy.speed.x;
		
		// Bounces between ±border: on crossing a side, x is pinned to that side and speed.x is set
		// to speedLeftRight pointing back inward.
		float border = getBorderX(enemy.leftBottomPoint.z);

		if (newX1 > border)
		{
			enemy.leftBottomPoint.x = border;
			enemy.speed.x = -enemy.speedLeftRight;
		}
		else if (newX1 < -border)
		{
			enemy.leftBottomPoint.x = -border;
			enemy.speed.x = enemy.speedLeftRight;
		}
		else
		{
			enemy.leftBottomPoint.x = newX1;
		}

		// move z
		float newZ2 = enemy.leftBottomPoint.z + enemy.speed.z;
		// z never goes past GameData.attackZPosition.
		if (newZ2 > GameData.attackZPosition)
		{
			enemy.leftBottomPoint.z = GameData.attackZPosition;
		}
		else
		{
			enemy.leftBottomPoint.z = newZ2;
		}

		enemy.calculate(ViewCamara.getInstance());

		enemy.setScaleAndPosition();
	}
	
	public float  getBorderX(float z)
	{
		float border = 0;
		// The x limit is maxXEnd at z ≥ 0 and maxX below z = -15, and is blended linearly in
		// between.
		if (z >= 0)
		{
			border =  GameData.maxXEnd;
		}
		else if (z < -15)
		{
			border = GameData.maxX;
		}
		else
		{
			// At z = -15, percent is 1.005, which is close to a pure maxX; at z = -7.5 it is about
			// 0.5, which blends the two limits roughly equally.
			float percent = (-z)*0.067f;
			
			border = GameData.maxX * percent + GameData.maxXEnd * (1-  percent);
		}
		return border;
	}
}
