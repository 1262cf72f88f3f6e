/*
 * Shows the reward screen after a level-up: a card for the newly unlocked gun and, for ratings 2
 * to 7, a second card for a bonus reward, with a button that closes the screen. The constructor
 * builds the card tree once and hides it. showLevelUnlockMenu fills both cards from
 * Profile.currentRating and makes the matching GunDatas entry the current gun. The gun card's
 * button opens the weapon menu, the bonus card's button opens a reward dialog, and the close
 * button returns to the over menu. setTouchable and the two recovery methods let the tutorial
 * limit which element can be tapped.
 */
package com.solbelor.gunzombie.menu.gamemenu;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.gun.GunDatas;
import com.solbelor.gunzombie.menu.item.Loading;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;
import com.solbelor.gunzombie.tutorial.TutorialManager;

public class LevelUnlockMenu {
	/**
	 * Root of this screen; the constructor attaches it to the given parent and leaves it hidden
	 * until showLevelUnlockMenu runs.
	 */
	public GameNode2D gameNode = new GameNode2D();
	private Sprite2D _bg;
	private Sprite2D _title;

	private Item _gunItem;
	private Item _bonusItem;
	private Sprite2D _gotItBtn;
	
	/**
	 * Indexed by currentRating - 2, so ratings 2 to 7 map to entries 0 to 5; it must keep the same
	 * length and order as _unlockBonusSequence.
	 */
	private static final String[] _bonusName = {"levelUnlockPowerUp", "levelUnlockDoubleExp","levelUnlockDoubleFrate",
		"levelUnlockArmor", "levelUnlcokDoubleCash", "levelUnlockCritUp"};
	
	/**
	 * Parallel to _bonusName: the bonus button passes the value at index currentRating - 2, so
	 * rating 3 reads index 1 and sends 204.
	 */
	private static final int[] _unlockBonusSequence = {
		206, 204, 205, 201, 203, 202
	};
	
	private TextureRegion _bonusTexture;
	private TextureRegion _gunTexture;

	public LevelUnlockMenu(GameNode2D fatherNode) {
		fatherNode.addChild(gameNode);

		_bg = new Sprite2D(ResourcesManager.getInstance().getRegion(
				"overMenuBg"));
		_title = new Sprite2D();
		_gunItem = new Item(true);
		_bonusItem = new Item(false);
		_gotItBtn = new Sprite2D(ResourcesManager.getInstance().getRegion(
				"iGotItText"));

		gameNode.addChild(_bg);
		gameNode.addChild(_title);
		gameNode.addChild(_gunItem.itemNode);
		gameNode.addChild(_bonusItem.itemNode);
		gameNode.addChild(_gotItBtn);

		_bg.moveTLTo(0, 480);

		_gotItBtn.moveTLTo(648, 62);

		// The close button's listener is registered once here, so later showings reuse it.
		registeClick();

		gameNode.setVisible(false);
	}

	/**
	 * Must run after currentRating has been set for the new level, because every texture and index
	 * below is derived from it.
	 */
	public void showLevelUnlockMenu() {
		gameNode.setVisible(true);
		// Only ratings 2 to 7 have a bonus entry, and this range keeps currentRating - 2 within 0
		// to 5; for example rating 3 loads the "levelUnlockDoubleExp" texture.
		if (Profile.currentRating < 8 && Profile.currentRating > 1) {
			_gunItem.itemNode.setVisible(true);
			_bonusItem.itemNode.setVisible(true);
			_gunItem.itemNode.moveTLTo(27, 383);
			_bonusItem.itemNode.moveTLTo(567, 351);
			_bonusItem.setMask();
			// Clearing the flag lets the bonus button open its dialog once more for this showing.
			_bonusItem._isClicked = false;
			_bonusTexture = ResourcesManager.getInstance().getMenuRegion(
					_bonusName[Profile.currentRating - 2]);
			// Rating 5 also sets the armor's currentBlood to 50 as this screen is shown.
			if(Profile.currentRating == 5) {
				Profile.Armor.currentBlood = 50;
			}
			_bonusItem.setSpriteTexture(_bonusTexture);
		} else {
			// Ratings 1 and 8 and above show only the gun card, moved to x 159 instead of 27.
			_gunItem.itemNode.setVisible(true);
			_bonusItem.itemNode.setVisible(false);
			_gunItem.itemNode.moveTLTo(159, 383);

		}
		// Guns are indexed by currentRating - 1, so rating 1 picks guns[0]; the rating must be at
		// least 1 and within the guns array.
		_gunTexture = GunDatas.guns[Profile.currentRating - 1].smallTexture;
		_gunItem.setSpriteTexture(_gunTexture);
		_gunItem.setMask();
		GunDatas.currentGun = GunDatas.guns[Profile.currentRating - 1];
		
		// In the tutorial, TutorialManager decides the next step and no touch state is restored
		// here; outside it, all three elements become touchable.
		if(Profile.isTutorial){
			TutorialManager.getInstance().clickLevelUpgradeReward();
		}else{
			recoverElementsTouchable();
		}
	}

	private void registeClick() {
		// Hides this screen, shows the over menu with its continue prompt, tells the tutorial to
		// move on when active, and clears isGameOver.
		_gotItBtn.registeClickListener(new FClickListener() {

			@Override
			public void onClick(float arg0, float arg1) {
				SoundManager.play(400);
				gameNode.setVisible(true);
				GameMenu.getInstance().levelUnlockMenu.gameNode.setVisible(false);
				GameMenu.getInstance().overMenu.gameNode.setVisible(true);
				GameMenu.getInstance().overMenu.showTouchContinue();
				if(Profile.isTutorial){
					TutorialManager.getInstance().dismissLevelUpgradeGotIt();
				}
				Profile.isGameOver = false;
			}
		});
	}

	/**
	 * Only 12 and 13 change anything; any other value leaves touch state as it is. 12 leaves only
	 * the bonus card tappable, 13 only the close button.
	 */
	public void setTouchable(int index) {
		switch (index) {
		case 12:
			_gunItem.itemNode.setTouchable(false);
			_bonusItem.itemNode.setTouchable(true);
			_gotItBtn.setTouchable(false);
			break;
		case 13:
			_gunItem.itemNode.setTouchable(false);
			_bonusItem.itemNode.setTouchable(false);
			_gotItBtn.setTouchable(true);
			break;
		}
	}
	
	/**
	 * Makes all three elements touchable again, with the same effect as recoverElementsTouchable.
	 */
	public void recoveryTouchable() {
		_gunItem.itemNode.setTouchable(true);
		_bonusItem.itemNode.setTouchable(true);
		_gotItBtn.setTouchable(true);
	}
	
	public void recoverElementsTouchable() {
		_gunItem.itemNode.setTouchable(true);
		_bonusItem.itemNode.setTouchable(true);
		_gotItBtn.setTouchable(true);
	}

	/**
	 * One reward card: background, title, item image, button and a spinning wheel; all of them are
	 * children of itemNode, so moving or hiding itemNode moves or hides the whole card.
	 */
	public class Item {
		public GameNode2D itemNode = new GameNode2D();

		private Sprite2D _itemBg;
		private Sprite2D _itemTitle;
		private Sprite2D _itemSprite;
		private Sprite2D _itemBtn;
		private Sprite2D _itemContent;

		private GameNode2D _wheelNode;
		private Sprite2D _wheelSprite;
		private boolean _isClicked = false;

		/**
		 * isBig selects the wide gun card, with its own textures, offsets and weapon-menu button;
		 * otherwise it builds the small bonus card with its reward button.
		 */
		public Item(boolean isBig) {
			if (isBig) {
				_itemBg = new Sprite2D(
						ResourcesManager.getInstance().getMenuRegion(
								"levelUnlockBigBg"));
				_itemTitle = new Sprite2D(ResourcesManager.getInstance()
						.getRegion("levelUnlockUnlockNewGunsText"));
				_itemSprite = new Sprite2D();
				_itemBtn = new Sprite2D(ResourcesManager.getInstance()
						.getRegion("levelUnlockHaveALookText"));
				_itemContent = new Sprite2D();
			} else {
				_itemBg = new Sprite2D(
						ResourcesManager.getInstance().getMenuRegion(
								"levelUnlockSmallBg"));
				_itemTitle = new Sprite2D(ResourcesManager.getInstance()
						.getRegion("levelUnlockUnlockNewEquipText"));
				_itemSprite = new Sprite2D();
				_itemBtn = new Sprite2D(ResourcesManager.getInstance()
						.getRegion("levelUnlockHaveALookText"));
				_itemContent = new Sprite2D();
			}

			_wheelNode = new GameNode2D();
			_wheelSprite = new Sprite2D(
					ResourcesManager.getInstance().getMenuRegion(
							"levelUnlockRotateWheel"));

			itemNode.addChild(_itemBg);
			itemNode.addChild(_wheelNode);
			itemNode.addChild(_itemTitle);
			itemNode.addChild(_itemSprite);
			itemNode.addChild(_itemBtn);
			itemNode.addChild(_itemContent);
			if (isBig) {
				_itemBtn.setTextureRegion(ResourcesManager.getInstance()
						.getRegion("levelUnlockHaveALookText"));
				_itemTitle.moveTLTo(0, 0);
				_itemBg.moveTLTo(0, -32);
				_itemBtn.moveTLTo(0, -217);
				_itemSprite.moveTo(268, -123);
				_wheelNode.moveTo(268, -123);
				// The wheel node shares the item image's centre; setMask later enables masking on
				// this node.
				_wheelNode.setSize(535, 180);
				_wheelNode.addChild(_wheelSprite);
				_wheelSprite.moveTo(268, -123);
				// the wheel behind the item spins every frame
				_wheelSprite.registeUpdate(new IUpdateHandler() {

					@Override
					public void onUpdate() {
						// Turns by -1.5 on each update, while the small card's wheel turns by
						// +1.5, so the two wheels spin in opposite directions.
						_wheelSprite.rotate(-1.5f);
					}
				});
			} else {
				_itemBtn.setTextureRegion(ResourcesManager.getInstance()
						.getRegion("levelUnlockReward"));
				_itemTitle.moveTLTo(0, 0);
				_itemBg.moveTLTo(0, -30);
				_itemBtn.moveTLTo(0, -185);
				_itemSprite.moveTo(136, -106);
				_wheelNode.moveTo(136, -106);
				_wheelNode.setSize(270, 150);
				_wheelNode.addChild(_wheelSprite);
				_wheelSprite.moveTo(136, -106);
				_wheelSprite.registeUpdate(new IUpdateHandler() {

					@Override
					public void onUpdate() {
						_wheelSprite.rotate(1.5f);

					}
				});
			}

			// Applied to both card sizes after the wheel has been placed.
			_wheelSprite.scale(1.184f);
			if (isBig) {
				_itemBtn.registeClickListener(new FClickListener() {

					@Override
					public void onClick(float arg0, float arg1) {
						// Clears isGameOver before leaving for the weapon menu, just as the close
						// button does.
						Profile.isGameOver = false;
						SoundManager.play(400);
						gameNode.setVisible(true);
						// The weapon menu is built on first use: its resources load on a new
						// thread while the loading indicator is shown, then the same screen switch
						// as the else branch runs.
						if (App.menu.weaponAndStoreMenu.weaponMenu == null) {
							Loading.getInstance().show();
							new Thread() {

								@Override
								public void run() {
									ResourcesManager.getInstance()
											.initWeaponMenu();
									App.menu.weaponAndStoreMenu
											.addWeaponMenu();
									// The indicator is dismissed only after initWeaponMenu and
									// addWeaponMenu return, so the menu exists before showMenu is
									// called.
									Loading.getInstance().dismiss();
									
									GameMenu.getInstance().levelUnlockMenu.gameNode.setVisible(false);
									App.menu.startMenu.gameNode.setVisible(false);
									App.game.gameNode.setVisible(false);
									App.menu.menuNode.setVisible(true);
									App.menu.weaponAndStoreMenu.showMenu(1, 1);
									App.menu.weaponAndStoreMenu.topBar
											.refresh();
								}
							}.start();
						}else{
							// The weapon menu already exists, so this branch switches screens at
							// once with no loading step.
							GameMenu.getInstance().levelUnlockMenu.gameNode.setVisible(false);
							App.menu.startMenu.gameNode.setVisible(false);
							App.game.gameNode.setVisible(false);
							App.menu.menuNode.setVisible(true);
							App.menu.weaponAndStoreMenu.showMenu(1, 1);
							App.menu.weaponAndStoreMenu.topBar
									.refresh();
						}

					}
				});
			} else {
				// Cleared here and again each time the menu shows the bonus item, so the reward
				// dialog opens at most once per showing of the menu.
				_isClicked = false;
				_itemBtn.registeClickListener(new FClickListener() {

					@Override
					public void onClick(float arg0, float arg1) {
						
						SoundManager.play(400);
						Profile.isGameOver = false;
						
						// the reward dialog is shown only once per showing
						if(!_isClicked){
							_isClicked = true;
							// Uses the same currentRating - 2 index as the bonus texture, so the
							// dialog matches the shown reward; rating 7 reads index 5 and sends
							// 202.
							GameActivity.INSTANCE.showUnlockMenuDialog(_unlockBonusSequence[
							                                                                        Profile.currentRating  - 2
							                   							              ]);
						}
					}
				});
			}
		}

		public void setSpriteTexture(TextureRegion region) {
			_itemSprite.setTextureRegion(region);
		}

		/**
		 * Called on each showing, for both cards, before the screen is used.
		 */
		public void setMask() {
			_wheelNode.setMask(true);
		}
	}
}
