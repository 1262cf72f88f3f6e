/*
 * Holds the shared state of a game object that sits in world space at its left-bottom point. Each
 * step, addSpeed adds gravity to speed and move adds speed to the point. calculate then projects
 * the point through a camera into screen left/bottom and an on-screen size. compareTo sorts hidden
 * objects first, then visible ones by rising z. Subclasses supply hit testing and damage, and
 * every constructor takes the next index from a static counter shared by all instances.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.game.App;

import javax.vecmath.Point3f;
import javax.vecmath.Point4f;
import javax.vecmath.Tuple3f;
import javax.vecmath.Vector3f;

public  abstract class AbsGameObject implements Comparable<AbsGameObject>{
	//////////
	//statics
	//////////
	public static int instanceCount = 0;
	
	public abstract boolean hit(float hitPositionX, float hitPositionY, int attackRadius, int attackHurt);
	public abstract void handleExplosionHurt(int attackHurt, boolean isSplashHurt);
	
	public GameNode2D gameNode;
	public Sprite2D sprite2D;
	public float footPositionY;
	public float footPositionX;
	public float pictureHeight;
	public float height;  //真实的高度 
	public float scaledHeight;
	public float scale;
	public float size;
	public int hp;
	public float originalWidth;
	public float originalHeight;
	public boolean isVisible = true;
	public float left;
	public float bottom;
	public int origanlHp;
	public float innerScale = 1;
	public float innerSmallScale = 1;
	public float preScale = 1;
	public float subPreScale = 1;
	public float perMultiInnerScale = 1;
	public ShiftAnimitedSprite2D sprite;
	public int type;
	public int category;
	public int index;
	/**
	 * This is the world-space anchor. Its w stays 0 from the constructor until setWorldPosition
	 * sets it to 1.
	 */
	public Point4f leftBottomPoint;
	/**
	 * Output of calculate: the camera-transformed anchor, whose x and y become left and bottom.
	 */
	public Point4f leftBottomPointShow;
	
	public Vector3f speed;
	public Vector3f gravity;
	public Vector3f assistVector;
	public Point3f realHitPoint;
	public GameNode2D shootEffectNode;

	public AbsGameObject(){
		index = instanceCount;
		instanceCount++;
		leftBottomPoint = new Point4f();
		leftBottomPointShow = new Point4f();
		speed = new Vector3f();
		gravity = new Vector3f();
		assistVector = new Vector3f();
		realHitPoint = new Point3f();
	}
	
	public void setHeight(){
		// scaledHeight is only refreshed here, so changing innerScale later has no effect until
		// setHeight runs again; pictureHeight 686 with innerScale 1.5 gives height 2 and
		// scaledHeight 3.
		height = pictureHeight / 343.0f;
		scaledHeight = height * innerScale;
	}

	public void setWorldPosition(float worldX ,float worldY, float worldZ){
		leftBottomPoint.set( worldX, worldY, worldZ, 1.0f);
	}
	
	/**
	 * Adds the current speed once per call; calling addSpeed before move each step makes gravity
	 * accelerate the object.
	 */
	public void move() {
		leftBottomPoint.x += speed.x;
		leftBottomPoint.y += speed.y;
		leftBottomPoint.z += speed.z;
	}	
	
	public void dieMoveBack(){
		leftBottomPoint.z -= 0.12f;
	}
	
	public void addSpeed() {
		speed.x += gravity.x;
		speed.y += gravity.y;
		speed.z += gravity.z;
	}
	
	/**
	 * The transform uses the passed camera, but size is measured with ViewCamara.getInstance();
	 * calculate must run after any move to keep left, bottom and size current.
	 */
	public void calculate(ViewCamara camara) {
		camara.applyDisplayTransform(leftBottomPoint, leftBottomPointShow);
		left = leftBottomPointShow.x;
		bottom = leftBottomPointShow.y;
		
		size = ViewCamara.getInstance().getLength(leftBottomPoint, scaledHeight);
	}
	
	/**
	 * Keeps the node and the field in step, because compareTo reads gameNode.isVisible() rather
	 * than isVisible.
	 */
	public void setVisible(boolean tag){
		gameNode.setVisible(tag);
		this.isVisible = tag;
	}
	
	/**
	 * A hidden object sorts before a visible one, and two hidden objects compare equal. Two
	 * visible objects with z 2 and 5 give -1, so the nearer-z one comes first.
	 */
	@Override
	public int compareTo(AbsGameObject another) {//按照Z轴小到大的顺序排
		if(gameNode.isVisible()){
			if(another.gameNode.isVisible()){
				if(this.leftBottomPoint.z > another.leftBottomPoint.z){
					return 1;
				}
				if(this.leftBottomPoint.z == another.leftBottomPoint.z){
					return 0;
				}
				return -1;
			}else{
				return 1;
			}
		}else{
			if(another.gameNode.isVisible()){
				return -1;
			}else{
				return 0;
			}
		}
	}
	
	/**
	 * distX is a per-axis box bound checked first, while distY is compared with the squared
	 * distance. Offsets (1,1,1) with distX 2 and distY 4 pass the box, and the squared distance 3
	 * < 4 returns true.
	 */
	public boolean isCloseTo(Tuple3f point, float distX, float distY){
		float distanceX = leftBottomPoint.x - point.x;
		float distanceY = leftBottomPoint.y - point.y;
		float distanceZ = leftBottomPoint.z - point.z;
		if(Math.abs(distanceX) < distX && Math.abs(distanceY) < distX && Math.abs(distanceZ) < distX){
			float dist = distanceX * distanceX + distanceY * distanceY + distanceZ * distanceZ;
			if(dist < distY){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Does nothing when no effect node is attached; note that create receives hurtType first, then
	 * hitType.
	 */
	public void addShootEffect(float worldX, float worldY, float worldZ, int hitType, int hurtType){
		if(shootEffectNode != null){
			ShootEffect shootEffect = App.instance.shootEffectCreater.create(hurtType, hitType);
			shootEffectNode.addChild(shootEffect.gameNode);
			shootEffect.show(worldX, worldY, worldZ);
		}
	}
	
	public abstract void cutHp(final int spreadAttackHurt, boolean isNeedBlood);
}
