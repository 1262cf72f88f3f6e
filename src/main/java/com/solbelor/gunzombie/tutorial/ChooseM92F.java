/*
 * Tutorial step with a down arrow over a highlighted rectangle near the upper left. It hides the
 * skip button, so the step can end only through the inherited onFinish.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class ChooseM92F extends AbsHint {

    public ChooseM92F() {
    	
        move();
        this.bg.setRectangles(7, 83, 216,79,false);
        this.hintIndex = 1;
        // Called after move, so the pivot is set 10 units below the arrow's placed Y.
        setHintPosition();
        this.skip.setVisible(false);
    }
    
    @Override
    public boolean initText(){
        return false;
    }
    
    @Override
    public int initHint(){
    	return 4;
    }

    
    private void move() {
        text.setXY(0, 180);
        text.setText(ResourcesManager.getInstance().chooseM92FString,2);
        this.girl.moveTLTo(330, 255);
        this.hint.moveTLTo(90, 158);
    }

    

}
