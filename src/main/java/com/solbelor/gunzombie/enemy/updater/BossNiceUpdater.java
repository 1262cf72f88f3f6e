/*
 * Runs a boss as a frame-by-frame state machine: update() advances the current state, lets
 * chechAttack start a periodic charge, and then applies any pending hurt state. Movement targets
 * are queued in destPoints. Roaming picks waypoints on a ten-point ring, and timed states send the
 * boss to fixed ring positions or to (0, Z1). Each frame, updateZombieWithDamp steers toward the
 * head of the queue with a damped speed held in togatherSpeed. The calls must come in order:
 * moveTo queues a target, and setDirectionLine must follow because it reads destPoints.get(0) to
 * record the approach direction that isPositive compares against. cutHp only sets isHugeDamaged;
 * update() consumes it, and reset() arms isStarted so the first update calls start().
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.gunzombie.enemy.ViewCamara;
import com.solbelor.gunzombie.music.SoundManager;

import java.util.ArrayList;

import javax.vecmath.Point3f;

public class BossNiceUpdater extends EnemyUpdater {
    public static final int BOSS_WONDER = 0;
    public static final int BOSS_WALK_CLOCK = 1;
    public static final int BOSS_WALK_ANTI_CLOCK = 2;

    public static final float DIS_MIN = 0.2f;
    /**
     * 0.040000003 is DIS_MIN squared (0.2 × 0.2), just as DIS_SPECIAL_MIN2 is 0.5 × 0.5. The two
     * values go together as the dis/dis2 pair passed to isCloseTo.
     */
    public static final float DIS_MIN2 = 0.040000003f;

    public static final float DIS_MOVE_SHIFT = 0.3f;

    public static final float DIS_SPECIAL_MIN = 0.5f;
    public static final float DIS_SPECIAL_MIN2 = 0.25f;

    /**
     * Damage collected since the last hurt reaction. Once it exceeds maxDamage, cutHp sets
     * isHugeDamaged.
     */
    public float currentDamage = 0;
    public float maxDamage = 100;

    /**
     * Gain and damping for calculateSpeed, which computes speed = (speed ± k·distance)·damp.
     */
    public float k = 1;
    public float damp = 0.1f;

    /**
     * chechAttack starts a charge once attackCounter passes attackInterval, which takes 251
     * counted frames. After that, state 1101 waits attackD frames before the boss moves.
     */
    public int attackInterval = 250;
    public int attackCounter = 0;
    public int attackD = 50;
    /**
     * Flipped on every charge. When true, getNextDesPoint walks the ring through pre links instead
     * of next links.
     */
    public boolean isClockDirection = false;

    public boolean isStarted;

    /**
     * Set only by cutHp and cleared in update(). While it is set, further damage is ignored.
     */
    boolean isHugeDamaged;

    public final static float Z0 = -2;
    public final static float Z1 = -5;
    public final static float Z2 = -10;
    public final static float Z3 = -15;

    public final static float[] allZ = { Z0, Z1, Z2, Z3 };

    public final static float X0 = -1.5f;
    public final static float X1 = 0;
    public final static float X2 = 1.5f;

    public final static float[] allX = { X2, X1, X0 };

    public final static int POSITION0 = 0;
    public final static int POSITION1 = 1;
    public final static int POSITION2 = 2;
    public final static int POSITION3 = 3;
    public final static int POSITION4 = 4;
    public final static int POSITION5 = 5;
    public final static int POSITION6 = 6;
    public final static int POSITION7 = 7;
    public final static int POSITION8 = 8;
    public final static int POSITION9 = 9;

    /**
     * Ten waypoints tracing a rectangle: indices 0 to 2 run along z = -2, indices 3 to 5 run down
     * x = 1.5 to z = -15, indices 6 and 7 run back along z = -15, and indices 8 and 9 return up x
     * = -1.5. The POSITION constants index into this array.
     */
    public float[][] points = {{X0, Z0},{X1, Z0},{X2, Z0},
                              {X2, Z1},{X2, Z2},{X2, Z3},
                              {X1, Z3},{X0, Z3},{X0, Z2},{X0, Z1}};

    public LinkedPoint currentPoint;

    public ArrayList<LinkedPoint> linkedPoint;

    /**
     * Copies each row of points into a LinkedPoint, then links each to the next, with the last
     * wrapping to index 0. The boss starts at index 6, which is (0, -15).
     */
    public void initPoint() {
        linkedPoint = new ArrayList<LinkedPoint>();

        int size = points.length;

        for (int i = 0; i < size; i++) {
            LinkedPoint temp = new LinkedPoint();
            temp.x = points[i][0];
            temp.z = points[i][1];

            linkedPoint.add(temp);
        }

        // close the points into a ring
        for (int i = 0; i < size; i++) {
            if (i != size - 1) {
                linkedPoint.get(i).setNext(linkedPoint.get(i + 1));
            } else {
                linkedPoint.get(i).setNext(linkedPoint.get(0));
            }
        }

        currentPoint = linkedPoint.get(6);
    }

    /**
     * Creates the target queue and direction vectors before anything moves. enemy is not assigned
     * here, so reset() and update() need it set first.
     */
    public BossNiceUpdater() {
        type = 3;

        destPoints = new ArrayList<PointInfo>();
        destPositionToBoss = new Point3f();
        tempVector = new Point3f();

        initPoint();
    }

    @Override
    public void update() {
        // One-shot start: reset() sets isStarted, and this picks the first waypoint and enters
        // WALK.
        if (isStarted == true) {
            start();
            isStarted = false;
        }
        // 1101..1104 are this boss's own movement states
        switch (state) {
        // Roams the ring and stops at each waypoint reached. Once counter passes 100, it heads for
        // (0, Z1) in state 1104.
        case ENEMY_STATE_WALK:
            if (enemy.isShakeImage == false) {
                updateZombieWithDamp(enemy.speedForward, true, DIS_MIN, DIS_MIN2);
            }
            counter++;
            if (counter > 100) {
                changeState(1104);
                setNextPosition(0, Z1);
            }
            break;
        // The attack lasts until counter passes 20. Then the damage tally and the tint clear, and
        // the boss retreats to POSITION6, which is (0, -15), in the fast roam state 1102.
        case ENEMY_STATE_ATTACK:
            counter++;
            if (counter > 20) {
                currentDamage = 0;
                enemy.sprite.restoreFrameDuration();
                setNextPosition(POSITION6);
                changeState(1102);
                enemy.setColor(1, 1, 1, 1);
            }
            break;
        case ENEMY_STATE_DYE:
            handleBossDye();
            break;
        case ENEMY_STATE_STOP:
            counter++;
            // Math.random() > 0.8 sends about 20% of stops into WALK and the other 80% into 1102.
            if (counter > 10) {
                getNextDesPoint();
                enemy.setAction(0);

                if (Math.random() > 0.8f) {
                    changeState(ENEMY_STATE_WALK);
                } else {
                    changeState(1102);
                }
            }
            break;
        // Advances at 60% of speedForward. Reaching the point makes updateZombieWithDamp switch to
        // STOP, and that is immediately replaced here by ATTACK with action 7.
        case 14:
            boolean isClose = updateZombieWithDamp(enemy.speedForward * 0.6f, true, DIS_MIN, DIS_MIN2);
            if (isClose) {
                changeState(ENEMY_STATE_ATTACK);
                enemy.setAction(7);
            }
            break;
        case BossDataConstant.BOSS_STATE_HURT:
            counter++;

            // On an update where counter is still below 10, the boss is sent to POSITION6 in state
            // 1102.
            if (counter < 10) {
                setNextPosition(POSITION6);
                changeState(1102);
            }
            break;
        // The charge wind-up: after attackD (50) frames, the target becomes POSITION1, which is
        // (0, -2), and the slow advance in state 14 begins.
        case 1101:
            counter++;
            if (counter > attackD) {
                setNextPosition(POSITION1);
                changeState(14);
            }
            break;
        // Fast roam at twice speedForward with the looser 0.5/0.25 closeness test. Because
        // isNormalRun is false, reaching a waypoint queues the next one instead of stopping. From
        // 200 frames on, it is a coin flip between STOP and heading to (0, Z1) in 1104.
        case 1102:
            if (enemy.isShakeImage == false) {
                updateZombieWithDamp(enemy.speedForward * 2, false, 0.5f, 0.25f);
                counter++;
                if (counter >= 200) {
                    if (Math.random() > 0.5) {
                        enemy.setAction(2);
                        changeState(ENEMY_STATE_STOP);
                    } else {
                        changeState(1104);
                        setNextPosition(0, Z1);
                    }
                }
            }
            break;
        case 1104:
            // Moves at a fixed 0.5 whatever speedForward is. The STOP set on arrival is replaced
            // by 1103.
            boolean close = updateZombieWithDamp(0.5f, true, DIS_MIN, DIS_MIN2);
            if (close) {
                changeState(1103);
                enemy.setAction(2);
            }

            break;
        case 1103:
            counter++;
            // After a 60-frame pause, the boss heads to POSITION4, which is (1.5, -10), in 1102.
            if (counter > 60) {
                setNextPosition(POSITION4);
                changeState(1102);
                enemy.setAction(0);
            }
            break;

        }

        // These run after the switch, so a charge, and then a pending hurt, override whatever
        // state the switch chose this frame.
        chechAttack();

        if (isHugeDamaged) {
            changeState(BossDataConstant.BOSS_STATE_HURT);
            isHugeDamaged = false;
            enemy.setColor(1, 1, 1, 1);
            enemy.sprite.restoreFrameDuration();
        }

        enemy.upadteBlood();
    }
    
    public void chechAttack(){
        // A charge never starts during its own wind-up, the advance, the attack, or death.
        if((attackCounter > attackInterval) && state != 1101
                && state != ENEMY_STATE_DYE
                && state != ENEMY_STATE_ATTACK
                && state != 14) {
            
            isClockDirection = !isClockDirection;
            
            SoundManager.play(411);
            
            changeState(1101);
            enemy.setAction(2);
            // Tints the sprite by lowering green and blue to 0.6 for the charge. The ATTACK state
            // and the hurt handling restore full white.
            enemy.setColor(1f, 0.6f, 0.6f, 1f);
            attackCounter = 0;
        }
        
        // DYE is not excluded here, so frames spent dying still add to attackCounter.
        if(state != 1101
                && state != ENEMY_STATE_ATTACK
                && state != 14) {
            
            attackCounter++;
        }
    }

    public void setNextPosition(int positionIndex) {
        // Clearing the queue first means the new point is the only target, so setDirectionLine
        // reads it.
        destPoints.clear();
        currentPoint = linkedPoint.get(positionIndex);
        moveTo(currentPoint.x, currentPoint.z, MOVE_DIRECTLY);
        setDirectionLine();
        enemy.setAction(0);
    }

    public void setNextPosition(float x, float z) {
        destPoints.clear();
        moveTo(x, z, MOVE_DIRECTLY);
        setDirectionLine();
        enemy.setAction(0);
    }

    /**
     * FIFO list of targets. Index 0 is the current one, and entries with isNormalPoint false are
     * intermediate stops.
     */
    public ArrayList<PointInfo> destPoints;
    public Point3f destPositionToBoss;
    public Point3f tempVector;
    @Override
    public boolean isPositive(){
        return tempVector.x * destPositionToBoss.x + tempVector.z * destPositionToBoss.z > 0;
    }

    @Override
    public void reset() {
        currentDamage = 0;
        togatherSpeed = 0;
        isStarted = true;
        counter = 0;
        changeState(BossDataConstant.BOSS_STATE_STOP);
        enemy.sprite.setScaleSelf(1);
        enemy.setAction(0);

        // Clamps the hurt threshold to the range 100 to 300. For example, hp 1000 gives 200, hp
        // 2000 gives 400 which is capped to 300, and hp 300 gives 60 which is raised to 100.
        maxDamage = enemy.hp / 5;

        if (maxDamage < 100)
            maxDamage = 100;
        else if (maxDamage > 300) {
            maxDamage = 300;
        }

        isHugeDamaged = false;
    }

    @Override
    public void cutHp(int hpCut) {
        // With maxDamage 100, hits of 60 and then 50 bring the total to 110. That sets the flag
        // and resets the tally to 0.
        if (isHugeDamaged == false) {
            currentDamage += hpCut;
            if (currentDamage > maxDamage) {
                currentDamage = 0;
                isHugeDamaged = true;
            }
        }
    }

    public void start() {
        getNextDesPoint();
        changeState(ENEMY_STATE_WALK);
    }

    /**
     * Returns true only on the frame a normal point is reached. On that frame the boss either
     * stops (normal run) or queues the next ring waypoint, and it does not move. Reaching an
     * intermediate point removes it and re-aims at the next one. An empty queue means no movement.
     */
    public boolean updateZombieWithDamp(float maxSpeed, boolean isNormalRun, float dis, float dis2) {
        boolean result = false;

        if (destPoints.size() > 0) {
            PointInfo tempPoint = destPoints.get(0);

            if ((enemy.isCloseTo(tempPoint.point, dis, dis2))) {
                destPoints.remove(0);
                if (tempPoint.isNormalPoint) {
                    if (isNormalRun) {
                        enemy.setAction(2);
                        enemy.setAction(2);
                        changeState(ENEMY_STATE_STOP);
                    } else {
                        getNextDesPoint();
                    }
                    return true;
                }else{
                    setDirectionLine();
                }
                
            }

            // moveTo queues intermediate points together with a normal point, so a target is still
            // present after the removal above.
            tempPoint = destPoints.get(0);

            calculateSpeed(tempPoint, maxSpeed);

            enemy.move();
            enemy.calculate(ViewCamara.getInstance());
            enemy.setScaleAndPosition();
        }
        return result;
    }

    public static final int MOVE_DIRECTLY = 0;
    public static final int MOVE_INDIRECTLY = 1;
    public static final int MOVE_INDIRECTLYWITHX = 2;

    /**
     * Appends to destPoints without clearing it, unlike setNextPosition.
     */
    public void getNextDesPoint() {
        if(isClockDirection){
            getPreRandom();
        }else{
            getNextRandom();
        }
        moveTo(currentPoint.x, currentPoint.z, MOVE_DIRECTLY);
        setDirectionLine();
    }
    
    /**
     * Moves 1 to 5 steps forward around the ten-point ring, each with probability 0.2. From index
     * 6, a value of 0.45 gives three steps, to index 9 at (-1.5, -5).
     */
    public void getNextRandom(){
        double res = Math.random();
        if (res < 0.2f) {
            currentPoint = currentPoint.next;
        } else if (res < 0.4f) {
            currentPoint = currentPoint.next.next;
        } else if (res < 0.6f) {
            currentPoint = currentPoint.next.next.next;
        } else if (res < 0.8f) {
            currentPoint = currentPoint.next.next.next.next;
        } else {
            currentPoint = currentPoint.next.next.next.next.next;
        }
    }
    
    public void getPreRandom(){
        double res = Math.random();
        if (res < 0.2f) {
            currentPoint = currentPoint.pre;
        } else if (res < 0.4f) {
            currentPoint = currentPoint.pre.pre;
        } else if (res < 0.6f) {
            currentPoint = currentPoint.pre.pre.pre;
        } else if (res < 0.8f) {
            currentPoint = currentPoint.pre.pre.pre.pre;
        } else {
            currentPoint = currentPoint.pre.pre.pre.pre.pre;
        }
    }

    /**
     * Needs a non-empty queue, because get(0) throws on an empty list.
     */
    public void setDirectionLine(){
        Point3f point = destPoints.get(0).point;
        destPositionToBoss.x = point.x - enemy.leftBottomPoint.x;
        destPositionToBoss.z = point.z - enemy.leftBottomPoint.z;
    }

    /**
     * Carried over between frames and zeroed only in reset(). Its sign records whether the last
     * step was before or after the target.
     */
    public float togatherSpeed;

    public boolean calculateSpeed(PointInfo point, float maxSpeed) {
        // Within 0.01 on both axes counts as arrived: speed is zeroed and nothing else changes.
        if ((Math.abs(point.point.x - enemy.leftBottomPoint.x) < 0.01f)
                && (Math.abs(point.point.z - enemy.leftBottomPoint.z) < 0.01f)) {
            enemy.speed.x = 0;
            enemy.speed.z = 0;
            return false;
        } else {
            float dx = point.point.x - enemy.leftBottomPoint.x;
            float dz = point.point.z - enemy.leftBottomPoint.z;

            float s = (float) Math.sqrt(dx * dx + dz * dz);
            
            tempVector.x = (point.point.x - enemy.leftBottomPoint.x);
            tempVector.z = (point.point.z - enemy.leftBottomPoint.z);
            
            boolean isPositive = isPositive();
            
            if(isPositive){
                // With k = 1 and damp = 0.1, starting from 0 at distance 5 gives 0.5. At a steady
                // distance s, the speed settles at s/9, so s = 0.9 gives 0.1.
                togatherSpeed = (togatherSpeed + k * s) * damp;
            }else{
                togatherSpeed = (togatherSpeed - k * s) * damp;
            }

            // Caps the size at maxSpeed and keeps the sign.
            if (Math.abs(togatherSpeed) > maxSpeed) {
                if (togatherSpeed > 0) {
                    togatherSpeed = maxSpeed;
                } else {
                    togatherSpeed = -maxSpeed;
                }
            }

            // Divides by s to get a unit direction, so the boss moves at the size of togatherSpeed
            // toward the target.
            enemy.speed.x = Math.abs(togatherSpeed) * dx / s;

            enemy.speed.z = Math.abs(togatherSpeed) * dz / s;

            enemy.speed.y = 0;
            return true;
        }
    }

    /**
     * MOVE_DIRECTLY queues one normal point. MOVE_INDIRECTLY first queues (x, current z) as an
     * intermediate point. MOVE_INDIRECTLYWITHX queues a shifted midpoint first.
     */
    public void moveTo(float x, float z, int where) {
        switch (where) {
        case MOVE_DIRECTLY:
            PointInfo nextPoint = new PointInfo(x, 0, z, true);
            destPoints.add(nextPoint);
        break;

        case MOVE_INDIRECTLY:
            if (enemy != null) {
                float pathZ = enemy.leftBottomPoint.z;
                PointInfo tempPoint = new PointInfo(x, 0, pathZ, false);
                destPoints.add(tempPoint);

                PointInfo nextPoint2 = new PointInfo(x, 0, z, true);
                destPoints.add(nextPoint2);
            }

        break;

        case MOVE_INDIRECTLYWITHX:
            if (enemy != null) {
                float shift = 0;
                boolean isNegative = false;

                if (enemy.leftBottomPoint.x < 0)
                    isNegative = true;
                else
                    isNegative = false;

                if (isNegative)
                    shift = DIS_MOVE_SHIFT;
                else
                    shift = -DIS_MOVE_SHIFT;

                // The cast applies to the sum before the integer division, so the result truncates
                // toward zero. For example, z = -15 and -2 give (int)(-17) / 2 = -8, and x = -1.5
                // and 1.5 give 0, which becomes 0.3 after the +0.3 shift for a negative x.
                int tempX = (int) (enemy.leftBottomPoint.x + x) / 2;
                int tempZ = (int) (enemy.leftBottomPoint.z + z) / 2;

                PointInfo tempPoint2 = new PointInfo(tempX + shift, 0, tempZ, false);
                destPoints.add(tempPoint2);

                PointInfo nextPoint3 = new PointInfo(x, 0, z, true);
                destPoints.add(nextPoint3);
            }

        break;
        }
    }
}
