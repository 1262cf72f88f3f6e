/*
 * Shows one weapon slot as a selectable node. It holds a background that shows locked or unlocked,
 * a scaled gun icon, a name image, an unlock-level badge, and a hidden selection frame. Clicking
 * the background makes weapons[index] the default weapon, tells the WeaponSlotList, shows the
 * frame, refreshes the badge, applies the selection and refreshes the HUD. While
 * GameState.inTutorial is set, only index 0 reacts.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;
import app.listener.action.ClickListener;
import ui.actor.animation.Sprite;
import ui.actor.label.NumberLabel;
import app.ui.selectable.SelectableNode;

public class WeaponButton extends SelectableNode {
	private Sprite lockBg;
	private Sprite selectBg;
	private Sprite icon;
	private Sprite nameIcon;
	private Sprite levelIcon;
	private NumberLabel levelNum;
	// control logic
	private WeaponUpgrade weapon;
	/**
	 * Used both to index WeaponManager.weapons and as this button's position in the
	 * WeaponSlotList.
	 */
	private int index;

	public WeaponButton(final WeaponUpgrade weapon, int index, final WeaponSlotList slots) {
		this.weapon = weapon;
		this.index = index;

		// create Sprites
		lockBg = new Sprite(TextureManager.getInstance().getSprite("weanpon_bg_lock"));
		selectBg = new Sprite(TextureManager.getInstance().getSprite("weanpon_bg_select"));
		icon = new Sprite(weapon.gunImage);
		nameIcon = new Sprite(weapon.nameImage);
		levelIcon = new Sprite(TextureManager.getInstance().getSprite("weapon_lv"));
		// The badge uses an 11-glyph series whose charset adds '-' after the ten digits.
		levelNum = new NumberLabel(TextureManager.getInstance().getSpriteSeries("menu", 11), "0123456789-");
		levelNum.setScale(0.65f);

		// add Sprites
		addChild(lockBg);
		addChild(icon);
		addChild(nameIcon);
		addChild(levelIcon);
		addChild(levelNum);
		addChild(selectBg);

		// set locations
		lockBg.setPosition(108, 0);
		selectBg.setPosition(108, 0);
		icon.setScale(0.6f);
		icon.setPosition(15, 48);
		nameIcon.setPosition(166, -28);
		levelIcon.setPosition(42, -28);
		levelNum.setPosition(62, -28);

		// set state: 2 = unlocked, 1 = locked
		if (weapon.isUnlocked) {
			setState(2);
		} else {
			setState(1);
		}
		// The frame starts hidden. select and deselect toggle only the frame, not the background
		// state.
		selectBg.setVisible(false);
		updateLockState();
		// Button Listener
		lockBg.setClickListener(new ClickListener() {
			public void onClick(float x, float y) {
				SoundPlayer.play(400);
				// When GameState.inTutorial is set, only the first weapon responds, and a click on it
				// advances the GameController step.
				if (GameState.inTutorial) {
					if (WeaponButton.this.index != 0) {
						return;
					}
					GameController.getInstance().nextStep();
				}

				// The default weapon is set before the slot list and HUD are updated, so their
				// refreshes see the new choice.
				WeaponManager.defaultWeapon = WeaponManager.weapons[WeaponButton.this.index];
				slots.setSelected(WeaponButton.this.index);
				select();
				updateLockState();
				slots.applySelection();
				GameMain.sceneManager.loading.hudLayer.refreshAll();
			}
		});
	}

	/**
	 * Left empty, so gaining or losing focus changes nothing on screen.
	 */
	@Override
	public void setFocused(boolean enable) {

	}

	/**
	 * The badge shows only while the weapon is locked and its unlock level is above the player's
	 * level. For example, with unlockLevel 8 and level 5 it shows "8"; at level 8 it hides even if
	 * isUnlocked is still false.
	 */
	public void updateLockState() {
		if (weapon.isUnlocked || weapon.unlockLevel <= GameState.level) {
			levelIcon.setVisible(false);
			levelNum.setVisible(false);
		} else {
			levelIcon.setVisible(true);
			levelNum.setVisible(true);
			levelNum.setText(weapon.unlockLevel + "");
		}
	}

	public void deselect() {
		selectBg.setVisible(false);
	}

	public void select() {
		selectBg.setVisible(true);
	}

	/**
	 * State 1 sets the locked background and state 2 the unlocked one. Any other value leaves the
	 * texture unchanged.
	 */
	public void setState(int state) {

		switch (state) {
		case 1:
			lockBg.setTexture(TextureManager.getInstance().getSprite("weanpon_bg_lock"));
			break;
		case 2:
			lockBg.setTexture(TextureManager.getInstance().getSprite("weanpon_bg_unlock"));
			break;
		default:
			break;
		}
	}

}
