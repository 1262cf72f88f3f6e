/*
 * Main-menu tutorial step that shows the lucky-wheel text beside the girl figure and sets its
 * highlight with a direct bg.setRectangles call; skipping it dismisses it.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class ClickMainMenuLuckyWheel extends AbsHint
{

	@Override
	public boolean initText() {
		return false;
	}

	@Override
	public int initHint() {
		return 2;
	}
	
	public ClickMainMenuLuckyWheel(){
		// All sprites are placed before the highlight area and hintIndex are set.
		move();
		bg.setRectangles(715, 110, 110, 110, false);
		hintIndex = 16;
		setHintPosition();
	}

	private void move(){
		text.setXY(20, 220);
		text.setText(ResourcesManager.getInstance().clickMainMenuLuckString, 4);
		girl.moveTLTo(170, 255);
		hint.moveTLTo(620, 100);
		skip.moveTLTo(670, 410);
	}
	
	@Override
	public void skip(){
		super.skip();
		dismiss();
	}	
}
