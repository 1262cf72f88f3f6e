/*
 * Shows a promotion with one OK button, which plays a click, runs the title scene's add-more
 * handler and closes the dialog. Back presses are ignored and touches outside the window's hit
 * rectangle are dropped.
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

public class PromotionDialog extends Dialog {
    private Rect hitRect;
    private Button okButton;

    public PromotionDialog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.promotion_dialog);
        bindViews();
        // hitRect is created after bindViews. It is first used in dispatchTouchEvent, which only
        // runs once the dialog is showing.
        hitRect = new Rect();
    }

    @Override
    public void onBackPressed() {
    }

    private void bindViews() {
        okButton = (Button) findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.play(400);
                // The title's add-more action (the shop) runs before the dialog goes away, while
                // the dialog is still showing.
                GameMain.sceneManager.title.onAddMoreClicked();
                dismiss();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The decor bounds are read again on every event. A touch outside them returns false and
        // never reaches Dialog.
        getWindow().getDecorView().getHitRect(hitRect);
        if (!hitRect.contains((int) ev.getX(), (int) ev.getY()))
            return false;
        else
            return super.dispatchTouchEvent(ev);
    }
}
