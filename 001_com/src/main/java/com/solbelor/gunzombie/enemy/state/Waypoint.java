package com.solbelor.gunzombie.enemy.state;

import math.vector.Plane;

/**
 * A position with a flag; the no-argument form leaves position null.
 */
class Waypoint {

	public Plane position;
	public boolean visible;

	public Waypoint() {

	}

	public Waypoint(float x, float y, float z, boolean visible) {
		position = new Plane(x, y, z);
		this.visible = visible;
	}
}
