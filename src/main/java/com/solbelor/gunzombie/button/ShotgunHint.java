/*
 * Sets up a fixed-layout tutorial step with no stepId assignment of its own. It lays out the
 * sprites, cuts the mask, updates the arrow limit, and fades out on finish.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.texture.TextureManager;

public class ShotgunHint extends TutorialStep {
    public ShotgunHint() {
        layoutSprites();

        // The cut-out spans x 62 to 183 and y 262 to 297. The arrow at x 92, y 335 sits within
        // that horizontal span, below it.
        mask.setRect(62F, 262, 121, 35, false);

        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(220F, 240);
        dialog.setText(TextureManager.getInstance().clickBtnEquipInReadyMenuText,
                2);
        person.setPosition(380, 255);
        arrow.setPosition(92, 335);
        // The skip button is placed by its centre at x 220, y 270.
        skipButton.setCenter(220, 270);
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
