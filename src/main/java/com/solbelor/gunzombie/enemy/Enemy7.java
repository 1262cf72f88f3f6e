/*
 * Defines an enemy with walk, attack and dying sequences whose attack also places an attack stick
 * at the sprite's center. initFrames builds three sequences into one sprite and makes frame 3 of
 * the attack cost the player blood. reloadFrames re-binds the sequences using the same names and
 * counts. Every sequence's first frame is the first walk region, through the private getRegions.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class Enemy7 extends AbsEnemy
{

	public Enemy7()
	{
		this.type = 7;
		bloodAfterAttack = 10;
	}

	public void attack()
	{
		this.setAction(7);
		// Uses the sprite's center, so the sprite from initFrames must exist before attack is
		// called.
		App.game.levelManager.putAttackStick(this.sprite.centerX(),this.sprite.centerY());
	}

	public void initFrames()
	{
		walkFrame = new ShiftFrameSequence2D(getRegions("enemy7_w", 8),
				new Action(0), new int[] 
		{ 4, 4, 4, 4, 4, 4, 4, 4 }, 1000, 1000,
				Constant.ENEMY7_FOOT_LEFT,Constant.ENEMY7_FOOT_BOTTOM, Constant.ENEMY7_WALK_INFO,this.preScale);

		attackFrame = new ShiftFrameSequence2D(getRegions("enemy7_a", 6),
				new Action(7, 3), new int[] { 4, 4, 4, 4, 4, 4 }, 1000, 1000,
				Constant.ENEMY7_FOOT_LEFT,Constant.ENEMY7_FOOT_BOTTOM, Constant.ENEMY7_ATTACK_INFO,this.preScale);

		dyeFrame = new ShiftFrameSequence2D(getRegions("enemy7_d", 8),
				new Action(5, 3), new int[] 
		{ 2, 3, 4, 5, 5, 4, 4, 3}, 1000, 1000, Constant.ENEMY7_FOOT_LEFT,Constant.ENEMY7_FOOT_BOTTOM, Constant.ENEMY7_DIE_INFO,this.preScale);

		this.sprite = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[]
		{this.walkFrame,this.attackFrame,this.dyeFrame});

		// At frame 3 of the attack, the player loses blood equal to this enemy's damage.
		this.attackFrame.setSpecifyListener(3, new SpecifyFrameListener()
		{
			public void evoke()
			{
				SoundManager.playZombieAttack();
				Profile.changeBlood(-Enemy7.this.damage);
				App.game.levelManager.putAttackBlood();
			}
		});
	}
	
	public void setThrowPositionAndOriginalWidth()
	{
		this.throwPositionX=0;
		this.throwPositionY=0;
		
		this.footPositionX=Constant.ENEMY7_FOOT_LEFT;
		this.footPositionY=Constant.ENEMY7_FOOT_BOTTOM;
		
		this.originalWidth=1000.0F;
		this.originalHeight=1000.0F;
	}
	
	

	/**
	 * Counts 8, 6 and 8 must match initFrames so each sequence keeps as many regions as it was
	 * built with.
	 */
	public void reloadFrames()
	{
		this.walkFrame.initForDynamicLoad(getRegions("enemy7_w",8));
		this.attackFrame.initForDynamicLoad(getRegions("enemy7_a",6));
		this.dyeFrame.initForDynamicLoad(getRegions("enemy7_d",8));
	}
	
	private static final String WALK_STRING="enemy7_w";
	private static final String ATTACK_STRING="enemy7_a";
	private static final String DIE_STRING="enemy7_d";
	
	// every sequence starts with the first walk frame
	private TextureRegion[] getRegions(String pre,int num)
	{
		TextureRegion[] result=new TextureRegion[num];
		result[0]= ResourcesManager.getInstance().getRegion(WALK_STRING+"_0");
		for(int i=1;i<num;i++)
		{
			result[i]=ResourcesManager.getInstance().getRegion(pre+"_"+i);
		}
		return result;
			
	}

	public void setPreScales()
	{
		this.preScale = 0.79F;
		// 1 / 0.79 gives about 1.2658.
		this.subPreScale = 1.0F / this.preScale;
	}

	public void setInnerNormalScale()
	{
		this.innerScale = 1.27F;
		// Reads preScale, so setPreScales must run first; 1.27 × 0.79 ≈ 1.0033.
		this.perMultiInnerScale = this.innerScale * this.preScale;
	}
}
