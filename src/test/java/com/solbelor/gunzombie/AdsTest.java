/*
 * Plays the game through GameDriver to check ad behaviour: how often an interstitial request posts
 * message 81000 to the activity's UI handler, and when the banner AdView in the content view
 * shows. Both tests also turn GameState.adsRemoved on and expect no ad, then turn it off again.
 */
package com.solbelor.gunzombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.admob.android.ads.AdView;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.state.GameState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final StaticState state = new StaticState();


    /**
     * Starts the game, confirms the first dialog, ends the pistol tutorial and turns ads on.
     */
    private static GameDriver started() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        GameController.getInstance().pistolHint.finishTutorial(); // the tutorial holds the map
        GameState.adsRemoved = false;
        return game;
    }

    @Test
    public void everyThirdInterstitialRequestAsksForTheAdAndTheGameGoesOnWithoutOne() {
        GameDriver game = started();
        AdStrategy.showCount = 0;
        boolean[] asked = new boolean[6];
        for (int i = 0; i < 6; i++) {
            AdStrategy.showInterstitial();
            asked[i] = game.activity.uiHandler.hasMessages(81000);
            // The frame idles the main looper, so a posted message is handled before the next
            // request is checked.
            game.frame();
        }
        // Counting from showCount 0, only the 2nd and 5th requests post the message.
        assertTrue(asked[1] && asked[4]);
        assertFalse(asked[0] || asked[2] || asked[3] || asked[5]);
        assertNull(game.topDialog());

        GameState.adsRemoved = true;
        AdStrategy.showInterstitial();
        AdStrategy.showInterstitial();
        assertFalse(game.activity.uiHandler.hasMessages(81000));
        // Requests made with ads removed leave showCount at 6, from the six earlier ones.
        assertEquals(6, AdStrategy.showCount);
        GameState.adsRemoved = false;
    }

    @Test
    public void code400ShowsTheBannerAndOpeningAScreenHidesIt() {
        GameDriver game = started();
        View banner = null;
        ViewGroup content = game.activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdView) {
                banner = content.getChildAt(i);
            }
        }
        assertEquals(View.GONE, banner.getVisibility());
        game.activity.sendCode400();
        game.frame();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A tap in surface pixels; after 60 game frames the screen counter must read 2, the shop,
        // with the banner hidden.
        game.tap(727, 125);
        game.frames(60);
        assertEquals(2, GameSettings.tempCounter);
        assertEquals(View.GONE, banner.getVisibility());

        GameState.adsRemoved = true;
        game.activity.sendCode400();
        game.frame();
        assertEquals(View.GONE, banner.getVisibility());
        GameState.adsRemoved = false;
    }
}
