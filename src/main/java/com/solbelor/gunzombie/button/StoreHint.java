/*
 * Sets up tutorial step 118 with the highlight, arrow and mask sequence. Dismiss and finish both
 * clear the dirty flags of the scene and the gun panel root group. Dismiss also fades the
 * controller's settings button, without calling the base dismiss. Finish runs the base finish
 * first.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.texture.TextureManager;

public class StoreHint extends TutorialStep {
    public StoreHint() {
        highlight(722, 475, 127, 76, 3);
        positionArrow();
        layoutMask();
        layoutSprites();
        stepId = 118;

        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(300, 200);
        dialog.setText(TextureManager.getInstance().clickBuyBulletsText,
                1);
        person.setVisible(false);
        arrow.setVisible(true);
        skipButton.setPosition(88, 43);
    }

    /**
     * Does not call super. The settings button fade comes before the two dirty flags are cleared.
     */
    @Override
    public void dismiss() {
        GameController.getInstance().settingsButton.fadeOut();
        GameMain.context.scene.scene.clearDirty();
        BattleUiManager.getInstance().gunPanel.rootGroup.clearDirty();
    }

    @Override
    public void finishTutorial() {
        super.finishTutorial();
        GameMain.context.scene.scene.clearDirty();
        BattleUiManager.getInstance().gunPanel.rootGroup.clearDirty();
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
