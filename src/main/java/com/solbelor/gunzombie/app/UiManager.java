/*
 * Creates every in-game dialog once against the given Activity and keeps each in a public field
 * for other classes to show. It also replaces GameSettings.handler with a Handler that opens the
 * revive dialog, so code holding that handler can trigger the dialog by sending any message.
 */
package com.solbelor.gunzombie.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.ui.dialog.ConfirmBuyDialog;
import com.solbelor.gunzombie.ui.dialog.FreeGoldDialog;
import com.solbelor.gunzombie.ui.dialog.LuckyWheelDialog;
import com.solbelor.gunzombie.ui.dialog.MessageDialog;
import com.solbelor.gunzombie.ui.dialog.NoMoneyDialog;
import com.solbelor.gunzombie.ui.dialog.NoMoneyDialog2;
import com.solbelor.gunzombie.ui.dialog.NoMoneyShopDialog;
import com.solbelor.gunzombie.ui.dialog.NotEnoughMoneyDialog;
import com.solbelor.gunzombie.ui.dialog.PromotionDialog;
import com.solbelor.gunzombie.ui.dialog.RateDialog;
import com.solbelor.gunzombie.ui.dialog.ReviveDialog;
import com.solbelor.gunzombie.ui.dialog.UnlockMenuDialog;

public class UiManager {
    public ConfirmBuyDialog confirmDialog;
    public NoMoneyDialog2 noMoneyDialog;
    public NoMoneyShopDialog lackMoneyDialog;
    public MessageDialog toastHelper;
    public PromotionDialog promoScreen;
    public LuckyWheelDialog propGiver;
    public NotEnoughMoneyDialog goldShortDialog;
    public UnlockMenuDialog skinUnlocker;
    public ReviveDialog dialog;
    public RateDialog rateDialog;
    public NoMoneyDialog hintPanel;
    public FreeGoldDialog overlay;

    public UiManager(Activity activity) {
        this.confirmDialog = new ConfirmBuyDialog(activity);
        this.noMoneyDialog = new NoMoneyDialog2(activity);
        this.lackMoneyDialog = new NoMoneyShopDialog(activity);
        this.toastHelper = new MessageDialog(activity);
        this.promoScreen = new PromotionDialog(activity);
        this.propGiver = new LuckyWheelDialog(activity);
        this.goldShortDialog = new NotEnoughMoneyDialog(activity);
        this.skinUnlocker = new UnlockMenuDialog(activity);
        this.dialog = new ReviveDialog(activity);
        this.rateDialog = new RateDialog(activity);
        this.hintPanel = new NoMoneyDialog(activity);
        this.overlay = new FreeGoldDialog(activity);
        // new Handler() without a Looper binds to the calling thread's Looper, so this constructor
        // must run on a thread that has one, such as the main thread, or Android throws a
        // RuntimeException; messages are then handled on that thread.
        GameSettings.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // Every message, whatever its what or payload, shows the same revive dialog.
                UiManager.this.dialog.show();
            }
        };
    }
}
