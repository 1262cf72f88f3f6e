/*
 * Tells the player they lack cash or gold, with a single OK button that plays a click and closes
 * the dialog. show(type, price) fills the title, amount and matching icon before displaying it.
 * Back presses are ignored and touches outside the window are dropped.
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
import com.solbelor.gunzombie.audio.SoundPlayer;

public class NotEnoughMoneyDialog extends Dialog {
    private Context context;
    private TextView titleView;
    private TextView priceView;
    private ImageView cashIcon;
    private ImageView goldIcon;
    private Button okButton;
    private Rect hitRect;

    public NotEnoughMoneyDialog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.game_money_not_enough_dialog);
        bindViews();
        // Stored after bindViews. Only updateContent reads it, and that runs from show.
        this.context = context;
        hitRect = new Rect();
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Icons are reset to hidden first. Type 0 gives the no_cash title and cash icon, and type 1
     * gives the no_gold title and gold icon. For example, show(0, 300) shows "300" with the cash
     * icon. Other types hide both icons and keep the old texts.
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
        // Touches outside the freshly read decor bounds return false and are not dispatched.
        getWindow().getDecorView().getHitRect(hitRect);
        if (!hitRect.contains((int) ev.getX(), (int) ev.getY()))
            return false;
        else
            return super.dispatchTouchEvent(ev);
    }


    private void bindViews() {

        titleView = (TextView) findViewById(R.id.title);
        priceView = (TextView) findViewById(R.id.price);
        cashIcon = (ImageView) findViewById(R.id.cash);
        goldIcon = (ImageView) findViewById(R.id.gold);

        okButton = (Button) findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundPlayer.play(400);
                dismiss();
            }
        });
    }
}
