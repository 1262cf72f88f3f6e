/*
 * Builds and runs a shop page of seven bonus buttons and a row of five count badges, all read from
 * and written back to Profile's bonus arrays. The constructor creates and lays out both groups,
 * then calls updateBonusInfo to match the saved profile. showMenu and dismissMenu fade the page
 * and block touches until the fade ends. A click runs buyBonus, which opens either a confirm
 * dialog or a no-money dialog. buy then charges gold, records the purchase, refreshes the view and
 * saves the profile.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class ShopAdditionMenu
{
	/**
	 * Texture prefixes by button index; each button loads prefix + "item" and prefix + "text".
	 */
	private static final String bonusNames[] =
	{ "shop_armor_", "shop_reload_", "shop_fire_", "shop_crit_", "shop_exp_",
			"shop_frate_", "shop_cash_" };
	/**
	 * Badge textures for the five counted bonuses; badge i shows Profile slot i + 2.
	 */
	private static final String bonusInfoNames[] =
	{ "shop_menu_double_fire", "shop_menu_double_exp",
			"shop_menu_double_frate", "shop_menu_double_gold",
			"shop_menu_critshot" };

	/**
	 * Maps a button index to its Profile bonus slot, e.g. button 3 uses slot 6 and button 0 uses
	 * slot 1; buyBonus, buy and the press test read this table.
	 */
	private static final int[] bonusBtnSequence =
	{ 1, 0, 2, 6, 3, 4, 5 };
	/**
	 * Holds the same mapping as bonusBtnSequence and is used for the lock checks in
	 * updateBonusInfo and the BonusBtn constructor, so both tables must change together.
	 */
	private static final int[] bonusBtnIndexMap =
	{ 1, 0, 2, 6, 3, 4, 5 };

	/**
	 * False while a show or dismiss fade is running, true otherwise.
	 */
	public boolean animationFinish = true;

	private BonusBtn[] _bonusBtn = new BonusBtn[7];
	private BonusInfo[] _bonusInfo = new BonusInfo[5];

	/**
	 * Root node attached to the parent; fading it fades both child groups.
	 */
	public GameNode2D gameNode = new GameNode2D();

	private GameNode2D _bonusBtnNode;
	private GameNode2D _infoNode;

	public ShopAdditionMenu(GameNode2D fatherNode)
	{
		fatherNode.addChild(gameNode);

		_bonusBtnNode = new GameNode2D();
		gameNode.addChild(_bonusBtnNode);
		// Buttons are built from the last index down, so they join _bonusBtnNode in the order 6 to
		// 0.
		for (int i = 6; i >= 0; i--)
		{
			_bonusBtn[i] = new BonusBtn(i);
			_bonusBtnNode.addChild(_bonusBtn[i].gameNode);
		}

		_infoNode = new GameNode2D();
		gameNode.addChild(_infoNode);
		for (int i = 0; i < 5; i++)
		{
			_bonusInfo[i] = new BonusInfo(i);
			_infoNode.addChild(_bonusInfo[i].sprite);
			_infoNode.addChild(_bonusInfo[i].numInfo);
		}

		// Two columns at x 82 and 380, with rows 85 px apart; button 6 sits alone in the left
		// column of the bottom row.
		_bonusBtn[0].gameNode.moveTLTo(82, 375);
		_bonusBtn[1].gameNode.moveTLTo(380, 375);
		_bonusBtn[2].gameNode.moveTLTo(82, 290);
		_bonusBtn[3].gameNode.moveTLTo(380, 290);
		_bonusBtn[4].gameNode.moveTLTo(82, 205);
		_bonusBtn[5].gameNode.moveTLTo(380, 205);
		_bonusBtn[6].gameNode.moveTLTo(82, 120);

		// Badges are spaced 59 px apart, and each count sits 4 px right of its badge, lower down
		// at y 50.
		_bonusInfo[0].sprite.moveTLTo(393, 98);
		_bonusInfo[1].sprite.moveTLTo(452, 98);
		_bonusInfo[2].sprite.moveTLTo(511, 98);
		_bonusInfo[3].sprite.moveTLTo(570, 98);
		_bonusInfo[4].sprite.moveTLTo(629, 98);

		_bonusInfo[0].numInfo.moveTLTo(397, 50);
		_bonusInfo[1].numInfo.moveTLTo(456, 50);
		_bonusInfo[2].numInfo.moveTLTo(515, 50);
		_bonusInfo[3].numInfo.moveTLTo(574, 50);
		_bonusInfo[4].numInfo.moveTLTo(633, 50);

		updateBonusInfo();
	}

	public void showMenu()
	{
		gameNode.setVisible(true);
		// Touch stays off until the fade-in ends, when the listener turns it back on.
		gameNode.setTouchable(false);
		animationFinish = false;
		// Fades the whole page from alpha 0 to 1 over a single segment of length 5.
		Animation.getInstance().executeColor(gameNode, new int[]
		{ 5 }, new float[][]
		{
		{ 1, 1, 1, 0 },
		{ 1, 1, 1, 1 } });
		gameNode.whenAnimationEnd(new AnimationEndListener()
		{
			@Override
			public void onAnimationEnd()
			{
				gameNode.setTouchable(true);
				animationFinish = true;
			}
		});
	}

	public void dismissMenu(final int nextState)
	{
		gameNode.setTouchable(false);
		animationFinish = false;
		
		// The badge row fades out in one segment, while the buttons hold full alpha for a segment
		// of 4 and then fade over 5, so the buttons finish last.
		Animation.getInstance().executeColor(_infoNode, new int[]
		{ 5 }, new float[][]
		{
		{ 1, 1, 1, 1 },
		{ 1, 1, 1, 0 } });

		Animation.getInstance().executeColor(_bonusBtnNode, new int[]
		{ 4, 5 }, new float[][]
		{	
		{ 1, 1, 1, 1 },
		{ 1, 1, 1, 1 },
		{ 1, 1, 1, 0 } });

		// The end listener is on the button group because its animation is the longer one; once it
		// ends, the page is hidden and the shop menu is shown with nextState.
		_bonusBtnNode.whenAnimationEnd(new AnimationEndListener()
		{
			@Override
			public void onAnimationEnd()
			{
				gameNode.setTouchable(true);
				gameNode.setVisible(false);
				animationFinish = true;
				
				App.menu.weaponAndStoreMenu.shopMenu.doShow(nextState);
			}
		});
	}

	/**
	 * Only reveals badges and unlocks buttons; nothing here hides a badge or relocks a button.
	 */
	public void updateBonusInfo()
	{
		for (int i = 0; i < 5; i++)
		{
			// Badge i reflects Profile slot i + 2, so badge 0 shows slot 2's count.
			if (!Profile.bonusIsLockState[i + 2])
			{
				_bonusInfo[i].show();
				_bonusInfo[i].numInfo
						.setText(String.valueOf(Profile.bonusNumInfo[i + 2]));
			}
		}
		for (int i = 0; i < 7; i++)
		{
			// For example, button 3 checks slot bonusBtnIndexMap[3] = 6.
			if (!Profile.bonusIsLockState[bonusBtnIndexMap[i]])
			{
				_bonusBtn[i].setUnlocked();
			}
		}
	}

	private void buyBonus(int index)
	{
		// The first two items can only be bought while still locked,
		// the others only once they have been unlocked.
		if (!(index < 2 && Profile.bonusIsLockState[bonusBtnSequence[index]])
				&& !(index >= 2 && !Profile.bonusIsLockState[bonusBtnSequence[index]]))
		{
			// Reached when neither purchasable case holds, e.g. index 0 after slot 1 is bought, or
			// index 3 while slot 6 is still locked.
			return;
		}
		if (Profile.gold >= Constant.shopAdditionPrice[index][0])
		{
			// shopAdditionPrice[index][0] is the price and shopAdditionPrice[index][1] the amount
			// a counted purchase adds; the dialog receives the price and the button index.
			App.dialog.confirmBuyDialog.show(6, 101,
					Constant.shopAdditionPrice[index][0], index);
		}
		else
		{
			App.dialog.weaponShopNoMoneyDialog.show(1,
					Constant.shopAdditionPrice[index][0]);
		}
	}

	/**
	 * Checks gold again on its own; if the player is short, nothing changes and nothing is saved.
	 */
	public void buy(int index)
	{
		if (Profile.gold >= Constant.shopAdditionPrice[index][0])
		{
			Profile.updateGold(-Constant.shopAdditionPrice[index][0]);

			if (index < 2)
			{
				// For buttons 0 and 1, the slot flag turning false is what records the purchase;
				// the tip switches to the bought texture at once.
				Profile.bonusIsLockState[bonusBtnSequence[index]] = false;
				_bonusBtn[index].spriteTip
						.setTextureRegion(ResourcesManager.getInstance()
								.getMenuRegion("unlockedBonus"));
			}
			else
			{
				// Counted items add shopAdditionPrice[index][1] to their slot, and updateBonusInfo
				// then rewrites the badge text.
				Profile.bonusNumInfo[bonusBtnSequence[index]] += Constant.shopAdditionPrice[index][1];
				updateBonusInfo();
			}
			// The top bar is refreshed and the profile saved only after a successful charge.
			App.menu.weaponAndStoreMenu.topBar.refresh();
			DBHelper.updateProfileData();
		}
	}

	public class BonusInfo
	{
		public Sprite2D sprite;
		public TextSprite numInfo;

		public BonusInfo(int index)
		{
			sprite = new Sprite2D(ResourcesManager.getInstance().getMenuRegion(
					bonusInfoNames[index]));

			// Digits come from 11 "menu" regions, matched in order to the characters 0 to 9 and
			// '-'.
			numInfo = new TextSprite(ResourcesManager.getInstance()
					.getMenuRegions("menu", 11), "0123456789-");
			numInfo.scale(0.6f);

			// Badges for slots that are still locked start hidden until updateBonusInfo shows
			// them.
			if (Profile.bonusIsLockState[index + 2])
			{
				dismiss();
			}
		}

		public void show()
		{
			sprite.setVisible(true);
			numInfo.setVisible(true);
		}

		public void dismiss()
		{
			sprite.setVisible(false);
			numInfo.setVisible(false);
		}
	}

	public class BonusBtn
	{
		public GameNode2D gameNode = new GameNode2D();

		public Sprite2D spriteTip;

		private int _index;
		private boolean _isLocked;
		private Sprite2D _spritePic;
		private Sprite2D _spriteBg;
		private Sprite2D _spriteMul;
		private Sprite2D _spriteName;

		private TextSprite _price;
		private TextSprite _number;

		public BonusBtn(final int i)
		{
			_index = i;
			// Buttons 0 and 1 never use the locked overlay; for them a true profile flag means not
			// yet bought.
			if (i < 2)
			{
				_isLocked = false;
			}
			else
			{
				_isLocked = Profile.bonusIsLockState[bonusBtnIndexMap[i]];
			}

			_spriteBg = new Sprite2D();
			_spritePic = new Sprite2D(ResourcesManager.getInstance()
					.getMenuRegion(bonusNames[i] + "item"));
			_spriteMul = new Sprite2D(ResourcesManager.getInstance()
					.getMenuRegion("shop_multiply"));
			_spriteName = new Sprite2D(ResourcesManager.getInstance()
					.getMenuRegion(bonusNames[i] + "text"));
			_price = new TextSprite(ResourcesManager.getInstance()
					.getMenuRegions("shop_num1_0", "shop_num1_1",
							"shop_num1_2", "shop_num1_3", "shop_num1_4",
							"shop_num1_5", "shop_num1_6", "shop_num1_7",
							"shop_num1_8", "shop_num1_9", "shop_menu_gold"),
					"0123456789g");
			_number = new TextSprite(ResourcesManager.getInstance()
					.getMenuRegions("shop_num1", 10), "0123456789");

			spriteTip = new Sprite2D();

			gameNode.addChild(_spriteBg);
			gameNode.addChild(_spritePic);
			gameNode.addChild(_spriteMul);
			gameNode.addChild(_spriteName);
			gameNode.addChild(_price);
			gameNode.addChild(_number);
			gameNode.addChild(spriteTip);

			_spritePic.moveTLTo(26, 0);
			_spriteMul.moveTLTo(102, -37);
			_spriteName.moveTLTo(102, -54);
			_number.moveTo(115, -40);

			// The 'g' character maps to the eleventh region, the gold glyph, so the price shows as
			// digits followed by that icon.
			_price.setText(Constant.shopAdditionPrice[i][0] + "g");

			// Indices 0, 2 and 4 use the first background, 1, 3 and 5 the second, and 6 the
			// fourth; buttons 0 and 1 hide the multiplier and count and move the price left to
			// 184.
			if ((i == 0) || (i == 2) || (i == 4))
			{
				_spriteBg.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("shop_item_bg1_1"));
				if (i == 0)
				{
					_spriteMul.setVisible(false);
					_number.setVisible(false);
					_price.moveTo(184, -40);
					// The tip shows the unlimited-use texture while the slot flag is true (not
					// bought) and the bought texture once it is false.
					if (Profile.bonusIsLockState[bonusBtnSequence[i]])
					{
						spriteTip.setTextureRegion(ResourcesManager
								.getInstance().getMenuRegion("unlimitedUse"));
					}
					else
					{
						spriteTip.setTextureRegion(ResourcesManager
								.getInstance().getMenuRegion("unlockedBonus"));
					}
					spriteTip.moveTLTo(103, -9);
				}
				else
				{
					_price.moveTo(222, -40);
					_number.setText("" + Constant.shopAdditionPrice[i][1]);
				}
			}
			else if ((i == 1) || (i == 3) || (i == 5))
			{
				_spriteBg.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("shop_item_bg2_1"));
				if (i == 1)
				{
					_spriteMul.setVisible(false);
					_number.setVisible(false);
					_price.moveTo(184, -40);
					if (Profile.bonusIsLockState[bonusBtnSequence[i]])
					{
						spriteTip.setTextureRegion(ResourcesManager
								.getInstance().getMenuRegion("unlimitedUse"));
					}
					else
					{
						spriteTip.setTextureRegion(ResourcesManager
								.getInstance().getMenuRegion("unlockedBonus"));
					}
					spriteTip.moveTLTo(103, -9);
				}
				else
				{
					_price.moveTo(222, -40);
					_number.setText("" + Constant.shopAdditionPrice[i][1]);
				}
			}
			else
			{
				_price.moveTo(222, -40);
				_spriteBg.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("shop_item_bg4_1"));
				_number.setText("" + Constant.shopAdditionPrice[i][1]);
			}

			// A locked counted button hides everything but its background and shows a level tip at
			// 81,-27; setUnlocked restores the rest.
			if (_isLocked)
			{
				_spriteBg.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("shop_unlock_btn"));
				_spritePic.setVisible(false);
				_spriteMul.setVisible(false);
				_spriteName.setVisible(false);
				_price.setVisible(false);
				_number.setVisible(false);

				spriteTip.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("unlockAtLevel"));
				spriteTip.moveTLTo(81, -27);
			}

			_spriteBg.moveTLTo(0, 0);
			_spriteBg.registeDownListener(new FDownListener()
			{
				@Override
				public void onDown(float x, float y)
				{
					if (_isLocked)
					{
						return;
					}

					// Same purchase test as buyBonus, so only buyable buttons show the pressed
					// texture.
					if (!(i >= 2 && !Profile.bonusIsLockState[bonusBtnSequence[i]])
							&& !(i < 2 && Profile.bonusIsLockState[bonusBtnSequence[i]]))
					{
						return;
					}

					if ((i == 0) || (i == 2) || (i == 4))
					{
						_spriteBg.setTextureRegion(ResourcesManager
								.getInstance().getMenuRegion("shop_item_bg1_2"));
					}
					else if ((i == 1) || (i == 3) || (i == 5))
					{
						_spriteBg.setTextureRegion(ResourcesManager
								.getInstance().getMenuRegion("shop_item_bg2_2"));
					}
					else
					{
						_spriteBg.setTextureRegion(ResourcesManager
								.getInstance().getMenuRegion("shop_item_bg4_2"));
					}
				}
			});
			_spriteBg.registeUpListener(new FUpListener()
			{
				@Override
				public void onUp(float x, float y)
				{
					if (_isLocked)
					{
						return;
					}

					// Release restores the normal texture whether or not a pressed texture was
					// shown.
					if ((i == 0) || (i == 2) || (i == 4))
					{
						_spriteBg.setTextureRegion(ResourcesManager
								.getInstance().getMenuRegion("shop_item_bg1_1"));
					}
					else if ((i == 1) || (i == 3) || (i == 5))
					{
						_spriteBg.setTextureRegion(ResourcesManager
								.getInstance().getMenuRegion("shop_item_bg2_1"));
					}
					else
					{
						_spriteBg.setTextureRegion(ResourcesManager
								.getInstance().getMenuRegion("shop_item_bg4_1"));
					}
				}
			});
			_spriteBg.registeClickListener(new FClickListener()
			{
				@Override
				public void onClick(float x, float y)
				{
					// The sound plays and buyBonus runs even for a locked button; buyBonus then
					// turns it away through the profile flags.
					SoundManager.play(400);
					buyBonus(i);
				}
			});
		}

		/**
		 * Reverses the constructor's locked look by restoring the background, picture, name and
		 * price. For buttons 0 and 1 it sets the bought tip, because updateBonusInfo calls this
		 * only when their slot flag is false.
		 */
		public void setUnlocked()
		{
			_isLocked = false;

			if ((_index == 0) || (_index == 2) || (_index == 4))
			{
				_spriteBg.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("shop_item_bg1_1"));
				if (_index == 0)
				{
					spriteTip.setTextureRegion(ResourcesManager.getInstance()
							.getMenuRegion("unlockedBonus"));
					// Puts the tip back at the constructor's 103,-9 offset, measured from the
					// background's top-left corner.
					spriteTip.moveTLTo(_spriteBg.left() + 103,
							_spriteBg.top() - 9);
					_spriteMul.setVisible(false);
					_number.setVisible(false);
				}
				else
				{
					spriteTip.setVisible(false);
					_spriteMul.setVisible(true);
					_number.setVisible(true);
				}
			}
			else if ((_index == 1) || (_index == 3) || (_index == 5))
			{
				_spriteBg.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("shop_item_bg2_1"));
				if (_index == 1)
				{
					spriteTip.setTextureRegion(ResourcesManager.getInstance()
							.getMenuRegion("unlockedBonus"));
					spriteTip.moveTLTo(_spriteBg.left() + 103,
							_spriteBg.top() - 9);
					_spriteMul.setVisible(false);
					_number.setVisible(false);
				}
				else
				{
					spriteTip.setVisible(false);
					_spriteMul.setVisible(true);
					_number.setVisible(true);
				}
			}
			else
			{
				_spriteBg.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion("shop_item_bg4_1"));
				_spriteMul.setVisible(true);
				_number.setVisible(true);
				spriteTip.setVisible(false);
			}
			_spritePic.setVisible(true);
			_spriteName.setVisible(true);
			_price.setVisible(true);
		}
	}
}
