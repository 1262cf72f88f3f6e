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
 * The out-of-money prompt in battle. OK restarts the round and cancel only closes the dialog.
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
                // The HUD is hidden before the restart. restartGame hides it again, which covers
                // the threaded path as well.
                SoundPlayer.play(400);
                dismiss();
                GameMain.context.hud.setVisible(false);
                // If there is no weapon, the shop textures are loaded and the player is reset on a
                // background thread while the loading screen dims the view, and only then does the
                // restart happen. With a weapon, the restart happens immediately on the UI thread.
                if (GameMain.sceneManager.player.weapon == null) {
                    LoadingScreen.getInstance().dim();
                    new Thread() {
                        @Override
                        public void run() {
                            TextureManager.getInstance().loadShopMenu();
                            GameMain.sceneManager.player.reset();
                            // The loading screen is hidden before restartGame, so the reset scene
                            // is visible when the engine boots.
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
     * Restores the menu layout, revives the player with arguments (2, 1), refills ammo, and then
     * boots the engine. The engine boot comes last so it sees the state set before it.
     */
    private void restartGame() {
        GameMain.context.hud.setVisible(false);
        BattleUiManager.getInstance().resultMenu.panel.setVisible(false);
        GameMain.sceneManager.menu.setVisible(true);
        GameMain.sceneManager.battle.panel.setVisible(false);
        GameMain.sceneManager.player.revive(2, 1);
        GameMain.sceneManager.player.ammo.refill();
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
