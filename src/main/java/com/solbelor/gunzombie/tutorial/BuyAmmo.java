/*
 * Tutorial step with a right arrow, placed by hand, that highlights a fixed rectangle rather than
 * using setDestButtonPositionAndDirection. Its skip ends the tutorial and fades this hint out.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class BuyAmmo extends AbsHint {

    public BuyAmmo() {
    	
        move();
        this.bg.setRectangles(624, 297, 229, 40, false);
        this.hintIndex = 4;
        // Runs after move, so the spring pivot is 10 units left of the arrow's new X.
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
        text.setXY(290, 232);
        text.setText(ResourcesManager.getInstance().buyAmmoString,2);
        this.girl.moveTLTo(330, 255);
        this.hint.moveTLTo(555, 310);
        this.skip.moveTLTo(290, 280);
    }

    /**
     * The base skip hides only the manager node, so this also fades this hint out.
     */
    public void skip() {
        super.skip();
        dismiss();
    }

}
