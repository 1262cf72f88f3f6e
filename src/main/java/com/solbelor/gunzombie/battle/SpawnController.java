/*
 * Drives a two-pass wave alert on its own tick listener. Each pass starts a scale tween on the
 * alert sprite and waits for its finish callback, then waits through further ticks before the next
 * pass; after the second pass finishes, the whole view is hidden. reset restores the counters and
 * shows the view again, and showAlert gives the sprite its texture.
 */
package com.solbelor.gunzombie.battle;

import com.solbelor.gunzombie.texture.TextureManager;

import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.ui.scene.Body;
import ui.actor.animation.Sprite;
import app.listener.Tickable;

public class SpawnController {
	/**
	 * Passed with spawnCounts to the scale tween on each pass.
	 */
	public float[] spawnIntervals = new float[] { 6.0f, 1.0f };
	public int[] spawnCounts = new int[] { 15 };

	public boolean spawning = true;
	public boolean waveFinished = false;

	private Sprite alertView;
	public int tick = 0;
	public int waveIndex = 0;

	public Body scene;

	public SpawnController() {
		scene = new Body();
		alertView = new Sprite();
		scene.setUpdateListener(new Tickable() {
			@Override
			public void onUpdate() {

				if (spawning) {
					waveIndex++;
					alertView.setVisible(true);
					EffectManager.getInstance().scaleTween(alertView, spawnCounts, spawnIntervals);
					alertView.setActionCallback(new ActionCallback() {
						@Override
						public void onFinish() {
							waveFinished = true;
						}
					});
					spawning = false;
				}

				if (waveFinished) {
					// the alert blinks twice, then the whole view is hidden
					if (waveIndex >= 2) {
						alertView.setVisible(false);
						scene.setVisible(false);
					}
					tick++;
					// tick must pass 10, so 11 ticks elapse between a finish and the next pass.
					if (tick > 10) {
						tick = 0;
						spawning = true;
						waveFinished = false;
					}
				}
			}
		});

		scene.addChild(alertView);
		scene.setVisible(false);
	}

	public void reset() {
		waveIndex = 0;
		tick = 0;
		spawning = true;
		waveFinished = false;
		scene.setVisible(true);
		alertView.setVisible(true);
		scene.setPosition(427, 240);
	}

	public void showAlert() {
		alertView.setTexture(TextureManager.getInstance().getCachedSprite("alert"));
	}
}
