/*
 * Tutorial step for the cool-down button. Any touch release ends the step through TutorialManager.
 * That end call reaches onFinish, which starts a frame countdown in selfUpdate. When the countdown
 * runs out, the game and top bar are resumed and the gun menu's buttons are triggered.
 */
package com.solbelor.gunzombie.tutorial;

import android.view.MotionEvent;

import com.solbelor.glengine3d.engine.handler.lis.FTouchListener;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class CoolDownHint extends  AbsHint
{
	@Override
	public boolean initText() {
		return false;
	}

	@Override
	public int initHint() {
		return 3;
	}
	
	public CoolDownHint(){
		setDestButtonPositionAndDirection(727, 412, 117, 10, 3);
		moveHint();
		// The hint is shifted 10 units upward after moveHint has placed it.
		hint.move(0, -10);
		setBg();
		move();	
		hintIndex = 121;
		
		// This listener returns false for every action; only an up or pointer-up ends the step,
		// using the same id 121 given to hintIndex.
		gameNode.registeScreenTouch(new FTouchListener(){

			@Override
			public boolean onTouchEvent(AbsTouchEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_POINTER_UP){
					TutorialManager.getInstance().finishHint(121);
				}
				return false;
			}			
		});
	
		
		setHintPosition();
	}
	
	@Override
	public void selfUpdate(){
		if(isUpdate){
			// Counting from 0, the 122nd call sees counter at 121 and closes the step; the
			// increment below still runs after the reset, so counter leaves this block at 1.
			if(counter>120){
				dismiss();
				counter = 0;
				isUpdate = false;
				dismiss();
				App.game.gameNode.resume();
				GameMenu.getInstance().topbarNode.gameNode.resume();
				GameMenu.getInstance().gunNode.clickAllButton();
			}
			counter++;
		}
	}
	
	public void skip()
	{
		super.skip();
		App.game.levelManager.levelManagerNode.resume();
		GameMenu.getInstance().topbarNode.gameNode.resume();
	}

	private void move()
	{
		text.setXY(40, 200);
		text.setText(ResourcesManager.getInstance().coolDownString, 4);

		girl.setVisible(false);
		hint.setVisible(true);
		skip.moveTo(706, 51);
	}
	
	/**
	 * Does not resume anything itself; selfUpdate does that once the countdown ends.
	 */
	@Override
	public void onFinish(){
	    isUpdate = true;
	}
}
