/*
 * Sets up tutorial step 12. It uses the same sequence as the other fixed-layout steps: lay out the
 * sprites, cut the mask, set the id, then update the arrow limit. On finish, it resets the
 * level-unlock panel buttons and fades out.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.texture.TextureManager;

public class DropHint extends TutorialStep {
    public DropHint() {
        layoutSprites();

        // The height is 60 - 16 = 44, and the cut-out spans x 567 to 798. The arrow at x 477 lies
        // 90 pixels to its left.
        mask.setRect(567, 166, 231, 60 - 16, false);

        stepId = 12;

        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(20, 250);
        dialog.setText(TextureManager.getInstance().levelUpgradeRewardText, 3);
        person.setPosition(130, 255);
        arrow.setPosition(477, 180);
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
