package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.enemy.RenderMatrices;
import com.solbelor.gunzombie.pool.SingletonPool;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.model.RotationUtil;

import c.a.b_2;
import b.c.a.f.b.c_2;
import b.c.a.h.e_2;
import d.a.a_2;

import java.util.ArrayList;

public class HoveringBossAi extends ZombieState
{
	public Object lock;

	public ArrayList<b_2> path;

	public int pathCount = 0;
	boolean arrived;

	// Smoothing factor applied to path's movement
	public float moveSpeed = 0.05f;

	public float moveDamping = 0.01f;

	public e_2<b_2> pointPool;
	public boolean followingPath = true;

	public b_2[] targets;

	public int currentIndex;

	public int idleCounter = 0;

	public int idleLimit = 200;

	public float timer = 0f;
	public float timerLimit = 100f;

	public c_2 highPoint;
	public c_2 lowPoint;


	public HoveringBossAi()
	{
		this.kind = 22;
		lock = new Object();
		path = new ArrayList<b_2>();
		pointPool = new e_2<b_2>();
		int n = 4;
		targets = new b_2[n];
		for (int i = 0; i < n; i++)
		{
			b_2 point = new b_2();
			targets[i] = point;
		}

		targets[0].a = -1.5f;
		targets[0].b = 0.9f;
		targets[1].a = 1.5f;
		targets[1].b = 0.9f;
		targets[2].a = 1.5f;
		targets[2].b = 1.5f;
		targets[3].a = -1.5f;
		targets[3].b = 1.5f;

		highPoint = new c_2();
		highPoint.a = 0;
		highPoint.b = 0.9f;
		highPoint.c = -2f;

		lowPoint = new c_2();
		lowPoint.a = 0;
		lowPoint.b = 1.5f;
		lowPoint.c = -10f;
	}


	/**
	 * limit must be positive. The result lies in [-limit, limit].
	 */
	private float clampStep(float val, float limit)
	{

		a_2.a(limit > 0);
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


	private void moveToward(float xTo, float yTo)
	{
		// Position advances with last tick's velocity before the new pull toward (xTo, yTo) is
		// added.
		owner.position.a += owner.velocity.a;
		owner.position.b += owner.velocity.b;

		float xDiff = (xTo - owner.position.a);
		float yDiff = (yTo - owner.position.b);
		owner.velocity.a += RotationUtil.product(xDiff, moveDamping);
		owner.velocity.b += RotationUtil.product(yDiff, moveDamping);

		// Cap max velocity
		owner.velocity.a = clampStep(owner.velocity.a, 0.15f);
		owner.velocity.b = clampStep(owner.velocity.b, 0.15f);

		if (followingPath)
		{
			owner.velocity.a += RotationUtil.negativeProduct(owner.velocity.a, moveSpeed);
			owner.velocity.b += RotationUtil.negativeProduct(owner.velocity.b, moveSpeed);
		}
		else
		{

			owner.velocity.a += RotationUtil.negativeProduct(owner.velocity.a, moveSpeed);
		}
	}


	public boolean isNearTarget(b_2 p, float radius)
	{
		return isNearWithin(p.a, p.b, radius);
	}


	@Override
    public void onStateChanged(int what)
	{
		if (!arrived)
		{
			timer += what;
			if (timer > timerLimit)
				timer = 0;

		}
	}


	@Override
    public void onEnter()
	{
		followingPath = true;
		this.stateTime = 0;
		currentIndex = 1;
		addPathPoint(targets[1].a, targets[1].b);
		this.setState(0);
		owner.animator.setSpeed(1f);
		owner.setAnim(0);
		timerLimit = owner.hp / 5;
		if (timerLimit < 100)
			timerLimit = 100;
		else if (timerLimit > 300)
			timerLimit = 300;
		arrived = false;

	}


	@Override
    public void onUpdate()
	{
		switch (this.state)
		{
			case 0:
				// Once at the current corner, the boss has a 10% chance to rise toward highPoint,
				// a 70% chance to pick a new random corner (0 to 3, possibly the same one), and a
				// 20% chance to pause in state 4.
				if (isNearWithin(targets[currentIndex].a, targets[currentIndex].b, 0.1f))
				{
					double rand = Math.random();
					if (rand < 0.1f)
					{
						addPathPoint(highPoint.a, highPoint.b);
						this.setState(1104);
					}
					else if (rand < 0.8f)
					{
						currentIndex = (int) (Math.floor(Math.random() * 4f));
						addPathPoint(targets[currentIndex].a, targets[currentIndex].b);
					}
					else
					{
						this.setState(4);
					}
				}
				break;
			case 4:
				this.stateTime++;
				if (stateTime > 25)
				{
					currentIndex = (int) (Math.floor(Math.random() * 4f));
					addPathPoint(targets[currentIndex].a, targets[currentIndex].b);
					this.setState(0);
				}
				break;
			case 1103:
			{
				if (stateTime > 25)
				{
					this.setState(11);
					currentIndex = (int) (Math.floor(Math.random() * 4f));
					addPathPoint(targets[currentIndex].a, targets[currentIndex].b);
				}
				else
				{
					stateTime++;
				}
			}
				break;
			case 1104:
			{
				// Depth moves 0.06 per tick and is clamped at highPoint.c (-2).
				owner.position.c_4 += 0.06f;
				if (owner.position.c_4 > highPoint.c)
				{
					owner.position.c_4 = highPoint.c;
					this.setState(1103);
				}
			}
				break;
			case 1105:
			{
				// Depth steps by 0.06 toward lowPoint.c (-10) and is clamped so it never
				// overshoots. The boss attacks only after both depth and x/y have arrived.
				if (Math.abs(owner.position.c_4 - lowPoint.c) > 0.06)
				{
					if (owner.position.c_4 < lowPoint.c)
					{
						owner.position.c_4 += 0.06f;
						if (owner.position.c_4 > lowPoint.c)
						{
							owner.position.c_4 = lowPoint.c;
						}
					}
					else if (owner.position.c_4 > lowPoint.c)
					{
						owner.position.c_4 -= 0.06f;
						if (owner.position.c_4 < lowPoint.c)
						{
							owner.position.c_4 = lowPoint.c;
						}
					}
				}
				else
				{
					// isNearWithin compares squared distance to the radius, so 0.01 means a true
					// distance of 0.1.
					if (isNearWithin(lowPoint.a, lowPoint.b, 0.01f))
					{
						this.setState(1101);
						owner.setTint(1f, 0.6f, 0.6f, 1f);
						idleCounter = 0;
					}
				}
			}
				break;
			case 1101:
			{
				if (stateTime > 100)
				{
					this.setState(7);
					owner.initAttacks();
					Logger.log("attack");
					GameMain.context.sceneManager.onBossAttack();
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
			case 11:
			{
				owner.position.c_4 -= 0.06f;
				if (owner.position.c_4 < -10f)
				{
					owner.position.c_4 = -10f;
					this.setState(4);
				}
			}
				break;
			case 2:
			{
				stateTime++;
				// State 2 ends only after 500000 ticks. Path following is skipped while in it.
				if (stateTime > 500000)
				{
					deactivate();
					if (owner.touchMode)
					{
						GameMain.context.sceneManager.gameScreen.onBossRemoved();
					}
				}
			}
				break;
			default:
				break;

		}

		if (arrived)
		{
			this.setState(4);
			arrived = false;
			owner.setTint(1f, 1f, 1f, 1f);
			owner.animator.reset();
		}

		checkTimeout();
		owner.updateBullets();

		if (this.state != 2)
		{
			followPath();
		}
	}


	public void updateFacing()
	{
		// Tilt angle in degrees from the horizontal velocity, clamped to 35
		owner.animTime = (Math.atan2(owner.velocity.a, 0.3f) * 180.0f) / Math.PI;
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


	public void checkTimeout()
	{
		if (idleCounter > idleLimit)
		{
			if (state != 1101 && state != 2
			    && state != 1 && state != 1105)
			{
				setState(1105);
				addPathPoint(lowPoint.a, lowPoint.b);
			}
		}
		// The counter is frozen during the descent, stun, and climb states, so a timeout needs 200
		// ticks of wandering.
		if (state != 1101 && state != 1
		    && state != 1105
		    && state != 1103 && state != 1104
		    && state != 11)
		{
			idleCounter++;
		}
	}


	public void followPath()
	{
		b_2 next;
		if (path.size() > 0 && state != 2)
		{
			next = path.get(0);
			updateFacing();
			moveToward(next.a, next.b);

			// Apply rotation matrix to position vector
			owner.setCurrentEntity(RenderMatrices.getInstance());
			owner.updatePosition();
			owner.rotator.setAngle((float) -owner.animTime);

			if (isNear(next.a, next.b))
			{
				synchronized (lock)
				{
					// The last point is always kept, so followPath still has a target. Removed
					// points go back to the pool.
					if (path.size() > 1)
					{
						b_2 p = path.remove(0);
						pathCount--;
						pointPool.b(p);
					}
				}

			}

			// Movement settles only on the final point, with |vx| at or below about 0.032, within
			// distance about 0.32.
			if (pathCount <= 1 && owner.velocity.a * owner.velocity.a <= 0.001f && isNearTarget(next, 0.1f))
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
		if (mode == 0)
		{
			b_2 point = SingletonPool.getInstance().obtain();
			point.a(x_, y_);
			// path and pathCount are updated together under lock so they stay consistent with the
			// removal in followPath.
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

			b_2 point;
			synchronized (lock)
			{
				point = SingletonPool.getInstance().obtain();
				// The corner keeps the owner's x at the target height, so the move is vertical
				// first, then horizontal.
				point.a(owner.position.a, y_);
				path.add(point);

				point = SingletonPool.getInstance().obtain();
				point.a(x_, y_);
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
		// The radius is compared to squared distance, so 20 means a distance of about 4.47.
		return isNearWithin(x_, y_, 20);
	}


	public boolean isNearWithin(float x_, float y_, float radius_)
	{

		return (owner.position.a - x_) * (owner.position.a - x_) + (owner.position.b - y_) * (owner.position.b - y_) <= radius_;
	}

}
