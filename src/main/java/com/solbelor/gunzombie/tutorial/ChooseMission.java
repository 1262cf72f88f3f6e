/*
 * Tutorial step with a right arrow placed beside a 61x61 highlighted square, with the guide figure
 * and skip moved to fixed spots. Its skip ends the tutorial and fades this hint out.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class ChooseMission extends AbsHint {

    public ChooseMission() {
    	
        move();
        this.bg.setRectangles(229, 240, 61,61,false);
        this.hintIndex = 0;
        // Pivot comes from the arrow after move, 10 units left of its X.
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
        text.setXY(25, 260);
        text.setText(ResourcesManager.getInstance().choosMissionString,3);
        this.girl.moveTLTo(300, 255);
        this.hint.moveTLTo(160, 245);
        this.skip.moveTLTo(520, 390);
    }

    public void skip() {
        super.skip();
        dismiss();
    }

}
