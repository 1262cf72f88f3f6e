/*
 * Sets up tutorial step 126 with the highlight, arrow and mask sequence. Dismiss only marks the
 * step finished. The teardown then happens in onFrame after a delay.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.texture.TextureManager;

public class ReloadHint extends TutorialStep {
    public ReloadHint() {
        highlight(351, 293, 371, 71, 3);
        positionArrow();
        layoutMask();
        layoutSprites();
        stepId = 126;
        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(400, 20);
        dialog.setText(TextureManager.getInstance().dragSensText, 2);
        person.setVisible(false);
        arrow.setVisible(true);
        skipButton.setPosition(100, 51);
    }

    /**
     * Defers the work to onFrame by setting finished, rather than fading here.
     */
    @Override
    public void dismiss() {
        finished = true;
    }

    @Override
    public void onFrame() {
        if (finished) {
            if (state > 40 || BattleUiManager.getInstance().gunPanel.isWideScreen()) {
                fadeOut();
                GameController.getInstance().enterSetup();
                state = 0;
                finished = false;
            }
            state++;
        }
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
