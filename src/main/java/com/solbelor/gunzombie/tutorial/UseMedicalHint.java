/*
 * A tutorial hint that shows the medical-use text with the hint graphic in place of the girl, and
 * on skip or finish resumes the paused level manager and game nodes.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class UseMedicalHint extends AbsHint
{

	@Override
	public int initHint()
	{
		return 3;
	}
	
	public UseMedicalHint()
	{
		super();
		
		setDestButtonPositionAndDirection(480,475,113,53,3);
		moveHint();
		
		setBg();
		move();
		hintIndex = 123;
		setHintPosition();
	}
	
	@Override
	public boolean initText()
	{
		return false;
	}

	
	private void move()
	{
		text.setXY(300, 200);
		text.setText(ResourcesManager.getInstance().useMedicalString, 2);
        girl.setVisible(false);
        hint.setVisible(true);
        skip.moveTo(706, 51);
	}
	
	@Override
	public void skip()
	{
		super.skip();	
		App.game.levelManager.levelManagerNode.resume();
		GameMenu.getInstance().gunNode.gameNode.resume();
	}
	
	@Override
	public void onFinish()
	{
		// As well as resuming both nodes the way skip does, finishing dismisses the tutorial
		// manager's hint and turns the top bar's buy-bullet clicks back on.
		TutorialManager.getInstance().useMedicalHint.dismiss();
		
		App.game.levelManager.levelManagerNode.resume();
		GameMenu.getInstance().gunNode.gameNode.resume();
		GameMenu.getInstance().topbarNode.canClickBuyBullet = true;
	}
}
