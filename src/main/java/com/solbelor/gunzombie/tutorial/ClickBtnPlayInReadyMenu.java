/*
 * Tutorial step with an up arrow pointing at a wide 409x44 highlighted rectangle near the bottom.
 * Its skip ends the tutorial and fades this hint out.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class ClickBtnPlayInReadyMenu extends AbsHint {

	public ClickBtnPlayInReadyMenu() {
	    
	    move();
	    this.bg.setRectangles(419, 477, 409, 44, false);
	    setHintPosition();
	}
	
	@Override
	public boolean initText(){
        return false;
    }
    
    @Override
    public int initHint(){
    	return 3;
    }
	
	private void move() {
	    text.setXY(343, 240);
	    text.setText(ResourcesManager.getInstance().clickBtnPlayInReadyMenuString,2);
	    this.girl.moveTLTo(330, 255);
	    this.hint.moveTLTo(610, 430);
	    // skip is anchored by its bottom-left corner.
	    this.skip.moveBLTo(215, 325);
	}

	public void skip() {
	    super.skip();
	   	dismiss();

	}

}
