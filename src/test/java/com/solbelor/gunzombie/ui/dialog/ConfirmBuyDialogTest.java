/*
 * Shows the confirm-buy dialog directly for each purchase type, as its callers would, after
 * building the ready screen's scenes. confirm reads the price and currency the dialog shows,
 * presses OK, and checks that exactly that amount left cash or gold and nothing left the other.
 * This class has no StaticState rule, so every check compares against values read just before.
 */
package com.solbelor.gunzombie.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmBuyDialogTest {
    private GameDriver game;

    /** Shows the dialog as its caller does, confirms it and checks the shown price in the shown currency was charged. */
    private void confirm(int type, int level, int cost, int index) {
        int cash = GameState.cash, gold = GameState.gold;
        GameMain.uiManager.confirmDialog.show(type, level, cost, index);
        game.frame();
        // The price view must hold a plain integer, or parseInt throws.
        int price = Integer.parseInt(((TextView) game.find("price")).getText().toString());
        // A visible gold icon means the price is in gold.
        boolean inGold = game.find("gold").getVisibility() == View.VISIBLE;
        assertTrue(game.click("btnOk"));
        assertEquals("type " + type, inGold ? cash : cash - price, GameState.cash);
        assertEquals("type " + type, inGold ? gold - price : gold, GameState.gold);
    }

    @Test
    public void eachTypeChargesWhatItShowsAndDoesWhatItNames() {
        game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        // the ready screen's parts, built as accepting a mission builds them (textures load while frames are drawn)
        Thread loader = new Thread(() -> {
            TextureManager.getInstance().loadStartMenu();
            GameMain.sceneManager.reloadScenes();
        });
        loader.start();
        // until keeps drawing frames until the loader thread has ended.
        game.until(() -> !loader.isAlive());
        GameState.addGold(2000);
        GameState.addCash(20000);

        // 9 and 10: the ready screen's two bonus unlocks (bonus 0 for missionRules[1], bonus 1 for missionRules[0])
        GameState.bonusLocked[0] = GameState.bonusLocked[1] = true;
        // The cost argument is what the caller would pass; confirm checks the price the dialog
        // shows, not this argument.
        confirm(9, 101, GameBalance.missionRules[1][0], -1);
        assertFalse(GameState.bonusLocked[0]);
        confirm(10, 101, GameBalance.missionRules[0][0], -1);
        assertFalse(GameState.bonusLocked[1]);

        // 7 blood bag, 8 grenade
        int bags = GameState.bloodBagCount, grenades = GameState.grenadeCount;
        confirm(7, 101, GameBalance.rocketCosts[0], -1);
        confirm(8, 101, GameBalance.grenadeCosts[0], -1);
        assertEquals(bags + 1, GameState.bloodBagCount);
        assertEquals(grenades + 1, GameState.grenadeCount);

        // 5 armor upgrade, 13 armor mend (25 cash a point)
        int limit = GameState.armor.level;
        // The armor upgrade price is indexed by the current level.
        confirm(5, 101, GameBalance.armorUpgradePrices[limit], -1);
        assertEquals(limit + 1, GameState.armor.level);
        // Mending ten points: the last argument is 10 and the cost is 10 × 25 = 250 cash.
        confirm(13, 100, 10 * 25, 10);

        // 12 upgrade bonus item 2
        int itemLevel = GameState.bonusCounts[2];
        // The last argument picks bonus item 2, whose count rises by one.
        confirm(12, 101, GameBalance.starRequirements[0], 2);
        assertEquals(itemLevel + 1, GameState.bonusCounts[2]);
    }
}
