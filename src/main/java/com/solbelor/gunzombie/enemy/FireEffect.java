/*
 * Plays a fire burst as a BaseEntity. init builds a seven-frame sprite that alternates flame
 * frames with a repeated fire1_4 frame, each fire1_4 held two ticks. frameIndex counts end
 * callbacks from 0: each one adds 1 until the count reaches lastFrame 4, and the fifth callback
 * hides the sprite. layout resets the count.
 */
package com.solbelor.gunzombie.enemy;

import ui.actor.animation.frame.FrameListener;
import com.solbelor.gunzombie.texture.TextureManager;

public class FireEffect extends BaseEntity {

	public int frameIndex = 0;
	public int lastFrame = 4;

	@Override
	protected void init() {
		group = new AnimatedSprite(TextureManager.getInstance()
				.getCachedSprites("fire1_1", "fire1_4", "fire1_2", "fire1_4",
						"fire1_5", "fire1_4", "fire1_6"),
				animState,
				new int[] { 1, 2, 1, 2, 1, 2, 1 });
		group.setAnimationListener(new FrameListener() {
			@Override
			public void onAnimationEnd() {
				// Trace: the callbacks move frameIndex 0→1→2→3→4, and the fifth finds 4 >= 4 and
				// hides the sprite.
				if (frameIndex >= lastFrame) {
					FireEffect.this.sprite.setVisible(false);
				} else {
					frameIndex += 1;
				}
			}
		});

		sprite = new AnimationPlayer(new AnimatedSprite[] { group });
		
	}

	@Override
	public void update() {
		// Fetches the same seven names on every call, so the frames follow the current texture
		// cache.
		group.setFrames(TextureManager.getInstance()
				.getCachedSprites("fire1_1", "fire1_4", "fire1_2", "fire1_4",
						"fire1_5", "fire1_4", "fire1_6"));
	}

	@Override
	public void layout() {
		frameIndex = 0;
	}
}
