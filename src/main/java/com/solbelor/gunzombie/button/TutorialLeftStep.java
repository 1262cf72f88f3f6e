/*
 * Tutorial step that highlights a 220 by 68 area at (122, 312) with a left-pointing arrow and
 * shows the back-to-game text on one dialog line, without the person sprite. Dismissing it fades
 * the step out and re-enables the pause menu and options panel, but keeps the quit button
 * disabled.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;

public class TutorialLeftStep extends TutorialStep {
    public TutorialLeftStep() {
        super();

        this.highlight(122, 312, 220, 68, 1);

        this.positionArrow();
        this.layoutMask();
        this.initLayout();

        stepId = 128;

        // Runs again after positionArrow has placed the arrow at x 122 + 220 + 33 = 375, so the
        // spring limit becomes 385.
        this.updateArrowLimit();
    }

    private void initLayout() {
        dialog.setLocation(400, 20);
        dialog.setText(TextureManager.getInstance().backToGameText, 1);
        person.setVisible(false);
        arrow.setVisible(true);
        skipButton.setPosition(706, 51);
    }

    @Override
    public void dismiss() {
        fadeOut();
        BattleUiManager.getInstance().pauseMenu.enableButtons();
        BattleUiManager.getInstance().pauseMenu.quitButton.setEnabled(false);
        BattleUiManager.getInstance().optionsPanel.enableAll();
    }

    @Override
    public boolean hasDialog() {
        return false;
    }

    @Override
    public int getDirection() {
        return 1;
    }
}
