/*
 * Tutorial step that aims a left arrow at a small 53x53 button and hides the guide figure.
 * Skipping or finishing it resumes the game node and the top bar.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class ChangeGunHint extends AbsHint {

	public ChangeGunHint() {
		setDestButtonPositionAndDirection(36, 241, 53, 53, 1);
	    moveHint();
	    setBg();
	    move();
	    this.hintIndex = 120;
	    setHintPosition();
	}
	
	@Override
	public boolean initText(){
        return false;
    }
    
    @Override
    public int initHint(){
    	return 1;
    }
	
	private void move() {
	    text.setXY(0, 260);
	    text.setText(ResourcesManager.getInstance().changeGunString,2);
	    girl.setVisible(false);
	    hint.setVisible(true);
	    skip.moveTo(730, 361);
	}

	/**
	 * Unlike most hints, this does not call dismiss; the base skip hides the manager node instead.
	 */
	public void skip() {
	    super.skip();
	    App.game.gameNode.resume();
	    GameMenu.getInstance().topbarNode.gameNode.resume();
	    
	}
	
	/**
	 * Dismisses the manager's changeGunHint instance rather than this, then resumes play and
	 * clicks every gun button.
	 */
	public void onFinish(){
		TutorialManager.getInstance().changeGunHint.dismiss();
		App.game.gameNode.resume();
	    GameMenu.getInstance().topbarNode.gameNode.resume();
	    GameMenu.getInstance().gunNode.clickAllButton();
	}

}
