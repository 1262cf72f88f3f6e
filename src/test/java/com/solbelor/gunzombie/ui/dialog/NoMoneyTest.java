package com.solbelor.gunzombie.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.state.GameState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NoMoneyTest {
    @Rule
    public StaticState statics = new StaticState();

    private void tiers(GameDriver game, String what) {
        game.frames(30);
        System.out.println("XX " + what + " tab " + GameMain.sceneManager.loading.weaponPanel.currentTab + " notice " + GameMain.sceneManager.loading.shopPanel.root.isVisible() + " top " + game.topDialog());
        game.tap(150, 480 - 375);
        ShadowActivity.IntentForResult r = shadowOf(game.activity).getNextStartedActivityForResult();
        System.out.println("XX " + what + " -> " + (r == null ? null : r.intent.getExtras().get("product")));
    }

    @Test
    public void explore() {
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putString("DISCOUNT_DATE", new java.text.SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()))
                .putString("DISCOUNT_RATE", "1.5").commit();
        GameDriver game = new GameDriver(System.out);
        assertTrue(game.start(60000));
        game.click("btnOk");
        System.out.println("XX discount " + GameState.soundOn);
        game.tap(353, 32);
        game.frames(60);
        tiers(game, "addmore");
        game.tap(386, 480 - 64);
        tiers(game, "addmore after notice");
        game.tap(432, 26);
        game.frames(60);
        System.out.println("XX screen " + game.state());
        game.tap(432, 26);
        tiers(game, "weapons->store");
        game.tap(432, 26);
        game.frames(60);
        game.tap(353, 20);
        tiers(game, "weapons->addmore");
    }
}
