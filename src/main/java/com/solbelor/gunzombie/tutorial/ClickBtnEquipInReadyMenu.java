/*
 * Tutorial step with a down arrow at a highlighted 121x35 rectangle. It leaves hintIndex at its
 * default of zero, and its skip ends the tutorial and fades out.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class ClickBtnEquipInReadyMenu extends AbsHint {

	public ClickBtnEquipInReadyMenu() {
	    
	    move();
	    this.bg.setRectangles(62, 262, 121, 35, false);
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
	    text.setXY(220, 240);
	    text.setText(ResourcesManager.getInstance().clickBtnEquipInReadyMenuString,2);
	    this.girl.moveTLTo(380, 255);
	    this.hint.moveTLTo(92, 335);
	    // skip is placed by its bottom-left corner here, not its top-left.
	    this.skip.moveBLTo(220, 270);
	}

	public void skip() {
	    super.skip();
	    dismiss();
	}

}
