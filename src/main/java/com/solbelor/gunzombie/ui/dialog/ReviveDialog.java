/*
 * Offers the player a revive after death. OK charges 5 gold, sets health to 100, resumes combat in
 * the current scene and closes the dialog. Cancel plays a sound, shows mission failed and moves
 * the input overlay to state 2. Back presses are ignored and touches outside the window are
 * dropped, so one of the two buttons has to be chosen.
 */
package com.solbelor.gunzombie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;

public class ReviveDialog extends Dialog {
    private Button okButton;
    private Button cancelButton;
    private Rect hitRect;

    public ReviveDialog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.revive_dialog);
        bindViews();
        hitRect = new Rect();
    }

    @Override
    public void onBackPressed() {
    }

    private void bindViews() {
        okButton = (Button) findViewById(R.id.btnOk);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The death overlay is hidden before the revive, and the gun view's drag is cleared
                // afterward, so no stale touch carries into play.
                GameMain.input.root.setVisible(false);
                // The charge is made by passing -5 to addGold. OK plays no click sound, unlike
                // cancel.
                GameState.addGold(-5);

                GameState.health = 100;
                GameState.addHealth(0);
                // Combat resumes only after gold and health are updated, so play restarts with the
                // new values.
                GameMain.context.scene.current.resumeCombat();

                BattleUiManager.getInstance().gunPanel.clearTouchActive();
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.play(422);
                GameMain.context.scene.current.showMissionFailed();
                // Declining the revive shows the failure text and moves the death overlay to
                // state 2.
                GameMain.input.setState(2);
                dismiss();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getWindow().getDecorView().getHitRect(hitRect);
        // Touches outside the decor bounds, which are read again each event, return false and are
        // not dispatched.
        if (!hitRect.contains((int) ev.getX(), (int) ev.getY()))
            return false;
        else
            return super.dispatchTouchEvent(ev);
    }
}
