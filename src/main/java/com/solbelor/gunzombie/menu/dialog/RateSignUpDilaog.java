/*
 * Asks the player either to rate the app or to sign up, chosen by the tag passed to show and kept
 * in _tag for the button handlers. setText relabels both titles and both buttons for each tag and
 * shows the cash icon only for sign-up. Rate opens the rating page for this app's package name.
 * Both Rate and Not now set Profile.isRate and save the profile, while cancelling the sign-up
 * prompt sets Profile.isSignUp and saves it.
 */
package com.solbelor.gunzombie.menu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.bannerad.util.IntentUtil;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.db.DBHelper;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;

public class RateSignUpDilaog extends Dialog {
    public static final int TAG_RATE = 0;
    public static final int TAG_SIGN = 1;

    private TextView _titleUp;
    private TextView _titleDown;
    private ImageView _cash;
    private Button _btnOk;
    private Button _btnCancel;

    private Context _ctx;

    /**
     * Tag of the prompt on screen; written only by show and read by both click handlers.
     */
    private int _tag;

    public RateSignUpDilaog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.rate_dialog);
        init();

        _ctx = context;
    }

    /**
     * A call made while the dialog is already showing is ignored, so the tag and texts of the
     * visible prompt are not replaced.
     */
    public void show(int tag) {
        if (isShowing()) {
        } else {
            _tag = tag;
            setText(_tag);
            super.show();
        }
    }

    private void init() {
        _titleUp = (TextView) this
                .findViewById(R.id.title_up);
        _titleDown = (TextView) this
                .findViewById(R.id.title_down);
        _cash = (ImageView) this
                .findViewById(R.id.cash);

        _btnOk = (Button) this.findViewById(R.id.btnOk);
        _btnCancel = (Button) this
                .findViewById(R.id.btnCancel);

        _btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SoundManager.play(400);
                switch (_tag) {
                    case TAG_RATE:
                        Profile.isRate = true;
                        // Saves the flag set just above through DBHelper before the rating page is
                        // opened.
                        DBHelper.updateProfileData();
                        IntentUtil.toRate(_ctx,
                                _ctx.getPackageName());
                        break;
                    case TAG_SIGN:
                        // OK on the sign-up prompt only closes the dialog; Profile.isSignUp is set
                        // only by the cancel button.
                        break;
                }
                dismiss();
            }
        });

        _btnCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                SoundManager.play(400);
                switch (_tag) {
                    case TAG_RATE:
                        Profile.isRate = true;
                        DBHelper.updateProfileData();
                        break;
                    case TAG_SIGN:
                        Profile.isSignUp = true;
                        DBHelper.updateProfileData();
                        break;
                }
                dismiss();
            }
        });
    }

    private void setText(int tag) {
        // The cash icon is hidden first and shown again only for TAG_SIGN; any other tag leaves
        // all texts as they were.
        _cash.setVisibility(View.GONE);
        switch (tag) {
            case TAG_RATE:
                _titleUp.setText(_ctx.getText(R.string.rate_title));
                _titleDown.setText(_ctx.getText(R.string.rate));
                _btnOk.setText(_ctx.getText(R.string.btn_rate));
                _btnCancel.setText(_ctx.getText(R.string.btn_notnow));
                break;
            case TAG_SIGN:
                _titleUp.setText(_ctx
                        .getText(R.string.signup_title));
                _titleDown.setText(_ctx
                        .getText(R.string.signup_bonus));
                _btnOk.setText(_ctx.getText(R.string.btn_ok));
                _btnCancel.setText(_ctx
                        .getText(R.string.btn_cancel));
                _cash.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Empty so the back key cannot close the dialog; the profile flags change only through the
     * buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
