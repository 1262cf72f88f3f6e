/*
 * Abstract base for effects that update and draw, counting every constructed instance in
 * instanceCount.
 */
package com.solbelor.gunzombie.texture;

public abstract class Effect {
	public Effect() {
		Effect.instanceCount++;
	}

	public abstract void update();

	public abstract void draw();

	public static int instanceCount = 0;
}
