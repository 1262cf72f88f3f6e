/*
 * Sets up tutorial step 125. It calls highlight, positionArrow and layoutMask in that order,
 * before layoutSprites, instead of setting mask coordinates directly.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.texture.TextureManager;

public class GrenadeThrowHint extends TutorialStep {

    public GrenadeThrowHint() {
        highlight(110, 388, 220, 68, 1);
        positionArrow();
        layoutMask();
        layoutSprites();
        stepId = 125;
        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(427, 200);
        dialog.setText(TextureManager.getInstance().pressSettingText,
                2);
        person.setVisible(false);
        arrow.setVisible(true);
        skipButton.setPosition(706, 51);
    }

    /**
     * Replaces the base dismiss without calling super. It re-enables the pause menu's resume
     * button and fades the controller's music button.
     */
    @Override
    public void dismiss() {
        BattleUiManager.getInstance().pauseMenu.resumeButton.setEnabled(true);
        GameController.getInstance().musicButton.fadeOut();
    }

    @Override
    public int getDirection() {
        return 1;
    }

    @Override
    public boolean hasDialog() {
        return false;
    }

}
