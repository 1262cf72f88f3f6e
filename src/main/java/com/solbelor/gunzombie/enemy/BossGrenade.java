/*
 * Sets up a 10-frame explosion sprite at 0.6 scale inside a hidden AnimationPlayer, which hides
 * itself again when the animation ends. explode shows it enlarged at a fixed screen spot and arms
 * a tick counter. The player's update listener then applies the damage once, after a delay.
 * initialize must run before explode or reloadTexture, since both use grenade and player.
 */
package com.solbelor.gunzombie.enemy;

import java.util.ArrayList;

import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;

import app.listener.Tickable;
import ui.actor.animation.frame.AnimState;
import ui.actor.animation.frame.FrameListener;

public class BossGrenade {
	public AnimatedSprite grenade;

	public AnimationPlayer player;

	public boolean active = false;
	public int timer;
	public int power;

	public void initialize() {
		grenade = new AnimatedSprite(TextureManager.getInstance().getCachedSpriteSeries("boss_grenade_explosion", 10), new AnimState(9),
				new int[] { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 }, GameBalance.maxStars, GameBalance.maxMedals,
				GameBalance.medalX, GameBalance.medalY, GameBalance.trophyRects, 0.6f);

		player = new AnimationPlayer(new AnimatedSprite[] { grenade });
		grenade.setAnimationListener(new FrameListener() {
			@Override
			public void onAnimationEnd() {
				player.setVisible(false);
			}
		});

		player.setVisible(false);
		player.setUpdateListener(new Tickable() {
			@Override
			public void onUpdate() {
				if (active) {
					// The check comes before the increment, so timer values 0 to 10 pass and the
					// 12th update after explode applies the damage.
					if (timer > 10) {
						// after the delay, damage every object still in range (z > -10)
						ArrayList<GameObject> enemies = GameMain.context.scene.current.units;
						int count = enemies.size();
						for (int i = 0; i < count; i++) {
							GameObject obj = enemies.get(i);
							if (obj.position.z > -10.0f) {
								// Units of kind 0 are cast to EnemyBase and skipped while in
								// touchMode; every other unit in range is damaged.
								if (obj.kind == 0) {
									if (!((EnemyBase) obj).touchMode)
										obj.takeDamage(power, false);
								} else {
									obj.takeDamage(power, false);
								}
							}
						}
						// Health is reduced once per explosion, after the units are damaged, and
						// then the grenade disarms.
						GameState.addHealth(-power);
						active = false;
					}
					timer++;
				}
			}
		});
	}

	public void reloadTexture() {
		grenade.setFrames(TextureManager.getInstance().getCachedSpriteSeries("boss_grenade_explosion", 10));
	}

	public void explode(int power) {
		SoundPlayer.play(427);
		this.power = power;
		player.setVisible(true);
		player.setScale(2.5f);
		player.setPosition(427, 0);
		active = true;
		timer = 0;
	}
}
