/*
 * Shows a consent prompt that closes only through its buttons, because back presses are ignored
 * and touches outside the window are dropped. Accepting records a preference flag and, while the
 * tutorial flag is set, enters the title screen. Declining ends the process. The other two buttons
 * hand fixed document addresses to openUrl, which asks the system to view them.
 */
package com.solbelor.gunzombie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.util.pref.PrefUtil;

public class GdprDialog extends Dialog {
    private Context context;
    private Button okButton;
    private Button cancelButton;
    private Button privacyButton;
    private Button tosButton;
    /**
     * Reused by every touch event, so dispatchTouchEvent allocates nothing per event.
     */
    private Rect hitRect;

    public GdprDialog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.gdpr_dialog);
        bindViews();
        hitRect = new Rect();
        // The context is stored after bindViews. That order works because the listeners read it
        // only when a button is clicked.
        this.context = context;
    }

    /**
     * Empty override, so the back key cannot close the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The decor view's bounds are read again on every event, so a moved or resized window is
        // handled. Touches outside them return false without reaching Dialog, so they never
        // trigger its outside-touch cancel.
        getWindow().getDecorView().getHitRect(hitRect);
        if (!hitRect.contains((int) ev.getX(), (int) ev.getY()))
            return false;
        else
            return super.dispatchTouchEvent(ev);
    }

    private void bindViews() {
        okButton = (Button) findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.play(400);
                PrefUtil.putBoolean(context, "is_gdpr_show", false);
                // The title screen is entered only when GameState.inTutorial is set. Otherwise the
                // dialog just closes.
                if (GameState.inTutorial) {
                    GameController.getInstance().enterTitle();
                }
                dismiss();
            }
        });

        cancelButton = (Button) findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // Dismiss runs first and then the whole process ends. Nothing is saved on this
                // path.
                System.exit(0);
            }
        });

        privacyButton = (Button) findViewById(R.id.btnPrivacy);
        privacyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openUrl("http://legal.example/privacy.pdf");
            }
        });

        tosButton = (Button) findViewById(R.id.btnTOS);
        tosButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openUrl("http://legal.example/terms.pdf");
            }
        });

    }

    /**
     * Fires an ACTION_VIEW intent through the stored context. startActivity throws
     * ActivityNotFoundException if no installed app can open the link.
     */
    public void openUrl(String url) {
        Uri link = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, link);
        context.startActivity(i);
    }
}
