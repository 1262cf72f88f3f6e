/*
 * Slides in a panel showing the two equipped gun slots, and lets the player put
 * GunDatas.currentGun into either slot. show() and dismiss() only set the speed, direction and a
 * started flag; the per-frame update handler registered in the constructor does the actual motion.
 * When a slide ends, that handler turns touch back on for this panel after sliding in, or for the
 * weapon menu after sliding out. Choosing a slot updates GunDatas, redraws the slots, slides the
 * panel out and saves the gun data. During the first few opens, a text hint with two swinging
 * arrows points at the slot buttons.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.menu.module.FButton;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;

public class WeaponChangeMenu
{
	public GameNode2D gameNode;

	private FButton _closeButton;

	private Sprite2D _title;
	private Sprite2D _weapon1;
	private Sprite2D _weapon1Name;
	private Sprite2D _weapon2;
	private Sprite2D _weapon2Name;

	private FButton _weapon1ChangeButton;
	private FButton _weapon2ChangeButton;

	private Sprite2D _bg;

	public Sprite2D equipWord;
	public Arrow arrowUp, arrowDown;

	private boolean _isStarted = false;
	private boolean _direction = false;
	/**
	 * show() and dismiss() both reset this to 3 before a slide, and each frame adds 8 to it, so
	 * the panel speeds up as it moves.
	 */
	private float vx = 18f;

	public WeaponChangeMenu()
	{
		gameNode = new GameNode2D();

		gameNode.setVisible(false);

		createElement();
		moveElement();
		registerClick();

		gameNode.registeUpdate(new IUpdateHandler()
		{

			@Override
			public void onUpdate()
			{

				// Worked slide-in from x = 854: moves of 3, 11, 19 and so on give a total of 3n +
				// 4n(n - 1) after n frames. That is 473 at frame 11 and 564 at frame 12, so the
				// left edge passes 378 on frame 12 and is snapped back to it.
				if (_isStarted)
				{
					if (_direction)
					{
						gameNode.move(-vx, 0);
						vx = vx + 8;
						if (gameNode.left() <= 378)
						{
							gameNode.setTouchable(true);
							_isStarted = false;
							// Snapping removes the overshoot, so the panel always comes to rest at
							// left = 378.
							gameNode.moveTLTo(378, 0);
						}
					} else
					{
						gameNode.move(vx, 0);
						vx = vx + 8;

						// The panel is hidden once its left edge reaches 854, the same x where
						// show() places it before sliding in.
						if (gameNode.left() >= 854)
						{
							_isStarted = false;

							gameNode.setVisible(false);

							App.menu.weaponAndStoreMenu.weaponMenu
									.setTouchable(true);
						}
					}
				}
			}
		});
	}

	private void createElement()
	{
		_bg = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"weapon_store_change_bg"));

		_closeButton = new FButton(ResourcesManager.getInstance()
				.getMenuRegion("achieveMenuCloseDown"),
				ResourcesManager.getInstance().getMenuRegion(
						"achieveMenuCloseUp"));

		_title = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"weapon_store_currentgun"));

		_weapon1 = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"gun_ak"));
		_weapon2 = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"gun_ak"));

		_weapon1Name = new Sprite2D();
		_weapon2Name = new Sprite2D();

		_weapon1ChangeButton = new FButton(ResourcesManager.getInstance()
				.getMenuRegion("weapon_sotre_change"),
				ResourcesManager.getInstance().getMenuRegion(
						"weapon_sotre_change"));

		_weapon2ChangeButton = new FButton(ResourcesManager.getInstance()
				.getMenuRegion("weapon_sotre_change"),
				ResourcesManager.getInstance().getMenuRegion(
						"weapon_sotre_change"));

		equipWord = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
				"equip_gun_hint"));

		arrowUp = new Arrow();
		arrowDown = new Arrow();

		equipWord.setVisible(false);
	}

	private void moveElement()
	{
		gameNode.addChild(_bg);
		gameNode.addChild(_title);

		gameNode.addChild(_weapon1Name);
		gameNode.addChild(_weapon1);
		gameNode.addChild(_weapon1ChangeButton);

		gameNode.addChild(_weapon2Name);
		gameNode.addChild(_weapon2);
		gameNode.addChild(_weapon2ChangeButton);

		gameNode.addChild(_closeButton);

		gameNode.addChild(arrowUp);
		gameNode.addChild(arrowDown);

		gameNode.addChild(equipWord);

		_bg.moveBLTo(0, 0);

		// All children are placed relative to the background's top-left corner, after the
		// background has been put at the bottom-left origin.
		float x0 = _bg.left();
		float y0 = _bg.top();

		_title.moveTLTo(28 + x0, y0 - 9);

		_weapon1.moveTLTo(x0 + 54, y0 - 60);
		_weapon1Name.moveTLTo(x0 + 70, y0 - 80);
		_weapon1ChangeButton.moveTLTo(x0 + 252, y0 - 208);

		_weapon2.moveTLTo(x0 + 54, y0 - 268);
		_weapon2Name.moveTLTo(x0 + 70, y0 - 290);
		_weapon2ChangeButton.moveTLTo(x0 + 252, y0 - 412);

		_closeButton.moveTLTo(x0 - 25, y0 - 70);

		arrowUp.moveTo(609 + x0 - 377, y0 - 230);
		arrowDown.moveTo(609 + x0 - 377, y0 - 435);

		equipWord.moveTLTo(382 + x0 - 377, y0 - 262);
	}

	private void registerClick()
	{
		_weapon1ChangeButton.registeClickListener(new FClickListener()
		{
			@Override
			public void onClick(float x, float y)
			{
				SoundManager.play(400);

				FLog.e("devlog", "weapon1ChangeButton");

				// The gun that used to be in the slot loses its equipped flag first, unless it
				// still sits in the other slot.
				if (GunDatas.gunsEquipped[0] != null
						&& GunDatas.gunsEquipped[0] != GunDatas.gunsEquipped[1])
				{
					GunDatas.gunsEquipped[0].isEquipped = false;
				}

				// After both slots are updated, checkEquip() lets the weapon menu pick up the
				// changed flags; the panel then redraws and slides out, and the data is saved
				// last.
				GunDatas.gunsEquipped[0] = GunDatas.currentGun;
				GunDatas.currentGun.isEquipped = true;

				App.menu.weaponAndStoreMenu.weaponMenu.checkEquip();

				refresh();

				WeaponChangeMenu.this.dismiss();

				DBHelper.updateGunDatas();
			}
		});

		_weapon2ChangeButton.registeClickListener(new FClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				SoundManager.play(400);

				FLog.e("devlog", "weapon2ChangeButton");

				// Slot 1 follows the same rule as slot 0: the replaced gun keeps its equipped flag
				// if slot 0 still holds it. For example, with gun A in both slots, putting gun B
				// into slot 1 leaves A equipped.
				if (GunDatas.gunsEquipped[1] != null
						&& GunDatas.gunsEquipped[1] != GunDatas.gunsEquipped[0])
				{
					GunDatas.gunsEquipped[1].isEquipped = false;
				}

				GunDatas.gunsEquipped[1] = GunDatas.currentGun;
				GunDatas.currentGun.isEquipped = true;

				App.menu.weaponAndStoreMenu.weaponMenu.checkEquip();

				refresh();

				WeaponChangeMenu.this.dismiss();

				DBHelper.updateGunDatas();
			}
		});

		_closeButton.registeClickListener(new FClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
				SoundManager.play(400);
				WeaponChangeMenu.this.dismiss();
			}
		});
	}

	public void show()
	{
		vx = 3f;
		// The panel starts at x = 854, where a slide-out stops, and moves left.
		gameNode.moveTLTo(854, 0);
		gameNode.setVisible(true);
		_direction = true;
		_isStarted = true;

		// The weapon menu under the panel stays blocked until the update handler finishes a
		// slide-out.
		App.menu.weaponAndStoreMenu.weaponMenu.setTouchable(false);

		refresh();

		// The hint appears while GameData.equipHintNum is at most 4, and each showing increments
		// and saves the counter, so a counter starting at 0 gives five showings. It is never shown
		// during the tutorial.
		if (!Profile.isTutorial && GameData.equipHintNum <= 4)
		{
			showEquipHint();
			GameData.equipHintNum++;
			GameData.saveEquipNum();
		}
	}

	public void showEquipHint()
	{
		equipWord.setVisible(true);

		arrowDown.show();
		arrowUp.show();
	}

	public void dismissEquipHint()
	{
		equipWord.setVisible(false);

		arrowDown.dismiss();
		arrowUp.dismiss();
	}

	public void dismiss()
	{
		dismissEquipHint();

		// Touch stays off during the slide-out and comes back only when the next slide-in
		// completes.
		gameNode.setTouchable(false);
		vx = 3f;
		_isStarted = true;
		_direction = false;
	}

	public void refresh()
	{
		// A null slot hides that slot's gun image and name; a filled slot shows the gun's small
		// texture and name texture.
		if (GunDatas.gunsEquipped[0] == null)
		{
			_weapon1.setVisible(false);
			_weapon1Name.setVisible(false);
		} else
		{
			_weapon1.setVisible(true);
			_weapon1Name.setVisible(true);
			_weapon1.setTextureRegion(GunDatas.gunsEquipped[0].smallTexture);
			_weapon1Name.setTextureRegion(GunDatas.gunsEquipped[0].nameTexture);
		}

		if (GunDatas.gunsEquipped[1] == null)
		{
			_weapon2.setVisible(false);
			_weapon2Name.setVisible(false);
		} else
		{
			_weapon2.setVisible(true);
			_weapon2Name.setVisible(true);
			_weapon2.setTextureRegion(GunDatas.gunsEquipped[1].smallTexture);
			_weapon2Name.setTextureRegion(GunDatas.gunsEquipped[1].nameTexture);
		}
	}

	/**
	 * A node holding one arrow sprite; once shown, the arrow swings left and right about the
	 * node's own x position.
	 */
	static class Arrow extends GameNode2D
	{
		public Sprite2D arrow;
		public float x, y;
		public float speed;
		public float k = 0.08f;

		public Arrow()
		{
			arrow = new Sprite2D(ResourcesManager.getInstance().getRegion(
					"equip_gun_arrow"));
			addChild(arrow);
			registeUpdate(new IUpdateHandler()
			{

				@Override
				public void onUpdate()
				{
					update();
				}
			});

			setVisible(false);
		}

		public void setAnchor(int x, int y)
		{
			moveTo(x, y);
		}

		public void show()
		{
			// Starting the arrow 10 units to the right of the node, with zero speed, is what gives
			// the spring its swing.
			arrow.moveTo(this.translateX() + 10, this.translateY());
			speed = 0;

			setVisible(true);
		}

		public void dismiss()
		{
			setVisible(false);
		}

		// Spring motion of the arrow around the node's anchor
		public void update()
		{
			// Speed grows with the gap between node and arrow, and there is no damping term. With
			// k = 0.08 and the 10-unit start, the arrow keeps swinging roughly 10 units to either
			// side.
			speed += k * (this.translateX() - arrow.translateX());
			arrow.move(speed, 0);
		}
	}
}
