/*
 * Sets up one boss enemy. It builds walk, throw, die and stop animations from named texture
 * regions and plays a sound on one die frame. It also sets forward speeds, scales and the throw
 * and foot anchors. reloadFrames refills the four sequences that initFrames creates, so initFrames
 * must run first.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class Boss2 extends AbsEnemy {
	private static final String WALK_STRING = "enemy5_w";
	private static final String THROW_STRING = "enemy5_throw";
	private static final String DIE_STRING = "enemy5_die";

	public Boss2() {
		type = 5;
	}

	@Override
	public void attack() {
		// Passes 7, the same first value given to the attack sequence's Action in initFrames.
		setAction(7);
	}

	@Override
	public void initFrames() {
		// Every sequence uses a 1000 by 1000 frame, matching originalWidth and originalHeight
		// below. Each delay array has one entry per region, so the walk cycle sums to 14 units,
		// the throw to 12 and the die to 15.
		walkFrame = new ShiftFrameSequence2D(getRegions(
				Boss2.WALK_STRING, 7), new Action(0), new int[] { 2, 2, 2, 2, 2,
				2, 2 }, 1000,
				1000, Constant.BOSS2_FOOT_LEFT, Constant.BOSS2_FOOT_BOTTOM,
				Constant.BOSS2_WALK_INFO, preScale);

		attackFrame = new ShiftFrameSequence2D(getRegions(Boss2.THROW_STRING,
				7), new Action(7, 3),
				new int[] { 3, 2, 2, 2, 1, 1, 1 }, 1000,
				1000, Constant.BOSS2_FOOT_LEFT, Constant.BOSS2_FOOT_BOTTOM,
				Constant.BOSS2_THROW_INFO, preScale);

		dyeBackFrame = new ShiftFrameSequence2D(
				getRegions(Boss2.DIE_STRING, 7), new Action(
						6, 3), new int[] { 4, 3, 3, 2,
						1, 1, 1 }, 1000, 1000,
				Constant.BOSS2_FOOT_LEFT, Constant.BOSS2_FOOT_BOTTOM, Constant.BOSS2_DIE_INFO, preScale);

		stopFrame = new ShiftFrameSequence2D(getStopRegions(),
				new Action(2, 3),
				1000, 1000,
				Constant.BOSS2_FOOT_LEFT, Constant.BOSS2_FOOT_BOTTOM, Constant.BOSS2_DIE_INFO, preScale);

		// The array order fixes each sequence's position in the sprite: walk 0, attack 1, die 2,
		// stop 3.
		sprite = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[] {
				walkFrame, attackFrame, dyeBackFrame, stopFrame });

		// Plays a sound when the die sequence reaches its frame at position 3.
		dyeBackFrame.setSpecifyListener(3, new SpecifyFrameListener() {
			@Override
			public void evoke() {
				SoundManager.play(409);
			}
		});

	}

	@Override
	public void setNormalData() {
		// super runs first, so the speed fields assigned after it are the values that remain;
		// movement is along z only.
		super.setNormalData();
		speedForward = 0.08f;
		speed.z = speedForward;
		speed.x = 0;
		speed.y = 0;
		jumpInterval = 75;
	}

	@Override
	public void setFastData() {
		super.setFastData();
		speedForward = 0.15f;
		speed.z = speedForward;
		speed.x = 0;
		speed.y = 0;
		jumpInterval = 75;
	}

	@Override
	public void reloadFrames() {
		walkFrame.initForDynamicLoad(getRegions(Boss2.WALK_STRING, 7));
		attackFrame.initForDynamicLoad(getRegions(Boss2.THROW_STRING, 7));
		dyeBackFrame.initForDynamicLoad(getRegions(Boss2.DIE_STRING, 7));
		stopFrame.initForDynamicLoad(getStopRegions());
	}

	// The first frame of every sequence is the first walk frame.
	private TextureRegion[] getRegions(String pre, int num) {
		// num must be at least 1 because slot 0 is always written. With pre enemy5_throw and num
		// 7, the names are enemy5_w_0, then enemy5_throw_1 to enemy5_throw_6.
		TextureRegion[] result = new TextureRegion[num];
		result[0] = ResourcesManager.getInstance().getRegion(
				Boss2.WALK_STRING + "_" + 0);
		for (int i = 1; i < num; i++) {
			result[i] = ResourcesManager.getInstance().getRegion(
					pre + "_" + i);
		}
		return result;
	}

	public TextureRegion[] getStopRegions() {
		TextureRegion[] result = new TextureRegion[1];
		result[0] = ResourcesManager.getInstance().getRegion(
				Boss2.WALK_STRING + "_" + 0);
		return result;
	}

	@Override
	public void setPreScales() {
		preScale = 0.8f;
		// 0.8 gives 1.25, its reciprocal.
		subPreScale = 1.0f / preScale;
	}

	@Override
	public void setInnerNormalScale() {
		innerScale = 1.75f;
		// Reads preScale, so setPreScales must have run first; 1.75 times 0.8 gives 1.4.
		perMultiInnerScale = innerScale * preScale;
	}

	@Override
	public void setThrowPositionAndOriginalWidth() {
		throwPositionX = 178;
		throwPositionY = 154;
		// The foot anchor reuses the constants passed to every frame sequence.
		footPositionX = Constant.BOSS2_FOOT_LEFT;
		footPositionY = Constant.BOSS2_FOOT_BOTTOM;
		originalWidth = 1000;
		originalHeight = 1000;
	}
}
