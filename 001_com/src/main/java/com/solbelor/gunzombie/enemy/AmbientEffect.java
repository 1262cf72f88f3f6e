package com.solbelor.gunzombie.enemy;

import app.ui.scene.Body;

/**
 * Background object of a battle: launched once at a depth, then drifting while it runs. It takes
 * no hits and no touches.
 */
public class AmbientEffect extends GameObject {
	public boolean running;

	public AmbientEffect() {
		body = new Body();
	}

	public void launch(int x, float speed, int z) {
		setPosition(x, 0, z);
		velocity.set(speed, 0, 0);
	}

	public void start() {
		running = true;
	}

	public void stop() {
		running = false;
	}

	@Override
	public void takeDamage(int damage, boolean critical) {
	}

	@Override
	public boolean onTouch(float x, float y, int pointer, int action) {
		return false;
	}

	@Override
	public void onDamage(int damage, boolean critical) {
	}
}
