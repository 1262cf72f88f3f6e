/*
 * Tutorial step that aims a left arrow at a 220x68 button near the upper left, hides the guide
 * figure and moves skip to the top right. Finishing it fades out and then presses buttons in the
 * pause and settings menus.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class BackToGameHint extends AbsHint {

    public BackToGameHint() {
    	
        // This must come before moveHint and setBg, which read the rectangle it stores;
        // setHintPosition runs last so pivot uses the placed arrow.
        setDestButtonPositionAndDirection(122, 312, 220, 68, 1);
        moveHint();
        setBg();
        move();
        this.hintIndex = 128;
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
        text.setXY(400, 20);

       
        text.setText(ResourcesManager.getInstance().clickBackToGameString, 1);
      
        girl.setVisible(false);
    	hint.setVisible(true);
        skip.moveTo(706, 51);
    }

    /**
     * After the fade starts, it clicks every pause menu button, disables only the quit button, and
     * presses every settings button.
     */
    public void onFinish() {
        dismiss();
        GameMenu.getInstance().pauseMenuNode.clickAllButton();
        GameMenu.getInstance().pauseMenuNode.quitBtn.setTouchable(false);
        GameMenu.getInstance().settingMenuNode.pressAll();

    
    }

}
