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
    public ConfirmBuyDialog background;
    public NoMoneyDialog2 titleScreen;
    public NoMoneyShopDialog menuScreen;
    public MessageDialog shopScreen;
    public PromotionDialog rankScreen;
    public LuckyWheelDialog settingsScreen;
    public NotEnoughMoneyDialog helpScreen;
    public UnlockMenuDialog loadingScreen;
    public ReviveDialog dialog;
    public RateDialog pauseScreen;
    public NoMoneyDialog resultScreen;
    public FreeGoldDialog overlay;

    /**
     * Every dialog is built eagerly on the given activity.
     */
    public UiManager(Activity activity) {
        this.background = new ConfirmBuyDialog(activity);
        this.titleScreen = new NoMoneyDialog2(activity);
        this.menuScreen = new NoMoneyShopDialog(activity);
        this.shopScreen = new MessageDialog(activity);
        this.rankScreen = new PromotionDialog(activity);
        this.settingsScreen = new LuckyWheelDialog(activity);
        this.helpScreen = new NotEnoughMoneyDialog(activity);
        this.loadingScreen = new UnlockMenuDialog(activity);
        this.dialog = new ReviveDialog(activity);
        this.pauseScreen = new RateDialog(activity);
        this.resultScreen = new NoMoneyDialog(activity);
        this.overlay = new FreeGoldDialog(activity);
        // Handler() with no arguments binds to the looper of the creating thread, so this must run
        // on a thread that has a looper, usually the UI thread. Any message sent to it, whatever
        // its content, shows the revive dialog.
        GameSettings.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                UiManager.this.dialog.show();
            }
        };
    }
}
