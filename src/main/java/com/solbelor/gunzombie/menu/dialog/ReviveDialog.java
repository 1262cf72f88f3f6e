/*
 * Offers to revive the player after dying. OK charges 5 gold, restores blood to 100, hides the
 * dying page, recovers the current level and resets the gun node. Cancel plays a sound, shows the
 * level's fail text and moves the dying page to state 2. Both buttons dismiss the dialog, the back
 * key is ignored and touches outside the window are not handled.
 */
package com.solbelor.gunzombie.menu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.game.App;
import com.solbelor.gunzombie.menu.gamemenu.GameMenu;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;

public class ReviveDialog extends Dialog {
    public static final int DO_NOTHING = -1;
    public static final int GOTO_WEAPON_MENU = 1;
    private Button _btnOk;
    private Button _btnCancel;

    private Rect _bounds;

    public ReviveDialog(Context context) {
        super(context, R.style.customized_dialog);
        setContentView(R.layout.revive_dialog);
        init();
        _bounds = new Rect();
    }

    private void init() {

        _btnOk = (Button) this.findViewById(R.id.btnOk);
        _btnCancel = (Button) this.findViewById(R.id.btnCancel);

        _btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                App.dyingPage.gameNode.setVisible(false);
                // The revive costs 5 gold, passed to updateGold as a negative amount.
                Profile.updateGold(-5);
                Profile.currentBlood = 100;
                Profile.changeBlood(0);
                App.game.levelManager.currentLevel.recover();
                GameMenu.getInstance().gunNode.reset1();
                dismiss();
            }
        });

        _btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SoundManager.play(422);
                App.game.levelManager.currentLevel.showFailText();
                App.dyingPage.changeState(2);
                dismiss();
            }
        });
    }

    /**
     * Empty so the back key cannot skip the revive choice.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Touches outside the decor view's hit rectangle return false without calling super, so the
     * dialog does not act on them.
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
