/*
 * Drives a hovering boss through a tick-based state machine. Each update runs the current state,
 * then applies the interrupt that onStateChanged raises once its accumulated amounts pass
 * timerLimit, then counts idle ticks in checkTimeout, and then steers the owner along a queue of
 * 2D path points. States 0 and 4 patrol between four corner targets. States 1104, 1103 and 11 rise
 * to a near depth, wait and sink back, while 1105, 1101 and 7 descend to lowPoint, wind up and
 * attack. addPathPoint and followPath share path and pathCount and change both under lock.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.enemy.RenderMatrices;
import com.solbelor.gunzombie.pool.SingletonPool;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.model.RotationUtil;

import javax.vecmath.Point2f;
import engine.geometry.Vec3;
import com.solbelor.glengine3d.utils.Pool;
import com.solbelor.gunzombie.model.Assert;

import java.util.ArrayList;

public class HoveringBossAi extends ZombieState
{
	/**
	 * Guards path and pathCount; addPathPoint and followPath both take it before changing them.
	 */
	public Object lock;

	public ArrayList<Point2f> path;

	/**
	 * Kept in step with path.size() by addPathPoint and followPath; followPath treats a value of 1
	 * or less as being on the final point.
	 */
	public int pathCount = 0;
	/**
	 * Set by onStateChanged when its timer passes timerLimit; update consumes it by forcing state
	 * 4 and clearing it.
	 */
	boolean arrived;

	// Smoothing factor applied to path's movement
	public float moveSpeed = 0.05f;

	/**
	 * Passed with the offset to the current path point into RotationUtil.product in moveToward;
	 * the result is added to velocity each tick, pulling the owner toward the point.
	 */
	public float moveDamping = 0.01f;

	public Pool<Point2f> pointPool;
	public boolean followingPath = true;

	/**
	 * Four patrol corners with x at -1.5 or 1.5 and y at 0.9 or 1.5; random picks use floor(random
	 * * 4), giving indexes 0 to 3.
	 */
	public Point2f[] targets;

	public int currentIndex;

	/**
	 * Ticks counted by checkTimeout; once above idleLimit (200) outside the descent and attack
	 * states, the boss is sent to state 1105.
	 */
	public int idleCounter = 0;

	public int idleLimit = 200;

	public float timer = 0f;
	public float timerLimit = 100f;

	/**
	 * highPoint.z (-2) ends the rise in state 1104 and lowPoint.z (-10) ends the descent in 1105;
	 * their x and y are queued as path points.
	 */
	public Vec3 highPoint;
	public Vec3 lowPoint;


	public HoveringBossAi()
	{
		this.kind = 22;
		lock = new Object();
		path = new ArrayList<Point2f>();
		pointPool = new Pool<Point2f>();
		int n = 4;
		targets = new Point2f[n];
		for (int i = 0; i < n; i++)
		{
			Point2f point = new Point2f();
			targets[i] = point;
		}

		targets[0].x = -1.5f;
		targets[0].y = 0.9f;
		targets[1].x = 1.5f;
		targets[1].y = 0.9f;
		targets[2].x = 1.5f;
		targets[2].y = 1.5f;
		targets[3].x = -1.5f;
		targets[3].y = 1.5f;

		highPoint = new Vec3();
		highPoint.x = 0;
		highPoint.y = 0.9f;
		highPoint.z = -2f;

		lowPoint = new Vec3();
		lowPoint.x = 0;
		lowPoint.y = 1.5f;
		lowPoint.z = -10f;
	}


	/**
	 * Limits val to the range [-limit, limit]; e.g. val -0.2 with limit 0.15 gives -0.15, and val
	 * 0.1 passes through. limit must be positive.
	 */
	private float clampStep(float val, float limit)
	{

		Assert.assertTrue(limit > 0);
		if (Math.abs(val) > limit)
		{
			if (val > 0)
			{
				val = limit;
			}
			else
			{
				val = -limit;
			}
		}
		return val;
	}


	/**
	 * Position advances by the previous tick's velocity before velocity is updated, so each
	 * velocity change takes effect on the next tick.
	 */
	private void moveToward(float xTo, float yTo)
	{
		owner.position.x += owner.velocity.x;
		owner.position.y += owner.velocity.y;

		float xDiff = (xTo - owner.position.x);
		float yDiff = (yTo - owner.position.y);
		owner.velocity.x += RotationUtil.product(xDiff, moveDamping);
		owner.velocity.y += RotationUtil.product(yDiff, moveDamping);

		// Cap max velocity
		owner.velocity.x = clampStep(owner.velocity.x, 0.15f);
		owner.velocity.y = clampStep(owner.velocity.y, 0.15f);

		// While following a path, both axes get the moveSpeed term from
		// RotationUtil.negativeProduct; once stopped, only x does, leaving y to the pull term
		// alone.
		if (followingPath)
		{
			owner.velocity.x += RotationUtil.negativeProduct(owner.velocity.x, moveSpeed);
			owner.velocity.y += RotationUtil.negativeProduct(owner.velocity.y, moveSpeed);
		}
		else
		{

			owner.velocity.x += RotationUtil.negativeProduct(owner.velocity.x, moveSpeed);
		}
	}


	public boolean isNearTarget(Point2f p, float radius)
	{
		return isNearWithin(p.x, p.y, radius);
	}


	/**
	 * Adds what to timer until it passes timerLimit, then resets timer and raises arrived; further
	 * calls change nothing until update clears arrived.
	 */
	@Override
    public void onStateChanged(int what)
	{
		if (!arrived)
		{
			timer += what;
			if (timer > timerLimit)
			{
				timer = 0;
				arrived = true;
			}

		}
	}


	/**
	 * Starts the patrol toward corner 1 in state 0. timerLimit is health / 5 clamped to 100..300,
	 * e.g. health 1000 gives 200, while health 300 gives 60 and so becomes 100.
	 */
	@Override
    public void onEnter()
	{
		followingPath = true;
		this.stateTime = 0;
		currentIndex = 1;
		addPathPoint(targets[1].x, targets[1].y);
		this.setState(0);
		owner.node.scaleSprites(1f);
		owner.setAnim(0);
		timerLimit = owner.health / 5;
		if (timerLimit < 100)
			timerLimit = 100;
		else if (timerLimit > 300)
			timerLimit = 300;
		arrived = false;

	}


	@Override
    public void update()
	{
		switch (this.state)
		{
			case 0:
				// On reaching the current corner, a draw under 0.1 rises to highPoint, one under
				// 0.8 picks a new corner (possibly the same one), and anything else pauses in
				// state 4.
				if (isNearWithin(targets[currentIndex].x, targets[currentIndex].y, 0.1f))
				{
					double rand = Math.random();
					if (rand < 0.1f)
					{
						addPathPoint(highPoint.x, highPoint.y);
						this.setState(1104);
					}
					else if (rand < 0.8f)
					{
						currentIndex = (int) (Math.floor(Math.random() * 4f));
						addPathPoint(targets[currentIndex].x, targets[currentIndex].y);
					}
					else
					{
						this.setState(4);
					}
				}
				break;
			// Pauses until stateTime passes 25, then queues a random corner and resumes the
			// patrol.
			case 4:
				this.stateTime++;
				if (stateTime > 25)
				{
					currentIndex = (int) (Math.floor(Math.random() * 4f));
					addPathPoint(targets[currentIndex].x, targets[currentIndex].y);
					this.setState(0);
				}
				break;
			// Holds at the high depth until stateTime passes 25, then sinks in state 11 while
			// heading for a new corner.
			case 1103:
			{
				if (stateTime > 25)
				{
					this.setState(11);
					currentIndex = (int) (Math.floor(Math.random() * 4f));
					addPathPoint(targets[currentIndex].x, targets[currentIndex].y);
				}
				else
				{
					stateTime++;
				}
			}
				break;
			case 1104:
			{
				// Depth moves 0.06 per tick and is clamped at highPoint.z (-2).
				owner.position.z += 0.06f;
				if (owner.position.z > highPoint.z)
				{
					owner.position.z = highPoint.z;
					this.setState(1103);
				}
			}
				break;
			case 1105:
			{
				// Depth steps by 0.06 toward lowPoint.z (-10) and is clamped so it never
				// overshoots. The boss attacks only after both depth and x/y have arrived.
				if (Math.abs(owner.position.z - lowPoint.z) > 0.06)
				{
					if (owner.position.z < lowPoint.z)
					{
						owner.position.z += 0.06f;
						if (owner.position.z > lowPoint.z)
						{
							owner.position.z = lowPoint.z;
						}
					}
					else if (owner.position.z > lowPoint.z)
					{
						owner.position.z -= 0.06f;
						if (owner.position.z < lowPoint.z)
						{
							owner.position.z = lowPoint.z;
						}
					}
				}
				else
				{
					// x/y arrival is checked only after depth is within one 0.06 step, using a
					// squared distance of 0.01.
					if (isNearWithin(lowPoint.x, lowPoint.y, 0.01f))
					{
						this.setState(1101);
						owner.setTint(1f, 0.6f, 0.6f, 1f);
						idleCounter = 0;
					}
				}
			}
				break;
			// Wind-up: after stateTime passes 100 the attack starts, an extra enemy is spawned,
			// and state 7 keeps the red tint for about 50 more ticks.
			case 1101:
			{
				if (stateTime > 100)
				{
					this.setState(7);
					owner.initAttacks();
					Logger.log("attack");
					GameMain.context.scene.spawnRandomAt();
				}
				stateTime++;
			}
				break;
			case 7:
			{
				if (stateTime > 50)
				{
					owner.setTint(1f, 1f, 1f, 1f);
					this.setState(4);
				}
				stateTime++;
			}
				break;
			// Sinks 0.06 per tick back to depth -10, then pauses in state 4.
			case 11:
			{
				owner.position.z -= 0.06f;
				if (owner.position.z < -10f)
				{
					owner.position.z = -10f;
					this.setState(4);
				}
			}
				break;
			case 2:
			{
				stateTime++;
				if (stateTime > 500000)
				{
					deactivate();
					if (owner.touchMode)
					{
						GameMain.context.scene.current.applyRewards();
					}
				}
			}
				break;
			default:
				break;

		}

		// Runs after the switch, so the interrupt overrides whatever state the switch just chose,
		// and it also undoes the attack tint.
		if (arrived)
		{
			this.setState(4);
			arrived = false;
			owner.setTint(1f, 1f, 1f, 1f);
			owner.node.resetAllDurations();
		}

		checkTimeout();
		owner.updateBullets();

		// followPath is skipped in state 2, so the owner stops moving there.
		if (this.state != 2)
		{
			followPath();
		}
	}


	public void updateFacing()
	{
		// Tilt angle in degrees from the horizontal velocity, clamped to 35
		owner.animTime = (Math.atan2(owner.velocity.x, 0.3f) * 180.0f) / Math.PI;
		// Example: velocity.x 0.15 gives atan2(0.15, 0.3), about 26.6 degrees, which is inside the
		// clamp.
		if (Math.abs(owner.animTime) > 35)
		{
			if (owner.animTime > 0)
			{
				owner.animTime = 35;
			}
			else
			{
				owner.animTime = -35;
			}
		}


	}


	/**
	 * idleCounter stays frozen during the rise, sink, descent and wind-up states, so only the
	 * other states build toward a forced descent; the descent queues lowPoint so that followPath
	 * steers there.
	 */
	public void checkTimeout()
	{
		if (idleCounter > idleLimit)
		{
			if (state != 1101 && state != 2
			    && state != 1 && state != 1105)
			{
				setState(1105);
				addPathPoint(lowPoint.x, lowPoint.y);
			}
		}
		if (state != 1101 && state != 1
		    && state != 1105
		    && state != 1103 && state != 1104
		    && state != 11)
		{
			idleCounter++;
		}
	}


	/**
	 * Steers toward the head of path. The squared-distance radius of 20 in isNear drops the head
	 * almost at once, but only while another point is queued, so the last point stays as the
	 * resting target.
	 */
	public void followPath()
	{
		Point2f next;
		if (path.size() > 0 && state != 2)
		{
			next = path.get(0);
			updateFacing();
			moveToward(next.x, next.y);

			// Apply rotation matrix to position vector
			owner.applyViewport(RenderMatrices.getInstance());
			owner.updatePosition();
			owner.node.setRotation((float) -owner.animTime);

			if (isNear(next.x, next.y))
			{
				synchronized (lock)
				{
					if (path.size() > 1)
					{
						Point2f p = path.remove(0);
						pathCount--;
						pointPool.freeElement(p);
					}
				}

			}

			// Stopping needs at most one queued point, a squared x velocity of at most 0.001, and
			// a squared distance within 0.1; moveToward then stops damping y.
			if (pathCount <= 1 && owner.velocity.x * owner.velocity.x <= 0.001f && isNearTarget(next, 0.1f))
			{

				followingPath = false;

			}
			else
			{
				followingPath = true;
			}
		}
	}


	// Define a path point
	public void addPathPoint(float x_, float y_, int mode)
	{
		// Mode 0 appends the point. Mode 1 first appends a corner at the owner's x and the target
		// y, so the move runs along y and then along x. Other modes add nothing.
		if (mode == 0)
		{
			Point2f point = SingletonPool.getInstance().obtain();
			point.set(x_, y_);
			synchronized (lock)
			{
				path.add(point);
				pathCount++;
				followingPath = true;
			}
		}
		else if (mode == 1)
		{
			// insert corner point

			Point2f point;
			synchronized (lock)
			{
				point = SingletonPool.getInstance().obtain();
				point.set(owner.position.x, y_);
				path.add(point);

				point = SingletonPool.getInstance().obtain();
				point.set(x_, y_);
				path.add(point);

				pathCount += 2;
				followingPath = true;

			}
		}

	}


	public void addPathPoint(float x_, float y_)
	{
		addPathPoint(x_, y_, 0);

	}


	public boolean isNear(float x_, float y_)
	{
		return isNearWithin(x_, y_, 20);
	}


	/**
	 * The squared distance is compared with radius_ unsquared, so a radius of 0.1 admits points up
	 * to about 0.316 away.
	 */
	public boolean isNearWithin(float x_, float y_, float radius_)
	{

		return (owner.position.x - x_) * (owner.position.x - x_) + (owner.position.y - y_) * (owner.position.y - y_) <= radius_;
	}

}
