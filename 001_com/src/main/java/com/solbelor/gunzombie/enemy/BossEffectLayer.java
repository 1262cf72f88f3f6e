package com.solbelor.gunzombie.enemy;

import app.ui.scene.Body;

/**
 * Layer for the effects of the boss of type 5. Its node is built on the first boss battle and
 * reused after.
 */
public class BossEffectLayer {
	public Body node;

	public void create() {
		node = new Body();
	}

	public void reset() {
		node.removeAllChildren();
	}
}
