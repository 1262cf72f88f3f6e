/*
 * Drives a bot enemy one tick at a time as an integer state machine on top of a queue of 2D target
 * points. update() advances the state, which covers wandering between four walk corners, pausing,
 * stepping forward in depth and back, and going to an attack position to strike. It then handles
 * the heavy-damage interrupt, the attack timer and movement. update1 steers leftBottomPoint in x
 * and y toward the head of taskList, while the states change depth (z) directly. taskList and
 * taskPointNum are shared by addTask and update1 and are guarded by lock, and reset() reads enemy,
 * so an enemy must be set first.
 */
package com.solbelor.gunzombie.enemy.updater;

import javax.vecmath.Point3f;
import com.solbelor.glengine3d.utils.Pool;
import com.solbelor.gunzombie.enemy.ViewCamara;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.pool.Point2fPool;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.gunzombie.util.Utils;

import java.util.ArrayList;

import javax.vecmath.Point2f;

import junit.framework.Assert;

public class BotUpdater extends EnemyUpdater
{
	public static final int CURRENT_TASK = 0;

	/**
	 * Coefficients passed to Utils.airResist and Utils.restoreForce in moveTo.
	 */
	public float airResist = 0.05f;
	public float K = 0.01f;

	public boolean isEnableAirResist = true;

	/**
	 * Index into positionWalk of the corner being walked to; state 0 waits until leftBottomPoint
	 * is within squared distance 0.1 of it.
	 */
	public int currentPositionIndex;

	/**
	 * Target queue: element CURRENT_TASK is the one steered toward, and taskPointNum is kept in
	 * step with its size by addTask and update1.
	 */
	public ArrayList<Point2f> taskList;
	public Pool<Point2f> pointPool;

	public int taskPointNum = 0;

	public static final float INIT_TOP = -100;
	public static final float INIT_LEFT = -100;
	public static final int INIT_SPEED = 10;
	public static final float E = 0.00001f;

	public Point2f currentTask;

	/**
	 * Limit in degrees for the tilt computed by calculatAngle.
	 */
	public static final float MAX_ROTATE = 35;

	/**
	 * Per-axis speed limit applied by cutSpeed on every moveTo.
	 */
	public static final float MAX_SPEED = 0.15f;
	public static final float MIN_SPEED = 0.001f;

	public static final float START_Z = -10.0f;

	public static final float SX = 0.3f;

	public Point2f[] positionWalk;
	public Point3f forwardPosition;
	public Point3f attackPosition;

	public int attackCounter = 0;

	/**
	 * chechAttack starts an attack once attackCounter has counted more than this many ticks.
	 */
	public int attackInterval = 200;

	public float currentDamage = 0;
	public float maxDamage = 100;

	public Object lock = new Object();

	public BotUpdater()
	{
		type = 22;

		taskList = new ArrayList<Point2f>();

		pointPool = new Pool<Point2f>();

		positionWalk = new Point2f[4];

		for (int i = 0; i < 4; i++)
		{
			Point2f p = new Point2f();
			positionWalk[i] = p;
		}

		// The four corners form a rectangle at x ±1.5 and y from 0.9 to 1.5; START_Y is a
		// compile-time constant, so it can be used here even though it is declared further down.
		positionWalk[0].x = -1.5f;
		positionWalk[0].y = START_Y;

		positionWalk[1].x = 1.5f;
		positionWalk[1].y = START_Y;

		positionWalk[2].x = 1.5f;
		positionWalk[2].y = 1.5f;

		positionWalk[3].x = -1.5f;
		positionWalk[3].y = 1.5f;

		forwardPosition = new Point3f();

		forwardPosition.x = 0;
		forwardPosition.y = START_Y;
		// Depth reached in state 1104; state 11 later retreats from it back to START_Z.
		forwardPosition.z = -2f;

		attackPosition = new Point3f();

		attackPosition.x = 0;
		attackPosition.y = 1.5f;
		attackPosition.z = -10f;

	}

	public static final float START_X = -1.5f;
	public static final float START_Y = 0.9f;

	@Override
	public void update()
	{
		// Codes used here: 0 wander, 4 pause, 1104 step forward, 1103 hold, 11 step back, 1105
		// approach attack point, 1101 wind-up, 7 recovery, 2 dead; changeState zeroes counter, so
		// each counter test measures ticks since entering the state.
		switch (state)
		{
		case 0:
			// on reaching the current walk point, pick the next move at random
			if (isCloseTo(positionWalk[currentPositionIndex].x, positionWalk[currentPositionIndex].y, 0.1f))
			{
				// r below 0.1 (10%) steps forward, 0.1 to 0.8 (70%) picks a random corner, which
				// may be the same one, and the remaining 20% pauses in state 4.
				double r = Math.random();

				if (r < 0.1f)
				{
					addTask(forwardPosition.x, forwardPosition.y, 0);

					changeState(1104);
				}
				else if (r < 0.8f)
				{
					currentPositionIndex = (int) Math.floor(Math.random() * 4);
					addTask(positionWalk[currentPositionIndex].x, positionWalk[currentPositionIndex].y, 0);
				}
				else
				{
					changeState(4);
				}
			}
			break;
		// State 2 is set by checkHpChangeToZero; the enemy is hidden only after more than 500000
		// ticks, and movement is skipped meanwhile.
		case 2:
			counter++;
			if (counter > 500000)
			{
				handleDeath();
				if (enemy.isBoss)
				{
					App.game.levelManager.currentLevel.success();
				}
			}
			break;
		case 4:
			counter++;
			if (counter > 25)
			{
				currentPositionIndex = (int) Math.floor(Math.random() * 4);
				addTask(positionWalk[currentPositionIndex].x, positionWalk[currentPositionIndex].y, 0);
				changeState(0);
			}

			break;
		case 7:
			// after attacking, restore the normal color
			if (counter > 50)
			{
				enemy.setColor(1, 1, 1, 1);
				changeState(4);
			}
			counter++;

			break;
		case 11:

			// Retreats 0.06 per tick, so going from -2 back to -10 takes about 134 ticks; the
			// clamp stops it exactly at START_Z.
			enemy.leftBottomPoint.z -= 0.06f;
			if (enemy.leftBottomPoint.z < START_Z)
			{
				enemy.leftBottomPoint.z = START_Z;
				changeState(4);
			}

			break;
		case 1101:

			// counter starts at 0 and is incremented after the test, so the strike comes on
			// roughly the 102nd tick of the wind-up.
			if (counter > 100)
			{
				changeState(7);
				enemy.attack();
				FLog.e("attack");
				App.game.levelManager.putAttackBlood();
			}
			counter++;

			break;
		case 1103:

			if (counter > 25)
			{
				changeState(11);
				currentPositionIndex = (int) Math.floor(Math.random() * 4);
				addTask(positionWalk[currentPositionIndex].x, positionWalk[currentPositionIndex].y, 0);
				break;
			}

			counter++;

			break;
		case 1104:
			// Advances 0.06 per tick; from START_Z (-10) to -2 this is about 134 ticks before the
			// hold state begins.
			enemy.leftBottomPoint.z += 0.06f;
			if (enemy.leftBottomPoint.z > forwardPosition.z)
			{
				enemy.leftBottomPoint.z = forwardPosition.z;
				changeState(1103);
			}
			break;
		case 1105:
			// move to the attack depth, then attack once in position
			if (Math.abs(enemy.leftBottomPoint.z - attackPosition.z) > 0.06)
			{
				// z closes by 0.06 per tick and is clamped, so it never overshoots
				// attackPosition.z; x and y are steered there meanwhile by the task queued in
				// chechAttack.
				if (enemy.leftBottomPoint.z < attackPosition.z)
				{
					enemy.leftBottomPoint.z += 0.06f;
					if (enemy.leftBottomPoint.z > attackPosition.z)
					{
						enemy.leftBottomPoint.z = attackPosition.z;
					}

				}
				else if (enemy.leftBottomPoint.z > attackPosition.z)
				{
					enemy.leftBottomPoint.z -= 0.06f;
					if (enemy.leftBottomPoint.z < attackPosition.z)
					{
						enemy.leftBottomPoint.z = attackPosition.z;
					}
				}
			}
			else
			{
				// The 0.01 threshold is a squared distance, so x and y must be within 0.1 of the
				// attack point before the wind-up starts.
				if (isCloseTo(attackPosition.x, attackPosition.y, 0.01f))
				{
					changeState(1101);

					enemy.setColor(1, 0.6f, 0.6f, 1f);

					attackCounter = 0;
				}
			}
			break;
		default:
			break;

		}
		// isHugeDamaged is set by cutHp once the accumulated damage passes maxDamage.
		if (isHugeDamaged)
		{
			// Whatever state is running is abandoned for the pause state, and clearing the flag
			// lets cutHp start accumulating again.
			changeState(4);
			isHugeDamaged = false;
			enemy.setColor(1, 1, 1, 1);

			enemy.sprite.restoreFrameDuration();
		}

		chechAttack();

		enemy.upadteBlood();

		if (state != 2)
		{
			update1();

		}

	}

	/**
	 * Each tick: tilt from speed, advance the position toward the head task, project through the
	 * camera, then pop the task if it has been reached.
	 */
	public void update1()
	{
		// handle position
		if (taskList.size() > 0 && state != 2)
		{
			Point2f currentTask = taskList.get(CURRENT_TASK);

			calculatAngle();

			moveTo(currentTask.x, currentTask.y);

			enemy.calculate(ViewCamara.getInstance());

			enemy.setScaleAndPosition();

			// update the direction
			enemy.gameNode.setRotateSelf(-(float) enemy.rotation);

			if (isCloseTo(currentTask.x, currentTask.y))
			{
				synchronized (lock)
				{
					// The final point is never removed, so the bot keeps homing on it until
					// addTask appends another; the removal is locked because addTask appends to
					// the same list.
					if (taskList.size() > 1)
					{
						Point2f removed = taskList.remove(CURRENT_TASK);
						taskPointNum--;
						pointPool.freeElement(removed);
					}
				}
			}

			// Near the last target, with speed.x² at most MIN_SPEED and within squared distance
			// 0.1, air resistance is turned off; moveTo then skips it on y only.
			if (taskPointNum <= 1)
			{
				if (enemy.speed.x * enemy.speed.x <= MIN_SPEED && isCloseTo(currentTask, 0.1f))
				{
					isEnableAirResist = false;
				}
				else
				{
					isEnableAirResist = true;
				}
			}
			else
			{
				isEnableAirResist = true;
			}
		}
	}

	@Override
	public void reset()
	{
		isEnableAirResist = true;

		counter = 0;

		currentPositionIndex = 1;

		addTask(positionWalk[1].x, positionWalk[1].y, 0);

		changeState(0);

		enemy.sprite.setScaleSelf(1.0f);

		enemy.setAction(0);

		// Threshold for the heavy-damage interrupt: hp 1000 gives 200, hp 300 gives 60 and is
		// raised to 100, and hp 2000 gives 400 and is lowered to 300.
		maxDamage = enemy.hp / 5;
		if (maxDamage < 100)
		{
			maxDamage = 100;
		}
		else if (maxDamage > 300)
		{
			maxDamage = 300;
		}

		isHugeDamaged = false;

	}

	boolean isHugeDamaged;

	@Override
	public void cutHp(int hpCut)
	{
		// While an interrupt is pending, further damage is not counted.
		if (isHugeDamaged)
		{
			return;
		}

		// Damage accumulates and resets to 0 once it exceeds maxDamage, which sets isHugeDamaged.
		currentDamage += hpCut;

		// With maxDamage 100, hits of 40 give 40, 80, then 120, which exceeds 100, so the flag is
		// set and the total drops back to 0.
		if (currentDamage > maxDamage)
		{
			currentDamage = 0;
			isHugeDamaged = true;
		}
	}

	public void calculatAngle()
	{
		// Tilt is atan2(speed.x, 0.3) in degrees; for example speed.x 0.15 gives about 26.6°,
		// which is under the 35° cap.
		enemy.rotation = Math.atan2(enemy.speed.x, 0.3f) * 180 / Math.PI;

		if (Math.abs(enemy.rotation) > MAX_ROTATE)
		{
			if (enemy.rotation > 0)
			{
				enemy.rotation = MAX_ROTATE;
			}
			else
			{
				enemy.rotation = -MAX_ROTATE;
			}
		}
	}

	public boolean isCloseTo(float x, float y)
	{
		return isCloseTo(x, y, 20);
	}

	/**
	 * distance2 is compared with the squared distance; the two-argument form uses 20, which means
	 * a radius of about 4.47.
	 */
	public boolean isCloseTo(float x, float y, float distance2)
	{
		if ((enemy.leftBottomPoint.x - x) * (enemy.leftBottomPoint.x - x)
				+ (enemy.leftBottomPoint.y - y) * (enemy.leftBottomPoint.y - y) <= distance2)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isCloseTo(Point2f point)
	{
		return isCloseTo(point.x, point.y);
	}

	public boolean isCloseTo(Point3f point)
	{
		return isCloseTo(point.x, point.y);
	}

	public boolean isCloseTo(Point2f point, float distance2)
	{
		return isCloseTo(point.x, point.y, distance2);
	}

	/**
	 * Style 0 queues one point; style 1 queues a point at the current x and target y, then the
	 * target itself, so the bot first moves in y and then in x; other styles queue nothing.
	 */
	public void addTask(float x, float y, int style)
	{
		switch (style)
		{
		case 0:
			Point2f newTaskPoint = Point2fPool.getInstance().getFreeElement();
			newTaskPoint.set(x, y);
			synchronized (lock)
			{
				taskList.add(newTaskPoint);
				taskPointNum++;
				isEnableAirResist = true;
			}
			break;
		case 1:
			synchronized (lock)
			{
				Point2f newTaskPoint11 = Point2fPool.getInstance().getFreeElement();
				newTaskPoint11.set(enemy.leftBottomPoint.x, y);

				taskList.add(newTaskPoint11);
				Point2f newTaskPoint2 = Point2fPool.getInstance().getFreeElement();
				newTaskPoint2.set(x, y);
				taskList.add(newTaskPoint2);
				taskPointNum += 2;
				isEnableAirResist = true;
			}

			break;
		default:
			break;
		}
	}

	public void addTask(float x, float y)
	{
		addTask(x, y, 0);
	}

	private void moveTo(float x, float y)
	{
		// The position advances with the previous tick's speed before that speed is updated from
		// the remaining offset.
		enemy.leftBottomPoint.x += enemy.speed.x;
		enemy.leftBottomPoint.y += enemy.speed.y;

		float deltaX = x - enemy.leftBottomPoint.x;
		float deltaY = y - enemy.leftBottomPoint.y;

		enemy.speed.x += Utils.restoreForce(deltaX, K);
		enemy.speed.y += Utils.restoreForce(deltaY, K);

		enemy.speed.x = cutSpeed(enemy.speed.x, MAX_SPEED);
		enemy.speed.y = cutSpeed(enemy.speed.y, MAX_SPEED);

		// Air resistance on x is always applied; the flag only controls damping on y.
		if (isEnableAirResist)
		{
			enemy.speed.x += Utils.airResist(enemy.speed.x, airResist);
			enemy.speed.y += Utils.airResist(enemy.speed.y, airResist);
		}
		else
		{
			enemy.speed.x += Utils.airResist(enemy.speed.x, airResist);
		}
	}

	private float cutSpeed(float speed, float maxSpeed)
	{
		// Clamps to ±maxSpeed: -0.2 with a limit of 0.15 becomes -0.15, and 0.1 is returned
		// unchanged.
		Assert.assertTrue(maxSpeed > 0);

		float newSppd = maxSpeed;

		if (Math.abs(speed) > maxSpeed)
		{
			if (speed > 0)
			{
				newSppd = maxSpeed;
			}
			else
			{
				newSppd = -maxSpeed;
			}
		}
		else
		{
			newSppd = speed;
		}

		return newSppd;
	}

	public void chechAttack()
	{
		// An attack is not started while dying, while already approaching or winding up, or in
		// state 1.
		if (attackCounter > attackInterval

		&& state != 1101
				&& state != 2
				&& state != 1
				&& state != 1105
		)
		{
			changeState(1105);
			addTask(attackPosition.x, attackPosition.y, 0);
		}

		// The timer pauses during the attack and the forward-and-back sequence, so the interval
		// counts only time spent wandering, pausing, recovering or dead.
		if (state != 1101
				&& state != 1
				&& state != 1105
				&& state != 1103
				&& state != 1104
				&& state != 11

		)
		{
			attackCounter++;
		}
	}

}
