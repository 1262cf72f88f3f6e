/*
 * Moves a type-7 boss around a ring of twelve ground points and times its throw attack. Movement
 * goes through the destPoints queue: moveTo fills it, updateZombieWithDamp drains it, and
 * calculateSpeed sets the enemy's speed each frame from a damped pull toward the head point.
 * chechAttack counts frames and periodically sends the boss to POSITION10 to throw an object.
 * cutHp accumulates damage and, once past maxDamage, interrupts the current state on the next
 * update. reset arms isStarted so the first update picks a destination.
 */
package com.solbelor.gunzombie.enemy.updater;

import com.solbelor.gunzombie.enemy.ThrowObject;
import com.solbelor.gunzombie.enemy.ThrowObjectCreater;
import com.solbelor.gunzombie.enemy.ViewCamara;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.util.FLog;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Point4f;

public class Boss2Updater extends EnemyUpdater{
	/**
	 * Arrival radii and their squares passed to enemy.isCloseTo: 0.2 for normal runs, and 0.5 for
	 * the chained run in state 1102.
	 */
	public static final float DIS_MIN = 0.2f;
	public static final float DIS_MIN2 = DIS_MIN * DIS_MIN;
	public static final float DIS_SPECIAL_MIN = 0.5f;
	public static final float DIS_SPECIAL_MIN2 = DIS_SPECIAL_MIN * DIS_SPECIAL_MIN;
	public static final float X0 = -1.5f;
	public static final float X1 = 0;
	public static final float X2 = 1.5f;
	public static final float DIS_MOVE_SHIFT = 0.3f;
	
	public static final int MOVE_DIRECTLY = 0;
	public static final int MOVE_INDIRECTLY = 1;
	public static final int MOVE_INDIRECTLYWITHX = 2;
	
	public static final int BOSS_WONDER 	= 0;
	public static final int BOSS_WALK_CLOCK = 1;
	public static final int BOSS_WALK_ANTI_CLOCK = 2;
	

	public static final int POSITION0 = 0;
	public static final int POSITION1 = 1;
	public static final int POSITION2 = 2;
	public static final int POSITION3 = 3;
	public static final int POSITION4 = 4;
	public static final int POSITION5 = 5;
	public static final int POSITION6 = 6;
	public static final int POSITION7 = 7;
	public static final int POSITION8 = 8;
	public static final int POSITION9 = 9;
	public static final int POSITION10 = 10;
	public static final int POSITION11 = 11;
	

	/**
	 * Damage gathered through cutHp since the last reset, throw or trigger, compared against
	 * maxDamage.
	 */
	public float currentDamage = 0;
	public float maxDamage = 100;
	/**
	 * Signed, damped speed kept between frames; only its size is applied, and the direction comes
	 * from the offset to the target.
	 */
	public float togatherSpeed;
	public float k = 1;
	public float damp = 0.1f;
	public boolean isStarted;
	
	/**
	 * attackCounter counts frames toward attackInterval; attackD is the number of frames state
	 * 1101 waits before throwing.
	 */
	public int attackInterval = 250;
	public int attackCounter = 0;
	public int attackD = 50;
	/**
	 * Flipped at each attack trigger; when true, getNextDesPoint walks backward through pre links
	 * instead of next.
	 */
	public boolean isClockDirection = false;
	
	public static final float Z0 = -4;
	public static final float Z1 = -5;
	public static final float Z2 = -10;
	public static final float Z3 = -15;
	
	/**
	 * Indices 0 to 9 trace the edge of the X0..X2 by Z0..Z3 rectangle, while 10 and 11 are the
	 * inner points (0, -10) and (0, -5).
	 */
	public float[][] points = new float[][]{
			{X0, Z0},
			{X1, Z0},
			{X2, Z0},
			{X2, Z1},
			{X2, Z2},
			{X2, Z3},
			{X1, Z3},
			{X0, Z3},
			{X0, Z2},
			{X0, Z1},
			{X1, Z2},
			{X1, Z1}
	};
	
	public ArrayList<LinkedPoint> linkedPoint;
	public LinkedPoint currentPoint;
	public ArrayList<PointInfo> destPoints = new ArrayList<PointInfo>();
    public Point3f destPositionToBoss = new Point3f();

	public Point3f tempVector = new Point3f();

	public Boss2Updater(){
		type = 7;
		initPoint();
	}

	@Override
	public void reset() {
		currentDamage = 0;
		togatherSpeed = 0;
		isStarted = true;
		counter = 0;
		// State 12 has no case in update; the first update after reset calls start, which replaces
		// it with state 0.
		changeState(12);
		enemy.sprite.setScaleSelf(1f);
		enemy.setAction(0);
		
		// Example: hp 1000 gives 200; hp 300 gives 60, raised to 100; hp 2000 gives 400, lowered
		// to 300.
		maxDamage = enemy.hp / 5;
		if (maxDamage < 100){
			maxDamage = 100;
		}
		else if (maxDamage > 300){
			maxDamage = 300;
		}
		
		isHugeDamaged = false;
	}
	
	@Override
	public void cutHp(int hpCut) {
		// Once triggered, further hits are ignored until update consumes the flag.
		if (isHugeDamaged){
			return;	
		}
		
		currentDamage += hpCut;
		
		if (currentDamage > maxDamage){
			currentDamage = 0;
			isHugeDamaged = true;
		}
	}


	public void initPoint(){
		linkedPoint = new ArrayList<LinkedPoint>();
		int size = points.length;
		for (int i = 0; i < size; i++){
			LinkedPoint p = new LinkedPoint();
			p.x = points[i][0];
			p.z = points[i][1];
			linkedPoint.add(p);
		}

		// close the chain into a ring
		for(int i = 0; i < size; i++){
			if(i != size - 1){
				linkedPoint.get(i).setNext(linkedPoint.get(i + 1));
			}
			else {
				// Linking 11 back to 0 lets chained next steps wrap. The ring runs 9, 10, 11, 0,
				// so the inner points are part of the walk.
				linkedPoint.get(i).setNext(linkedPoint.get(0));
			}
		}

		// Walks start from POSITION6, (0, -15).
		currentPoint = linkedPoint.get(POSITION6);
	}
	
	boolean isHugeDamaged;

	@Override
	public void update() {
		if (isStarted){
			start();
			isStarted = false;
		}
		
		switch(state) {
		case 0:
			// While the image shakes the boss holds still, but counter still advances.
			if (!enemy.isShakeImage){
				updateZombieWithDamp(enemy.speedForward, true, DIS_MIN, DIS_MIN2);
			}
			counter++;
			if (counter > 150){
				// After more than 150 frames the boss heads for (0, -5), the coordinates of
				// POSITION11, without updating currentPoint.
				changeState(1104);
				setNextPosition(X1, Z1);
			}
			break;
		case 2:
			this.handleBossDye();
			break;
		case 4:
			counter++;
			if (counter > 10){
				getNextDesPoint();
				enemy.setAction(0);
				// Math.random() above 0.8 gives about a 20% chance of wandering in state 0;
				// otherwise the chained run in 1102 follows.
				if (Math.random() > 0.8f){
					changeState(0);
				}
				else{
					changeState(1102);
				}
			}
			break;
		case 7:
			counter++;
            if (counter > 50) {
            	FLog.e("counter > attackCounter ");
                enemy.setAction(0);
                
                changeState(0);
                // Math.random() is below 1, so the index is 0 to 10 and POSITION11 is never picked
                // here.
                setNextPosition((int)(Math.random() * 11));
                enemy.setColor(1f, 1f, 1f, 1f);
            }
			break;
		case 1102:
			// With isNormalRun false, reaching a point picks the next one at once, without the
			// pause in state 4.
			updateZombieWithDamp(enemy.speedForward, false, DIS_SPECIAL_MIN, DIS_SPECIAL_MIN2);
			counter++;
			if (counter >= 100){
				if (Math.random() > 0.5){
					enemy.setAction(2);
					changeState(4);
				}
				else{
					changeState(1104);
					setNextPosition(X1, Z1);
				}
			}
			break;
		case 1104: {
			// updateZombieWithDamp switches to state 4 on arrival, and the change to 1103 right
			// after overrides it.
			boolean isClose = updateZombieWithDamp(0.5f, true, DIS_MIN, DIS_MIN2);
			if (isClose){
				changeState(1103);
				enemy.setAction(2);
			}
			break;
		}
		case 6:
			counter++;
			if (counter < 10){
				setNextPosition(POSITION6);
				changeState(1102);
			}
			break;
		case 1105: {
			boolean isClose = updateZombieWithDamp(0.5f, true, DIS_MIN, DIS_MIN2);
			if (isClose){
				changeState(1101);
				enemy.setAction(2);
			}
			break;
		}
		case 1101:
			counter++;
			if (counter > attackD){
				enemy.attack();
				changeState(7);
				ThrowObject object = ThrowObjectCreater.getInstance().create(enemy);
				Point4f leftBottom = enemy.leftBottomPoint;
				// The sprite offset between throw and foot positions is divided by 343 and added
				// to the foot point; y is taken foot minus throw, the reverse order of x.
				float x = leftBottom.x + (enemy.throwPositionX - enemy.footPositionX) / 343;
				float y = leftBottom.y + (enemy.footPositionY - enemy.throwPositionY) / 343;
				
				float z = leftBottom.z;
				// A throw clears accumulated damage, so earlier hits do not count toward the next
				// trigger.
				currentDamage = 0;
				object.throwMe(x, y, z, 0.2f);
				App.game.levelManager.currentLevel.addObject(object);
				counter = 0;	
			}		
			break;
		case 1103:
			counter++;
			if (counter > 50){
				// After pausing at (0, -5) the boss runs to POSITION4, (1.5, -10).
				setNextPosition(POSITION4);
				changeState(1102);
				enemy.setAction(0);
			}
			break;
		default:
			break;
		}
		
		chechAttack();
		// Checked after chechAttack, so a damage trigger overrides an attack started in the same
		// frame, though attackCounter has already been reset.
		if (isHugeDamaged){
			changeState(6);
			isHugeDamaged = false;
			enemy.setColor(1f, 1f, 1f, 1f);
            enemy.sprite.restoreFrameDuration();
		}
		enemy.upadteBlood();
	}
	
	/**
	 * attackCounter rises by one per counted frame from 0, so the trigger first fires once it
	 * reaches 251. States 1101, 1105, 1 and 14 neither trigger nor count; state 2 counts but
	 * cannot trigger.
	 */
	public void chechAttack() {
		if (attackCounter > attackInterval &&
			state != 1101 && 
			state != 2 &&
			state != 1 &&
			state != 14 &&
			state != 1105) {
			isClockDirection = !isClockDirection;
			
			changeState(1105);
        	setNextPosition(POSITION10);
        	enemy.setAction(0);
        	enemy.setColor(1f, 0.6f, 0.6f, 1f);
            attackCounter = 0;       
        
        }
		
		if (state != 1101 &&
			state != 1 &&
			state != 14 &&
			state != 1105){
			attackCounter++;
		}
	}
	
    /**
     * Replaces the queue with one stop at ring point positionIndex and makes it currentPoint, so
     * later random walks continue from there.
     */
    public void setNextPosition(int positionIndex) {
		destPoints.clear();
    	currentPoint = linkedPoint.get(positionIndex);
    	moveTo(currentPoint.x, currentPoint.z, MOVE_DIRECTLY);
    	setDirectionLine();
    	enemy.setAction(0);
	}
    
    /**
     * Like the index form, but currentPoint is left unchanged.
     */
    public void setNextPosition(float x, float z){
		destPoints.clear();
		moveTo(x, z, MOVE_DIRECTLY);
    	setDirectionLine();
    	enemy.setAction(0);
    }


	public void start(){
		getNextDesPoint();
		changeState(0);
	}

	/**
	 * Works only on the head of destPoints; with an empty queue nothing moves and false is
	 * returned. Returns true only on the frame a normal point is reached, and on that frame the
	 * enemy does not move.
	 */
	public boolean updateZombieWithDamp(float maxSpeed, boolean isNormalRun, float disMin, float disMin2){
		boolean result = false;
		if(destPoints.size() > 0){
			PointInfo info = destPoints.get(0);
			if (enemy.isCloseTo(info.point, disMin, disMin2)){
				destPoints.remove(0);
				if(info.isNormalPoint){
					if (isNormalRun){
						enemy.setAction(2);
						changeState(4);
					}
					else{
						getNextDesPoint();
					}
					return true;
				}
				else{
					// An intermediate point was passed, so the code re-aims at the next queued
					// one; moveTo adds a normal point after each intermediate point.
					setDirectionLine();
				}
					
			}

			PointInfo nextPoint = destPoints.get(0);
			calculateSpeed(nextPoint, maxSpeed);
			enemy.move();
			enemy.calculate(ViewCamara.getInstance());
			enemy.setScaleAndPosition();
		}
		return result;
	}

	/**
	 * Steps currentPoint one to five links around the ring and appends it without clearing the
	 * queue. Example: three steps forward from POSITION9 give 10, 11, then 0.
	 */
	public void getNextDesPoint() {
		if (isClockDirection){
			getPreRandom();
		}
		else {
			getNextRandom();
		}
		moveTo(currentPoint.x, currentPoint.z, MOVE_DIRECTLY);
		setDirectionLine();
	}
	
	public void getNextRandom(){
		double res = Math.random();
		if (res < 0.2f){
			currentPoint = currentPoint.next;
		}
		else if (res < 0.4f){
			currentPoint = currentPoint.next.next;
		}
		else if (res < 0.6f){
			currentPoint = currentPoint.next.next.next;
		}
		else if (res < 0.8f){
			currentPoint = currentPoint.next.next.next.next;
		}
		else{
			currentPoint = currentPoint.next.next.next.next.next;
		}
	}
	
	public void getPreRandom(){
		double res = Math.random();
		if (res < 0.2f){
			currentPoint = currentPoint.pre;
		}
		else if (res < 0.4f){
			currentPoint = currentPoint.pre.pre;
		}
		else if (res < 0.6f){
			currentPoint = currentPoint.pre.pre.pre;
		}
		else if (res < 0.8f){
			currentPoint = currentPoint.pre.pre.pre.pre;
		}
		else{
			currentPoint = currentPoint.pre.pre.pre.pre.pre;
		}
	}


	/**
	 * Saves the offset from the enemy to the head point at the start of a leg; isPositive compares
	 * the live offset against it.
	 */
	public void setDirectionLine(){

		Point3f p1 = destPoints.get(0).point;
		destPositionToBoss.x = p1.x - enemy.leftBottomPoint.x;
		destPositionToBoss.z = p1.z - enemy.leftBottomPoint.z;
	}

	public boolean calculateSpeed(PointInfo info, float maxSpeed){
		boolean result;

		boolean isPositive;
		
		float dx = info.point.x - enemy.leftBottomPoint.x;
		float dz = info.point.z - enemy.leftBottomPoint.z;
		
		// Within 0.01 on both axes the enemy stops; the caller ignores the returned flag.
		if(Math.abs(dx) < 0.01f && Math.abs(dz) < 0.01f){
			enemy.speed.x = 0;
			enemy.speed.z = 0;
			result = false;
		}
		else{
			float s2 = dx * dx + dz * dz;
			
			float s = (float) Math.sqrt(s2);
			
			tempVector.x = info.point.x - enemy.leftBottomPoint.x;
			tempVector.z = info.point.z - enemy.leftBottomPoint.z;
			
			isPositive = isPositive();
			if(isPositive){
				// With k 1 and damp 0.1, starting from 0 at a distance of 5: (0 + 5) * 0.1 = 0.5,
				// then clamped to maxSpeed. Once past the point the distance is subtracted
				// instead, e.g. (0.5 - 0.3) * 0.1 = 0.02.
				togatherSpeed = (togatherSpeed + k * s) * damp;
			}
			else{
				togatherSpeed = (togatherSpeed - k * s) * damp;
			}
			
			if(Math.abs(togatherSpeed) > maxSpeed){
				if(togatherSpeed > 0){
					togatherSpeed = maxSpeed;
				}
				else {
					togatherSpeed = -maxSpeed;
				}
			}


			// Dividing the components by s turns the offset into a unit direction, so the speed
			// magnitude is the size of togatherSpeed, toward the point.
			enemy.speed.x = Math.abs(togatherSpeed) * dx / s;
			enemy.speed.z = Math.abs(togatherSpeed) * dz / s;
			enemy.speed.y = 0;

			result = true;
		}

		return result;
	}
	
	/**
	 * MOVE_DIRECTLY queues one normal stop. The other two modes first queue an intermediate point,
	 * either the target x at the enemy's current z or a shifted midpoint, and add nothing when
	 * enemy is null.
	 */
	public void moveTo(float x, float z, int type) {
		switch (type) {
		case MOVE_DIRECTLY :
			PointInfo info = new PointInfo(x, 0, z, true);
			destPoints.add(info);
			break;
		case MOVE_INDIRECTLY :
			if (enemy != null){
				destPoints.add(new PointInfo(x, 0, enemy.leftBottomPoint.z, false));
				destPoints.add(new PointInfo(x, 0, z, true));
			}
			
			break;
		case MOVE_INDIRECTLYWITHX :
			if (enemy != null){
				boolean enemyXPosition;
				if (enemy.leftBottomPoint.x < 0){
					enemyXPosition = true;
				}
				else {
					enemyXPosition = false;
				}
				
				float shift;
				if (enemyXPosition){
					shift = DIS_MOVE_SHIFT;
				}
				else {
					shift = -DIS_MOVE_SHIFT;
				}
				// The int cast applies to the sum before halving. Example: enemy x -1.4 and target
				// 1.5 sum to 0.1, giving 0, then +0.3 is added because the enemy's x is negative.
				int centerX = (int)(enemy.leftBottomPoint.x + x) / 2;
				int centerZ = (int)(enemy.leftBottomPoint.z + z) / 2;
				
				destPoints.add(new PointInfo(centerX + shift, 0, centerZ, false));
				destPoints.add(new PointInfo(x, 0, z, true));
			}
			
		default:
			break;
		}

	}


	/**
	 * Dot product of the live offset with the one saved by setDirectionLine; it stays positive
	 * until the enemy passes the point along that line.
	 */
	@Override
	public boolean isPositive() {

		return ((tempVector.x * destPositionToBoss.x +
				tempVector.z * destPositionToBoss.z) > 
				0);

	}

}
