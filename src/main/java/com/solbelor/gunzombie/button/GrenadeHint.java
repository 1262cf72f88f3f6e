/*
 * Sets up a fixed-layout tutorial step with no stepId assignment of its own. It lays out the
 * sprites, cuts the mask, updates the arrow limit, and fades out after the base finish.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.texture.TextureManager;

public class GrenadeHint extends TutorialStep {
    public GrenadeHint() {
        layoutSprites();

        mask.setRect(441, 186, 259, 36, false);

        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(198, 180);
        dialog.setText(TextureManager.getInstance().clickBtnEquipInWeaponText,
                2);
        person.setPosition(100, 255);
        // Arrow x is 441 + 35 + 59 = 535, which falls inside the mask's span of 441 to 700.
        arrow.setPosition(441 + 35 + 59, 265);
        // The skip button is placed by its centre at x 70 (250 - 180), not by setPosition.
        skipButton.setCenter(250 - 180, 265);
    }

    @Override
    public void finishTutorial() {
        super.finishTutorial();
        fadeOut();
    }

    @Override
    public int getDirection() {
        return 4;
    }

    @Override
    public boolean hasDialog() {
        return false;
    }

}
