/*
 * Sets up tutorial step 15 with a wide mask band and a darker dim than the default. The
 * constructor lays out the sprites, cuts the mask, sets the dim alpha, then updates the arrow
 * limit. On finish, it fades out after the base finish.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.texture.TextureManager;

public class ZombieWaveHint extends TutorialStep {
    public ZombieWaveHint() {
        layoutSprites();
        // A band from x 0 to 698 and y 160 to 263. The arrow at x 300, y 240 lies inside it.
        mask.setRect(0, 160,
                698, 103, false);

        // An alpha of 0.8 dims the area outside the band more heavily. No other step shown here
        // sets it.
        setDimAlpha(0.8f);
        stepId = 15;

        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(20, 225);
        dialog.setText(TextureManager.getInstance().mainMenuRadarText,
                4);

        person.setPosition(640, 255);
        arrow.setPosition(300, 240);
        skipButton.setPosition(670, 410);
    }

    @Override
    public int getDirection() {
        return 4;
    }

    @Override
    public boolean hasDialog() {
        return false;
    }

    @Override
    public void finishTutorial() {
        super.finishTutorial();
        fadeOut();
    }

}
