/*
 * Defines an enemy that walks, attacks, throws an object and has forward and backward dying
 * animations, all built from texture regions fetched by name. initFrames builds six frame
 * sequences into one sprite and hooks listeners: the throw sequence spawns a thrown object at
 * frame 5, and the attack sequence costs the player blood at frame 3. reloadFrames later re-binds
 * the same sequences to freshly fetched regions. initFrames reads preScale, so setPreScales must
 * run before it for the sequences to get this enemy's scale.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;

import javax.vecmath.Point4f;

public class Enemy3 extends AbsEnemy
{
	public Enemy3()
	{
		this.type = 4;
		this.bloodAfterAttack = 10;
	}

	/**
	 * 7 matches the Action id given to attackFrame in initFrames.
	 */
	public void attack()
	{
		this.setAction(7);
	}

	public void initFrames()
	{
		// Each sequence gets a region name and count, an Action id, one int per region, a 500 by
		// 600 frame size equal to originalWidth and originalHeight, the foot anchor, an info
		// constant and preScale.
		walkFrame = new ShiftFrameSequence2D(ResourcesManager
				.getInstance().getRegions("enemy3_w", 8), new Action(0), new int[] 
		{ 4, 4, 4, 4, 4, 4, 4, 4 }, 500, 600,
				Constant.ENEMY3_FOOT_LEFT,Constant.ENEMY3_FOOT_BOTTOM, Constant.ENEMY3_WALK_INFO,this.preScale);

		attackFrame = new ShiftFrameSequence2D(ResourcesManager
				.getInstance().getRegions("enemy3_a", 6), new Action(7, 3),
				new int[] { 3, 3, 3, 3, 3, 3 }, 500, 600,
				Constant.ENEMY3_FOOT_LEFT,Constant.ENEMY3_FOOT_BOTTOM, Constant.ENEMY3_ATTACK_INFO,this.preScale);

		dyeFrame = new ShiftFrameSequence2D(ResourcesManager
				.getInstance().getRegions("enemy3_d_forward", 7), new Action(5, 3), new int[] 
		{3, 3, 3, 3, 3, 3, 3 }, 500, 600, Constant.ENEMY3_FOOT_LEFT,Constant.ENEMY3_FOOT_BOTTOM, Constant.ENEMY3_DYE_FORWARD_INFO,this.preScale);

		dyeBackFrame = new ShiftFrameSequence2D(ResourcesManager
				.getInstance().getRegions("enemy3_d_back", 5), new Action(6, 3), new int[] 
		{ 3, 3, 3, 3, 3 }, 500, 600,
				Constant.ENEMY3_FOOT_LEFT,Constant.ENEMY3_FOOT_BOTTOM, Constant.ENEMY3_DYE_BACK_INFO,this.preScale);

		// The stop sequence is only the first walk region and passes no per-region array.
		stopFrame = new ShiftFrameSequence2D(ResourcesManager
				.getInstance().getRegions("enemy3_w", 1), new Action(2, 3),
				500, 600, Constant.ENEMY3_FOOT_LEFT,Constant.ENEMY3_FOOT_BOTTOM, Constant.ENEMY3_STOP_INFO,this.preScale);

		throwFrame = new ShiftFrameSequence2D(ResourcesManager
				.getInstance().getRegions("enemy3_throw", 7),
				new Action(3, 3), new int[] { 2, 2, 2, 2, 2, 2, 2 }, 500, 600,
				Constant.ENEMY3_FOOT_LEFT,Constant.ENEMY3_FOOT_BOTTOM, Constant.ENEMY3_THROW_INFO,this.preScale);

		this.sprite = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[] 
				{ this.walkFrame, this.attackFrame, this.dyeFrame,
						this.dyeBackFrame, this.throwFrame, this.stopFrame });

		// When the throw sequence ends, the sprite's translateX is called.
		this.throwFrame
				.setFrameSequenceEndLis(new FrameSequenceListener()
				{
					public void notifySequenceEnd()
					{
						Enemy3.this.sprite.translateX();
					}
				});

		// At frame 5 of the throw, the thrown object's start point is derived from this enemy's
		// left-bottom point.
		this.throwFrame.setSpecifyListener(5, new SpecifyFrameListener()
		{
			public void evoke()
			{
				ThrowObject throwObject = ThrowObjectCreater
						.getInstance().create(Enemy3.this);
				Point4f leftBottom = Enemy3.this.leftBottomPoint;
				// The pixel gap between throw point and foot is divided by 343 to get a world
				// offset; throwPosition is 0, so if footPositionX were 100 the offset would be
				// -100/343, about -0.29.
				float startX = leftBottom.x
						+ (Enemy3.this.throwPositionX - Enemy3.this.footPositionX)
						/ 343.0F;
				// Y subtracts the other way round because pixel Y and world Y run in opposite
				// directions.
				float startY = leftBottom.y
						+ (Enemy3.this.footPositionY - Enemy3.this.throwPositionY)
						/ 343.0F;
				float startZ = leftBottom.z;

				throwObject.throwMe(startX, startY, startZ, 0.3f);
				App.game.levelManager.currentLevel
						.addObject(throwObject);
			}
		});

		// At frame 3 of the attack, the player loses blood equal to this enemy's damage.
		this.attackFrame.setSpecifyListener(3, new SpecifyFrameListener()
		{
			public void evoke()
			{
				SoundManager.playZombieAttack();
				Profile.changeBlood(-Enemy3.this.damage);
				App.game.levelManager.putAttackBlood();
			}
		});
	}

	/**
	 * Names and counts must stay the same as in initFrames, so each sequence gets as many regions
	 * as it was built with.
	 */
	public void reloadFrames()
	{
		this.walkFrame.initForDynamicLoad(ResourcesManager
				.getInstance().getRegions("enemy3_w", 8));
		this.attackFrame.initForDynamicLoad(ResourcesManager
				.getInstance().getRegions("enemy3_a", 6));
		this.dyeFrame.initForDynamicLoad(ResourcesManager
				.getInstance().getRegions("enemy3_d_forward", 7));
		this.dyeBackFrame.initForDynamicLoad(ResourcesManager
				.getInstance().getRegions("enemy3_d_back", 5));
		this.stopFrame.initForDynamicLoad(ResourcesManager
				.getInstance().getRegions("enemy3_w", 1));
		this.throwFrame.initForDynamicLoad(ResourcesManager
				.getInstance().getRegions("enemy3_throw", 7));
	}

	public void setPreScales()
	{
		this.preScale = 0.7F;
		// 1 / 0.7 gives about 1.4286.
		this.subPreScale = 1.0F / this.preScale;
	}

	public void setInnerNormalScale()
	{
		this.innerScale = 1.5F;
		// Reads preScale, so setPreScales must run first; 1.5 × 0.7 = 1.05.
		this.perMultiInnerScale = this.innerScale * this.preScale;
	}

	public void setThrowPositionAndOriginalWidth()
	{
		this.throwPositionX=0;
		this.throwPositionY=0;
		
		this.footPositionX=Constant.ENEMY3_FOOT_LEFT;
		this.footPositionY=Constant.ENEMY3_FOOT_BOTTOM;
		
		this.originalWidth=500.0F;
		this.originalHeight=600.0F;
	}
}
