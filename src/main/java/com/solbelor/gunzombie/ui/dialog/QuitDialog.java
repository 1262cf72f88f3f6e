/*
 * Asks the player to confirm leaving the game. show loads both title texts and displays the dialog
 * only when it is not already up. OK plays a click, saves game data, closes the database, clears a
 * foreground flag, schedules reminders and ends the process. Cancel just closes the dialog, and
 * back presses are ignored.
 */
package com.solbelor.gunzombie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.model.DiscountManager;
import com.solbelor.gunzombie.notification.DailyRewardNotificationManager;
import com.solbelor.gunzombie.notification.DiscountNotificationManager;
import com.solbelor.util.NetworkUtil;
import com.solbelor.util.pref.PrefUtil;

public class QuitDialog extends Dialog {

    private Context context;
    private Rect hitRect;
    private TextView titleUp;
    private TextView titleDown;
    private Button okButton;
    private Button cancelButton;

    public QuitDialog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.quit_dialog);
        bindViews();
        this.context = context;
        hitRect = new Rect();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Outside touches are dropped only while NetworkUtil reports a connection. Without one,
        // every event goes to Dialog's normal dispatch.
        if (NetworkUtil.isNetworkAvailable()) {
            getWindow().getDecorView().getHitRect(hitRect);
            if (!hitRect.contains((int) ev.getX(), (int) ev.getY()))
                return false;
            else
                return super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Both texts are read again from resources on every fresh show.
     */
    private void updateTexts() {
        titleUp.setText(context.getText(R.string.quit_title));
        titleDown.setText(context.getText(R.string.quit));
    }

    @Override
    public void show() {
        // The isShowing guard makes repeated show calls harmless. The texts are not reset and the
        // window is not shown twice.
        if (!isShowing()) {
            updateTexts();
            super.show();
        }
    }

    private void bindViews() {
        titleUp = (TextView) findViewById(R.id.title_up);
        titleDown = (TextView) findViewById(R.id.title_down);
        okButton = (Button) findViewById(R.id.btnOk);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.play(400);
                // Guns, progress and achievements are saved, and the database closed, before
                // System.exit, because no later lifecycle callback runs after exit.
                GameDatabase.saveGuns();
                GameDatabase.saveProgress();
                GameDatabase.updateAchievements();
                // The close is skipped when no database object is held.
                if (GameDatabase.database != null) {
                    GameDatabase.database.close();
                }
                // Set to false before the exit, since no later code in this process can write it.
                PrefUtil.putBoolean(context, "IS_ON_FRONT", false);
                // The reminders are set before the exit: the daily reward always, the discount
                // only while its end date is still in the future (flag 1).
                DailyRewardNotificationManager.pushToAlarm(context);
                if (DiscountManager.getInstance().flag == 1) {
                    DiscountNotificationManager.pushToAlarm(context);
                }
                System.exit(0);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.play(400);
                // Cancel only closes the dialog. Nothing is saved.
                dismiss();
            }
        });
    }
}
