/*
 * Builds the start menu's shared panel under a parent node: backgrounds, an add-more button, cash
 * and gold counters and a row of seven bonus buttons, with a ready-bonus dialog added after them.
 * Each button takes its state and count from Profile arrays and writes its equipped flag back to
 * Profile.bonusIsEquippedState as it changes. Equipping and unequipping also notify
 * App.menu.startMenu.chooseBonusNode. Purchases change Profile, save it through DBHelper and then
 * call refresh to redraw the counters and buttons. Going to the shop builds the shop menu on a
 * background thread when it does not exist yet.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.constant.Constant;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.item.Loading;
import com.solbelor.gunzombie.menu.item.ReadyBonusDialog;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.util.FLog;

public class StartMenuPublicNode {
	public GameNode2D gameNode;
	private Sprite2D _bg1;
	private Sprite2D _addMoreBtn;
	private Sprite2D _bg2;
	private Sprite2D _chooseBonusItemText;
	private BonusBtn[] _bonusSprite;
	private GameNode2D _bonusNodes;
	private ReadyBonusDialog _readyBonusDialog;
	private TextSprite _cashNumText;
	private TextSprite _goldNumText;
	/**
	 * Pixel width of each digit glyph, indexed by the digit itself; getNumberLength sums these to
	 * center a count.
	 */
	private final int[] _numLength = { 11, 9, 12, 12, 12, 12, 11, 11, 11, 11 };

	public StartMenuPublicNode(GameNode2D fatherNode) {
		// Allocated before init because createElement fills it; seven slots match every loop bound
		// in this class.
		_bonusSprite = new BonusBtn[7];
		gameNode = new GameNode2D();

		fatherNode.addChild(gameNode);

		init();

	}

	private void init() {
		createElement();
		addElement();
		moveElement();

		registerClick();

		// Created last, so its node follows the buttons whose clicks open it in gameNode's
		// children.
		_readyBonusDialog = new ReadyBonusDialog();
		gameNode.addChild(_readyBonusDialog.gameNode);
	}

	private void registerClick() {
		_addMoreBtn.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float arg0, float arg1) {
				FLog.w("kai", "btnAddMore");
				addMore();
			}
		});

	}

	/**
	 * Touch on the start menu stays off until gotoShop turns it back on. Without a shop menu, its
	 * resources are loaded and the menu is added on a new thread while the loading indicator
	 * shows, and gotoShop then runs on that thread. Otherwise gotoShop runs at once.
	 */
	public void addMore() {
		App.menu.startMenu.setTouchable(false);
		SoundManager.play(400);

		if (App.menu.weaponAndStoreMenu.shopMenu == null) {
			Loading.getInstance().show();
			new Thread() {
				@Override
				public void run() {

					ResourcesManager.getInstance().initShopMenu();
					App.menu.weaponAndStoreMenu.addShopMenu();

					Loading.getInstance().dismiss();
					gotoShop();
				}
			}.start();
		} else {
			gotoShop();
		}

	}

	/**
	 * Touch is turned back on only after the start menu is hidden, which ends the lock set in
	 * addMore or reload.
	 */
	private void gotoShop() {
		App.menu.weaponAndStoreMenu
				.showMenu(2, 1);
		App.menu.weaponAndStoreMenu.topBar.refresh();
		GameData.gameState = 2;
		App.menu.startMenu.gameNode.setVisible(false);
		App.menu.startMenu.setTouchable(true);
	}

	/**
	 * Follows the same path as addMore, but is called directly rather than from the button's
	 * click.
	 */
	public void reload() {
		App.menu.startMenu.setTouchable(false);
		SoundManager.play(400);

		if (App.menu.weaponAndStoreMenu.shopMenu == null) {
			Loading.getInstance().show();
			new Thread() {
				@Override
				public void run() {

					ResourcesManager.getInstance().initShopMenu();
					App.menu.weaponAndStoreMenu.addShopMenu();

					Loading.getInstance().dismiss();
					gotoShop();
				}
			}.start();
		} else {
			gotoShop();
		}
	}

	private void createElement() {
		_bg1 = new Sprite2D(
				ResourcesManager.getInstance().getMenuRegion("startMenuBg1"));
		_addMoreBtn = new Sprite2D(
				ResourcesManager.getInstance().getMenuRegion("btn_addmore"));

		_bg2 = new Sprite2D(
				ResourcesManager.getInstance().getMenuRegion("startMenuBg3"));

		_chooseBonusItemText = new Sprite2D(ResourcesManager.getInstance()
				.getMenuRegion("startMenuChooseBonusItemText"));

		for (int i = 0; i < 7; i++) {
			_bonusSprite[i] = new BonusBtn(StartMenuBonusInfo.BONUS_NAMES[i], i);
		}

		_bonusNodes = new GameNode2D();

		_cashNumText = new TextSprite(ResourcesManager.getInstance()
				.getMenuRegions("menu", 11),
				"0123456789-");

		// Both counters draw at 80% of the glyph size.
		_cashNumText.scaleSelf(0.8f);

		_goldNumText = new TextSprite(ResourcesManager.getInstance()
				.getMenuRegions("menu", 11),
				"0123456789-");
		_goldNumText.scaleSelf(0.8f);
	}

	private void addElement() {
		gameNode.addChild(_bg1);
		gameNode.addChild(_addMoreBtn);
		gameNode.addChild(_goldNumText);
		gameNode.addChild(_cashNumText);
		gameNode.addChild(_bg2);

		gameNode.addChild(_chooseBonusItemText);
		gameNode.addChild(_bonusNodes);

		for (int i = 0; i < 7; i++) {
			_bonusNodes.addChild(_bonusSprite[i].gameNode);
		}
	}

	private void moveElement() {
		_bg1.moveTLTo(0, 480);
		_addMoreBtn.moveTLTo(303, 471);

		_cashNumText.moveBLTo(78, 454);
		_goldNumText.moveBLTo(210, 454);

		_bg2.moveBLTo(0, 0);
		_chooseBonusItemText.moveTLTo(284, 120);

		// Button 0 is placed by its bottom-left corner and the others by their top-left corner,
		// all at y 4.
		_bonusSprite[0].gameNode.moveBLTo(34, 4);
		_bonusSprite[1].gameNode.moveTLTo(152, 4);
		_bonusSprite[2].gameNode.moveTLTo(270, 4);
		_bonusSprite[3].gameNode.moveTLTo(385, 4);
		_bonusSprite[4].gameNode.moveTLTo(499, 4);
		_bonusSprite[5].gameNode.moveTLTo(613, 4);
		_bonusSprite[6].gameNode.moveTLTo(725, 4);

	}

	/**
	 * Arrays of any length other than seven are ignored, and an entry that is not EQUIPPED,
	 * UNEQUIPPED or LOCKED leaves that button unchanged.
	 */
	public void setBonusInfo(int[] info) {
		if (info.length == 7) {
			for (int i = 0; i < 7; i++) {
				if (info[i] == BonusBtn.EQUIPPED
						|| info[i] == BonusBtn.UNEQUIPPED
						|| info[i] == BonusBtn.LOCKED) {
					_bonusSprite[i].setState(info[i]);
				}
			}
		}
	}

	/**
	 * Counts are read from Profile only for buttons 2 to 6, and initBtn then rebuilds each
	 * button's state. An equipped button therefore ends up showing its stored count minus one.
	 */
	public void refresh() {
		setCashNum(Profile.cash);
		setGoldNum(Profile.gold);
		for (int i = 0; i < 7; i++) {
			if (i >= 2) {
				_bonusSprite[i].updateNum();
			}

			_bonusSprite[i].initBtn();
		}

	}

	/**
	 * Negative amounts display as 0.
	 */
	public void setCashNum(int cashNum) {
		if (cashNum < 0) {
			_cashNumText.setText("0");
		} else {
			_cashNumText.setText("" + cashNum);
		}
	}

	public void setGoldNum(int goldNum) {
		if (goldNum < 0) {
			_goldNumText.setText("0");
		} else {
			_goldNumText.setText("" + goldNum);
		}
	}

	/**
	 * Calls unLockBonus, so a hidden button becomes visible again and reloads its count from
	 * Profile.
	 */
	public void setTheBonusUnequipped(int index) {
		_bonusSprite[index].unLockBonus();
	}

	/**
	 * Gives one item back to the named button's displayed count, then marks it unequipped, which
	 * clears its Profile equipped flag.
	 */
	public void setTheBonusUnequipped(String name) {
		int index = StartMenuBonusInfo.bonusNameIndexMap.get(name);
		_bonusSprite[index].resumeBonus();
		_bonusSprite[index].setState(BonusBtn.UNEQUIPPED);
	}

	/**
	 * Changes only the named button's node; setBonusTouchable switches the whole row at once.
	 */
	public void disableTheBonusBtn(String name) {
		int index = StartMenuBonusInfo.bonusNameIndexMap.get(name);
		_bonusSprite[index].gameNode.setTouchable(false);
	}

	public void enableTheBonusBtn(String name) {
		int index = StartMenuBonusInfo.bonusNameIndexMap.get(name);
		_bonusSprite[index].gameNode.setTouchable(true);
	}

	public void setBonusTouchable(boolean touchable) {
		_bonusNodes.setTouchable(touchable);
	}

	/**
	 * Returns false only when a button at index 2 or above has no count left.
	 */
	public boolean equip(int type, int flag) {
		boolean tag = _bonusSprite[type].equipTheBonus(flag);
		return tag;
	}

	public void unload(int type, int flag) {
		_bonusSprite[type].unloadTheBonus(flag);
	}

	/**
	 * Equipped buttons get their counts back from Profile before returning to UNEQUIPPED; other
	 * buttons are left as they are.
	 */
	public void reset() {
		for (int i = 0; i < 7; i++) {
			if (_bonusSprite[i].getState() == BonusBtn.EQUIPPED) {
				_bonusSprite[i].resetNum();
				_bonusSprite[i]
						.setState(StartMenuPublicNode.BonusBtn.UNEQUIPPED);
			}
		}
	}

	/**
	 * Profile is changed and saved before refresh, because refresh rebuilds every button from
	 * Profile.
	 */
	public void buyNoReload() {
		Profile.bonusIsLockState[0] = false;
		Profile.updateGold(-Constant.shopAdditionPrice[1][0]);
		setTheBonusUnequipped(0);

		DBHelper.updateProfileData();
		refresh();
	}

	/**
	 * Same steps as buyNoReload, applied to button 1 and priced from the other row of
	 * shopAdditionPrice.
	 */
	public void buyArmPieBullet() {
		Profile.bonusIsLockState[1] = false;
		Profile.updateGold(-Constant.shopAdditionPrice[0][0]);
		setTheBonusUnequipped(1);

		DBHelper.updateProfileData();
		refresh();
	}

	/**
	 * type must be 2 or more, because bonusPerPrice is indexed by type - 2; type 2 costs
	 * bonusPerPrice[0]. After the count grows and refresh runs, the item is also equipped into the
	 * box that getFreeBox returns, unless that box is -1 or 5.
	 */
	public void buyBonus(int type) {
		Profile.updateGold(-Constant.bonusPerPrice[type - 2]);
		Profile.bonusNumInfo[type]++;
		DBHelper.updateProfileData();
		refresh();
		int flag = App.menu.startMenu.chooseBonusNode.getFreeBox();
		if (flag != -1 && flag != 5) {
			App.menu.startMenu.publicNode.equip(type, flag);
		}
	}

	/**
	 * One bonus slot, made of a sprite and a count text written as X followed by a number. Indexes
	 * 0 and 1 show F and keep _bonusNum at 1, while the other indexes track Profile.bonusNumInfo.
	 */
	public class BonusBtn {
		public static final int EQUIPPED = 2;
		public static final int UNEQUIPPED = 1;
		public static final int LOCKED = 4;
		public GameNode2D gameNode;
		public String _btnName;
		/**
		 * The count shown on the button; -1 while the bonus is locked.
		 */
		private int _bonusNum;

		private Sprite2D _btnSprite;
		private TextSprite _btnNumText;
		private int _index;
		private int _state;

		public BonusBtn(String spriteName, int index) {
			gameNode = new GameNode2D();

			_btnName = spriteName;
			_index = index;
			// Starts as LOCKED; initBtn then sets the real state from Profile.
			_state = LOCKED;

			_btnSprite = new Sprite2D(ResourcesManager.getInstance()
					.getMenuRegion(_btnName + "5"));
			_btnNumText = new TextSprite(ResourcesManager.getInstance()
					.getMenuRegions("startMenuSmallWrite", 12),
					"0123456789FX");

			gameNode.addChild(_btnSprite);
			gameNode.addChild(_btnNumText);

			_btnSprite.moveBLTo(0, 0);
			_btnNumText.moveBLTo(30, 13);

			initBtn();
			registeBtn();

		}

		/**
		 * The lock flag is checked first, so a locked bonus shows as LOCKED even when its equipped
		 * flag is also set.
		 */
		public void initBtn() {
			if (Profile.bonusIsLockState[StartMenuBonusInfo.bonusNameIndexMap
					.get(_btnName)]) {

				setState(LOCKED);
				_bonusNum = -1;
			} else if (Profile.bonusIsEquippedState[StartMenuBonusInfo.bonusNameIndexMap
					.get(_btnName)]) {

				equipBonus();
			} else {

				unLockBonus();
			}
		}

		public void updateNum() {
			if (_index == 0 || _index == 1) {
				return;
			}
			_bonusNum = Profile.bonusNumInfo[StartMenuBonusInfo.bonusNameIndexMap
					.get(_btnName)];

			setText(_bonusNum);
		}

		/**
		 * Rebinds this button to another bonus. The old count text is hidden and stays a child of
		 * gameNode, and a new one is added in its place. The new state is LOCKED or UNEQUIPPED,
		 * never EQUIPPED.
		 */
		public void reload(String spriteName, int index) {
			_btnName = spriteName;
			_index = index;
			_state = LOCKED;

			_btnSprite.setTextureRegion(ResourcesManager.getInstance()
					.getMenuRegion(_btnName + "5"));
			_btnNumText.setVisible(false);
			_btnNumText = new TextSprite(ResourcesManager.getInstance()
					.getMenuRegions("startMenuSmallWrite", 12),
					"0123456789FX");
			gameNode.addChild(_btnNumText);

			_btnSprite.moveBLTo(0, 0);
			_btnNumText.moveBLTo(30, 13);

			if (Profile.bonusIsLockState[StartMenuBonusInfo.bonusNameIndexMap
					.get(_btnName)]) {

				setState(LOCKED);
				_bonusNum = -1;
			} else {

				unLockBonus();
			}
		}

		/**
		 * For a counted bonus, the display leaves out the item in use: a count of 3 in Profile
		 * shows X2 and sets _bonusNum to 2.
		 */
		public void equipBonus() {

			setState(EQUIPPED);
			if (_index == 0 || _index == 1) {
				setText("F");
				_bonusNum = 1;
			} else {
				int number = Profile.bonusNumInfo[StartMenuBonusInfo.bonusNameIndexMap
						.get(_btnName)];
				_bonusNum = number;
				setText(--_bonusNum);
			}
		}

		/**
		 * setState(LOCKED) hides counted buttons, so the node is shown again here.
		 */
		public void unLockBonus() {
			if (!gameNode.isVisible()) {
				gameNode.setVisible(true);
			}

			setState(UNEQUIPPED);
			if (_index == 0 || _index == 1) {
				setText("F");
				_bonusNum = 1;
			} else {
				int number = Profile.bonusNumInfo[StartMenuBonusInfo.bonusNameIndexMap
						.get(_btnName)];
				_bonusNum = number;
				setText(_bonusNum);
			}

		}

		private void registeBtn() {

			_btnSprite.registeClickListener(new FClickListener() {

				@Override
				public void onClick(float arg0, float arg1) {

					// The dialog receives this button's index together with what chooseBonusNode
					// reports for its name.
					_readyBonusDialog.show(_index,
							App.menu.startMenu.chooseBonusNode
									.checkTheBonous(_btnName));
				}

			});
		}

		/**
		 * A counted bonus with nothing left plays sound 400 and returns false without changing
		 * state. Indexes 0 and 1 always equip and return true.
		 */
		public boolean equipTheBonus(int flag) {
			boolean tag = true;
			if (_index != 0 && _index != 1) {
				if (_bonusNum > 0) {
					SoundManager.play(104);
					setText(--_bonusNum);
					App.menu.startMenu.chooseBonusNode
							.equipTheBonus(flag, _btnName);
					setState(EQUIPPED);
					// Runs after setState, so the equipped scale ends at 1.25 rather than the 1.3
					// that setState applies.
					_btnSprite.setScaleSelf(1.25f);
				} else {
					tag = false;
					SoundManager.play(400);
				}
			} else {
				SoundManager.play(104);
				App.menu.startMenu.chooseBonusNode
						.equipTheBonus(flag, _btnName);
				setState(EQUIPPED);
				_btnSprite.setScaleSelf(1.25f);
			}
			return tag;
		}

		public void resetNum() {
			if (_index == 0 || _index == 1) {
				setText("F");
				_bonusNum = 1;
			} else {
				_bonusNum = Profile.bonusNumInfo[StartMenuBonusInfo.bonusNameIndexMap
						.get(_btnName)];
				setText(_bonusNum);
			}
		}

		/**
		 * Puts one item back on the count. For indexes 0 and 1 the number grows, but setText(int)
		 * leaves their text unchanged.
		 */
		public void unloadTheBonus(int flag) {
			setText(++_bonusNum);
			App.menu.startMenu.chooseBonusNode
					.UnequipTheBonus(flag, _btnName);
			setState(UNEQUIPPED);
		}

		/**
		 * Any value other than the three constants is only stored. Equipped flags in Profile are
		 * written by _index, while initBtn reads them through the name map.
		 */
		public void setState(int state) {
			_state = state;
			switch (state) {
			case UNEQUIPPED:
				_btnNumText.setVisible(true);
				_btnSprite.setScaleSelf(1f);

				_btnSprite.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion(_btnName + "5"));
				Profile.bonusIsEquippedState[_index] = false;
				break;
			case EQUIPPED:
				_btnSprite.setTextureRegion(ResourcesManager.getInstance()
						.getMenuRegion(_btnName + "5"));
				_btnSprite.setScaleSelf(1.3f);
				Profile.bonusIsEquippedState[_index] = true;
				break;
			case LOCKED:
				_btnNumText.setVisible(false);
				// Only the first two bonuses have a lock texture; any other locked button is
				// hidden entirely.
				if (_btnName.equals(StartMenuBonusInfo.BONUS_NAMES[0])
						|| _btnName.equals(StartMenuBonusInfo.BONUS_NAMES[1])) {
					_btnSprite.setTextureRegion(ResourcesManager.getInstance()
							.getMenuRegion(_btnName + "Lock"));
				} else {
					gameNode.setVisible(false);
				}
				break;
			}
		}

		public void resumeBonus() {
			setText(++_bonusNum);
		}

		public void setText(String info) {
			_btnNumText.setText(info);
		}

		/**
		 * Negative counts show as X0. The text is centered in a 114-pixel slot per button. For
		 * index 2 and a count of 105, the digit widths 12+11+9 plus 10 give 42, so x = 310 - 21 =
		 * 289, at y 17.
		 */
		public void setText(int info) {
			if (info < 0) {
				info = 0;
			}
			if (_index == 0 || _index == 1) {
				return;
			} else {
				_btnNumText.setText("X" + info);

				int length = getNumberLength(info) + 10;

				_btnNumText.moveTo((_index - 2) * 114 + 310 - length / 2, 17);
			}

		}

		/**
		 * Adds up the glyph width of each decimal digit of a non-negative number, and treats 0 as
		 * one digit.
		 */
		private int getNumberLength(int num) {
			int length = 0;
			if (num == 0) {
				length = _numLength[0];
			} else {
				while (num != 0) {
					length += _numLength[num % 10];
					num /= 10;
				}
			}
			return length;
		}

		public int getState() {
			return _state;
		}
	}
}
