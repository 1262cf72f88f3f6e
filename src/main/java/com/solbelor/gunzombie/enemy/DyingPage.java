/*
 * Plays a death overlay: a background fades in, then either a recovery offer is signalled and the
 * page waits, or a failure sound and text play while blood sprites fade in, after which the level
 * is cancelled and the over menu is shown. An update handler on the sub node counts ticks and
 * branches on state. Because changeState resets the counter, each phase times itself from zero.
 * show starts the sequence, and reloadTexture supplies the sprites' textures.
 */
package com.solbelor.gunzombie.enemy;

import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class DyingPage {
	/**
	 * The update handler does nothing in SHOW_WAIT_BUY_RECOVER or SHOW_DISMISS, so the page stays
	 * idle until changeState or show is called from outside.
	 */
	public static final int SHOW_RED_BG = 0;
	public static final int SHOW_WAIT_BUY_RECOVER = 1;
	public static final int SHOW_BLOODS = 2;
	public static final int SHOW_DISMISS = 3;
	public int state;

	// showBg
	public float showBgTime = 50;
	public float showBloodTime = 25;
	/**
	 * Computed once from the initializers, 50 + 25 = 75, so later edits to either time do not
	 * change it.
	 */
	public float totalTime = showBgTime + showBloodTime;

	public Sprite2D bg;
	public Sprite2D blood1;
	public Sprite2D blood2;
	public Sprite2D blood3;
	public Sprite2D blood4;
	public Sprite2D blood5;
	public Sprite2D blood6;

	/**
	 * Parent of all six blood sprites, so one setRGBA fades them together while bg fades
	 * separately on gameNode.
	 */
	public GameNode2D subGameNode;

	public boolean isUpdate;

	public int counter;

	public GameNode2D gameNode;

	public DyingPage(GameNode2D fatherNode) {
		gameNode = fatherNode.createNode();
		subGameNode = gameNode.createNode();

		bg = new Sprite2D();
		blood1 = new Sprite2D();
		blood2 = new Sprite2D();
		blood3 = new Sprite2D();
		blood4 = new Sprite2D();
		blood5 = new Sprite2D();
		blood6 = new Sprite2D();

		gameNode.addChild(bg);
		subGameNode.addChild(blood1);
		subGameNode.addChild(blood2);
		subGameNode.addChild(blood3);
		subGameNode.addChild(blood4);
		subGameNode.addChild(blood5);
		subGameNode.addChild(blood6);

		subGameNode.registeUpdate(new IUpdateHandler() {

			@Override
			public void onUpdate() {
				switch (state) {
				case SHOW_RED_BG:
					counter++;
					// With showBgTime 50, tick 25 gives alpha 0.5, and tick 51 falls through to
					// the branch choice.
					if (counter <= showBgTime) {
						float alpha = (counter) / (showBgTime);
						if (alpha < 0) {
							alpha = 0;
						}
						bg.setRGBA(1, 1, 1, alpha);
					} else {
						// This branch runs once, because both paths change state and reset the
						// counter.
						if (Profile.gold >= 5) {
							GameData.recoverHandler.sendEmptyMessage(0);
							changeState(SHOW_WAIT_BUY_RECOVER);
						} else {
							SoundManager.playRandom(422, 422);
							App.game.levelManager.currentLevel.showFailText();

							changeState(SHOW_BLOODS);
						}
					}

					break;
				case SHOW_WAIT_BUY_RECOVER:
					break;
				case SHOW_BLOODS:
					// counter was reset to 0 by changeState, so alpha rises from 0 to 1 over
					// showBloodTime ticks.
					if (counter <= showBloodTime) {
						float alpha = counter / showBloodTime;
						if (alpha < 0) {
							alpha = 0;
						} else if (alpha > 1) {
							alpha = 1;
						}
						subGameNode.setRGBA(1, 1, 1, alpha);
					}

					// Alpha is already 1 at tick 25, so the blood stays fully shown until the
					// counter passes 75, then the page dismisses.
					if (counter > totalTime) {
						App.instance.successOrFailText.setVisible(false);
						GameMenu.getInstance().overMenu.updateOverMenuText(false);

						GameMenu.getInstance().gameMenuChange(5, 3);

						App.game.levelManager.currentLevel.cancel();
						gameNode.setVisible(false);
						changeState(SHOW_DISMISS);

					} else {
						counter++;
					}

					break;
				}
			}
		});

		// Kept hidden until show is called.
		gameNode.setVisible(false);
	}

	public void changeState(int newState) {
		state = newState;
		counter = 0;
	}

	public void show() {
		// Restarts from the background phase with both layers transparent, so a repeated death
		// replays the full sequence.
		changeState(SHOW_RED_BG);
		gameNode.setVisible(true);

		subGameNode.setRGBA(1, 1, 1, 0);
		bg.setScaleSelf(400);
		bg.setRGBA(1, 1, 1, 0);

		moveNodes();

		counter = 0;
	}

	public void reloadTexture() {
		// Scale is reapplied after each texture change so the background keeps covering the
		// screen.
		bg.setTextureRegion(ResourcesManager.getInstance().getRegion("die_bg"));
		bg.setScaleSelf(400);

		TextureRegion textureRegion = ResourcesManager.getInstance().getRegion(
				"stick_attack_blood");

		blood1.setTextureRegion(textureRegion);
		blood2.setTextureRegion(textureRegion);
		blood3.setTextureRegion(textureRegion);
		blood4.setTextureRegion(textureRegion);
		blood5.setTextureRegion(textureRegion);
		blood6.setTextureRegion(textureRegion);

		blood1.setScaleSelf(1.5f);
		blood2.setScaleSelf(1.5f);
		blood3.setScaleSelf(1.2f);
		blood3.setScaleSelf(1.2f);
		blood3.setScaleSelf(0.3f);
		blood3.setScaleSelf(0.3f);
	}

	public void moveNodes() {
		// Fixed screen positions, reapplied on each show.
		bg.moveTo(427, 240);
		blood1.moveTo(418, 250);
		blood2.moveTo(468, 200);
		blood3.moveTo(326, 120);
		blood4.moveTo(229, 390);
		blood5.moveTo(716, 300);
		blood6.moveTo(692, 50);
	}

}
