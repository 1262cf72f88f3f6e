/*
 * Drives a walking boss around a ten-node loop on the x/z ground plane through a tick-based state
 * machine. pickNextNode moves currentNode one to five links forward or backward and queues it as a
 * waypoint. Each tick, moveAlongWaypoints steers the owner toward the head waypoint through
 * steerToward and reports when a visible waypoint is reached. After running one state, update lets
 * checkIdle force a stun in state 1101, and the blocked flag raised by onStateChanged sends the
 * boss to state 6. syncAim must run after the head waypoint changes, so that isFacingTarget
 * compares against that waypoint.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.enemy.RenderMatrices;
import com.solbelor.gunzombie.audio.SoundPlayer;

import javax.vecmath.Vector3f;
import javax.vecmath.Point3f;

import java.util.ArrayList;

public class WalkingBossAi extends ZombieState {
	/**
	 * Signed speed carried between steerToward calls; its absolute value, capped at the caller's
	 * maximum, sets the step length.
	 */
	public float steerVelocity;
	public float timer = 0f;
	/**
	 * Threshold for timer in onStateChanged, set by onEnter to health / 5 clamped to 100..300.
	 */
	public float timerLimit = 100f;
	public float speed2 = 1f;
	public float damping3 = 0.1f;
	boolean blocked;
	public boolean needsReset;
	public ListNode currentNode;
	/**
	 * Ticks allowed outside the stun states before checkIdle stuns the boss and reverses its
	 * direction around the loop.
	 */
	public int idleLimit = 250;
	public int idleCounter = 0; // Ticks since the last stun
	public int idleThreshold = 50; // Ticks spent in state 1101 before moving on
	/**
	 * Selects chooseBackwardNode instead of chooseForwardNode; it is toggled on each idle stun.
	 */
	public boolean reversed = false;
	/**
	 * Each pair is x then z: setNodeByIndex and pickNextNode pass the second value as the waypoint
	 * z. Together they trace a rectangle from z -2 to -15 with x at -1.5, 0 or 1.5.
	 */
	public float pathPoints[][] =
	    {
	        {-1.5f, -2f},
	        {0f, -2f},
	        {1.5f, -2f},
	        {1.5f, -5f},
	        {1.5f, -10f},
	        {1.5f, -15f},
	        {0f, -15f},
	        {-1.5f, -15f},
	        {-1.5f, -10f},
	        {-1.5f, -5f}};
	public ArrayList<ListNode> path;


	/**
	 * targetVector is the x/z offset to the head waypoint as of the last syncAim; aimVector is the
	 * current offset, written by steerToward.
	 */
	public Vector3f targetVector, aimVector;

	/**
	 * Queue of targets, of which only the head is steered to; invisible entries are intermediate
	 * corners and visible ones are endpoints.
	 */
	public ArrayList<Waypoint> waypoints;


	public WalkingBossAi()
	{
		this.kind = 3;
		waypoints = new ArrayList<Waypoint>();
		targetVector = new Vector3f();

		aimVector = new Vector3f();
		buildPath();
	}


	/**
	 * Replaces the queue with one visible waypoint at (x, 0, z) and refreshes targetVector.
	 */
	public void setTarget(float x, float z)
	{
		waypoints.clear();
		addWaypoint(x, z, 0);
		syncAim();
		owner.setAnim(0);
	}


	/**
	 * Accumulates what into timer; once past timerLimit it resets timer and sets blocked, which
	 * update handles by switching to state 6.
	 */
	@Override
    public void onStateChanged(int what)
	{
		if (!blocked)
		{

			timer += what;
			if (timer > timerLimit)
			{
				timer = 0;
				blocked = true;
			}

		}
	}


	/**
	 * n indexes the ten nodes built by buildPath, 0 to 9.
	 */
	public void setNodeByIndex(int n)
	{
		waypoints.clear();
		currentNode = path.get(n);
		addWaypoint(currentNode.posX, currentNode.posY, 0);
		syncAim();
		owner.setAnim(0);
	}


	/**
	 * True when the x/z dot product of the current offset and the offset at the last syncAim is
	 * positive, meaning the target has not yet been passed.
	 */
	@Override
    public boolean isFacingTarget()
	{
		return (aimVector.x * targetVector.x + aimVector.z * targetVector.z > 0);
	}


	/**
	 * The first route choice is deferred to update through needsReset, which calls reset to pick a
	 * node and enter state 0.
	 */
	@Override
    public void onEnter()
	{
		timer = 0;
		steerVelocity = 0f;
		needsReset = true;
		this.stateTime = 0;
		this.setState(12);
		owner.node.scaleSprites(1f);
		owner.setAnim(0);
		timerLimit = owner.health / 5;
		if (timerLimit < 100)
			timerLimit = 100;
		else if (timerLimit > 300)
			timerLimit = 300;
		blocked = false;

	}


	@Override
    public void update()
	{
		if (needsReset)
		{
			reset();
			needsReset = false;
		}
		switch (this.state)
		{
			// Wanders at the owner's speed for 100 ticks, then heads to (0, -5) in state 1104.
			case 0:
				if (!owner.blocked)
				{
					moveAlongWaypoints(owner.moveSpeed, true, 0.2f, 0.040000003f);
				}
				this.stateTime++;
				if (stateTime > 100)
				{
					setState(1104);
					setTarget(0, -5);
				}
				break;
			// Charges at double speed. With alert off, reaching a node picks the next one instead
			// of pausing. After 200 unblocked ticks it either pauses in state 4 or returns to (0,
			// -5), at even odds.
			case 1102:
			{
				if (!owner.blocked)
				{
					moveAlongWaypoints(owner.moveSpeed * 2, false, 0.5f, 0.25f);
					this.stateTime++;
					if (stateTime >= 200)
					{

						if (Math.random() > 0.5)
						{
							owner.setAnim(2);
							this.setState(4);
						}
						else
						{
							this.setState(1104);
							setTarget(0, -5);
						}

					}
				}
				// Go to node, it will automatically assign us a new one
			}
				break;
			case 1103:
				this.stateTime++;
				if (this.stateTime > 60)
				{
					setNodeByIndex(4);
					setState(1102);
					owner.setAnim(0);
				}
				break;
			// On arrival, moveAlongWaypoints sets state 4 because alert is true; this branch then
			// overrides it with 1103.
			case 1104:
				if (moveAlongWaypoints(0.5f, true, 0.2f, 0.040000003f))
				{
					this.setState(1103);
					owner.setAnim(2);
				}
				break;
			// Stun: after idleThreshold ticks the boss heads for node 1 in state 14.
			case 1101:
				this.stateTime++;
				if (this.stateTime > idleThreshold)
				{
					setNodeByIndex(1);
					setState(14);
				}
				break;

			// Entered when blocked is raised; while stateTime is under 10 it sends the boss toward
			// node 6 in state 1102.
			case 6:
				this.stateTime++;
				if (this.stateTime < 10)
				{
					setNodeByIndex(6);
					setState(1102);

				}
				break;
			// After 10 ticks it picks a node from the loop, then walks to it in state 0 with 20%
			// chance and otherwise charges in 1102.
			case 4:
				this.stateTime++;
				if (this.stateTime > 10)
				{
					pickNextNode();
					owner.setAnim(0);
					if (Math.random() > 0.8f)
					{
						this.setState(0);
					}
					else
					{
						this.setState(1102);
					}
				}
				break;
			case 2:
				this.updateCorpse();
				break;

			// Pause on target waypoint node
			case 14:
				// Arrival sets state 4 inside moveAlongWaypoints; setState(1) here replaces it.
				if (moveAlongWaypoints(owner.moveSpeed * 0.6f, true, 0.2f, 0.040000003f))
				{
					this.setState(1);
					owner.setAnim(7);
				}
				break;
			// Holds for 20 ticks, clears timer, then charges toward node 6.
			case 1:
				this.stateTime++;
				if (this.stateTime > 20)
				{
					timer = 0;
					owner.node.resetAllDurations();
					setNodeByIndex(6);
					setState(1102);
					owner.setTint(1f, 1f, 1f, 1f);
				}
				break;
			default:
				break;
		}

		// Runs after the state logic, so the stun and the blocked switch override that tick's
		// choice; blocked is handled last and so wins over a stun.
		checkIdle();
		if (blocked)
		{

			setState(6);
			blocked = false;
			owner.setTint(1f, 1f, 1f, 1f);
			owner.node.resetAllDurations();
		}

		owner.updateBullets();
	}


	/**
	 * Counts ticks except in states 1101, 1 and 14. Past idleLimit, in any state other than those
	 * and 2, it reverses direction, plays a sound, stuns and tints the boss, and restarts the
	 * count.
	 */
	public void checkIdle()
	{

		if (idleCounter > idleLimit)
		{
			if (state != 1101 && state != 2
			    && state != 1 && state != 14)
			{

				reversed = !reversed;
				SoundPlayer.play(411);
				this.setState(1101);
				owner.setAnim(2);
				owner.setTint(1f, 0.6f, 0.6f, 1f);

				idleCounter = 0;
			}
		}
		if (state != 1101 && state != 1 && state != 14)
		{

			idleCounter++;
		}
	}


	/**
	 * Appends to waypoints without clearing them, so the new node queues behind any pending
	 * waypoint; syncAim aims at the head.
	 */
	public void pickNextNode()
	{
		if (reversed)
		{

			chooseBackwardNode();
		}
		else
		{
			chooseForwardNode();
		}
		addWaypoint(currentNode.posX, currentNode.posY, 0);
		syncAim();
	}


	/**
	 * Five equal bands of 0.2 choose a step of one to five links; e.g. a draw of 0.45 falls in the
	 * third band and moves three nodes ahead.
	 */
	public void chooseForwardNode()
	{

		double rand = Math.random();

		if (rand < 0.2f)
		{
			currentNode = currentNode.next;
		}
		else if (rand < 0.4f)
		{
			currentNode = currentNode.next.next;
		}
		else if (rand < 0.6f)
		{
			currentNode = currentNode.next.next.next;

		}
		else if (rand < 0.8f)
		{
			currentNode = currentNode.next.next.next.next;
		}
		else
		{

			currentNode = currentNode.next.next.next.next.next;
		}

	}


	/**
	 * Mirrors chooseForwardNode over the prev links.
	 */
	public void chooseBackwardNode()
	{
		double rand = Math.random();

		if (rand < 0.2f)
		{
			currentNode = currentNode.prev;
		}
		else if (rand < 0.4f)
		{
			currentNode = currentNode.prev.prev;
		}
		else if (rand < 0.6f)
		{
			currentNode = currentNode.prev.prev.prev;

		}
		else if (rand < 0.8f)
		{
			currentNode = currentNode.prev.prev.prev.prev;
		}
		else
		{
			currentNode = currentNode.prev.prev.prev.prev.prev;
		}
	}


	/**
	 * Builds the nodes from pathPoints, links each node to the following one and the last to the
	 * first, and starts at node 6 (0, -15).
	 */
	public void buildPath()
	{
		path = new ArrayList<ListNode>();
		// Create empty nodes with XY coords
		int len = pathPoints.length;
		for (int i = 0; i < len; i++)
		{
			ListNode n = new ListNode();
			n.posX = pathPoints[i][0];
			n.posY = pathPoints[i][1];
			path.add(n);
		}
		// Link each node to the next and previous in the list
		for (int i = 0; i < len; i++)
		{
			if (i != len - 1)
			{

				path.get(i).link(path.get(i + 1));
			}
			else
			{
				path.get(i).link(path.get(0));
			}
		}
		currentNode = path.get(6);

	}


	/**
	 * Reads waypoints.get(0), so the queue must not be empty.
	 */
	public void syncAim()
	{
		Point3f point = waypoints.get(0).position;
		targetVector.x = point.x - owner.position.x;
		targetVector.z = point.z - owner.position.z;
	}


	public void reset()
	{
		pickNextNode();
		setState(0);
	}


	/**
	 * Returns true only when a visible waypoint is reached, and then skips steering for that tick.
	 * Reaching an invisible waypoint drops it and re-aims at the next one. tolX_ and tolZ_ are the
	 * per-axis tolerances passed to owner.isNear.
	 */
	public boolean moveAlongWaypoints(float speed_, boolean alert_, float tolX_, float tolZ_)
	{
		if (waypoints.size() > 0)
		{
			Waypoint w;
			w = waypoints.get(0);

			// Current waypoint system: remove the current waypoint once reached
			if (owner.isNear(w.position, tolX_, tolZ_))
			{
				waypoints.remove(0);
				if (w.visible)
				{
					if (alert_)
					{
						owner.setAnim(2);
						owner.setAnim(2);
						this.setState(4);
					}
					else
					{
						pickNextNode();
					}
					return true;
				}
				else
				{
					syncAim();
				}
			}
			steerToward(waypoints.get(0), speed_);

			// Apply vector to position vector
			owner.applyVelocity();
			// Apply rotation matrix to position vector
			owner.applyViewport(RenderMatrices.getInstance());
			owner.updatePosition();


		}
		return false;
	}


	/**
	 * When within 0.01 on both axes, it zeroes x/z velocity and returns false.
	 */
	public boolean steerToward(Waypoint waypoint_, float maxSpeed_)
	{
		// Point to location of target for vector calculations

		Point3f point = waypoint_.position;
		float dx = (point.x - owner.position.x);
		float dz = (point.z - owner.position.z);


		if (Math.abs(dx) < .01f && Math.abs(dz) < .01f)
		{
			owner.velocity.x = 0;
			owner.velocity.z = 0;

			return false;
		}

		float distance = (float) Math.sqrt(dx * dx + dz * dz);

		aimVector.x = (point.x - owner.position.x);
		aimVector.z = (point.z - owner.position.z);

		// Example while facing: steerVelocity 0 and distance 2 give (0 + 1 * 2) * 0.1 = 0.2, which
		// is then capped at maxSpeed_.
		if (isFacingTarget())
		{
			steerVelocity += speed2 * distance;
			steerVelocity *= damping3;
		}
		else
		{
			steerVelocity -= speed2 * distance;
			steerVelocity *= damping3;
		}

		// Cap maximum move speed
		if (Math.abs(steerVelocity) > maxSpeed_)
		{
			if (steerVelocity > 0)
			{
				steerVelocity = maxSpeed_;
			}
			else
			{
				steerVelocity = -maxSpeed_;
			}
		}
		// Because the absolute value is used, a negative steerVelocity still moves the owner
		// toward the point, along the unit offset dx / distance, dz / distance.
		owner.velocity.x = (Math.abs(steerVelocity) * dx) / distance;
		owner.velocity.z = (Math.abs(steerVelocity) * dz) / distance;
		owner.velocity.y = 0;

		return true;
	}


	/**
	 * Type 0 adds a visible endpoint. Types 1 and 2 add an invisible intermediate point and then
	 * the endpoint, and only when owner is set. Other types add nothing.
	 */
	public void addWaypoint(float tx_, float tz_, int type_)
	{

		int type = type_;
		Waypoint w;

		switch (type)
		{
			case 0:
				w = new Waypoint(tx_, 0f, tz_, true);
				waypoints.add(w);
				break;
			case 1:
				// Insert a corner point at the target's X and the owner's Z
				if (owner != null)
				{
					w = new Waypoint(tx_, 0f, owner.position.z, false);
					waypoints.add(w);
					w = new Waypoint(tx_, 0f, tz_, true);
					waypoints.add(w);
				}

				break;
			case 2:
				// Insert a midway point shifted sideways along X

				float m = 0.3f;
				if (owner != null)
				{
					if (owner.position.x < 0)
					{
						m = 1 * m;
					}
					else
					{
						m = -1 * m;
					}

					// Find middle between here and tx,tz
					float ax = (int) (owner.position.x + tx_) / 2;
					// The casts truncate each sum before integer division, so owner x 1.2 and tx_
					// 2.5 give (int) 3.7 = 3, then 3 / 2 = 1. m then shifts the point by +0.3 when
					// owner x is negative, and by -0.3 otherwise.
					float az = (int) (owner.position.z + tz_) / 2;

					w = new Waypoint(ax + m, 0f, az, false);
					waypoints.add(w);
					w = new Waypoint(tx_, 0f, tz_, true);
					waypoints.add(w);
				}
				break;
		}
	}

}
