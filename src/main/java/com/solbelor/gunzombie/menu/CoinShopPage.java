/*
 * Builds a shop page of eight purchase buttons: four cash tiers in a left column and four gold
 * tiers in a right column, each priced from GameBalance.shopProducts. playEnterAnimation fades the
 * page in and exitToPage fades it out. Each turns off touch and inputEnabled until the root's
 * action callback runs, and exit then hands control to weaponPanel.setActiveTab. A click on any
 * item plays a sound and passes a combined tier-and-currency index to AdBridge.purchase through
 * logPurchase. GameState.soundOn decides whether the discount sprite, the base price line and its
 * dot are shown.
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
import com.solbelor.billing.AdBridge;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;

public class CoinShopPage {
	public boolean inputEnabled = true;
	/**
	 * Indexed by tier minus one, so index 0 is tier 1 in the top row at y 375; goldItems uses the
	 * same order.
	 */
	private CurrencyItemButton[] cashItems = new CurrencyItemButton[4];
	private CurrencyItemButton[] goldItems = new CurrencyItemButton[4];

	public Body root;
	private Sprite discountLabel;

	public CoinShopPage(Body parentNode) {
		this.root = new Body();
		parentNode.addChild(this.root);
		// Builds from tier 4 down to tier 1 and adds each cash button before its gold partner, so
		// higher tiers join root before lower ones.
		for (int i = 3; i >= 0; i--) {
			this.cashItems[i] = new CurrencyItemButton(i + 1, false);
			this.goldItems[i] = new CurrencyItemButton(i + 1, true);
			this.root.addChild(this.cashItems[i].root);
			this.root.addChild(this.goldItems[i].root);
		}
		// Added to root after all buttons. Its texture and position are set only when
		// GameState.soundOn is true; otherwise it stays an empty Sprite.
		this.discountLabel = new Sprite();
		this.root.setTopLeft(0.0F, 0.0F);
		this.root.addChild(this.discountLabel);
		this.cashItems[0].root.setPosition(82.0F, 375.0F);
		this.cashItems[1].root.setPosition(82.0F, 290.0F);
		this.cashItems[2].root.setPosition(82.0F, 205.0F);
		this.cashItems[3].root.setPosition(82.0F, 120.0F);
		this.goldItems[0].root.setPosition(412.0F, 375.0F);
		this.goldItems[1].root.setPosition(412.0F, 290.0F);
		this.goldItems[2].root.setPosition(412.0F, 205.0F);
		this.goldItems[3].root.setPosition(412.0F, 120.0F);
		if (GameState.soundOn) {
			this.discountLabel.setTexture(TextureManager.getInstance().getSprite("shopDiscount"));
			this.discountLabel.setPosition(43.0F, 419.0F);
		}
	}

	// Formats the amount with comma thousands separators
	private String formatPrice(int amount) {
		// Zero needs its own case because the loop below never runs for it.
		if (amount == 0) {
			return "0";
		}
		String result = "";

		// Takes three digits at a time from the right: 1234567 gives groups 567, 234 and 1,
		// building "1,234,567". Inner groups are zero-padded, so 1005 becomes "1,005". The
		// leftmost group, reached when amount is already 0 after dividing, is left unpadded.
		while (amount != 0) {
			int group = amount % 1000;
			amount /= 1000;
			String part = "";
			if (amount == 0)
				part = "" + group;
			else if (group < 10)
				part = "00" + group;
			else if (group < 100)
				part = "0" + group;
			else
				part = "" + group;
			// The first group found has no comma after it; each later group is put in front with a
			// comma.
			if (result == "")
				result = part + result;
			else
				result = part + "," + result;
		}
		return result;
	}

	public void playEnterAnimation() {
		this.root.setVisible(true);
		// Touch and inputEnabled stay off until root's action callback runs, so taps during the
		// fade are ignored.
		this.root.setTouchable(false);

		this.inputEnabled = false;

		EffectManager.getInstance().animateColor(this.root, new int[] { 5 },
				new float[][] { { 1.0F, 1.0F, 1.0F, 0.0F }, { 1.0F, 1.0F, 1.0F, 1.0F } });

		// With soundOn, the discount sprite and root get extra tween tracks besides the fade. The
		// finish callback is the same in both branches.
		if (GameState.soundOn) {
			this.discountLabel.setVisible(true);

			EffectManager.getInstance().animate(this.discountLabel, new int[] { 5, 4 },
					new float[] { 400.0F, 100.0F, 400.0F, 100.0F, 106.0F, 356.0F });

			EffectManager.getInstance().scaleTween(this.discountLabel, new int[] { 5, 2, 2 },
					new float[] { 10.0F, 10.0F, 7.0F, 1.0F });

			EffectManager.getInstance().animateColor(this.discountLabel, new int[] { 4, 1 },
					new float[][] { { 1.0F, 1.0F, 1.0F, 0.0F }, { 1.0F, 1.0F, 1.0F, 0.0F },
							{ 1.0F, 1.0F, 1.0F, 1.0F } });

			EffectManager.getInstance().animate(this.root, new int[] { 9, 1, 1, 1, 1 },
					new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, 2.0F, -2.0F, -1.0F, -1.0F, 1.0F, 0.0F, 0.0F });

			this.root.setActionCallback(new ActionCallback() {
				@Override
				public void onFinish() {
					CoinShopPage.this.root.setTouchable(true);
					CoinShopPage.this.inputEnabled = true;
				}
			});
		} else {
			this.root.setActionCallback(new ActionCallback() {
				@Override
				public void onFinish() {
					CoinShopPage.this.root.setTouchable(true);
					CoinShopPage.this.inputEnabled = true;
				}
			});
		}
	}

	/**
	 * Fades root out. The callback hides root and turns touch and input back on, so a later
	 * playEnterAnimation starts from a usable state, and only then switches weaponPanel to
	 * targetPage.
	 */
	public void exitToPage(final int targetPage) {
		this.root.setTouchable(false);
		this.inputEnabled = false;
		if (GameState.soundOn) {
			// Hidden at once rather than faded with root.
			this.discountLabel.setVisible(false);
		}
		EffectManager.getInstance().animateColor(this.root, new int[] { 5 },
				new float[][] { { 1.0F, 1.0F, 1.0F, 1.0F }, { 1.0F, 1.0F, 1.0F, 0.0F } });

		this.root.setActionCallback(new ActionCallback() {
			@Override
			public void onFinish() {
				CoinShopPage.this.root.setTouchable(true);
				CoinShopPage.this.root.setVisible(false);
				CoinShopPage.this.inputEnabled = true;
				GameMain.sceneManager.loading.weaponPanel.setActiveTab(targetPage);
			}
		});
	}

	/**
	 * Folds tier and currency into one id: cash tiers give 0-3 and gold tiers give 4-7. For
	 * example, gold tier 2 (index 1) gives 5.
	 */
	private void logPurchase(int index, boolean gold) {
		int i = index + (gold ? 4 : 0);

		AdBridge.purchase(i);
	}

	/**
	 * One purchasable tier. The gold flag selects the textures, the shopProducts column (2 for
	 * gold, 1 for cash) and the icon offset.
	 */
	public class CurrencyItemButton {
		public Body root;
		private Sprite background;
		private Sprite icon;
		private Sprite dotImage;
		private NumberLabel priceLabel;
		private NumberLabel durationLabel;
		private NumberLabel altPriceLabel;

		public CurrencyItemButton(final int tier, final boolean gold) {
			this.root = new Body();
			this.root.setTopLeft(0.0F, 0.0F);

			if (gold) {
				this.background = new Sprite(TextureManager.getInstance().getSprite("shop_back_bg2_1"));
				this.icon = new Sprite(TextureManager.getInstance().getSprite("shop_gold_" + tier));
			} else {
				this.background = new Sprite(TextureManager.getInstance().getSprite("shop_back_bg1_1"));
				this.icon = new Sprite(TextureManager.getInstance().getSprite("shop_cash_" + tier));
			}
			this.dotImage = new Sprite(TextureManager.getInstance().getSprite("shop_dot"));
			this.durationLabel = new NumberLabel(TextureManager.getInstance()
					.getSpriteSeries("shop_num2", 12), "0123456789s.");
			this.priceLabel = new NumberLabel(TextureManager.getInstance()
					.getSpriteSeries("shop_num1", 11), "0123456789,");
			this.altPriceLabel = new NumberLabel(TextureManager.getInstance()
					.getSpriteSeries("shop_num1", 11), "0123456789,");
			this.root.addChild(this.background);
			this.root.addChild(this.icon);
			this.root.addChild(this.priceLabel);
			this.root.addChild(this.dotImage);
			this.root.addChild(this.durationLabel);
			this.root.addChild(this.altPriceLabel);

			this.background.setPosition(0.0F, 0.0F);
			this.durationLabel.setPosition(20.0F, -47.0F);
			// tier is 1-based, so tier 1 reads entry 0.
			this.durationLabel.setText(GameBalance.productPrices[(tier - 1)] + "s");
			int i;
			if (gold) {
				this.icon.setPosition(146.0F, 0.0F);
				// altPriceLabel shows the amount multiplied by GameState.speedScale and truncated
				// to int. priceLabel shows the unscaled amount, which i also keeps for the digit
				// count below.
				this.altPriceLabel.setText(CoinShopPage.this
						.formatPrice((int) (GameBalance.shopProducts[(tier - 1)][2] * GameState.speedScale)));

				this.priceLabel.setText(CoinShopPage.this
						.formatPrice((int) GameBalance.shopProducts[(tier - 1)][2]));

				i = (int) GameBalance.shopProducts[(tier - 1)][2];
			} else {
				this.icon.setPosition(219.0F, 0.0F);
				this.altPriceLabel.setText(CoinShopPage.this
						.formatPrice((int) (GameBalance.shopProducts[(tier - 1)][1] * GameState.speedScale)));

				this.priceLabel.setText(CoinShopPage.this
						.formatPrice((int) GameBalance.shopProducts[(tier - 1)][1]));

				i = (int) GameBalance.shopProducts[(tier - 1)][1];
			}

			// Both prices are shown only with soundOn. Otherwise only the scaled price appears,
			// moved to y -43, and the base price and dot are hidden.
			if (GameState.soundOn) {
				this.priceLabel.setPosition(103.0F, -26.0F);
				this.priceLabel.setScale(0.8F);

				this.altPriceLabel.setPosition(103.0F, -53.0F);

				// Stretch the dot over the digits of the base amount
				int j = 0;
				// The do-while makes 0 still count as one digit.
				do {
					j++;
					i /= 10;
				} while (i != 0);

				// The horizontal scale grows with the digit count. For example, 1500 has 4 digits,
				// giving 10 + 64 + 24/3 = 82, times 0.85 = 69.7. Note that 8*(j-1)/3 is integer
				// division.
				this.dotImage.setScale(0.85F * (10 + j * 16 + 8 * (j - 1) / 3), 3.0F);
				this.dotImage.setPosition(97.0F, -25.0F);
			} else {
				this.altPriceLabel.setPosition(103.0F, -43.0F);
				this.priceLabel.setVisible(false);

				this.dotImage.setVisible(false);
			}

			// Swaps to the pressed texture (_2) on touch down; touch up restores the normal
			// texture (_1).
			this.background.setTouchDownListener(new PressAction() {
				@Override
				public void onTouchDown(float x, float y) {
					if (gold)
						CoinShopPage.CurrencyItemButton.this.background.setTexture(TextureManager.getInstance()
								.getSprite("shop_back_bg2_2"));
					else
						CoinShopPage.CurrencyItemButton.this.background.setTexture(TextureManager.getInstance()
								.getSprite("shop_back_bg1_2"));
				}
			});
			this.background.setTouchUpListener(new ReleaseAction() {
				@Override
				public void onTouchUp(float x, float y) {
					if (gold)
						CoinShopPage.CurrencyItemButton.this.background.setTexture(TextureManager.getInstance()
								.getSprite("shop_back_bg2_1"));
					else
						CoinShopPage.CurrencyItemButton.this.background.setTexture(TextureManager.getInstance()
								.getSprite("shop_back_bg1_1"));
				}
			});
			this.background.setClickListener(new ClickListener() {
				@Override
				public void onClick(float x, float y) {
					// The click changes no textures; the purchase id goes straight to AdBridge.
					SoundPlayer.play(400);
					CoinShopPage.this.logPurchase(tier - 1, gold);
				}
			});
		}
	}
}
