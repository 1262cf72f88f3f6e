/*
 * launch positions the object and refreshes its sprite to match; running is a bare flag set by
 * start and stop and not read in this class.
 */
package com.solbelor.gunzombie.enemy;

/**
 * The crystal box of a battle (the older version's CristBox): placed once at a depth when a kill
 * streak earns it; a shot on it opens the bonus panel (GiftObject).
 */
public class AmbientEffect extends GiftObject {
	public boolean running;

	public void launch(int x, float y, int z) {
		setPosition(x, y, z);
		updateSprite();
	}

	public void start() {
		running = true;
	}

	public void stop() {
		running = false;
	}
}
