/*
 * Draws one weapon entry of the gallery: a box whose texture shows the locked or unlocked state,
 * the gun's small picture and name, a level badge, and a selection frame drawn on request. A click
 * on the box makes this gun current and moves the gallery's selection to it, then asks the weapon
 * menu to refresh. During the tutorial only slot 0 reacts.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.ui.Gallery2Item;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.Gun;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;

public class WeaponListItem extends Gallery2Item
{

	public static final int STATE_LOCKED = 1;
	public static final int STATE_UNLOCKED = 2;

	private Sprite2D _weaponBox;
	private Sprite2D _weaponBoxSeleted;
	private Sprite2D _weaponSprite;
	private Sprite2D _weaponText;
	private int _index;
	private Gun _gun;
	/**
	 * Written by setState with STATE_LOCKED or STATE_UNLOCKED.
	 */
	public int initState;
	public int currentState;

	private Sprite2D _lv;
	private TextSprite _lvNum;

	public WeaponListItem(final Gun gun, final int index, final WeaponListGallery gallery)
	{
		_gun = gun;
		_index = index;

		_weaponBox = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("weanpon_bg_lock"));
		_weaponBoxSeleted = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("weanpon_bg_select"));
		_weaponSprite = new Sprite2D(gun.smallTexture);
		_weaponText = new Sprite2D(gun.nameTexture);

		_lv = new Sprite2D(ResourcesManager.getInstance().getMenuRegion("weapon_lv"));
		_lvNum = new TextSprite(ResourcesManager.getInstance().getMenuRegions("menu", 11), "0123456789-");
		_lvNum.setScaleSelf(0.65f);

		this.addChild(_weaponBox);
		this.addChild(_weaponSprite);
		this.addChild(_weaponText);
		this.addChild(_lv);
		this.addChild(_lvNum);
		this.addChild(_weaponBoxSeleted);

		_weaponBox.moveTo(108, 0);
		_weaponBoxSeleted.moveTo(108, 0);
		_weaponSprite.scaleSelf(0.6f);
		_weaponSprite.moveTLTo(15, 48);
		_weaponText.moveTo(166, -28);

		_lv.moveTo(42, -28);
		_lvNum.moveTo(62, -28);

		// Picks the box texture. The frame stays hidden until setSelected is called.
		if (gun.isUnlocked)
			setState(STATE_UNLOCKED);
		else
			setState(STATE_LOCKED);

		_weaponBoxSeleted.setVisible(false);

		// Sets up the level badge at creation, so a gun that can't be unlocked yet shows its level
		// at once.
		checkUnlock();

		_weaponBox.registeClickListener(new FClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				SoundManager.play(400);

				// In the tutorial, clicks on every slot except 0 are ignored, and slot 0 first
				// advances the tutorial before the normal selection runs.
				if (Profile.isTutorial)
				{
					if (_index != 0)
						return;
					else
					{
						TutorialManager.getInstance().buyM92F();
					}
				}

				// The order matters: the current gun is set before the menu refresh so the refresh
				// shows it, and setIndex must come before resetItemState so the previous item's
				// frame is the one hidden.
				GunDatas.currentGun = GunDatas.guns[_index];
				gallery.setIndex(_index);
				setSelected();
				checkUnlock();
				gallery.resetItemState();
				App.menu.weaponAndStoreMenu.weaponMenu.refresh();
			}
		});
	}

	public void checkUnlock()
	{
		// Example: a locked gun with unlockLevel 5 shows "5" while currentRating is 3, and its
		// badge hides once the rating reaches 5 or the gun is unlocked.
		if (_gun.isUnlocked || _gun.unlockLevel <= Profile.currentRating)
		{
			_lv.setVisible(false);
			_lvNum.setVisible(false);
		}
		else
		{
			_lv.setVisible(true);
			_lvNum.setVisible(true);
			_lvNum.setText(_gun.unlockLevel + "");
		}
	}

	@Override
	public void onFocusChanged(boolean focus)
	{

	}

	@Override
	public void onItemStop()
	{

	}

	public void disSeleted()
	{
		_weaponBoxSeleted.setVisible(false);
	}

	/**
	 * Any value other than the two state constants is still stored but leaves the box texture
	 * unchanged.
	 */
	public void setState(int state)
	{
		this.initState = state;
		switch (state)
		{
		case STATE_LOCKED:
			_weaponBox.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("weanpon_bg_lock"));
			break;
		case STATE_UNLOCKED:
			_weaponBox.setTextureRegion(ResourcesManager.getInstance().getMenuRegion("weanpon_bg_unlock"));
			break;
		}

	}

	public void setSelected()
	{
		_weaponBoxSeleted.setVisible(true);
	}

}
