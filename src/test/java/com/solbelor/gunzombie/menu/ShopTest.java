/*
 * Drives the shop by raw screen taps from a new player's first start. It skips the tutorial, opens
 * the shop and dismisses the first-purchase notice, then buys from the cash, bundles and bonus
 * tabs. The coin bank is checked to hand off to a billing activity without changing cash. Gold
 * purchases are checked against GameBalance tables and then read back from storage.
 */
package com.solbelor.gunzombie.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.ui.dialog.ConfirmBuyDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Controls are reached only by fixed coordinates, so a layout that moves a control moves the taps
 * off it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** The game's state is static: the next test in this JVM starts as a new player, on the title map. */
    @Rule
    public StaticState statics = new StaticState();

    /**
     * Returns a driver showing the shop with the first-purchase notice closed. The panel named
     * shopPanel is visible before the dismissing tap and hidden after it.
     */
    private GameDriver openShop() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        // Accepts the consent dialog shown on a first start.
        game.click("btnOk");
        GameController.getInstance().pistolHint.finishTutorial(); // the tutorial holds the map
        // Fixed screen coordinates expected to open the shop, with 60 frames to let it load.
        game.tap(727, 125);
        game.frames(60);
        // a first visit shows the first-purchase notice over the shop: its OK closes it
        assertTrue(GameMain.sceneManager.loading.shopPanel.root.isVisible());
        // 480 minus an engine y gives the screen y, as with every tap in this class.
        game.tap(386, 480 - 64);
        assertTrue(!GameMain.sceneManager.loading.shopPanel.root.isVisible());
        return game;
    }

    @Test
    public void theCoinBankAsksTheStoreAndBundlesAreBoughtForGold() {
        GameDriver game = openShop();
        assertEquals(1, GameMain.sceneManager.loading.weaponPanel.currentTab);
        int cash = GameState.cash;
        game.tap(150, 480 - 375);
        // The coin bank only starts an activity for result with this action. Cash stays the same
        // because nothing is credited here.
        assertEquals("com.solbelor.billing.PURCHASE",
                shadowOf(game.activity).getNextStartedActivityForResult().intent.getAction());
        assertEquals(cash, GameState.cash);

        // the bundles tab: cell 4 sells grenades and blood bags together
        GameState.addGold(20);
        game.tap(797, 480 - 255);
        game.frames(20);
        assertEquals(2, GameMain.sceneManager.loading.weaponPanel.currentTab);
        int gold = GameState.gold, grenades = GameState.grenadeCount, bags = GameState.bloodBagCount;
        game.tap(150, 480 - 165);
        assertTrue(game.topDialog() instanceof ConfirmBuyDialog);
        game.click("btnOk");
        // Row 4 of unlockRules holds the bundle's gold price, its grenades and its blood bags, in
        // that order.
        assertEquals(gold - GameBalance.unlockRules[4][0], GameState.gold);
        assertEquals(grenades + GameBalance.unlockRules[4][1], GameState.grenadeCount);
        assertEquals(bags + GameBalance.unlockRules[4][2], GameState.bloodBagCount);

        // the bonus items tab: item 1 unlocks bonus 0 for 300 gold
        game.tap(797, 480 - 171);
        game.frames(20);
        assertEquals(3, GameMain.sceneManager.loading.weaponPanel.currentTab);
        GameState.addGold(300);
        gold = GameState.gold;
        // Locked by hand so the buy has something to unlock.
        GameState.bonusLocked[0] = true;
        game.tap(380, 480 - 375);
        assertTrue(game.topDialog() instanceof ConfirmBuyDialog);
        game.click("btnOk");
        assertEquals(gold - 300, GameState.gold);
        assertFalse(GameState.bonusLocked[0]);

        // all of it was saved
        GameState.bonusLocked[0] = true;
        GameDatabase.loadProgress();
        assertEquals(gold - 300, GameState.gold);
        assertEquals(grenades + GameBalance.unlockRules[4][1], GameState.grenadeCount);
        assertFalse(GameState.bonusLocked[0]);
    }
}
