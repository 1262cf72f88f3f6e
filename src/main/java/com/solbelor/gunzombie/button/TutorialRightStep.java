/*
 * Tutorial step that highlights a 52 by 52 area at (757, 242) with a right-pointing arrow and
 * splits the reload text over two dialog lines. Dismissing it fades the resume button rather than
 * the step itself, clears the dirty state on the engine and HUD, and shows the gun panel buttons.
 * Skipping goes through finishTutorial, which also re-enables the gun panel.
 */
package com.solbelor.gunzombie.button;

import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;

public class TutorialRightStep extends TutorialStep {

    public TutorialRightStep() {
        super();

        this.highlight(757, 242, 52, 52, 2);
        this.positionArrow();
        this.layoutMask();
        this.initLayout();

        stepId = 119;

        // Runs after positionArrow has placed the arrow at x 757 - 33 = 724, so the limit becomes
        // 714.
        this.updateArrowLimit();
    }

    private void initLayout() {
        dialog.setLocation(200 + 324, 180);
        dialog.setText(TextureManager.getInstance().reloadText, 2);
        person.setVisible(false);
        arrow.setVisible(true);
        skipButton.setPosition(88, 60);
    }

    @Override
    public void dismiss() {
        GameController.getInstance().resumeButton.fadeOut();
        GameMain.context.engine.clearDirty();
        BattleUiManager.getInstance().hud.hudRoot.clearDirty();
        BattleUiManager.getInstance().gunPanel.showAllButtons();
    }

    @Override
    public void finishTutorial() {
        super.finishTutorial();
        GameMain.context.engine.clearDirty();
        BattleUiManager.getInstance().hud.hudRoot.clearDirty();
        BattleUiManager.getInstance().gunPanel.rootGroup.setEnabled(true);
    }

    @Override
    public boolean hasDialog() {
        return false;
    }

    @Override
    public int getDirection() {
        return 2;
    }
}
