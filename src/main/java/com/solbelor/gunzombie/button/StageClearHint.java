/*
 * Sets up tutorial step 121 with the highlight, arrow and mask sequence, plus a touch listener on
 * the container that reports lifted touches to the controller under the same id. Dismiss only
 * marks the step finished. Once finished, onFrame counts frames before fading out and restoring
 * the engine, HUD and gun panel. Finish clears the scene and HUD dirty flags.
 */
package com.solbelor.gunzombie.button;

import android.view.MotionEvent;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.texture.TextureManager;
import app.listener.action.TouchPredicate;
import app.input.TouchInput;

public class StageClearHint extends TutorialStep {

    public StageClearHint() {
        highlight(727, 412, 117, 10, 3);
        positionArrow();
        // Moves the arrow 10 pixels up after positionArrow has placed it and before the mask is
        // laid out.
        arrow.translate(0, -10);
        layoutMask();
        layoutSprites();
        stepId = 121;
        container.setTouchListener(new TouchPredicate() {
            @Override
            public boolean onTouch(TouchInput event) {
                // actions 1 and 6 report this step to the controller
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                    GameController.getInstance().triggerButton(121);
                }
                // Returns false for every action, including those that triggered the step.
                return false;
            }
        });
        updateArrowLimit();
    }

    private void layoutSprites() {
        dialog.setLocation(40, 200);
        dialog.setText(TextureManager.getInstance().coolDownText, 4);
        person.setVisible(false);
        arrow.setVisible(true);
        skipButton.setPosition(706, 51);
    }

    /**
     * Leaves the teardown to onFrame.
     */
    @Override
    public void dismiss() {
        finished = true;
    }

    @Override
    public void onFrame() {
        // If state starts at 0, the block runs on the 122nd frame after dismiss, when state
        // reaches 121. It fades out, clears finished, clears the engine and HUD root dirty flags,
        // and shows the gun panel buttons.
        if (finished) {
            if (state > 120) {
                fadeOut();
                state = 0;
                finished = false;
                fadeOut();
                GameMain.context.engine.clearDirty();
                BattleUiManager.getInstance().hud.hudRoot.clearDirty();
                BattleUiManager.getInstance().gunPanel.showAllButtons();
            }
            state++;
        }
    }

    /**
     * After the base finish, clears the scene and HUD root dirty flags but does not fade, unlike
     * the fixed-layout steps.
     */
    @Override
    public void finishTutorial() {
        super.finishTutorial();
        GameMain.context.scene.scene.clearDirty();
        BattleUiManager.getInstance().hud.hudRoot.clearDirty();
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
