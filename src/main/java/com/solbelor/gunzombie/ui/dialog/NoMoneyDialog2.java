/*
 * Shows an Android dialog saying there is not enough cash or gold for a given price.
 * show(currency, price) fills the title, price and matching icon before the dialog appears. OK
 * dismisses it and then opens the upgrade shop's startGame or the top bar's store action,
 * depending on GameSettings.tempCounter; Cancel only dismisses. The back key does nothing, and
 * touches outside the window's hit rectangle are not passed on.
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

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.audio.SoundPlayer;

public class NoMoneyDialog2 extends Dialog
{
    private TextView titleText;

    private TextView priceText;

    private ImageView cashIcon;

    private ImageView goldIcon;

    private Button okButton;

    private Button cancelButton;

    /**
     * Reused for every touch; getHitRect fills it in place.
     */
    private Rect hitRect;

    private Context context;

    /**
     * setContentView must come before bindViews, since findViewById only finds views in content
     * that is already set.
     */
    public NoMoneyDialog2(Context context)
    {
        super(context, R.style.customized_dialog);

        this.setContentView(R.layout.no_money_dialog);
        bindViews();

        hitRect = new Rect();
        this.context = context;

    }

    /**
     * Both icons are hidden first, so only the one for the given currency shows; any other
     * currency value leaves both hidden and the title and price text as they were.
     */
    private void updateContent(int currency, int price)
    {
        cashIcon.setVisibility(View.GONE);
        goldIcon.setVisibility(View.GONE);

        // currency 0 is cash, 1 is gold
        switch (currency)
        {
            case 0:
                titleText.setText(context.getText(R.string.no_cash));
                priceText.setText("" + price);
                cashIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
                titleText.setText(context.getText(R.string.no_gold));
                priceText.setText("" + price);
                goldIcon.setVisibility(View.VISIBLE);
                break;

            default:
                break;

        }
    }

    public void show(int currency, int price)
    {

        updateContent(currency, price);
        super.show();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // A touch outside the decor view's rectangle returns false before Dialog's own handling,
        // so it is neither delivered to the views nor treated as a touch outside the dialog.
        getWindow().getDecorView().getHitRect(hitRect);

        if (!hitRect.contains((int) ev.getX(), (int) ev.getY()))
        {
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Does nothing, so the back key leaves the dialog open and only the two buttons dismiss it.
     */
    @Override
    public void onBackPressed()
    {
    }

    private void bindViews()
    {
        titleText = (TextView) findViewById(R.id.title);
        priceText = (TextView) findViewById(R.id.price);

        cashIcon = (ImageView) findViewById(R.id.cash);
        goldIcon = (ImageView) findViewById(R.id.gold);

        okButton = (Button) findViewById(R.id.btnOk);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SoundPlayer.play(400);

                // Dismissed before the add-more of the screen below (the ready screen's or the
                // store's) opens the shop, so the shop is not covered by this dialog.
                NoMoneyDialog2.this.dismiss();
                // A tempCounter of 3 routes to the upgrade shop's startGame; any other value goes
                // to the loading scene top bar's store action.
                if (GameSettings.tempCounter == 3)
                    GameMain.sceneManager.menu.upgradeShop.startGame();
                else
                    GameMain.sceneManager.loading.topBar.onStoreTapped();

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SoundPlayer.play(400);

                NoMoneyDialog2.this.dismiss();
            }
        });
    }

}
