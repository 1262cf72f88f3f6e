/*
 * Grenade screen effect. show plays a sound, resets a counter and shows a 12-region animation at
 * four times scale, while an update handler deals one round of damage to every object in the level
 * a few updates later. When the sequence ends, the sprite hides and GameMenuTopbar.canUseGrenade
 * is set to true. init must be called once before show or reload.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenuTopbar;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;

import java.util.ArrayList;

public class GrenadeScreen
{
	public static final String GRENADE_SCREEN_STRING = "grenade_screen";

	public ShiftAnimitedSprite2D sprite;
	public ShiftFrameSequence2D frame;
	public int count;
	public boolean isUpdate = false;

	public void init()
	{
		frame = new ShiftFrameSequence2D(ResourcesManager.getInstance().getRegions(GRENADE_SCREEN_STRING, 12),
				new Action(9), new int[]
						{ 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 }, Constant.GRENAD_SCREEN_ORIGINAL_WIDTH, 
						Constant.GRENAD_SCREEN_ORIGINAL_HEIGHT,Constant.GRENAD_SCREEN_LEFT, 
						Constant.GRENAD_SCREEN_BOTTOM,Constant.GRENAD_SCREEN_INFO, 0.3f);
		frame.setFrameSequenceEndLis(new FrameSequenceListener()
		{

			@Override
			public void notifySequenceEnd()
			{
				GameMenuTopbar.canUseGrenade = true;
				sprite.setVisible(false);
			}
		});
		sprite = new ShiftAnimitedSprite2D(new ShiftFrameSequence2D[] 
				{ frame });
		sprite.registeUpdate(new IUpdateHandler()
		{

			@Override
			public void onUpdate()
			{
				if (isUpdate)
				{
					// damage every object once, a few frames after the animation starts
					if (count > 10)
					{
						// count starts at 0 in show and grows by one per update, so this block
						// runs on the twelfth update after show, when count is 11. isUpdate is
						// then cleared, so the damage fires only once per show.
						ArrayList<AbsGameObject> objectList = App.game.levelManager.currentLevel.objectList;
						int size = objectList.size();
						// If getAutoAdd returned 40 for the current rating, each object would lose
						// 40 * 3 + 1000 = 1120 HP. The value is computed at the moment of damage,
						// so it uses the rating current then.
						int damage = Constant.getAutoAdd(30, 10, 5, 5, Profile.currentRating) * 3 + 1000;
						for (int i = 0; i < size; i++)
						{
							AbsGameObject obj = objectList.get(i);
							obj.cutHp(damage, true);
						}
						isUpdate = false;
					}
					count++;
				}
			}
		});
	}
	
	public void reload()
	{
		frame.initForDynamicLoad(ResourcesManager.getInstance().getRegions(GRENADE_SCREEN_STRING, 12));
	}

	/**
	 * Sets isUpdate and restarts count so the next update begins the damage countdown from zero.
	 */
	public void show()
	{
		SoundManager.play(427);
		isUpdate = true;
		count = 0;
		sprite.setVisible(true);
		sprite.setScaleSelf(4f);
		sprite.moveFootTo(427, 10);
	}
}
