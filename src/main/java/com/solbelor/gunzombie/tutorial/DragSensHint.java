/*
 * Tutorial step for drag sensitivity. After onFinish arms it, selfUpdate waits either 41 calls or
 * until the gun node reports a fast move rate, whichever comes first. Then it dismisses this hint
 * and opens the back-to-pause step.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class DragSensHint extends AbsHint
{
	@Override
	public boolean initText()
	{
		return false;
	}

	@Override
	public int initHint()
	{
		return 3;
	}

	public DragSensHint()
	{
		setDestButtonPositionAndDirection(351, 293, 371, 71, 3);
		moveHint();
		setBg();
		move();
		hintIndex = 126;
		setHintPosition();
	}

	@Override
	public void selfUpdate()
	{
		if (isUpdate)
		{
			// The move-rate check lets a fast drag end the wait before the count runs out.
			if (counter > 40 || GameMenu.getInstance().gunNode.isMoveRateFast())
			{
				dismiss();
				TutorialManager.getInstance().showBackToPauseMenu();

				counter = 0;
				isUpdate = false;
			}
			counter++;
		}
	}

	private void move()
	{
		text.setXY(400, 20);
		text.setText(ResourcesManager.getInstance().dragSensString, 2);

		girl.setVisible(false);
		hint.setVisible(true);
		skip.moveTo(100, 51);
	}

	public void onFinish()
	{
		isUpdate = true;
	}
}
