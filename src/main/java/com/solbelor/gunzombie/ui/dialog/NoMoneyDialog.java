package com.solbelor.gunzombie.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.ui.LoadingScreen;

/**
 * The out-of-money prompt on the result screen. OK leaves for the shop and cancel only closes it.
 */
public class NoMoneyDialog extends Dialog {
    private Context context;
    private Rect hitRect;
    private TextView titleView;
    private TextView priceView;
    private ImageView cashIcon;
    private ImageView goldIcon;
    private Button okButton;
    private Button cancelButton;

    public NoMoneyDialog(Context context) {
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
                // The battle layer is hidden before the switch. restartGame hides it again, which
                // covers the threaded path as well.
                SoundPlayer.play(400);
                dismiss();
                GameMain.context.engine.setVisible(false);
                // If the shop is not built yet, its textures are loaded and it is built on a
                // background thread while the loading screen dims the view, and only then does the
                // switch happen. Otherwise the switch happens immediately on the UI thread.
                if (GameMain.sceneManager.loading.weaponPanel == null) {
                    LoadingScreen.getInstance().dim();
                    new Thread() {
                        @Override
                        public void run() {
                            TextureManager.getInstance().loadShopMenu();
                            GameMain.sceneManager.loading.createShopScreen();
                            // The loading screen is hidden before restartGame, so the shop is
                            // visible when the engine boots.
                            LoadingScreen.getInstance().hide();
                            restartGame();
                        }
                    }.start();
                } else
                    restartGame();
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getWindow().getDecorView().getHitRect(hitRect);
        if (!hitRect.contains((int) ev.getX(), (int) ev.getY()))
            return false;
        else
            return super.dispatchTouchEvent(ev);
    }

    /**
     * The content must be set before show(), otherwise the previous type and price would be
     * displayed.
     */
    public void show(int type, int price) {
        updateContent(type, price);
        super.show();
    }

    /**
     * Hides the battle and result, shows the menu layer with the store on its shop page (2, 1),
     * refreshes the top bar, and then boots the engine, last so it sees the state set before it.
     */
    private void restartGame() {
        GameMain.context.engine.setVisible(false);
        BattleUiManager.getInstance().resultMenu.root.setVisible(false);
        GameMain.sceneManager.stage.setVisible(true);
        GameMain.sceneManager.menu.root.setVisible(false);
        GameMain.sceneManager.loading.prepare(2, 1);
        GameMain.sceneManager.loading.topBar.refreshLabels();
        GameSettings.tempCounter = 2;
        GameActivity.instance.bootstrapEngine();
    }

    /**
     * Both icons are hidden first. Only type 0 (cash) or 1 (gold) shows an icon. Other types keep
     * the old title and price.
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
}
