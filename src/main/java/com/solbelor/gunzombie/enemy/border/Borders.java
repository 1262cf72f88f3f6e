/*
 * Holds one action's hit polygons in three lists (head, body and shield), each indexed by
 * animation frame.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.util.Polygon;

import java.util.ArrayList;

public class Borders {
	public ArrayList<Polygon> headPolygons, bodyPolygons, shieldPolygons;

	public Borders() {
		bodyPolygons = new ArrayList<Polygon>();
		headPolygons = new ArrayList<Polygon>();
		shieldPolygons = new ArrayList<Polygon>();
	}

	public void addHead(Polygon polygon) {
		headPolygons.add(polygon);
	}

	public void addBody(Polygon polygon) {
		bodyPolygons.add(polygon);
	}

	public void addShieldPlygons(Polygon polygon) {
		shieldPolygons.add(polygon);
	}

	/**
	 * ArrayList.get throws for an out-of-range id, which includes any head lookup on body-only
	 * borders.
	 */
	public Polygon getHead(int id) {
		return headPolygons.get(id);
	}

	public Polygon getBody(int id) {
		return bodyPolygons.get(id);
	}

	public Polygon getShield(int id) {
		return shieldPolygons.get(id);
	}

	/**
	 * Only the body count is reported, since every add path appends a body, making it the frame
	 * count.
	 */
	public int getBodySize() {
		return bodyPolygons.size();
	}

}
