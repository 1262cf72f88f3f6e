/*
 * Runs a screen-wide grenade. start plays a sound, shows the 12-frame explosion scaled by 4 and
 * arms a tick counter. The player's update listener waits until more than ten ticks have passed,
 * then deals one computed damage to every unit in the current scene and disarms. When the
 * explosion animation ends it hides itself and sets BattleHud.ammoPurchaseAllowed to true. create
 * must run before start or reloadTexture, since both use the sprites it builds.
 */
package com.solbelor.gunzombie.enemy;

import app.listener.Tickable;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.FrameListener;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.levelunlock.BattleHud;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import java.util.ArrayList;

public class GrenadeSkill {

	public AnimatedSprite grenade;
	public AnimationPlayer group;
	public boolean active = false;
	public int elapsed;

	public void create() {
		grenade = new AnimatedSprite(TextureManager.getInstance()
				.getCachedSpriteSeries("grenade_screen", 12), new AnimState(9),

				new int[] { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 },
				GameBalance.maxTickets, GameBalance.maxShards,
				GameBalance.shopWidth, GameBalance.shopHeight,
				GameBalance.shopSlotRects, 0.3f);
		grenade.setAnimationListener(new FrameListener() {
			@Override
			public void onAnimationEnd() {
				BattleHud.ammoPurchaseAllowed = true;
				group.setVisible(false);
			}
		});

		group = new AnimationPlayer(new AnimatedSprite[] { grenade });
		group.setUpdateListener(new Tickable() {
			@Override
			public void onUpdate() {
				if (active) {
					// Damage every enemy once, after the explosion has played a few frames
					if (elapsed > 10) {
						ArrayList<GameObject> list = GameMain.context.scene.current.units;
						// The size is read once, so units added during the loop are not hit.
						final int size = list.size();
						// Damage is 1000 plus three times the level-scaled sum; only
						// GameState.level varies between calls.
						int total = 1000
								+ GameBalance.sumLevelTotal(
										30,
										10,
										5,
										5,
										GameState.level) * 3;

						for (int i = 0; i < size; i++) {
							list.get(i).takeDamage(total, true);
						}
						// Clearing active means each start deals damage only once.
						active = false;
					}

					elapsed += 1;
				}
			}
		});
	}

	public void reloadTexture() {
		grenade.setFrames(TextureManager.getInstance().getCachedSpriteSeries(
				"grenade_screen", 12));
	}

	public void start() {
		SoundPlayer.play(427);
		active = true;
		elapsed = 0;
		group.setVisible(true);
		// The scale of 4 and position (427, 10) are fixed, so the explosion always appears in the
		// same place.
		group.setScale(4);
		group.setPosition(427, 10);
	}
}
