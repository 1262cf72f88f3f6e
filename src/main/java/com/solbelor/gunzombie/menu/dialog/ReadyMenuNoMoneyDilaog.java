/*
 * Shows a not-enough-cash or not-enough-gold prompt with the needed price. OK closes it and calls
 * addMore on the start menu's public node, while Cancel only closes it. show fills the texts for
 * the given tag before the dialog appears, and the back key and touches outside the window are
 * ignored.
 */
package com.solbelor.gunzombie.menu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.music.SoundManager;

public class ReadyMenuNoMoneyDilaog extends Dialog {
    public static final int TAG_NO_CASH = 0;
    public static final int TAG_NO_GOLD = 1;

    private TextView _title;
    private TextView _price;
    private ImageView _cash;
    private ImageView _gold;
    private Button _btnOk;
    private Button _btnCancel;

    private Rect _bounds;
    private Context _ctx;

    public ReadyMenuNoMoneyDilaog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.no_money_dialog);
        init();
        _bounds = new Rect();

        _ctx = context;
    }

    /**
     * setText runs before super.show, so the dialog never appears with the texts of an earlier
     * call; for example show(TAG_NO_CASH, 120) shows the cash icon and 120.
     */
    public void show(int tag, int price) {
        setText(tag, price);
        super.show();
    }

    private void init() {
        _title = (TextView) this.findViewById(R.id.title);
        _price = (TextView) this.findViewById(R.id.price);
        _cash = (ImageView) this.findViewById(R.id.cash);
        _gold = (ImageView) this.findViewById(R.id.gold);

        _btnOk = (Button) this.findViewById(R.id.btnOk);
        _btnCancel = (Button) this.findViewById(R.id.btnCancel);

        _btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SoundManager.play(400);
                dismiss();
                App.menu.startMenu.publicNode.addMore();
            }
        });

        _btnCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                SoundManager.play(400);
                dismiss();
            }
        });
    }

    /**
     * Resets both icons to GONE so that switching from gold to cash does not leave the gold icon
     * visible; an unknown tag changes no text and shows no icon.
     */
    private void setText(int tag, int price) {
        _cash.setVisibility(View.GONE);
        _gold.setVisibility(View.GONE);
        switch (tag) {
            case TAG_NO_CASH:
                _title.setText(_ctx.getText(R.string.no_cash));
                _price.setText("" + price);
                _cash.setVisibility(View.VISIBLE);
                break;
            case TAG_NO_GOLD:
                _title.setText(_ctx.getText(R.string.no_gold));
                _price.setText("" + price);
                _gold.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Empty so the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * _bounds is refreshed from the decor view on every event; touches outside it return false and
     * never reach super, so they cannot cancel the dialog.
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
