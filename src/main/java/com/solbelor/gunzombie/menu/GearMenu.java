/*
 * Shows a full-screen card with one enemy or boss sprite and its hint texts before combat starts.
 * The constructor fills seven SlotSpec entries and adds the hidden root to the given parent.
 * showSlot loads the chosen slot's texts and sprite, lays them out and shows the root. Any touch
 * on the root hides it, plays music 1 and begins combat in the current scene.
 */
package com.solbelor.gunzombie.menu;

import com.solbelor.gunzombie.audio.MusicPlayer;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;

import app.listener.action.TouchPredicate;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import app.input.TouchInput;

public class GearMenu {
	public Body root;
	public Sprite titleText = new Sprite();
	public Sprite weaponBox = new Sprite();
	public Sprite statusText = new Sprite();
	public Sprite footerText = new Sprite();
	public Sprite gearBg = new Sprite(
			TextureManager.getInstance().getSprite("gear_bg"));

	public float maxBarHeight = 200f;

	/**
	 * index picks one of the seven slots; for slots 3 to 5, kind also picks the sprite through
	 * slotTextureName.
	 */
	public static class SlotChoice {
		public int kind;
		public int index;
	}

	/**
	 * Defaults mean no tint (1, 1, 1), an empty overlay text and level 0. overlayName and level
	 * are shown only for slots 3 to 5.
	 */
	static class SlotSpec {
		public String textureName;
		public String iconName;
		public String overlayName = "";
		public int count;
		public int level;
		public float tintR = 1f;
		public float tintG = 1f;
		public float tintB = 1f;

		public void setTint(float r, float g, float b) {
			tintR = r;
			tintG = g;
			tintB = b;
		}
	}

	public SlotSpec[] slots;

	public GearMenu(Body _root) {
		// The background is scaled 20 times so it covers the whole screen.
		gearBg.setScale(20);
		slots = new SlotSpec[7];
		slots[0] = new SlotSpec();
		slots[1] = new SlotSpec();
		slots[2] = new SlotSpec();
		slots[3] = new SlotSpec();
		slots[4] = new SlotSpec();
		slots[5] = new SlotSpec();
		slots[6] = new SlotSpec();

		slots[0].textureName = "boss1_w_3";
		slots[0].iconName = TextureManager.getInstance().bossHintText;
		slots[0].count = 2;
		slots[0].setTint(1, 0.6f, 0.6f);

		slots[1].textureName = "enemy5_w_4";
		slots[1].iconName = TextureManager.getInstance().bossHintText;
		slots[1].count = 2;
		slots[1].setTint(1, 0.6f, 0.6f);

		slots[2].textureName = "enemy6_w_0";
		slots[2].iconName = TextureManager.getInstance().explosionZombieHintText;
		slots[2].count = 2;

		slots[3].textureName = "enemy6_w_0";
		slots[3].iconName = TextureManager.getInstance().fastZombieHintText;
		slots[3].overlayName = TextureManager.getInstance().fastZombieHint1Text;
		slots[3].count = 2;
		slots[3].level = 3;
		slots[3].setTint(0.4f, 1f, 0.4f);

		slots[4].textureName = "enemy6_w_0";
		slots[4].iconName = TextureManager.getInstance().slowZombieHintText;
		slots[4].overlayName = TextureManager.getInstance().slowZombieHint1Text;
		slots[4].count = 2;
		slots[4].level = 3;
		slots[4].setTint(1, 1f, 0.4f);

		slots[5].textureName = "enemy6_w_0";
		slots[5].iconName = TextureManager.getInstance().hurtAngryZombieHintText;
		slots[5].overlayName = TextureManager.getInstance().hurtAngryZombieHint1Text;
		slots[5].count = 2;
		slots[5].level = 3;
		slots[5].setTint(1, 0, 1);

		slots[6].textureName = "B-01_0";
		slots[6].iconName = TextureManager.getInstance().bossHintText;
		slots[6].count = 2;
		slots[6].setTint(1, 0.6f, 0.6f);

		root = new Body();
		root.addChild(gearBg);
		root.addChild(titleText);
		root.addChild(statusText);
		root.addChild(weaponBox);
		root.addChild(footerText);
		root.setTouchListener(new TouchPredicate() {
			@Override
			public boolean onTouch(TouchInput event) {
				MusicPlayer.play(1);
				root.setVisible(false);
				GameMain.context.scene.current.beginCombat();
				return false;
			}
		});
		root.setVisible(false);
		_root.addChild(root);
	}

	/**
	 * An index outside 0 to 6 is ignored. Slots 3 to 5 overwrite their textureName with the sprite
	 * for choice.kind, so that choice stays stored in the slot.
	 */
	public void showSlot(SlotChoice choice) {
		if (choice.index >= 7 || choice.index < 0)
			return;
		SlotSpec slot = slots[choice.index];
		if (choice.index == 3 || choice.index == 4 || choice.index == 5) {
			slot.textureName = slotTextureName(choice.kind);
			// This visibility is set here and then read below as the flag for drawing and showing
			// the overlay text.
			statusText.setVisible(true);
		} else {
			statusText.setVisible(false);
		}

		// Each text is drawn into textAtlas under a number: count for the title, level for the
		// status line and 4 for the footer. The sprite then takes getGlyph of that same number.
		GameMain.audio.textAtlas
				.drawText(slot.iconName, slot.count);
		if (statusText.isVisible()) {
			GameMain.audio.textAtlas.drawText(slot.overlayName,
					slot.level);
		}
		GameMain.audio.textAtlas.drawText(TextureManager
				.getInstance().clickToContinueText, 4);
		titleText.setTexture(GameMain.audio.textAtlas.getGlyph(slot.count));
		if (statusText.isVisible()) {
			statusText.setTexture(GameMain.audio.textAtlas
					.getGlyph(slot.level));
		}
		weaponBox.setTexture(TextureManager.getInstance().getCachedSprite(
				slot.textureName));
		weaponBox.setColor(slot.tintR, slot.tintG, slot.tintB, 1f);
		footerText.setTexture(GameMain.audio.textAtlas.getGlyph(4));

		// Scales the sprite to maxBarHeight tall; a 100-unit sprite gets scale 2 and is drawn 200
		// high.
		float scale = maxBarHeight / weaponBox.getHeight();
		weaponBox.setScale(scale);

		layoutFrames();

		root.setVisible(true);
	}

	/**
	 * Centers every element on x 427, stacked from the title at y 430 down to the footer at y 40.
	 */
	public void layoutFrames() {
		titleText.setCenter(427, 430);
		statusText.setCenter(427, 380);
		weaponBox.setCenter(427, 230);
		footerText.setCenter(427, 40);
		gearBg.setCenter(427, 240);
	}

	/**
	 * Kinds 0 to 7 each name a sprite, and any other kind falls back to the kind 0 sprite.
	 */
	public String slotTextureName(int kind) {
		switch (kind) {
		case 0:
			return "enemy1_jump_start_0";
		case 1:
			return "enemy2_w_3";
		case 2:
			return "boss1_w_1";
		case 3:
			return "bat_w_1";
		case 4:
			return "enemy3_w_0";
		case 5:
			return "enemy5_w_0";
		case 6:
			return "enemy6_w_0";
		case 7:
			return "enemy7_w_0";
		default:
			break;
		}
		return "enemy1_jump_start_0";
	}
}
