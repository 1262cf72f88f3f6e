/*
 * Sets up tutorial step 124 with the highlight, arrow and mask sequence. Dismiss only fades the
 * controller's help button. Finish runs the base finish, then clears the dirty flags of the scene
 * and the gun panel's root group.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.texture.TextureManager;

public class ShieldHint extends TutorialStep {

    public ShieldHint() {
        highlight(6, 473, 50, 50, 3);
        positionArrow();
        layoutMask();
        layoutSprites();
        stepId = 124;

        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(100, 260);
        dialog.setText(TextureManager.getInstance().pressPauseText, 2);
        person.setVisible(false);
        arrow.setVisible(true);
        skipButton.setPosition(706, 51);
    }

    /**
     * Does not call the base dismiss. The help button fade is the only action.
     */
    @Override
    public void dismiss() {
        GameController.getInstance().helpButton.fadeOut();
    }

    /**
     * Clears the scene first, then the gun panel root group, both after the base finish.
     */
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
