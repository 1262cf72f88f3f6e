/*
 * Main-menu tutorial step that explains the radar. It sets a wide highlight band with a 0.8
 * background alpha, places the girl at the right, and dismisses itself when skipped.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class MainMenuRadarInfo extends AbsHint
{

	@Override
	public boolean initText() {
		return false;
	}

	@Override
	public int initHint() {
		return 4;
	}
	
	public MainMenuRadarInfo(){
		move();
		bg.setRectangles(0, 160, 698, 103, false);
		// Uses setBgAlpha instead of bg.setAlpha as the other hints do.
		setBgAlpha(0.8f);
		hintIndex = 15;
		setHintPosition();
	}
	
	private void move(){
		text.setXY(20, 225);
		text.setText(ResourcesManager.getInstance().mainMenuRadarString, 4);
		girl.moveTLTo(640, 255);
		hint.moveTLTo(300, 240);
		skip.moveTLTo(670, 410);
	}
	
	@Override
	public void skip(){
		super.skip();
		dismiss();
	}	
}
