/*
 * Tutorial step with a down arrow above a highlighted 202x39 rectangle toward the top right. Its
 * skip ends the tutorial and also fades this hint out.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class ClickBtnAcceptInMission extends AbsHint {

	public ClickBtnAcceptInMission() {
	    
	    move();
	    this.bg.setRectangles(664, 92, 202, 39, false);
	    this.hintIndex = 7;
	    // Run after move so the spring pivots 10 units below the arrow's placed Y.
	    setHintPosition();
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
	    text.setXY(251, 180);
	    text.setText(ResourcesManager.getInstance().clickBtnAcceptInMissionString,2);
	    this.girl.moveTLTo(300, 255);
	    this.hint.moveTLTo(720, 160);
	    this.skip.moveTLTo(650, 250);
	}

	public void skip() {
	    super.skip();
	    dismiss();
	}

}
