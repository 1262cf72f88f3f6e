/*
 * Shows seven shop items bought with GameState.gold, plus a row of five bonus icons with their
 * counts. Items 0 and 1 are one-time unlocks that clear a flag in GameState.bonusLocked. Items 2
 * to 6 add missionRules[i][1] to GameState.bonusCounts and can be bought only once their flag is
 * already clear. A click goes through tryPurchase, which opens either the confirm dialog or the
 * not-enough-gold dialog. purchase then charges gold, updates state, refreshes the page and top
 * bar, and saves with GameDatabase.
 */
package com.solbelor.gunzombie.menu;

import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.action.ClickListener;
import app.listener.action.PressAction;
import app.listener.action.ReleaseAction;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;

public class ShopItemPage {
	/**
	 * Indexed by item number. Each prefix gets "item" or "text" appended to form the icon and
	 * caption sprite keys.
	 */
	private static final String[] itemKeyPrefixes = new String[] { "shop_armor_", "shop_reload_", "shop_fire_",
			"shop_crit_", "shop_exp_", "shop_frate_", "shop_cash_" };
	/**
	 * One key per bonus icon; icon i reads slot i + 2 of bonusLocked and bonusCounts.
	 */
	private static final String[] bonusKeys = new String[] { "shop_menu_double_fire", "shop_menu_double_exp",
			"shop_menu_double_frate", "shop_menu_double_gold", "shop_menu_critshot" };
	/**
	 * Maps a button index to its slot in GameState.bonusLocked and GameState.bonusCounts; for
	 * example, button 3 uses slot 6. unlockFlagOrder holds the same values and serves refresh and
	 * the initial lock check, so the two arrays must be changed together.
	 */
	private static final int[] unlockFlagIndex = new int[] { 1, 0, 2, 6, 3, 4, 5 };
	private static final int[] unlockFlagOrder = new int[] { 1, 0, 2, 6, 3, 4, 5 };
	public boolean inputEnabled = true;

	/**
	 * Even items sit in the left column (x 82) and odd items in the right column (x 380); item 6
	 * is alone in the bottom row.
	 */
	private ShopItemButton[] itemButtons = new ShopItemButton[7];
	private DoubleBonusButton[] bonusButtons = new DoubleBonusButton[5];
	public Body root;
	private Body itemGroup;
	private Body bonusGroup;

	public ShopItemPage(Body parentNode) {
		root = new Body();
		parentNode.addChild(root);
		this.itemGroup = new Body();
		this.root.addChild(this.itemGroup);
		// Items are built from 6 down to 0 into itemGroup. itemGroup is kept separate from
		// bonusGroup so exitToPage can fade the two groups on different tracks.
		for (int i = 6; i >= 0; i--) {
			this.itemButtons[i] = new ShopItemButton(i);
			this.itemGroup.addChild(this.itemButtons[i].root);
		}
		this.bonusGroup = new Body();
		this.root.addChild(this.bonusGroup);
		for (int i = 0; i < 5; i++) {
			this.bonusButtons[i] = new DoubleBonusButton(i);
			this.bonusGroup.addChild(this.bonusButtons[i].image);
			this.bonusGroup.addChild(this.bonusButtons[i].countLabel);
		}
		this.itemButtons[0].root.setPosition(82.0F, 375.0F);
		this.itemButtons[1].root.setPosition(380.0F, 375.0F);
		this.itemButtons[2].root.setPosition(82.0F, 290.0F);
		this.itemButtons[3].root.setPosition(380.0F, 290.0F);
		this.itemButtons[4].root.setPosition(82.0F, 205.0F);
		this.itemButtons[5].root.setPosition(380.0F, 205.0F);
		this.itemButtons[6].root.setPosition(82.0F, 120.0F);
		// Icons sit 59 apart starting at x 393. Each count label is 4 to the right of its icon and
		// lower, at y 50.
		this.bonusButtons[0].image.setPosition(393.0F, 98.0F);
		this.bonusButtons[1].image.setPosition(452.0F, 98.0F);
		this.bonusButtons[2].image.setPosition(511.0F, 98.0F);
		this.bonusButtons[3].image.setPosition(570.0F, 98.0F);
		this.bonusButtons[4].image.setPosition(629.0F, 98.0F);
		this.bonusButtons[0].countLabel.setPosition(397.0F, 50.0F);
		this.bonusButtons[1].countLabel.setPosition(456.0F, 50.0F);
		this.bonusButtons[2].countLabel.setPosition(515.0F, 50.0F);
		this.bonusButtons[3].countLabel.setPosition(574.0F, 50.0F);
		this.bonusButtons[4].countLabel.setPosition(633.0F, 50.0F);

		// Runs only after both button arrays are filled, since refresh indexes every entry of
		// both.
		refresh();
	}

	public void exitToPage(final int targetPage) {
		this.root.setTouchable(false);
		this.inputEnabled = false;
		EffectManager.getInstance().animateColor(this.bonusGroup, new int[] { 5 },
				new float[][] { { 1.0F, 1.0F, 1.0F, 1.0F }, { 1.0F, 1.0F, 1.0F, 0.0F } });

		// The item group's color track has an extra first stop at full alpha before it fades. The
		// finish callback hangs on itemGroup rather than root.
		EffectManager.getInstance().animateColor(this.itemGroup, new int[] { 4, 5 },
				new float[][] { { 1.0F, 1.0F, 1.0F, 1.0F }, { 1.0F, 1.0F, 1.0F, 1.0F }, { 1.0F, 1.0F, 1.0F, 0.0F } });
		this.itemGroup.setActionCallback(new ActionCallback() {
			@Override
			public void onFinish() {
				ShopItemPage.this.root.setTouchable(true);
				ShopItemPage.this.root.setVisible(false);
				ShopItemPage.this.inputEnabled = true;
				GameMain.sceneManager.loading.weaponPanel.setActiveTab(targetPage);
			}
		});
	}

	/**
	 * Items 0 and 1 can be bought only while their flag is still set; items 2 to 6 only once their
	 * flag is clear. For example, item 0 uses slot 1: if bonusLocked[1] is false, the tap does
	 * nothing.
	 */
	private void tryPurchase(int itemIndex) {
		if ((itemIndex < 2) && (!GameState.bonusLocked[unlockFlagIndex[itemIndex]])) {
			return;
		}

		if ((itemIndex >= 2) && (GameState.bonusLocked[unlockFlagIndex[itemIndex]])) {
			return;
		}

		// Only opens a dialog; no gold changes here. missionRules[i][0] is the price passed to
		// either dialog, and itemIndex is the last confirmDialog argument.
		if (GameState.gold >= GameBalance.missionRules[itemIndex][0]) {
			GameMain.uiManager.confirmDialog.show(6, 101, GameBalance.missionRules[itemIndex][0], itemIndex);
		} else {
			GameMain.uiManager.noMoneyDialog.show(1, GameBalance.missionRules[itemIndex][0]);
		}
	}

	/**
	 * Fades root in, with touch and input off until the callback on root runs.
	 */
	public void playEnterAnimation() {
		this.root.setVisible(true);
		this.root.setTouchable(false);
		this.inputEnabled = false;
		EffectManager.getInstance().animateColor(this.root, new int[] { 5 },
				new float[][] { { 1.0F, 1.0F, 1.0F, 0.0F }, { 1.0F, 1.0F, 1.0F, 1.0F } });
		this.root.setActionCallback(new ActionCallback() {
			@Override
			public void onFinish() {
				ShopItemPage.this.root.setTouchable(true);
				ShopItemPage.this.inputEnabled = true;
			}
		});
	}

	public void purchase(int itemIndex) {
		// Re-checks the balance, so a call without enough gold changes nothing and saves nothing.
		if (GameState.gold >= GameBalance.missionRules[itemIndex][0]) {
			GameState.addGold(-GameBalance.missionRules[itemIndex][0]);

			// Unlock items flip their flag and swap the status sprite directly, without calling
			// refresh.
			if (itemIndex < 2) {
				GameState.bonusLocked[unlockFlagIndex[itemIndex]] = false;
				this.itemButtons[itemIndex].statusLabel
						.setTexture(TextureManager.getInstance().getSprite("unlockedBonus"));
			} else {
				// For example, item 3 maps to slot 6, so bonusCounts[6] grows by
				// missionRules[3][1]. refresh then updates the icon count and the button.
				int[] levels = GameState.bonusCounts;
				int i = unlockFlagIndex[itemIndex];
				levels[i] += GameBalance.missionRules[itemIndex][1];

				refresh();
			}
			// The top bar shows the new gold total. Saving comes last, so the stored state
			// includes both the charge and the new flag or count.
			GameMain.sceneManager.loading.topBar.refreshLabels();
			GameDatabase.saveProgress();
		}
	}

	public void refresh() {
		// Shows only icons whose slot is unlocked and rewrites their counts; nothing here hides an
		// icon.
		for (int i = 0; i < 5; i++) {
			if (!GameState.bonusLocked[(i + 2)]) {
				this.bonusButtons[i].show();
				this.bonusButtons[i].countLabel.setText(String.valueOf(GameState.bonusCounts[(i + 2)]));
			}
		}

		// Each item whose slot flag is clear is reset to its unlocked look; items still locked
		// keep their current look.
		for (int i = 0; i < 7; i++) {
			if (!GameState.bonusLocked[unlockFlagOrder[i]])
				this.itemButtons[i].refreshState();
		}
	}

	/**
	 * locked drives the unlock overlay and blocks press feedback. For items 2 to 6 it starts from
	 * the slot flag.
	 */
	public class ShopItemButton {
		public Body root;
		public Sprite statusLabel;
		private boolean locked;
		private Sprite background;
		private Sprite itemIcon;
		private Sprite multiplyIcon;
		private Sprite textLabel;
		private NumberLabel priceLabel;
		private NumberLabel countLabel;
		private int index;

		public ShopItemButton(final int index) {
			this.root = new Body();

			this.index = index;

			if (index < 2)
				this.locked = false;
			else {
				// Items 0 and 1 are the unlocks themselves, so they never show the overlay.
				this.locked = GameState.bonusLocked[ShopItemPage.unlockFlagOrder[index]];
			}

			this.background = new Sprite();
			this.itemIcon = new Sprite(TextureManager.getInstance().getSprite(
					ShopItemPage.itemKeyPrefixes[index] + "item"));
			this.multiplyIcon = new Sprite(TextureManager.getInstance().getSprite(
					"shop_multiply"));
			this.textLabel = new Sprite(TextureManager.getInstance().getSprite(
					ShopItemPage.itemKeyPrefixes[index] + "text"));

			// The eleven sprites pair with the eleven characters in order, so the trailing 'g' of
			// the price text draws shop_menu_gold.
			this.priceLabel = new NumberLabel(TextureManager.getInstance()
					.getSprites(new String[] { "shop_num1_0", "shop_num1_1", "shop_num1_2", "shop_num1_3",
							"shop_num1_4", "shop_num1_5", "shop_num1_6", "shop_num1_7", "shop_num1_8",
							"shop_num1_9", "shop_menu_gold" }), "0123456789g");
			this.countLabel = new NumberLabel(TextureManager.getInstance()
					.getSpriteSeries("shop_num1", 10), "0123456789");

			this.statusLabel = new Sprite();
			this.root.addChild(this.background);
			this.root.addChild(this.itemIcon);
			this.root.addChild(this.multiplyIcon);
			this.root.addChild(this.textLabel);
			this.root.addChild(this.priceLabel);
			this.root.addChild(this.countLabel);
			this.root.addChild(this.statusLabel);

			this.itemIcon.setPosition(26.0F, 0.0F);
			this.multiplyIcon.setPosition(102.0F, -37.0F);
			this.textLabel.setPosition(102.0F, -54.0F);
			this.countLabel.setTopLeft(115.0F, -40.0F);
			this.priceLabel.setText(String.valueOf(GameBalance.missionRules[index][0]) + "g");
			// The background depends on the index: 0, 2 and 4 use bg1; 1, 3 and 5 use bg2; 6 uses
			// bg4. The press and release listeners repeat this split.
			if ((index == 0) || (index == 2) || (index == 4)) {
				this.background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg1_1"));

				if (index == 0) {
					this.multiplyIcon.setVisible(false);
					this.countLabel.setVisible(false);
					this.priceLabel.setTopLeft(184.0F, -40.0F);
					// While its slot is still locked, the unlock item shows "unlimitedUse"; once
					// bought it shows "unlockedBonus". No count or multiply sign is drawn for it.
					if (GameState.bonusLocked[ShopItemPage.unlockFlagIndex[index]])
						this.statusLabel.setTexture(TextureManager
								.getInstance().getSprite("unlimitedUse"));
					else {
						this.statusLabel.setTexture(TextureManager
								.getInstance().getSprite("unlockedBonus"));
					}
					this.statusLabel.setPosition(103.0F, -9.0F);
				} else {
					this.priceLabel.setTopLeft(222.0F, -40.0F);
					this.countLabel.setText(String.valueOf(GameBalance.missionRules[index][1]));
				}
			} else if ((index == 1) || (index == 3) || (index == 5)) {
				this.background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg2_1"));

				if (index == 1) {
					this.multiplyIcon.setVisible(false);
					this.countLabel.setVisible(false);
					this.priceLabel.setTopLeft(184.0F, -40.0F);
					if (GameState.bonusLocked[ShopItemPage.unlockFlagIndex[index]])
						this.statusLabel.setTexture(TextureManager
								.getInstance().getSprite("unlimitedUse"));
					else {
						this.statusLabel.setTexture(TextureManager
								.getInstance().getSprite("unlockedBonus"));
					}
					this.statusLabel.setPosition(103.0F, -9.0F);
				} else {
					this.priceLabel.setTopLeft(222.0F, -40.0F);
					this.countLabel.setText(String.valueOf(GameBalance.missionRules[index][1]));
				}
			} else {
				this.priceLabel.setTopLeft(222.0F, -40.0F);
				this.background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg4_1"));
				this.countLabel.setText(String.valueOf(GameBalance.missionRules[index][1]));
			}
			// The overlay replaces the background and hides every element except statusLabel,
			// which is reused for the "unlockAtLevel" sprite.
			if (this.locked) {
				this.background.setTexture(TextureManager.getInstance().getSprite("shop_unlock_btn"));
				this.itemIcon.setVisible(false);
				this.multiplyIcon.setVisible(false);
				this.textLabel.setVisible(false);
				this.priceLabel.setVisible(false);
				this.countLabel.setVisible(false);
				this.statusLabel.setTexture(TextureManager.getInstance().getSprite("unlockAtLevel"));
				this.statusLabel.setPosition(81.0F, -27.0F);
			}

			this.background.setPosition(0.0F, 0.0F);
			this.background.setTouchDownListener(new PressAction() {
				@Override
				public void onTouchDown(float x, float y) {
					if (ShopItemPage.ShopItemButton.this.locked) {
						return;
					}
					// Press feedback follows the same buyable rule as tryPurchase, so an unlock
					// item whose flag is already clear does not look pressed.
					if (((index >= 2) && (!GameState.bonusLocked[ShopItemPage.unlockFlagIndex[index]]))
							|| ((index < 2) && (GameState.bonusLocked[ShopItemPage.unlockFlagIndex[index]]))) {
						if ((index == 0) || (index == 2) || (index == 4)) {
							ShopItemPage.ShopItemButton.this.background.setTexture(TextureManager.getInstance()
									.getSprite("shop_item_bg1_2"));
						} else if ((index == 1) || (index == 3) || (index == 5))
							ShopItemPage.ShopItemButton.this.background.setTexture(TextureManager.getInstance()
									.getSprite("shop_item_bg2_2"));
						else
							ShopItemPage.ShopItemButton.this.background.setTexture(TextureManager.getInstance()
									.getSprite("shop_item_bg4_2"));
					}
				}
			});
			// Release restores the normal texture whether or not the press changed it.
			this.background.setTouchUpListener(new ReleaseAction() {
				@Override
				public void onTouchUp(float x, float y) {
					if (ShopItemPage.ShopItemButton.this.locked) {
						return;
					}
					if ((index == 0) || (index == 2) || (index == 4)) {
						ShopItemPage.ShopItemButton.this.background.setTexture(TextureManager.getInstance()
								.getSprite("shop_item_bg1_1"));
					} else if ((index == 1) || (index == 3) || (index == 5))
						ShopItemPage.ShopItemButton.this.background.setTexture(TextureManager.getInstance()
								.getSprite("shop_item_bg2_1"));
					else
						ShopItemPage.ShopItemButton.this.background.setTexture(TextureManager.getInstance()
								.getSprite("shop_item_bg4_1"));
				}
			});
			this.background.setClickListener(new ClickListener() {
				@Override
				public void onClick(float x, float y) {
					SoundPlayer.play(400);
					// Clicks are not gated by locked. tryPurchase returns for a locked item 2-6
					// because its flag is still set.
					ShopItemPage.this.tryPurchase(ShopItemPage.ShopItemButton.this.index);
				}
			});
		}

		/**
		 * Clears locked and restores the normal look. For items 2 to 6 it hides statusLabel, which
		 * held "unlockAtLevel". For items 0 and 1, statusLabel is placed relative to the
		 * background's current position.
		 */
		public void refreshState() {
			this.locked = false;
			if ((this.index == 0) || (this.index == 2) || (this.index == 4)) {
				this.background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg1_1"));
				if (this.index == 0) {
					this.statusLabel.setTexture(TextureManager.getInstance().getSprite("unlockedBonus"));
					this.statusLabel.setPosition(this.background.getX() + 103.0F, this.background.getY() - 9.0F);

					this.multiplyIcon.setVisible(false);
					this.countLabel.setVisible(false);
				} else {
					this.statusLabel.setVisible(false);
					this.multiplyIcon.setVisible(true);
					this.countLabel.setVisible(true);
				}
			} else if ((this.index == 1) || (this.index == 3) || (this.index == 5)) {
				this.background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg2_1"));
				if (this.index == 1) {
					this.statusLabel.setTexture(TextureManager.getInstance().getSprite("unlockedBonus"));
					this.statusLabel.setPosition(this.background.getX() + 103.0F, this.background.getY() - 9.0F);

					this.multiplyIcon.setVisible(false);
					this.countLabel.setVisible(false);
				} else {
					this.statusLabel.setVisible(false);
					this.multiplyIcon.setVisible(true);
					this.countLabel.setVisible(true);
				}
			} else {
				this.background.setTexture(TextureManager.getInstance().getSprite("shop_item_bg4_1"));
				this.multiplyIcon.setVisible(true);
				this.countLabel.setVisible(true);
				this.statusLabel.setVisible(false);
			}
			this.itemIcon.setVisible(true);
			this.textLabel.setVisible(true);
			this.priceLabel.setVisible(true);
		}
	}

	public class DoubleBonusButton {
		public Sprite image;
		public NumberLabel countLabel;

		/**
		 * i selects the sprite from bonusKeys and slot i + 2 for the lock check. A locked bonus
		 * starts hidden until refresh calls show.
		 */
		public DoubleBonusButton(int i) {
			this.image = new Sprite(TextureManager.getInstance().getSprite(ShopItemPage.bonusKeys[i]));
			this.countLabel = new NumberLabel(TextureManager.getInstance().getSpriteSeries(
					"menu", 11), "0123456789-");
			this.countLabel.setScale(0.6F);

			if (GameState.bonusLocked[(i + 2)])
				hide();
		}

		public void hide() {
			this.image.setVisible(false);
			this.countLabel.setVisible(false);
		}

		public void show() {
			this.image.setVisible(true);
			this.countLabel.setVisible(true);
		}
	}
}
