/*
 * Tutorial step with an up arrow under a highlighted 150x40 rectangle in the lower right. Its skip
 * ends the tutorial and fades this hint out.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class ClickBtnBackInWeapon extends AbsHint {

	public ClickBtnBackInWeapon() {
	    
	    move();
	    this.bg.setRectangles(704, 470, 150, 40, false);
	    this.hintIndex = 0;
	    // After move, so the pivot lies 10 units above the arrow's placed Y.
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
	    text.setXY(168, 260);
	    text.setText(ResourcesManager.getInstance().clickBtnBackInWeaponString,1);
	    this.girl.moveTLTo(330, 255);
	    this.hint.moveTLTo(750, 410);
	    this.skip.moveTLTo(170, 340);
	}

	public void skip() {
	    super.skip();
	    dismiss();
	}

}
