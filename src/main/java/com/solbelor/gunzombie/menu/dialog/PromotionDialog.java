/*
 * Shows a one-button promotion prompt whose OK button calls the main menu's addMore before
 * closing; back presses and touches outside the window are ignored.
 */
package com.solbelor.gunzombie.menu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;

public class PromotionDialog extends Dialog {
    private Button _btnOk;

    private Rect _bounds;

    public PromotionDialog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.promotion_dialog);
        init();
        _bounds = new Rect();
    }

    private void init() {
        _btnOk = (Button) this.findViewById(R.id.btnOk);

        _btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SoundManager.play(400);
                App.menu.mainMenu.addMore();
                dismiss();

            }
        });
    }


    /**
     * An empty override keeps the back key from dismissing the dialog, so OK is the only way to
     * close it.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Touches outside the decor view's hit rectangle skip super and are reported as unhandled, so
     * they do nothing.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getWindow().getDecorView().getHitRect(_bounds);
        // event object has the touch coordinates
        if (!_bounds.contains((int) ev.getX(), (int) ev.getY())) {
            // if outside, touch is not handled
            return false;
        } else {
            // else super does it's work
            return super.dispatchTouchEvent(ev);
        }
    }
}
