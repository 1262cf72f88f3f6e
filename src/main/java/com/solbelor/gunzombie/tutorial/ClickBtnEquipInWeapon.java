/*
 * Tutorial step with a down arrow at a highlighted 259x36 rectangle, with the guide figure on the
 * left. Its skip ends the tutorial and fades this hint out.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class ClickBtnEquipInWeapon extends AbsHint {

	public ClickBtnEquipInWeapon() {
	    
	   move();
	   this.bg.setRectangles(441, 186, 259, 36, false);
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
	    text.setXY(198, 180);
	    text.setText(ResourcesManager.getInstance().clickBtnEquipInWeaponString,2);
	    this.girl.moveTLTo(100, 255);
	    this.hint.moveTLTo(535, 265);
	    // skip is anchored by its bottom-left corner.
	    this.skip.moveBLTo(70, 265);
	}

	public void skip() {
	    super.skip();
	    dismiss();
	}

}
