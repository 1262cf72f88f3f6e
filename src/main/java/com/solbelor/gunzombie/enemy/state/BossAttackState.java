/*
 * Drives a boss enemy through a tick-by-tick state machine. update() switches on the numeric state
 * to move the owner along queued waypoints, pause, or throw a projectile. Movement targets come
 * from a ring of twelve nodes built from waypointOffsets. moveNext hops a random one to five nodes
 * forward or backward, and tryAdvance steers toward the first queued waypoint through
 * steerTowards. checkSwitch counts ticks and now and then reverses the ring direction and forces
 * an attack run, while onStateChanged accumulates time and raises interrupted, which update()
 * turns into state 6.
 */
package com.solbelor.gunzombie.enemy.state;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.enemy.RenderMatrices;
import com.solbelor.gunzombie.enemy.SpawnManager;
import com.solbelor.gunzombie.enemy.ThrowableObject;
import com.solbelor.gunzombie.model.Logger;
import javax.vecmath.Point3f;

import java.util.ArrayList;

public class BossAttackState extends ZombieState
{
    /**
     * Queue of targets consumed from index 0. Hidden entries are intermediate turns that are
     * dropped on arrival, while visible ones end a leg in tryAdvance.
     */
    public ArrayList<Waypoint> waypoints;

    public ListNode currentNode;
    public ArrayList<ListNode> nodes;

    /**
     * Signed, damped speed that steerTowards carries from tick to tick. Only its absolute value
     * reaches the velocity.
     */
    public float turnSpeed;
    /**
     * Set by onEnter so that the next update() calls restart() once before running the state
     * switch.
     */
    public boolean needsReset;

    public BossAttackState()
    {
        kind = 7;
        waypoints = new ArrayList<Waypoint>();
        heading2 = new Point3f();
        toTarget2 = new Point3f();
        buildRing();
    }

    /**
     * Kind 0 queues one visible target. Kinds 1 and 2 queue a hidden turn point and then the
     * visible target, and add nothing while owner is null. Any other kind adds nothing, and y is
     * always 0.
     */
    public void addWaypoints(float x, float z, int kind)
    {
        switch (kind)
        {
            case 0:
                Waypoint w = new Waypoint(x, 0, z, true);
                waypoints.add(w);
                break;
            case 1:
                if (owner != null)
                {
                    // The hidden corner sits at the target x but the owner's current z, which
                    // gives an L-shaped path.
                    waypoints.add(new Waypoint(x, 0, owner.position.z, false));
                    waypoints.add(new Waypoint(x, 0, z, true));
                }
                break;
            case 2:
                if (owner != null)
                {
                    // Nudges 0.3 toward positive x when the owner's x is negative, and toward
                    // negative x otherwise.
                    float bumpX = -0.3F;
                    if (owner.position.x < 0)
                    {
                        bumpX = -bumpX;
                    }
                    // The cast applies before the division, so the midpoint is truncated integer
                    // arithmetic. Owner x 2.0 and target x 0 give (int)2.0/2 = 1, plus bumpX -0.3
                    // = 0.7. Owner z -8 and target z -4 give -12/2 = -6.
                    float aheadX = (int) (owner.position.x + x) / 2 + bumpX;
                    float aheadZ = (int) (owner.position.z + z) / 2;
                    waypoints.add(new Waypoint(aheadX, 0, aheadZ, false));
                    waypoints.add(new Waypoint(x, 0, z, true));
                }
        }
    }

    /**
     * Replaces the queue with a single visible target. owner must be set, because updateHeading
     * reads its position.
     */
    public void moveTo(float x, float z)
    {
        waypoints.clear();
        addWaypoints(x, z, 0);
        updateHeading();
        owner.setAnim(0);
    }

    @Override
    public void onStateChanged(int before)
    {
        // Once interrupted is raised, further calls are ignored until update() clears it. With
        // cycleLength 100 and before 30 on each call, elapsed goes 30, 60, 90, 120, and the fourth
        // call zeroes elapsed and raises the flag.
        if (!interrupted)
        {
            elapsed += before;
            if (elapsed > cycleLength)
            {
                elapsed = 0;
                interrupted = true;
            }
        }
    }

    public float elapsed = 0F;

    /**
     * onEnter clamps this to 100..300, derived from the owner's health.
     */
    public float cycleLength = 100;

    public float speedScale = 1;

    /**
     * Multiplies turnSpeed after each accumulation. At 0.1, a constant distance d settles
     * turnSpeed near d/9, since x = 0.1(x + d) gives x = d/9.
     */
    public float damping2 = 0.1F;

    /**
     * checkSwitch fires once switchCounter exceeds this, so at 251 counted ticks with the default.
     */
    public int switchThreshold = 250;

    public int switchCounter = 0;

    public int attackDuration = 50;

    /**
     * Each switch in checkSwitch flips this. When true, moveNext uses stepBackward instead of
     * stepForward.
     */
    public boolean reverseDirection = false;

    boolean interrupted;

    /**
     * n must be 0..11, the size of nodes. The queue is cleared, so this node becomes the only,
     * visible target.
     */
    public void gotoNode(int n)
    {
        waypoints.clear();
        currentNode = nodes.get(n);
        addWaypoints(currentNode.posX, currentNode.posY, 0);
        updateHeading();
        owner.setAnim(0);
    }

    /**
     * Unlike gotoNode, this does not clear the queue. The node is appended after any waypoint
     * still queued, and updateHeading still aims at the first one.
     */
    public void moveNext()
    {
        if (reverseDirection)
        {
            stepBackward();
        }
        else
        {
            stepForward();
        }
        addWaypoints(currentNode.posX, currentNode.posY, 0);
        updateHeading();
    }

    public void stepForward()
    {
        // Each of the five bands is 0.2 wide, so hops of 1 to 5 nodes are equally likely, and the
        // final else-if (true) takes everything from 0.8 up. The ring has 12 nodes, so no hop
        // lands back on the start node.
        double choice = Math.random();
        if (choice < 0.2F)
        {
            currentNode = currentNode.next;
        }
        else if (choice < 0.4F)
        {
            currentNode = currentNode.next.next;
        }
        else if (choice < 0.6F)
        {
            currentNode = currentNode.next.next.next;
        }
        else if (choice < 0.8F)
        {
            currentNode = currentNode.next.next.next.next;
        }
        else if (true)
        {
            currentNode = currentNode.next.next.next.next.next;
        }

    }

    public void stepBackward()
    {
        // Mirrors stepForward along prev links: 1 to 5 nodes back, each with chance 0.2.
        double choice = Math.random();
        if (choice < 0.2F)
        {
            currentNode = currentNode.prev;
        }
        else if (choice < 0.4F)
        {
            currentNode = currentNode.prev.prev;
        }
        else if (choice < 0.6F)
        {
            currentNode = currentNode.prev.prev.prev;
        }
        else if (choice < 0.8F)
        {
            currentNode = currentNode.prev.prev.prev.prev;
        }
        else if (true)
        {
            currentNode = currentNode.prev.prev.prev.prev.prev;
        }

    }

    public void checkSwitch()
    {
        // States 1101, 2, 1, 14 and 1105 block the switch, so the counter can stay above the
        // threshold until the boss leaves them.
        if (switchCounter > switchThreshold)
        {
            if (state != 1101 && state != 2 && state != 1 && state != 14 && state != 1105)
            {
                reverseDirection = !reverseDirection;
                setState(1105);
                gotoNode(10);
                owner.setAnim(0);
                // The tint (1, 0.6, 0.6, 1) stays until state 7 or an interrupt restores (1, 1, 1,
                // 1).
                owner.setTint(1, 0.6F, 0.6F, 1);
                switchCounter = 0;
            }

        }
        // State 2 blocks the switch but still counts, so the counter keeps rising there.
        if (state == 1101 || state == 1 || state == 14 || state == 1105)
        {
            // Don't increase for these states
        }
        else
        {
            switchCounter++;
        }
    }

    /**
     * Twelve (x, z) pairs in ring order. buildRing starts at index 6, checkSwitch targets index 10
     * and state 1103 targets index 4. Stepping past index 11 wraps to index 0.
     */
    public float[][] waypointOffsets = new float[][]
            {
                    {
                            -1.5F, -4
                    }, {
                    0, -4
            }, {
                    1.5F, -4
            }, {
                    1.5F, -5
            }, {
                    1.5F, -10
            }, {
                    1.5F, -15
            }, {
                    0, -15
            }, {
                    -1.5F, -15
            }, {
                    -1.5F, -10
            }, {
                    -1.5F, -5
            }, {
                    0, -10
            }, {
                    0, -5
            }
    };

    /**
     * Rebuilds nodes from waypointOffsets and links each node to the next, with the last linked
     * back to the first. It then resets currentNode to index 6.
     */
    public void buildRing()
    {
        nodes = new ArrayList<ListNode>();
        int l = waypointOffsets.length;
        for (int i = 0; i < l; i++)
        {
            ListNode n = new ListNode();
            n.posX = waypointOffsets[i][0];
            n.posY = waypointOffsets[i][1];
            nodes.add(n);
        }
        for (int i = 0; i < l; i++)
        {
            if (i != l - 1)
            {
                nodes.get(i).link(nodes.get(i + 1));
            }
            else
            {
                nodes.get(i).link(nodes.get(0));
            }
        }
        currentNode = nodes.get(6);
    }

    /**
     * Only x and z are written and y stays 0, so isFacingTarget works on the ground plane.
     */
    public Point3f heading2, toTarget2;

    /**
     * Needs a non-empty queue and a set owner. It aims from the owner at waypoints.get(0).
     */
    public void updateHeading()
    {
        heading2.x = waypoints.get(0).position.x - owner.position.x;
        heading2.z = waypoints.get(0).position.z - owner.position.z;
    }

    @Override
    public boolean isFacingTarget()
    {
        // A positive xz dot product means the target still lies within 90 degrees of the heading.
        // Heading (1, 0) with toTarget (0.5, 1) gives 0.5, which counts as facing. toTarget (-1,
        // 0) gives -1, which counts as overshot.
        return (toTarget2.x * heading2.x + toTarget2.z * heading2.z) > 0;
    }

    @Override
    public void onEnter()
    {
        elapsed = 0;
        turnSpeed = 0;
        needsReset = true;
        stateTime = 0;
        // update() has no case for 12. The restart() triggered by needsReset replaces it with 0 on
        // the first tick.
        setState(12);
        owner.node.scaleSprites(1);
        owner.setAnim(0);
        // Health 1000 gives 200. Health 300 gives 60, which is raised to 100. Health 2000 gives
        // 400, which is cut to 300.
        cycleLength = owner.health / 5;
        if (cycleLength < 100)
        {
            cycleLength = 100;
        }
        else if (cycleLength > 300)
        {
            cycleLength = 300;
        }
        interrupted = false;
    }

    public void restart()
    {
        moveNext();
        setState(0);
    }

    /**
     * Returns true only when a visible waypoint is reached this tick. Reaching a hidden one, still
     * travelling, or an empty queue all return false. duration and earlyFactor go straight to
     * owner.isNear.
     */
    public boolean tryAdvance(float maxSpeed, boolean loops, float duration, float earlyFactor)
    {
        boolean result = false;
        if (waypoints.size() > 0)
        {
            Waypoint wpt = waypoints.get(0);
            if (owner.isNear(wpt.position, duration, earlyFactor))
            {
                // If we are very close to sub-waypoint
                waypoints.remove(0);
                // The waypoint is already removed here. After a hidden one, the next queued
                // waypoint becomes the target, and kinds 1 and 2 of addWaypoints always queue a
                // visible one after it.
                if (wpt.visible)
                {
                    // loops=true ends the leg with a pause in state 4. loops=false chains straight
                    // into moveNext.
                    if (loops)
                    {
                        owner.setAnim(2);
                        setState(4);
                    }
                    else
                    {
                        moveNext();
                    }
                    return true;
                }
                else
                {
                    updateHeading();
                }
            }
            steerTowards(waypoints.get(0), maxSpeed);
            owner.applyVelocity();
            owner.applyViewport(RenderMatrices.getInstance());
            owner.updatePosition();
        }
        return result;
    }

    /**
     * Zeroes horizontal velocity and returns false inside the 0.01 dead zone, and returns true
     * otherwise.
     */
    public boolean steerTowards(Waypoint wpt, float maxSpeed)
    {
        boolean moving = true;
        float dx = wpt.position.x - owner.position.x;
        float dz = wpt.position.z - owner.position.z;
        if (Math.abs(dx) < 0.01F && Math.abs(dz) < 0.01F)
        {
            owner.velocity.x = 0;
            owner.velocity.z = 0;
            moving = false;
        }
        else
        {
            float magnitude = (float) Math.sqrt(dx * dx + dz * dz);
            toTarget2.x = wpt.position.x - owner.position.x;
            toTarget2.z = wpt.position.z - owner.position.z;
            if (isFacingTarget())
            {
                // With speedScale 1 and damping2 0.1, distance 2 from turnSpeed 0 gives 0.2. A
                // following distance of 1.9 then gives (0.2 + 1.9) * 0.1 = 0.21.
                turnSpeed = (turnSpeed + magnitude * speedScale) * damping2;
            }
            else
            {
                // After an overshoot the sign turns negative. Velocity uses the absolute value, so
                // the boss still moves toward the waypoint.
                turnSpeed = (turnSpeed - magnitude * speedScale) * damping2;
            }

            // The clamp keeps the sign: with maxSpeed 0.5, 0.7 becomes 0.5 and -0.7 becomes -0.5.
            if (Math.abs(turnSpeed) > maxSpeed)
            {
                if (turnSpeed > 0)
                {
                    turnSpeed = maxSpeed;
                }
                else
                {
                    turnSpeed = -maxSpeed;
                }
            }
            // Velocity is the unit direction times the speed's size, so it always points at the
            // waypoint. A magnitude of 0 cannot happen because of the 0.01 check above.
            owner.velocity.x = Math.abs(turnSpeed) * dx / magnitude;
            owner.velocity.z = Math.abs(turnSpeed) * dz / magnitude;
            owner.velocity.y = 0;
        }
        return moving;
    }

    @Override
    public void update()
    {
        if (needsReset)
        {
            restart();
            needsReset = false;
        }
        switch (state)
        {
            // Roaming state. A reached visible waypoint leads to a pause in state 4, and after 150
            // ticks here the boss heads for (0, -5) in state 1104.
            case 0:
                if (!owner.blocked)
                {
                    tryAdvance(owner.moveSpeed, true, 0.2F, 0.040000003F);
                }
                stateTime++;
                if (stateTime > 150)
                {
                    setState(1104);
                    moveTo(0, -5);
                }
                break;
            // Follows ring nodes with loops=false, so each arrival queues another. After 100 ticks
            // a coin flip picks either a pause in state 4 or state 1104.
            case 1102:
                tryAdvance(owner.moveSpeed, false, 0.5F, 0.25F);
                stateTime++;
                if (stateTime >= 100)
                {
                    if (Math.random() > 0.5F)
                    {
                        owner.setAnim(2);
                        setState(4);
                    }
                    else
                    {
                        setState(1104);
                        moveTo(0, -5);
                    }
                }
                break;
            // Entered after an interrupt. While stateTime is below 10, it sends the boss to node 6
            // in state 1102.
            case 6:
                stateTime++;
                if (stateTime < 10)
                {
                    gotoNode(6);
                    setState(1102);
                }
                break;
            case 2:
                updateCorpse();
                break;
            case 4:
                stateTime++;
                if (stateTime > 10)
                {
                    moveNext();
                    owner.setAnim(0);
                    // After the pause, roughly 20 percent of cases go to state 0 and the rest to
                    // 1102.
                    if (Math.random() > 0.8F)
                    {
                        setState(0);
                    }
                    else
                    {
                        setState(1102);
                    }
                }
                break;
            case 1104:
                // States 1104 and 1105 move with a fixed cap of 0.5 and change state when they
                // reach their single visible target.
                if (tryAdvance(0.5F, true, 0.2F, 0.040000003F))
                {
                    setState(1103);
                    owner.setAnim(2);
                }
                break;
            case 1105:
                if (tryAdvance(0.5F, true, 0.2F, 0.040000003F))
                {
                    setState(1101);
                    owner.setAnim(2);
                }
                break;
            case 1103:
                stateTime++;
                if (stateTime > 50)
                {
                    gotoNode(4);
                    setState(1102);
                    owner.setAnim(0);
                }
                break;
        // firing attack
            case 1101:
                stateTime++;
                // After attackDuration ticks, a projectile is taken from SpawnManager for this
                // owner. It is placed at the owner's position, shifted by its scale and offset
                // fields divided by 343, and added to the current scene.
                if (stateTime > attackDuration)
                {
                    owner.initAttacks();
                    setState(7);
                    ThrowableObject bomb = SpawnManager.getInstance().obtainByType(owner);
                    elapsed = 0;
                    bomb.reset(owner.position.x + (owner.scaleX - owner.offsetX) / 343F,
                            owner.position.y + (owner.offsetY - owner.scaleY) / 343F, owner.position.z, 0.2F);
                    GameMain.context.scene.current.addUnit(bomb);
                    stateTime = 0;
                }
                break;
            case 7:
                stateTime++;
                if (stateTime > 50)
                {
                    Logger.log("counter > attackCounter ");
                    owner.setAnim(0);
                    setState(0);
                    // (int)(Math.random() * 11) gives a node from 0 to 10.
                    gotoNode((int) (Math.random() * 11));
                    owner.setTint(1, 1, 1, 1);
                }
                break;
        }
        // The switch check runs after the state switch, and the interrupt check runs last. An
        // interrupt therefore overrides any state chosen earlier this tick, including one set by
        // checkSwitch.
        checkSwitch();
        if (interrupted)
        {
            setState(6);
            interrupted = false;
            owner.setTint(1, 1, 1, 1);
            owner.node.resetAllDurations();
        }
        owner.updateBullets();
    }
}
