/*
 * Holds a 3D point and a visibility flag; the no-argument constructor leaves position null.
 */
package com.solbelor.gunzombie.enemy.state;

import javax.vecmath.Point3f;

class Waypoint {

	public Point3f position;
	public boolean visible;

	public Waypoint() {

	}

	public Waypoint(float x, float y, float z, boolean visible) {
		position = new Point3f(x, y, z);
		this.visible = visible;
	}
}
