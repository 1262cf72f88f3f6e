/*
 * Darkens the screen around one rectangle. Four of the five black 0.8-alpha sprites become bars
 * that frame a hole from x, y - height with the given width and height. When requested, the fifth
 * sprite sits inside the hole and pulses, and the shared animating flag keeps one pulse from
 * overlapping the next.
 */
package com.solbelor.gunzombie.menu;

import java.util.ArrayList;

import app.anim.ActionCallback;
import app.anim.EffectManager;
import app.listener.Tickable;
import app.ui.scene.Body;
import app.ui.actor.sprite.Sprite;

public class GaugePanel {
	public ArrayList<Sprite> barNodes = new ArrayList<Sprite>();
	public Body group = new Body();
	private boolean animating = true;

	public GaugePanel() {
		for (int i = 0; i < 5; i++) {
			Sprite barNode = new Sprite(0, 0);
			barNode.setColor(0, 0, 0, 0.8f);
			group.addChild(barNode);
			barNodes.add(barNode);
		}
	}

	public void setAlpha(float alpha) {
		group.setColor(0, 0, 0, alpha);
	}

	/**
	 * y is the hole's top edge and y - height is its bottom. Bar 0 covers the left up to x, bar 1
	 * fills above the hole up to 490, bar 2 fills below it from -10, and bar 3 covers the right
	 * out to 864. Example: x 100, y 300, height 50 makes bar 1 190 tall from 300 and bar 2 260
	 * tall from -10, so bar 2 ends at 250.
	 */
	public void setRect(float x, float y, float width, float height,
			boolean showOverlay) {

		barNodes.get(0).setCenteredSize(x + 10, 500);
		barNodes.get(1).setCenteredSize(width, 490 - y);
		barNodes.get(2).setCenteredSize(width, 10 + (y - height));
		barNodes.get(3).setCenteredSize(864 - x - width, 500);

		barNodes.get(0).setBottomLeft(-10, -10);
		barNodes.get(1).setBottomLeft(x, y);
		barNodes.get(2).setBottomLeft(x, -10);
		barNodes.get(3).setBottomLeft(x + width, -10);

		if (showOverlay) {
			barNodes.get(4).setVisible(true);
			barNodes.get(4).setCenteredSize(width, height);
			barNodes.get(4).setBottomLeft(x, (y - height));
			// pulse the highlight; a new pulse starts only after the previous one ends
			barNodes.get(4).setUpdateListener(new Tickable() {
				@Override
				public void onUpdate() {
					// Each pulse lasts 30 + 30 frames: alpha 0.6 to 0 and back, scale 1 to 1.05
					// and back. The flag is cleared before starting, so a new pulse begins only
					// after onFinish.
					if (animating) {
						animating = false;
						EffectManager
								.getInstance()
								.animateColor(barNodes.get(4),
										new int[] { 30, 30 },
										new float[][] { { 1, 1, 1, 0.6f },
												{ 1, 1, 1, 0.0f },
												{ 1, 1, 1, 0.6f } });
						EffectManager
								.getInstance()
								.scaleTween(barNodes.get(4),
										new int[] { 30, 30 },
										new float[] { 1.0f, 1.05f, 1.0f });
						barNodes.get(4).setActionCallback(new ActionCallback() {
							@Override
							public void onFinish() {
								animating = true;
							}
						});
					}
				}
			});
		} else {
			barNodes.get(4).setVisible(false);
		}
	}

}
