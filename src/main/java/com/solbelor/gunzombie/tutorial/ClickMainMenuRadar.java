/*
 * Main-menu tutorial step for the radar button; it places the text, girl, hint and skip sprites
 * and sets a square highlight with bg.setRectangles, and skipping it dismisses it.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class ClickMainMenuRadar extends AbsHint
{

	@Override
	public boolean initText() {
		return false;
	}

	@Override
	public int initHint() {
		return 1;
	}
	
	public ClickMainMenuRadar(){
		move();
		bg.setRectangles(15, 409, 58, 58, false);
		hintIndex = 14;
		setHintPosition();
	}
	
	private void move(){
		text.setXY(20, 180);
		text.setText(ResourcesManager.getInstance().clickMainMenuRadarString, 2);
		girl.moveTLTo(330, 255);
		// The hint sprite sits just right of the highlighted square.
		hint.moveTLTo(100, 409);
		skip.moveTLTo(670, 410);
	}
	
	@Override
	public void skip(){
		super.skip();
		dismiss();
	}
}
