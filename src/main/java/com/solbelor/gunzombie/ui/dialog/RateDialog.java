/*
 * A prompt with two uses: switchTo(0) asks for a rating, and switchTo(1) offers a sign-up bonus
 * with a cash icon. The chosen mode is kept in a field that both button listeners read when
 * clicked, so one dialog object serves either prompt. Back presses are ignored, and this dialog
 * has no touch filter of its own.
 */
package com.solbelor.gunzombie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;

public class RateDialog extends Dialog {
    private Context context;
    private TextView titleUp;
    private TextView titleDown;
    private ImageView cashIcon;
    private Button okButton;
    private Button cancelButton;
    /**
     * Starts at 0 and changes only in switchTo. The listeners read it at click time.
     */
    private int mode;

    public RateDialog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.rate_dialog);
        bindViews();
        this.context = context;
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * The cash icon is hidden first and shown again only in mode 1. Any other mode changes no
     * text, so the texts from the last mode stay.
     */
    private void updateContent(int mode) {
        cashIcon.setVisibility(View.GONE);
        switch (mode) {
            case 0:
                titleUp.setText(context.getText(R.string.rate_title));
                titleDown.setText(context.getText(R.string.rate));
                okButton.setText(context.getText(R.string.btn_rate));
                cancelButton.setText(context.getText(R.string.btn_notnow));
                break;
            case 1:
                titleUp.setText(context.getText(R.string.signup_title));
                titleDown.setText(context.getText(R.string.signup_bonus));
                okButton.setText(context.getText(R.string.btn_ok));
                cancelButton.setText(context.getText(R.string.btn_cancel));
                cashIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void switchTo(int passMode) {
        // A call while the dialog is showing is ignored entirely, so the mode cannot change under
        // an open prompt. For example, switchTo(1) during an open rate prompt leaves mode 0 and
        // the rate texts in place.
        if (!isShowing()) {
            mode = passMode;
            // Content is set before show, so the first frame has the right texts.
            updateContent(mode);
            super.show();
        }
    }

    private void bindViews() {
        titleUp = (TextView) findViewById(R.id.title_up);
        titleDown = (TextView) findViewById(R.id.title_down);
        cashIcon = (ImageView) findViewById(R.id.cash);
        okButton = (Button) findViewById(R.id.btnOk);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.play(400);
                // Only mode 0 does anything on OK, where rated is marked and saved. In mode
                // 1, OK just closes the dialog.
                switch (mode) {
                    case 0:
                        GameState.rated = true;
                        // Saved right after the flag is set, before the dialog closes.
                        GameDatabase.saveProgress();
                        break;
                }
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.play(400);
                // Both buttons mark rated in mode 0, so the rate prompt counts as handled
                // either way. In mode 1, cancel sets signedUp and saves.
                switch (mode) {
                    case 0:
                        GameState.rated = true;
                        GameDatabase.saveProgress();
                        break;
                    case 1:
                        GameState.signedUp = true;
                        GameDatabase.saveProgress();
                        break;
                }
                // Any mode other than 0 or 1 only closes the dialog here.
                dismiss();
            }
        });
    }
}
