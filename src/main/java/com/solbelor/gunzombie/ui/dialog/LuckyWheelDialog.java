/*
 * Pops up a single reward. give(item, count) picks one of four icons, writes the count beside it
 * and shows the dialog. Only the OK button closes it, because back presses are ignored and touches
 * outside the window's hit rectangle are dropped.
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

public class LuckyWheelDialog extends Dialog {
    private Rect hitRect;
    private TextView priceView;
    private ImageView cashIcon;
    private ImageView goldIcon;
    private ImageView bloodBagIcon;
    private ImageView grenadeIcon;
    private Button okButton;

    public LuckyWheelDialog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.luckywheel_dialog);
        bindViews();
        hitRect = new Rect();
    }

    @Override
    public void onBackPressed() {
    }

    private void bindViews() {
        priceView = (TextView) findViewById(R.id.price);
        cashIcon = (ImageView) findViewById(R.id.cash);
        goldIcon = (ImageView) findViewById(R.id.gold);
        bloodBagIcon = (ImageView) findViewById(R.id.bloodbag);
        grenadeIcon = (ImageView) findViewById(R.id.grenade);

        okButton = (Button) findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * All four icons are hidden first, so at most one is visible afterward. Codes 1 to 4 select
     * cash, gold, blood bag and grenade. Any other code leaves every icon hidden and keeps the
     * count text from the previous call.
     */
    private void updateReward(int item, int count) {
        cashIcon.setVisibility(View.GONE);
        goldIcon.setVisibility(View.GONE);
        bloodBagIcon.setVisibility(View.GONE);
        grenadeIcon.setVisibility(View.GONE);

        switch (item) {
            case 1: // cash
                priceView.setText("" + count);
                cashIcon.setVisibility(View.VISIBLE);
                break;
            case 2: // gold
                // For example, give(2, 50) writes "50" here and shows only the gold icon.
                priceView.setText("" + count);
                goldIcon.setVisibility(View.VISIBLE);
                break;
            case 3: // blood bag
                priceView.setText("" + count);
                bloodBagIcon.setVisibility(View.VISIBLE);
                break;
            case 4: // grenade
                priceView.setText("" + count);
                grenadeIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Bounds are read fresh on each event. Touches outside them return false and never reach
        // Dialog's own handling.
        getWindow().getDecorView().getHitRect(hitRect);
        if (!hitRect.contains((int) ev.getX(), (int) ev.getY()))
            return false;
        else
            return super.dispatchTouchEvent(ev);
    }

    /**
     * The content is filled in before show, so the dialog never appears with the previous reward.
     */
    public void give(int item, int count) {
        updateReward(item, count);
        super.show();
    }
}
