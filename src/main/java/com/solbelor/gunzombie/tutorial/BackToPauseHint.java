/*
 * Tutorial step that aims a left arrow at a 220x68 button, shows its text mid-screen, hides the
 * guide figure and moves skip to the top right.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class BackToPauseHint extends AbsHint {

    public BackToPauseHint() {
        
        // Same order as the other rect-driven hints: store the target, place the arrow, highlight,
        // then lay out text.
        setDestButtonPositionAndDirection(135, 232, 220, 68, 1);
        moveHint();
        setBg();
        move();
        this.hintIndex = 127;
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
    	text.setXY(250, 240);
        text.setText(ResourcesManager.getInstance().clickBackToPauseMenuString,2);
        
        girl.setVisible(false);
        hint.setVisible(true);
        skip.moveTo(706, 51);
    }

    /**
     * Only fades out; the menus are left as they are.
     */
    public void onFinish() {
        dismiss();
    }
 
}
