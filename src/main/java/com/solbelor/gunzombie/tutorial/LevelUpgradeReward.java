/*
 * Level-unlock tutorial step that highlights the reward row beside the girl; skipping it makes the
 * level unlock menu touchable again before dismissing.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class LevelUpgradeReward extends AbsHint
{
	@Override
	public boolean initText() {
		return false;
	}
	
	@Override
	public int initHint() {
		return 2;
	}
	
	public LevelUpgradeReward(){
		move();
		bg.setRectangles(567, 166, 231, 44, false);
		hintIndex = 12;
		setHintPosition();
	}
	
	private void move()
	{
		text.setXY(20, 250);
		text.setText(ResourcesManager.getInstance().levelUpgradeRewardString, 3);
		girl.moveTLTo(130, 255);
		hint.moveTLTo(477, 180);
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
