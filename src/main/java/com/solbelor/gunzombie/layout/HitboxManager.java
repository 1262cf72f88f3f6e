/*
 * Builds all five layouts up front and forwards each hit test to current, which starts as layout0.
 */
package com.solbelor.gunzombie.layout;

public class HitboxManager {
	public LayoutOne layout0 = new LayoutOne();

	public HitboxLayout layout1 = new MapLayoutThree();

	public HitboxLayout layout2 = new MapLayoutOne();

	public HitboxLayout layout3 = new LayoutTwo();

	public HitboxLayout layout4 = new MapLayoutTwo();

	public HitboxLayout current = layout0;

	/**
	 * Index 0 selects layout3, 1 selects layout2, 2 selects layout4 and 3 selects layout1. Any
	 * other index leaves current unchanged, and layout0 is reachable only before the first switch.
	 */
	public void setLayout(int index) {
		switch (index) {
		case 0:
			current = layout3;
			break;
		case 1:
			current = layout2;
			break;
		case 2:
			current = layout4;
			break;
		case 3:
			current = layout1;
			break;
		}
	}

	public void hitTest(float x, float y) {
		current.hitTest(x, y);
	}
}
