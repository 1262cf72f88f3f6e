/*
 * Sets up a fixed-layout tutorial step with no stepId assignment of its own. It cuts a wide mask,
 * places the sprites, updates the arrow limit, and fades out after the base finish.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.texture.TextureManager;

public class SniperHint extends TutorialStep {
    public SniperHint() {
        layoutSprites();

        mask.setRect(419, 477, 409, 44, false);

        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(343, 240);
        dialog.setText(TextureManager.getInstance().clickBtnPlayInReadyMenuText,
                2);
        person.setPosition(330, 255);
        // Arrow x is 419 + 32 + 159 = 610, inside the mask's span of 419 to 828.
        arrow.setPosition(419 + 32 + 159, 430);
        // The skip button is centred at x 215 (343 - 128).
        skipButton.setCenter(343 - 128, 325);
    }

    @Override
    public void finishTutorial() {
        super.finishTutorial();
        fadeOut();
    }

    @Override
    public int getDirection() {
        return 3;
    }

    @Override
    public boolean hasDialog() {
        return false;
    }

}
