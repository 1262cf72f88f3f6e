/*
 * Sets up a tutorial step with fixed positions. The constructor places the dialog, character,
 * arrow and skip button, cuts the mask rectangle, and assigns step id 13. It calls
 * updateArrowLimit only after the arrow and mask are placed. On finish, the base finish runs
 * before the panel reset and the fade.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.texture.TextureManager;

public class ChestHint extends TutorialStep {

    public ChestHint() {
        layoutSprites();

        // The sums give x 648, y 72, width 204 and height 58, so the arrow at x 548 sits 100
        // pixels left of the cut-out.
        mask.setRect(660 - 12, 10 + 62, 172 + 32, 60 - 2, false);

        stepId = 13;

        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(400, 40);
        dialog.setText(TextureManager.getInstance().levelUpgradeGotText, 1);
        person.setPosition(0, 255);
        arrow.setPosition(548, 10 + 62);
        skipButton.setPosition(670, 410);
    }

    @Override
    public void finishTutorial() {
        super.finishTutorial();
        // Finishing resets the level-unlock panel's buttons before the overlay fades.
        BattleUiManager.getInstance().levelUnlockPanel.resetButtons();
        fadeOut();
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
