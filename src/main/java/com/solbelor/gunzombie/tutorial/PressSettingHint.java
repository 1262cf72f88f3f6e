/*
 * Tutorial step that points at a settings button in the pause menu; finishing it makes the pause
 * menu's resume button touchable again and dismisses the hint held by TutorialManager.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class PressSettingHint extends AbsHint
{
	@Override
	public boolean initText()
	{
		return false;
	}

	@Override
	public int initHint()
	{
		return 1;
	}

	public PressSettingHint()
	{
		setDestButtonPositionAndDirection(110, 388, 220, 68, 1);
		moveHint();
		setBg();
		move();
		hintIndex = 125;
		setHintPosition();
	}

	private void move()
	{
		text.setXY(427, 200);
		text.setText(ResourcesManager.getInstance().pressSettingString, 2);

		girl.setVisible(false);
		hint.setVisible(true);
		skip.moveTo(706, 51);
	}

	@Override
	public void onFinish()
	{
		// The resume button is re-enabled before the hint is dismissed.
		GameMenu.getInstance().pauseMenuNode.resumeBtn.setTouchable(true);
		TutorialManager.getInstance().pressSettingHint.dismiss();
	}
}
