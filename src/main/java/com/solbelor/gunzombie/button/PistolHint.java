/*
 * Sets up tutorial step 0. The constructor lays out the sprites, cuts a 202 by 39 mask at x 652, y
 * 320, and then updates the arrow limit.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.texture.TextureManager;

public class PistolHint extends TutorialStep {
    public PistolHint() {
        layoutSprites();

        mask.setRect(652, 320, 202, 39, false);
        stepId = 0;

        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(16, 285);
        dialog.setText(TextureManager.getInstance().clickBtnWeaponText,
                6);

        person.setPosition(300, 255);
        arrow.setPosition(578, 335);
        // Hides the skip button instead of placing it, unlike the step's other sprites.
        skipButton.setVisible(false);
    }

    @Override
    public int getDirection() {
        return 2;
    }

    @Override
    public boolean hasDialog() {
        return false;
    }

}
