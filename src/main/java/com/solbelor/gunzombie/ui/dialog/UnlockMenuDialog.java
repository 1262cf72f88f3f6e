/*
 * Announces one unlocked item. unlock(item) picks one of six icons and a price label, then shows
 * the dialog. OK closes it and, while the tutorial flag is set, moves on to weapon select. Back
 * presses are ignored and touches outside the window's hit rectangle are dropped, so OK is the
 * only way out.
 */
package com.solbelor.gunzombie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.state.GameState;

public class UnlockMenuDialog extends Dialog {
    private Rect hitRect;
    /**
     * The label beside the icon. selectItem sets it blank for item 1 and to "3" for items 2 to 6.
     */
    private TextView priceView;
    private ImageView unlockArmorIcon;
    private ImageView critUpIcon;
    private ImageView doubleCashIcon;
    private ImageView doubleExpIcon;
    private ImageView doubleFireRateIcon;
    private ImageView powerUpIcon;
    private Button okButton;

    public UnlockMenuDialog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.unlockmenu_dialog);
        bindViews();
        hitRect = new Rect();
    }

    @Override
    public void onBackPressed() {
    }

    private void bindViews() {
        priceView = (TextView) findViewById(R.id.price);
        unlockArmorIcon = (ImageView) findViewById(R.id.unlockarmor);
        critUpIcon = (ImageView) findViewById(R.id.critup);
        doubleCashIcon = (ImageView) findViewById(R.id.doublecash);
        doubleExpIcon = (ImageView) findViewById(R.id.doubleexp);
        doubleFireRateIcon = (ImageView) findViewById(R.id.doublefrate);
        powerUpIcon = (ImageView) findViewById(R.id.powerup);
        okButton = (Button) findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. The weapon select screen opens only if
                // GameState.inTutorial is set.
                dismiss();
                if (GameState.inTutorial) {
                    GameController.getInstance().enterWeaponSelect();
                }
            }
        });
    }

    /**
     * Every icon is hidden first, so at most one stays visible. Items 1 to 6 map to armor, crit
     * up, double cash, double exp, double fire rate and power up. Any other value leaves all icons
     * hidden and keeps the price text from the previous call.
     */
    private void selectItem(int item) {
        unlockArmorIcon.setVisibility(View.GONE);
        critUpIcon.setVisibility(View.GONE);
        doubleCashIcon.setVisibility(View.GONE);
        doubleExpIcon.setVisibility(View.GONE);
        doubleFireRateIcon.setVisibility(View.GONE);
        powerUpIcon.setVisibility(View.GONE);

        switch (item) {
            case 1:
                // The armor entry has no price, so the label is emptied rather than left over from
                // an earlier item.
                priceView.setText("");
                unlockArmorIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                priceView.setText("3");
                critUpIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                // For example, unlock(3) writes "3" here and shows only the double cash icon.
                priceView.setText("3");
                doubleCashIcon.setVisibility(View.VISIBLE);
                break;
            case 4:
                priceView.setText("3");
                doubleExpIcon.setVisibility(View.VISIBLE);
                break;
            case 5:
                priceView.setText("3");
                doubleFireRateIcon.setVisibility(View.VISIBLE);
                break;
            case 6:
                priceView.setText("3");
                powerUpIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Bounds are read again per event. Outside touches return false and never reach Dialog's
        // own handling.
        getWindow().getDecorView().getHitRect(hitRect);
        if (!hitRect.contains((int) ev.getX(), (int) ev.getY()))
            return false;
        else
            return super.dispatchTouchEvent(ev);
    }

    /**
     * Content is set before show, so the dialog never opens with the previous item.
     */
    public void unlock(int item) {
        selectItem(item);
        super.show();
    }
}
