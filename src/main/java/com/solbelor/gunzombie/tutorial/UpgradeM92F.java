/*
 * Hint for the upgrade step of the weapon-menu chain. Its constructor places the text, the girl,
 * the pointer and the skip button, sets the highlight rectangle and stores UPGRADE_M92F as
 * hintIndex before positioning.
 */
package com.solbelor.gunzombie.tutorial;

import com.solbelor.gunzombie.resource.ResourcesManager;

public class UpgradeM92F extends AbsHint
{

    @Override
    public boolean initText()
    {
        return false;
    }

    @Override
    public int initHint()
    {
        return 2;
    }

    public UpgradeM92F()
    {
        move();

        bg.setRectangles(625, 395, 229, 77, false);

        hintIndex = TutorialManager.UPGRADE_M92F;

        setHintPosition();
    }

    private void move()
    {
        text.setXY(140, 232);
        text.setText(ResourcesManager.getInstance().upgradeM92FString, 2);

        girl.moveTLTo(330, 255);
        hint.moveTLTo(555, 390);
        skip.moveTLTo(145, 270);

    }

    /**
     * After the base skip, the hint dismisses itself.
     */
    public  void skip()
    {
        super.skip();
        dismiss();
    }

}
