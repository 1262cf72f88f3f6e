/*
 * Abstract hook: subclasses implement evoke, with a public int specNum alongside it.
 */
package com.solbelor.gunzombie.enemy;

public abstract class SpecifyFrameListener {
	public int specNum = 0;

	public abstract void evoke();
}
