/*
 * Tutorial step with a right arrow at a highlighted 202x39 rectangle and text passed 6, LINE_NUM's
 * value. Its skip button is hidden, so only the inherited onFinish ends it.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class ClickBtnWeapon extends AbsHint {

    public ClickBtnWeapon() {
    	
        move();
        this.bg.setRectangles(652, 320, 202, 39, false);
        this.hintIndex = 0;
        setHintPosition();
    }
    
    @Override
    public boolean initText(){
        return false;
    }
    
    @Override
    public int initHint(){
    	return 2;
    }

    private void move() {
        text.setXY(16, 285);
        text.setText(ResourcesManager.getInstance().clickBtnWeaponString,6);
        this.girl.moveTLTo(300, 255);
        this.hint.moveTLTo(578, 335);
        // With skip hidden, the step cannot be skipped from this overlay.
        this.skip.setVisible(false);
    }

   
}
