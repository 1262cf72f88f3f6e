/*
 * Prompts the player when cash or gold runs short, reusing the no_money_dialog layout. show(type,
 * price) fills the title, amount and icon for the currency, then displays the dialog. OK closes it
 * and moves the battle UI manager to state (2, 1), while cancel only closes it. Back presses are
 * ignored and touches outside the window are dropped.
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
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;

public class NoMoneyShopDialog extends Dialog {
    /**
     * Read by updateContent to get the string resources. It is set in the constructor, before any
     * show can happen.
     */
    private Context context;
    private Rect hitRect;
    private TextView titleView;
    private TextView priceView;
    private ImageView cashIcon;
    private ImageView goldIcon;
    private Button okButton;
    private Button cancelButton;

    public NoMoneyShopDialog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.no_money_dialog);
        bindViews();
        hitRect = new Rect();
        this.context = context;
    }

    @Override
    public void onBackPressed() {
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.title);
        priceView = (TextView) findViewById(R.id.price);
        cashIcon = (ImageView) findViewById(R.id.cash);
        goldIcon = (ImageView) findViewById(R.id.gold);

        okButton = (Button) findViewById(R.id.btnOk);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.play(400);
                dismiss();
                // The dialog is dismissed before the state change, so it is already gone when the
                // new state is set up.
                BattleUiManager.getInstance().setState(2, 1);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.play(400);
                dismiss();
            }
        });
    }

    /**
     * Both icons are hidden first. Type 0 shows the no_cash title with the cash icon, and type 1
     * shows the no_gold title with the gold icon. Any other type shows neither icon and keeps the
     * previous texts. Example: show(1, 120) gives the no_gold title, "120" and the gold icon.
     */
    private void updateContent(int type, int price) {
        cashIcon.setVisibility(View.GONE);
        goldIcon.setVisibility(View.GONE);

        switch (type) {
            case 0: //alert for cash
                titleView.setText(context.getText(R.string.no_cash));
                priceView.setText("" + price);
                cashIcon.setVisibility(View.VISIBLE);
                break;

            case 1: //alert for gold
                titleView.setText(context.getText(R.string.no_gold));
                priceView.setText("" + price);
                goldIcon.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    public void show(int type, int price) {
        updateContent(type, price);
        super.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getWindow().getDecorView().getHitRect(hitRect);
        // The decor bounds are read again per event. A touch outside them returns false and is not
        // dispatched.
        if (!hitRect.contains((int) ev.getX(), (int) ev.getY()))
            return false;
        else
            return super.dispatchTouchEvent(ev);
    }
}
