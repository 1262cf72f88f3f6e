/*
 * Builds and drives the in-battle heads-up display: health and armor bars, a boss bar, mode
 * indicators, ammo counters, an overheat bar and three item buttons, all children of one Body.
 * attach must run first, because it creates the sprites and labels, adds them to hudRoot,
 * positions them, seeds the labels and wires the click handlers, and every other method relies on
 * the fields it fills. The refresh methods read GameState and WeaponManager.defaultWeapon and turn
 * those values into clip fractions, textures or zero-padded digit strings. The item buttons change
 * GameState counts, health, gold or cash directly, then call the refresh methods and
 * GameController.triggerButton.
 */
package com.solbelor.gunzombie.levelunlock;

import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.action.ClickListener;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.pool.SingletonTask;
import com.solbelor.gunzombie.enemy.EnemyBase;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.menu.StartMenuItems;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;

public class BattleHud {

	/**
	 * Indexed by how many leading zeros formatCount must add: none, one or two.
	 */
	public static String[] zeroPrefixes = { "", "0", "00" };

	/**
	 * clockLabel and clockSlashLabel share one center, and showMode makes at most one of them
	 * visible, so they do not overlap on screen.
	 */
	public NumberLabel clockLabel;
	public NumberLabel clockSlashLabel;

	public NumberLabel timeLabel;
	
	public Body hudRoot;
	public Sprite pauseButton;

	private Sprite armorIcon;
	private Sprite hpIcon;

	private Sprite bloodBarBg;
	private Sprite hpBar;
	private Sprite armorBarBg;
	private Sprite armorBar;

	private Sprite bossModeInfo;// boss模式的文字部分
	private Sprite bossBarBg;

	private Sprite bossBar;// boss血条
	private Sprite item1Button;
	private Sprite item2Button;
	private Sprite item3Button;
	private Sprite outlineAk;

	private Sprite slashIcon;
	/**
	 * Filled and shown by setAmmoIcons; layoutWidgets hides all five at start.
	 */
	private Sprite[] ammoSlots = new Sprite[5]; // 五个格子
	private Sprite bloodBagIcon;
	private Sprite grenadeIcon;

	private Sprite cooldownBar;
	public Sprite expMulIcon;
	public Sprite clockIcon;
	public Sprite zombieHeadIcon;

	private NumberLabel firstItemCountLabel; // 血包数量
	private NumberLabel secondItemCountLabel;
	private NumberLabel bulletLabel;
	private NumberLabel clipLabel;

	/**
	 * When false, the matching button's click handler returns at once, before any sound.
	 */
	public boolean item1Enabled = true;
	public boolean item2Enabled = true;
	public boolean item3Enabled = true;
	/**
	 * Static, so it is shared by every BattleHud. The item2 handler clears it after using a
	 * grenade, and while it stays false, further grenade taps neither consume one nor trigger
	 * button 122.
	 */
	public static boolean ammoPurchaseAllowed = true;

	private boolean locked = false;;

	/**
	 * createSprites must have run first, or these calls receive null fields. Each widget made
	 * there is added exactly once, including all five ammo slots.
	 */
	private void addChildren() {
		hudRoot.addChild(pauseButton);
		hudRoot.addChild(item1Button);
		hudRoot.addChild(item2Button);
		hudRoot.addChild(bloodBagIcon);
		hudRoot.addChild(grenadeIcon);
		hudRoot.addChild(armorIcon);
		hudRoot.addChild(hpIcon);
		hudRoot.addChild(bloodBarBg);
		hudRoot.addChild(hpBar);
		hudRoot.addChild(armorBarBg);
		hudRoot.addChild(armorBar);
		hudRoot.addChild(bossModeInfo);
		hudRoot.addChild(bossBarBg);
		hudRoot.addChild(bossBar);
		hudRoot.addChild(item3Button);
		hudRoot.addChild(outlineAk);
		hudRoot.addChild(expMulIcon);
		for (int i = 0; i < 5; i++) {
			hudRoot.addChild(ammoSlots[i]);
		}
		hudRoot.addChild(slashIcon);
		hudRoot.addChild(cooldownBar);
		hudRoot.addChild(clockIcon);
		hudRoot.addChild(zombieHeadIcon);
		hudRoot.addChild(firstItemCountLabel);
		hudRoot.addChild(secondItemCountLabel);
		hudRoot.addChild(bulletLabel);
		hudRoot.addChild(clipLabel);
		hudRoot.addChild(clockLabel);
		hudRoot.addChild(clockSlashLabel);
		hudRoot.addChild(timeLabel);
	}

	/**
	 * Buys one batch of ammo for the default weapon. The reserve and the loaded rounds together
	 * are held at 999 at most, and the price is taken in gold or cash according to isBuyBulletsCostGold.
	 */
	private void buyItem() {
		// Checked before the sound, the pooled display or any charge, so a weapon already at the
		// cap costs nothing.
		if (WeaponManager.defaultWeapon.currentBullets
				+ WeaponManager.defaultWeapon.currentClipBullets >= 999) {
			return;
		}

		// Taken from the pool here and handed back in the onFinish callback further down.
		NumberDisplay display = SingletonTask.getInstance().obtain();
		SoundPlayer.play(102);

		if (WeaponManager.defaultWeapon.isBuyBulletsCostGold) {
			if (GameState.gold < WeaponManager.defaultWeapon.buyBulletsCost) {
				// The dialog gets type 1 for gold and 0 for cash in the branch below. Returning
				// here leaves the ammo and the balance unchanged.
				GameMain.uiManager.lackMoneyDialog.show(1,
						WeaponManager.defaultWeapon.buyBulletsCost);

				return;
			}

			display.setText("-" + WeaponManager.defaultWeapon.buyBulletsCost+"g");
			GameState.addGold(-WeaponManager.defaultWeapon.buyBulletsCost);
		} else {
			if (GameState.cash < WeaponManager.defaultWeapon.buyBulletsCost) {
				GameMain.uiManager.lackMoneyDialog.show(0,
						WeaponManager.defaultWeapon.buyBulletsCost);
				return;
			}
			display.setText("-" + WeaponManager.defaultWeapon.buyBulletsCost+"c");
			GameState.addCash(-WeaponManager.defaultWeapon.buyBulletsCost);
		}

		// Worked example: loaded 30, ammo 960 and buyBulletsNum 20 gives 980 + 30 = 1010. That
		// is over 999, so ammo is cut to 999 - 30 = 969. The full price is still charged.
		WeaponManager.defaultWeapon.currentBullets = WeaponManager.defaultWeapon.currentBullets
				+ WeaponManager.defaultWeapon.buyBulletsNum;

		if (WeaponManager.defaultWeapon.currentBullets
				+ WeaponManager.defaultWeapon.currentClipBullets > 999)
			WeaponManager.defaultWeapon.currentBullets = 999 - WeaponManager.defaultWeapon.currentClipBullets;
		BattleUiManager.getInstance().hud.refreshBulletLabel(WeaponManager.defaultWeapon);

		hudRoot.addChild(display.digitText);

		// Two 10-step segments move the text along x 700 through y 340, 370 and 410. The color
		// keeps full alpha for the first segment and fades to 0 in the second.
		EffectManager.getInstance().animate(display.digitText,new int[] { 10, 10 },
				new float[] { 700, 340, 700, 370, 700, 410 });

		EffectManager.getInstance().animateColor(display.digitText, new int[] { 10, 10}, 
				new float[][] { { 1, 1, 1, 1 }, { 1, 1, 1, 1 }, { 1, 1, 1, 0 } });

		// When the animation ends, the display returns to the pool and its text leaves hudRoot, so
		// each purchase adds one node and later removes it.
		display.digitText.setActionCallback(new ActionCallback() {
			@Override
			public void onFinish() {
				SingletonTask.getInstance().release(display);
				display.digitText.removeFromParent();
			}
		});
	}

	/**
	 * The three bar backgrounds share one texture, as do item1Button and item2Button, and the
	 * health and boss bars. Each NumberLabel pairs a glyph series with a character string whose
	 * length matches the series count: 10 digits, 11 with ':', or 12 with ':' and '/'.
	 */
	private void createSprites() {
		pauseButton = new Sprite(TextureManager.getInstance().getCachedSprite("pauseBtn"));
		armorIcon = new Sprite(TextureManager.getInstance().getCachedSprite("armorPic"));
		hpIcon = new Sprite(TextureManager.getInstance().getCachedSprite("hpPic"));

		item1Button = new Sprite(TextureManager.getInstance().getCachedSprite("itembg1"));
		item2Button = new Sprite(TextureManager.getInstance().getCachedSprite("itembg1"));
		bloodBarBg = new Sprite(TextureManager.getInstance().getCachedSprite("bloodbarbg"));
		hpBar = new Sprite(TextureManager.getInstance().getCachedSprite("hpblood"));
		armorBarBg = new Sprite(TextureManager.getInstance().getCachedSprite("bloodbarbg"));
		armorBar = new Sprite(TextureManager.getInstance().getCachedSprite("armorblood"));

		bossModeInfo = new Sprite(
				TextureManager.getInstance().getCachedSprite("boss_mode_info"));
		bossBarBg = new Sprite(TextureManager.getInstance().getCachedSprite("bloodbarbg"));
		bossBar = new Sprite(TextureManager.getInstance().getCachedSprite("hpblood"));

		slashIcon = new Sprite(TextureManager.getInstance().getCachedSprite("slash"));
		bloodBagIcon = new Sprite(TextureManager.getInstance()
				.getCachedSprite("bloodbagPic"));
		grenadeIcon = new Sprite(TextureManager.getInstance().getCachedSprite("grenadePic"));
		item3Button = new Sprite(TextureManager.getInstance().getCachedSprite("itembg2"));

		// The ammo slots and expMulIcon start without a texture; setAmmoIcons and
		// refreshUnlockIcon supply one later.
		for (int i = 0; i < 5; i++) {
			ammoSlots[i] = new Sprite();
		}

		firstItemCountLabel = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries(
				"middleYellow", 10), "0123456789");
		secondItemCountLabel = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries(
				"middleYellow", 10), "0123456789");
		bulletLabel = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries(
				"smallBlue", 10), "0123456789");
		clipLabel = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries(
				"bigBlue", 10), "0123456789");

		clockLabel = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries(
				"clock_num", 11), "0123456789:");

		clockSlashLabel = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries(
				"clock_num", 12), "0123456789:/");

		timeLabel = new NumberLabel(TextureManager.getInstance().getCachedSpriteSeries(
				"clock_num", 12), "0123456789:/");

		cooldownBar = new Sprite(TextureManager.getInstance().getCachedSprite(
				"cooldownbar"));

		clockIcon = new Sprite(TextureManager.getInstance().getCachedSprite("clock"));
		zombieHeadIcon = new Sprite(TextureManager.getInstance().getCachedSprite(
				"zombie_head"));

		outlineAk = new Sprite(TextureManager.getInstance().getSprite("outline_ak"));

		expMulIcon = new Sprite();
	}

	private void layoutWidgets() {
		// TOP
		pauseButton.setTopLeft(6, 473);
		armorIcon.setTopLeft(72, 466);
		hpIcon.setTopLeft(72, 445);

		// Each bar sits at the same top-left as its background, so the clipped bar is drawn over a
		// full-width background.
		bloodBarBg.setTopLeft(100, 463);
		hpBar.setTopLeft(100, 463);

		armorBarBg.setTopLeft(100, 441);
		armorBar.setTopLeft(100, 441);
		bossModeInfo.setTopLeft(356, 421);
		bossBar.setTopLeft(444, 415);
		bossBarBg.setTopLeft(444, 415);

		expMulIcon.setPosition(17, 389);

		// BOTTOM
		item1Button.setTopLeft(480, 475);
		item2Button.setTopLeft(601, 475);
		bloodBagIcon.setTopLeft(487, 469);
		grenadeIcon.setTopLeft(609, 469);

		item3Button.setTopLeft(722, 475);
		cooldownBar.setTopLeft(727, 412);

		// Both icons share one spot; showMode decides which of them is visible.
		clockIcon.setTopLeft(356, 415);
		zombieHeadIcon.setTopLeft(356, 415);

		// ==========================================WEAPON=======================================================
		ammoSlots[0].setCenter(312,451);
		ammoSlots[1].setCenter(350,451);
		ammoSlots[2].setCenter(388,451);
		ammoSlots[3].setCenter(426,451);
		ammoSlots[4].setCenter(464,451);
		outlineAk.setCenter(785,447);
		
		
		for (int i = 0; i < 5; i++) {
			ammoSlots[i].setVisible(false);
		}

		slashIcon.setPosition(780,415);
		firstItemCountLabel.setCenter(549,446);
		secondItemCountLabel.setCenter(670,446);
		bulletLabel.setCenter(715 + 70,421);
		clipLabel.setCenter(663 + 70,428);

		clockLabel.setCenter(330 + 66,402);
		clockSlashLabel.setCenter(330 + 66,402);
		timeLabel.setCenter(605 + 65,402);

		// Seeds the counters. The item counts come from GameState, and the ammo labels show the
		// placeholder 99 as "099" and "99" until a weapon refresh replaces it.
		refreshFirstItemCount();
		refreshSecondItemCount();

		resetBulletLabel();
		resetClipLabel();
	}

	private void bindListeners() {

		pauseButton.setClickListener(new ClickListener() {
			@Override
			public void onClick(float x, float y) {

				// The pause handler stops the gun panel firing, switches the battle UI to state
				// (3, 3), then disables hudRoot and sets GameController.paused. This handler does
				// not re-enable hudRoot.
				BattleUiManager.getInstance().gunPanel.rootGroup
						.clearDirty();
				SoundPlayer.play(400);
				BattleUiManager.getInstance().setState(3, 3);
				BattleUiManager.getInstance().gunPanel.stopFiring();
				hudRoot.setEnabled(false);
				GameController.paused = true;
				GameController.getInstance().triggerButton(124);
			}
		});

		item1Button.setClickListener(new ClickListener() {
			@Override
			public void onClick(float x, float y) {
				if (!item1Enabled)
					return;

				SoundPlayer.play(400);

				// With none of this item left, the button opens menu (2, 1) and pauses instead of
				// using an item. It does nothing at all while GameState.inTutorial is true.
				if (GameState.bloodBagCount == 0) {
					if (GameState.inTutorial)
						return;
					SoundPlayer.play(400);

					BattleUiManager.getInstance().gunPanel.stopFiring();
					hudRoot.setEnabled(false);
					BattleUiManager.getInstance().setState(2, 1);
				} else {
					// At full health (100 or more), no bag is used, yet button 123 is still
					// triggered below.
					if (GameState.health < 100) {
						SoundPlayer.play(101);
						GameState.bloodBagCount--;
						refreshFirstItemCount();

						// A bag sets health to exactly 100 rather than adding to it.
						GameState.health = 100;
						refreshBars();
					}

					GameController.getInstance().triggerButton(123);
				}
			}
		});

		item2Button.setClickListener(new ClickListener() {
			@Override
			public void onClick(float x, float y) {
				if (!item2Enabled)
					return;

				SoundPlayer.play(400);
				// With no grenades left, this opens menu (2, 2), matching item1's empty case, and
				// likewise does nothing during the tutorial.
				if (GameState.grenadeCount == 0) {
					if (GameState.inTutorial)
						return;
					SoundPlayer.play(400);
					BattleUiManager.getInstance().gunPanel.stopFiring();
					hudRoot.setEnabled(false);
					BattleUiManager.getInstance().setState(2, 2);
				} else {
					if (ammoPurchaseAllowed) {
						GameState.grenadeCount--;
						refreshSecondItemCount();

						GameMain.audio.grenadeSkill.start();

						ammoPurchaseAllowed = false;

						GameController.getInstance().triggerButton(122);
					}
				}
			}
		});

		item3Button.setClickListener(new ClickListener() {
			@Override
			public void onClick(float x, float y) {
				if (!item3Enabled)
					return;

				SoundPlayer.play(400);
				// Button 118 is triggered after buyItem returns, whether the purchase went
				// through, hit the 999 cap or lacked money.
				buyItem();

				GameController.getInstance().triggerButton(118);
			}
		});

		// Only the three item buttons take multi-touch; the pause button keeps its default.
		item1Button.setMultiTouch(true);
		item2Button.setMultiTouch(true);
		item3Button.setMultiTouch(true);
	}

	/**
	 * The order matters: sprites must exist before they are added, positioned or given listeners,
	 * and hudRoot must exist before addChildren uses it.
	 */
	public void attach(Body btnBody) {
		hudRoot = new Body();
		btnBody.addChild(hudRoot);

		createSprites();
		addChildren();
		layoutWidgets();
		bindListeners();

		init();
	}

	private void init() {
	}

	public boolean isLocked() {
		return locked;
	}

	/**
	 * newAmmoNames must hold at most five names, one for each slot.
	 */
	public void setAmmoIcons(String[] newAmmoNames) {
		int length = newAmmoNames.length;

		for (int i = 0; i < length; i++) {
			ammoSlots[i].setVisible(true);
			// Each name is mapped through BUTTON_UNLOCK_KEYS to a texture key. For example, three
			// names fill and show slots 0 to 2, and the loop below hides slots 3 and 4.
			ammoSlots[i]
					.setTexture(TextureManager.getInstance().getCachedSprite(
							StartMenuItems.BUTTON_UNLOCK_KEYS.get(newAmmoNames[i])));
		}

		for (int i = length; i < 5; i++) {
			ammoSlots[i].setVisible(false);
		}
	}

	/**
	 * hideModes runs first, so only the widgets of the chosen mode stay visible. An unknown type
	 * leaves them all hidden. The bonus icon then shows only when boostBattlesLeft is above 0.
	 */
	public void showMode(int type) {
		hideModes();
		switch (type) {
		case 0:
			clockIcon.setVisible(true);
			clockLabel.setVisible(true);
			break;

		case 1:
			clockSlashLabel.setVisible(true);
			zombieHeadIcon.setVisible(true);
			break;

		case 2:
			// 显示boss模式
			bossModeInfo.setVisible(true);
			bossBar.setVisible(true);
			bossBarBg.setVisible(true);
			break;

		default:
			break;
		}
		if (GameState.boostBattlesLeft <= 0) {
			expMulIcon.setVisible(false);
		} else {
			expMulIcon.setVisible(true);
			refreshUnlockIcon();
		}
	}

	// 刷新加成显示
	public void refreshUnlockIcon() {
		// A streakDay outside 1 to 5 hides the icon even when showMode just made it visible.
		switch (GameState.streakDay) {
		case 1:
			expMulIcon.setTexture(TextureManager.getInstance().getCachedSprite("cashMul2"));
			break;

		case 2:
			expMulIcon.setTexture(TextureManager.getInstance().getCachedSprite("expMul2"));
			break;

		case 3:
			expMulIcon.setTexture(TextureManager.getInstance().getCachedSprite("cashMul3"));
			break;
			
		case 4:
			expMulIcon.setTexture(TextureManager.getInstance().getCachedSprite("expMul3"));
			break;
			
		case 5:
			expMulIcon.setTexture(TextureManager.getInstance().getCachedSprite("cashExpMul4"));
			break;

		default:
			expMulIcon.setVisible(false);
			break;
		}
		
		// Reset after each texture change to the same point layoutWidgets uses.
		expMulIcon.setPosition(17,389);
	}

	public void refreshBossHp(EnemyBase boss) {
		
		// This writes into the boss's own field, so the division below never divides by zero.
		if (boss.maxHealth <= 0)
			boss.maxHealth = 1;

		// For example, health 250 of 1000 gives 0.25. Health above the max clamps to 1, and
		// negative health clamps to 0.
		float hpRatio = boss.health * 1.0f
				/ boss.maxHealth;
		if (hpRatio > 1)
			hpRatio = 1;
		else if (hpRatio < 0)
			hpRatio = 0;

		bossBar.setClipRect(0, 0, hpRatio, 1);
	}

	/**
	 * Hides the widgets of all three modes plus expMulIcon; showMode then decides that icon again.
	 * timeLabel is not touched.
	 */
	private void hideModes() {
		bossModeInfo.setVisible(false);
		bossBar.setVisible(false);
		bossBarBg.setVisible(false);
		clockIcon.setVisible(false);
		clockLabel.setVisible(false);
		expMulIcon.setVisible(false);
		zombieHeadIcon.setVisible(false);
		clockSlashLabel.setVisible(false);
	}

	public void refreshBars() {
		// For example, health 45 gives 0.45 of the bar, and health above 100 is clamped to a full
		// bar below.
		float hpRatio = GameState.health * 1.0f
				/ 100;
		// Armor is full at armor.level * 10 + 50. For example, level 2 gives 70, and armor of
		// 35 fills half the bar.
		float armorRatio = GameState.armor.points * 1.0f
				/ (GameState.armor.level * 10 + 50);

		if (hpRatio > 1)
			hpRatio = 1;
		else if (hpRatio < 0)
			hpRatio = 0;

		if (armorRatio > 1)
			armorRatio = 1;
		else if (armorRatio < 0)
			armorRatio = 0;

		hpBar.setClipRect(0, 0, hpRatio, 1);
		armorBar.setClipRect(0, 0, armorRatio, 1);
	}

	public void refreshAkOutline() {
		outlineAk.setTexture(WeaponManager.defaultWeapon.outlineImage);
	}

	public void resetClipLabel() {
		// formatCount(99, 10) gives "99", while resetBulletLabel's formatCount(99, 100) gives
		// "099".
		clipLabel.setText(formatCount(99, 10));
	}

	public void resetBulletLabel() {
		bulletLabel.setText(formatCount(99, 100));
	}

	public void refreshBulletLabel(WeaponUpgrade weapon) {
		bulletLabel.setText(formatCount(weapon.currentBullets, 100));
	}

	public void refreshClipLabel(WeaponUpgrade weapon) {
		// A magazine larger than 100 uses three digits, so 7 shows as "007". Any other size uses
		// two digits, so 7 shows as "07", and a clip count of 100 or more yields empty text.
		int clipBullets = weapon.currentClipBullets;
		int magazineSize = weapon.magazineSize;

		if (magazineSize > 100) {
			clipLabel.setText(formatCount(clipBullets, 100));
		} else if (magazineSize > 10) {
			clipLabel.setText(formatCount(clipBullets, 10));
		} else {
			clipLabel.setText(formatCount(clipBullets, 10));
		}
	}

	// pads the count with leading zeros to the width given by unit; empty when it does not fit
	private String formatCount(int count, int unit) {
		// At width 3 (unit 100): 123 gives "123", 45 gives "045", 7 gives "007" and 0 gives "000".
		// At width 2 (unit 10): 42 gives "42" and 7 gives "07". Negative counts give "".
		String text = "";
		if (count < unit * 10) {
			if (count >= unit) {
				text = zeroPrefixes[0] + count;
			} else if (count >= unit / 10) {
				text = zeroPrefixes[1] + count;
			} else if (count >= unit / 100) {
				// At width 2, a count of 0 lands here, because unit / 100 is 0, and shows "00". At
				// width 3, zero falls through to the last branch instead.
				if (count == 0) {
					text = zeroPrefixes[2];
				} else {
					text = zeroPrefixes[2] + count;
				}
			} else if (count == 0) {
				text = zeroPrefixes[2] + count;
			}
		}
		return text;
	}

	public void refreshSecondItemCount() {
		// Plain number with no padding, unlike the ammo labels.
		secondItemCountLabel.setText(String.valueOf(GameState.grenadeCount));
	}

	public void refreshFirstItemCount() {
		firstItemCountLabel.setText(String.valueOf(GameState.bloodBagCount));
	}

	public void setOverheatLevel(int overheat) {
		// Out-of-range input is reported on standard error and clamped to 0 to 100.
		if (overheat > 100) {
			System.err.println("overheat > 100");
			overheat = 100;
		}

		if (overheat < 0) {
			overheat = 0;
			System.err.println("overheat < 0");
		}

		// Below 50 the bar uses the base texture, 50 to 74 the _y texture, and 75 and up the _r
		// texture.
		if (overheat < 50) {
			cooldownBar.setTexture(TextureManager.getInstance().getCachedSprite("cooldownbar"));
		} else if (overheat < 75) {
			cooldownBar.setTexture(TextureManager.getInstance().getCachedSprite(
					"cooldownbar_y"));
		} else {
			cooldownBar.setTexture(TextureManager.getInstance().getCachedSprite(
					"cooldownbar_r"));
		}

		// For example, overheat 30 gives ratio 0.7, 75 gives 0.25 and 100 gives 0. The range from
		// ratio to 1 passed to setClipRect therefore widens as heat rises.
		float ratio = (100 - overheat) * 1.0f / 100;
		cooldownBar.setClipRect(ratio, 0, 1, 1);

	}

}
