/*
 * Level-unlock tutorial step that shows the "got it" text beside the girl; skipping it makes the
 * level unlock menu touchable again before dismissing.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class LevelUpgradeGotIt extends 	AbsHint
{
	@Override
	public boolean initText() {
		return false;
	}

	@Override
	public int initHint() {
		return 2;
	}
	
	public LevelUpgradeGotIt(){
		move();
		bg.setRectangles(648, 72, 204, 58, false);
		hintIndex = 13;
		setHintPosition();
	}
	
	private void move()
	{
		text.setXY(400, 40);
		text.setText(ResourcesManager.getInstance().levelUpgradeGotString, 1);
		girl.moveTLTo(0, 255);
		hint.moveTLTo(548, 72);
		skip.moveTLTo(670, 410);
	}
	
	@Override
	public void skip(){
		super.skip();
		// Touch on the unlock menu is restored before the hint goes away.
		GameMenu.getInstance().levelUnlockMenu.recoveryTouchable();
		dismiss();
	}
	
}
