/*
 * Shows a not-enough-cash or not-enough-gold prompt with a price, and on OK moves the player from
 * the game-over screen into the weapon and store menu. show fills the texts for the tag before the
 * dialog appears. OK hides the game scene. If the shop menu has not been built yet, its resources
 * load on a new thread behind the loading indicator and the menu is added, and gotoShop then
 * switches the visible nodes. Only the two buttons close the dialog.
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

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.GameData;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.menu.item.Loading;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.resource.ResourcesManager;

public class OverMenuNoMoneyDilaog extends Dialog {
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

    /**
     * setContentView must run before init, because init looks up the texts, icons and buttons in
     * that layout.
     */
    public OverMenuNoMoneyDilaog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.no_money_dialog);
        init();
        _bounds = new Rect();

        _ctx = context;
    }

    /**
     * setText runs before super.show, so a reused instance never shows an earlier price; for
     * example show(TAG_NO_GOLD, 250) shows the gold icon and the text 250.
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
                App.game.gameNode.setVisible(false);
                // the shop menu is built lazily on first use
                if (App.menu.weaponAndStoreMenu.shopMenu == null) {
                    Loading.getInstance().show();
                    new Thread() {
                        public void run() {
                            ResourcesManager.getInstance().initShopMenu();
                            App.menu.weaponAndStoreMenu.addShopMenu();
                            Loading.getInstance().dismiss();
                            // This runs after addShopMenu on the same thread, so the shop menu has
                            // been added before the menus are switched.
                            gotoShop();
                        }
                    }.start();
                } else {
                    gotoShop();
                }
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
     * Both the direct path and the loading path reach this method. It hides the game, game-over
     * and start menu nodes and shows the menu root with the weapon and store menu. It then
     * refreshes that menu's top bar, sets the game state and dismisses the ad.
     */
    private void gotoShop() {

        App.game.gameNode.setVisible(false);
        GameMenu.getInstance().overMenu.gameNode.setVisible(false);
        App.menu.menuNode.setVisible(true);

        App.menu.startMenu.gameNode.setVisible(false);
        App.menu.weaponAndStoreMenu.showMenu(2, 1);
        App.menu.weaponAndStoreMenu.topBar.refresh();

        GameData.gameState = 2;
        GameActivity.INSTANCE.dismissAD();
    }

    /**
     * Both icons are hidden first so that only the one for the current tag shows; a tag other than
     * the two constants leaves the title and price as they were and shows no icon.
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
     * Left empty so the back key does not dismiss the dialog.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Touches outside the decor view's hit rectangle return false without reaching super, so the
     * dialog does not handle them and they cannot cancel it.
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
