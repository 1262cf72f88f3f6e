/*
 * Defines an enemy that carries a shield and has walk, attack, dying and explosion sequences. Its
 * attack sequence reuses the walk regions and walk info, so attacking looks like walking. Hit
 * testing checks the shield polygon first, then the head, then the body, so only one part is
 * scored per shot. A private getRegions builds every sequence with the first walk region as its
 * first frame.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.enemy.border.Borders;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.Polygon;

public class Enemy6 extends AbsEnemy
{
	public Enemy6()
	{
		this.type = 6;
		this.bloodAfterAttack = 10;
	}

	public void attack()
	{
		// 7 matches the Action id given to attackFrame.
		this.setAction(7);
	}

	public void initFrames()
	{
		walkFrame = new ShiftFrameSequence2D(getRegions("enemy6_w", 7),
				new Action(0), new int[] { 2, 2, 2, 2, 2, 2, 2 }, 1000, 1000,
				Constant.ENEMY6_FOOT_LEFT,Constant.ENEMY6_FOOT_BOTTOM, Constant.ENEMY6_WALK_INFO,this.preScale);

		attackFrame = new ShiftFrameSequence2D(getRegions("enemy6_w", 7),
				new Action(7), new int[] { 2, 2, 2, 2, 2, 2, 2 }, 1000, 1000,
				Constant.ENEMY6_FOOT_LEFT,Constant.ENEMY6_FOOT_BOTTOM, Constant.ENEMY6_WALK_INFO,this.preScale);
		dyeFrame = new ShiftFrameSequence2D(getRegions("enemy6_die", 5),
				new Action(5, 3), new int[] { 2, 5, 5, 5, 5 }, 1000, 1000,
				Constant.ENEMY6_FOOT_LEFT,Constant.ENEMY6_FOOT_BOTTOM, Constant.ENEMY6_DIE_INFO,this.preScale);
		explosionFrame = new ShiftFrameSequence2D(getRegions("enemy6_explosion",
				10), new Action(8, 3), new int[] { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 },
				1000, 1000, Constant.ENEMY6_FOOT_LEFT,Constant.ENEMY6_FOOT_BOTTOM,
				Constant.ENEMY6_EXPLOSION_INFO,this.preScale);

		// There is no throw or backward dying sequence; the explosion sequence carries Action id
		// 8.
		this.sprite = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[]
		{ this.walkFrame, this.attackFrame, this.dyeFrame,this.explosionFrame });
	}

	/**
	 * The point (disToLeft, disToBottom) is tested against polygons taken for the current frame;
	 * if no polygon holds it, no field is changed.
	 */
	public void checkIsHitAndShowBlood(Borders b, int frameIndex, int gunType)
	{
		Polygon body6 = b.getBody(frameIndex);
		Polygon head6 = b.getHead(frameIndex);
		Polygon shield6 = b.getShield(frameIndex);
		// A shield hit sets shootWhere to 2 and shows blood only when
		// Profile.bonusIsEquippedState[1] is set.
		if (shield6.contain(this.disToLeft, this.disToBottom))
		{
			this.shootWhere = 2;
			SoundManager.playRandom(414, 415);
			this.isHit = true;
			if (Profile.bonusIsEquippedState[1])
				this.showBloodEffect = true;
			else
				this.showBloodEffect = false;
		}
		else if (head6.contain(this.disToLeft, this.disToBottom))
		{
			// A head hit adds to both the total and per-level head-shot counts.
			this.shootWhere = 1;
			Profile.headShots++;Profile.currentLevelHeadShots++;
			this.showHeadShot();
			SoundManager.playHeadShoot();
			this.isHit = true;
			// For a gunType other than 0, showBloodEffect keeps whatever value it held before.
			if (gunType ==0)
				this.showBloodEffect = true;
		}
		else if (body6.contain(this.disToLeft, this.disToBottom))
		{
			this.shootWhere = 0;
			this.isHit = true;
			if (gunType ==0)
				this.showBloodEffect = true;
		}

	}

	public void reloadFrames()
	{
		this.walkFrame.initForDynamicLoad(getRegions("enemy6_w",7));
		this.attackFrame.initForDynamicLoad(getRegions("enemy6_w",7));
		this.dyeFrame.initForDynamicLoad(getRegions("enemy6_die",5));
		this.explosionFrame.initForDynamicLoad(getRegions("enemy6_explosion",10));
	}
	
	private static final String WALK_STRING="enemy6_w";
	private static final String DIE_STRING="enemy6_die";
	private static final String EXPLODE_STRING="enemy6_explosion";
	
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
		this.preScale = 0.5F;
		// 1 / 0.5 gives 2.0.
		this.subPreScale = 1.0F / this.preScale;
	}

	public void setInnerNormalScale()
	{
		this.innerScale = 2.3F;
		// Reads preScale, so setPreScales must run first; 2.3 × 0.5 = 1.15.
		this.perMultiInnerScale = this.innerScale * this.preScale;
	}

	public void setThrowPositionAndOriginalWidth()
	{
		this.throwPositionX=0;
		this.throwPositionY=0;
		
		this.footPositionX=Constant.ENEMY6_FOOT_LEFT;
		this.footPositionY=Constant.ENEMY6_FOOT_BOTTOM;
		
		// Matches the 1000 by 1000 frame size passed to every sequence in initFrames.
		this.originalWidth=1000.0F;
		this.originalHeight=1000.0F;
	}
}
