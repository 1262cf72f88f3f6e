/*
 * Tutorial step that points at the reload button. Both finishing and skipping resume the game node
 * and the top bar. Skipping also makes the gun node touchable, while finishing instead triggers
 * all of the gun menu's buttons.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class ReloadHint extends AbsHint
{
	@Override
	public boolean initText()
	{
		return false;
	}

	@Override
	public int initHint()
	{
		return 2;
	}

	public ReloadHint()
	{
		setDestButtonPositionAndDirection(757, 242, 52, 52, 2);
		moveHint();
		setBg();
		move();
		hintIndex = 119;
		setHintPosition();
	}

	private void move()
	{
		text.setXY(524, 180);
		text.setText(ResourcesManager.getInstance().reloadString, 2);

		girl.setVisible(false);
		hint.setVisible(true);
		skip.moveTo(88, 60);
	}

	@Override
	public void skip()
	{
		super.skip();
		App.game.gameNode.resume();
		GameMenu.getInstance().topbarNode.gameNode.resume();
		// Skip restores gun touch directly instead of calling clickAllButton as onFinish does.
		GameMenu.getInstance().gunNode.gameNode.setTouchable(true);
	}
	
	@Override
	public void onFinish(){
		// Dismisses the instance held by TutorialManager, not this object, before resuming.
		TutorialManager.getInstance().reloadHint.dismiss();
		App.game.gameNode.resume();
		GameMenu.getInstance().topbarNode.gameNode.resume();	
		GameMenu.getInstance().gunNode.clickAllButton();
	}
}
