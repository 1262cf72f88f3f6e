package com.solbelor.gunzombie.enemy;

import app.ui.scene.Body;

/**
 * Layer drawn over the battle units. Its node is built on the first battle and reused after.
 */
public class ForegroundLayer {
	public Body node;

	public void create() {
		node = new Body();
	}

	public void reset() {
		node.removeAllChildren();
	}
}
