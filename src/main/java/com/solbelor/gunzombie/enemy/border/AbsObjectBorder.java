/*
 * Builds per-action hit polygons for an object from shared point tables. Subclasses fill actions
 * in init, storing one Borders per action key. Each add call appends one frame, so list indices
 * follow call order.
 */
package com.solbelor.gunzombie.enemy.border;

import com.solbelor.gunzombie.util.Polygon;

import java.util.HashMap;

public abstract class AbsObjectBorder {
	public HashMap<Integer, Borders> actions;

	public AbsObjectBorder() {
		// The map must exist before init runs, because subclasses put into it there.
		actions = new HashMap<Integer, Borders>();
		init();
	}

	public abstract void init();

	public Borders getBorders(int id) {
		return actions.get(id);
	}

	/**
	 * Each index picks a point. x is shifted by hOffX, and y is shifted by hoffY and then flipped
	 * against height. Example: point (195,117), height 400, offsets 0 gives (195,283).
	 */
	public void addToBorders(Borders polygons, int[][] allPoints,
			int[] head, int[] body, int height, int hOffX, int hoffY) {
		Polygon h = new Polygon();
		Polygon b = new Polygon();

		int length = head.length;
		for (int i = 0; i < length; i++) {
			int index = head[i];
			h.addPoint(allPoints[index][0] + hOffX, height
					- (allPoints[index][1] + hoffY));
		}

		length = body.length;
		for (int i = 0; i < length; i++) {
			int index = body[i];
			b.addPoint(allPoints[index][0] + hOffX, height
					- (allPoints[index][1] + hoffY));
		}

		polygons.addHead(h);
		polygons.addBody(b);

	}

	/**
	 * Adds the shield first and then head and body. Each list therefore gains one entry, keeping
	 * frame indices aligned.
	 */
	public void addToBorders(Borders polygons, int[][] allPoints,
			int[] head, int[] body, int[] shield, int height, int hOffX,
			int hoffY) {
		Polygon s = new Polygon();
		for (int i : shield) {
			s.addPoint(allPoints[i][0] + hOffX, height
					- (allPoints[i][1] + hoffY));
		}
		polygons.addShieldPlygons(s);
		addToBorders(polygons, allPoints, head, body, height, hOffX, hoffY);
	}

	/**
	 * Adds only a body polygon, so the head and shield lists stay empty for borders built this
	 * way.
	 */
	public void addToSimpleBorders(Borders polygons, int[][] allPoints,
			int[] body, int height, int hOffX, int hoffY) {
		Polygon b = new Polygon();

		int length = body.length;
		for (int i = 0; i < length; i++) {
			int index = body[i];
			b.addPoint(allPoints[index][0] + hOffX, height
					- (allPoints[index][1] + hoffY));
		}

		polygons.addBody(b);

	}

}
