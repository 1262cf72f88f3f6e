/*
 * Checks the prompts that buying without enough money opens, and the screen each prompt's OK leads
 * to. Money is drained through GameState's own add methods and a buy control is tapped. The test
 * then asserts the top dialog's type, the price text it shows, and which screen becomes visible.
 * The menu test walks the wheel, the ready screen and the weapons screen in one session, while the
 * battle test starts inside a battle and ends on the shop's cash page. Waits go through until,
 * which draws frames until a condition holds.
 */
package com.solbelor.gunzombie.menu;

import static com.solbelor.gunzombie.menu.TitleMapTest.field;
import static com.solbelor.gunzombie.menu.TitleMapTest.tap;
import static com.solbelor.gunzombie.menu.TitleMapTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.ui.scene.Node;
import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.InBattle;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.ui.dialog.MessageDialog;
import com.solbelor.gunzombie.ui.dialog.NoMoneyDialog;
import com.solbelor.gunzombie.ui.dialog.NoMoneyDialog2;
import com.solbelor.gunzombie.ui.dialog.NoMoneyShopDialog;
import com.solbelor.gunzombie.ui.dialog.NotEnoughMoneyDialog;
import com.solbelor.util.pref.PrefUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The prompts a buy without the money opens, and where their OK leads. */
@RunWith(RobolectricTestRunner.class)
public class NoMoneyTest {
    @Rule
    public StaticState statics = new StaticState();

    private GameDriver game;

    @After
    public void close() {
        game.quit();
        GameMain.sceneManager = null;
    }

    /**
     * Reads the price text view of whichever dialog is on top.
     */
    private String price() {
        return ((TextView) game.find("price")).getText().toString();
    }

    /**
     * Follows the player's path: the first stage's briefing, accept, then a wait for tempCounter 3
     * and for the bonus slot refill to end, after which the ready screen takes taps.
     */
    private void openReadyScreen() {
        TitleMapTest.openBriefing(game, GameMain.context.scene.enemies.get(0));
        tap(game, (Node) field(GameMain.sceneManager.stageMenu, "acceptButton"));
        until(game, () -> GameSettings.tempCounter == 3);
        until(game, () -> !((Node) field(GameMain.sceneManager.menu, "unlockTrigger")).isVisible());
    }

    @Test
    public void theMenusPromptsNameThePriceAndLeadToTheShops() {
        game = TitleMapTest.start();
        // Adding the negative of the balance leaves exactly zero gold.
        GameState.addGold(-GameState.gold);
        // the wheel's paid spin: a one-button notice
        PrefUtil.putBoolean(game.activity, "lottery_first", false);
        tap(game, (Node) field(field(GameMain.sceneManager.title, "missionPanel"), "turnplate"));
        LuckyWheel wheel = GameMain.sceneManager.title.sideMenu;
        until(game, () -> wheel.stage.isVisible() && (Boolean) field(wheel.stage, "touchable"));
        tap(game, (Node) field(wheel, "pointer"));
        assertTrue(game.topDialog() instanceof NotEnoughMoneyDialog);
        assertEquals("2", price());
        game.click("btnOk");
        // The notice closes with no dialog left and no change of screen.
        assertNull(game.topDialog());
        tap(game, (Node) field(wheel, "backButton"));
        until(game, () -> !wheel.stage.isVisible());

        // the ready screen's play without a gun: OK opens the weapons screen
        openReadyScreen();
        tap(game, (Node) field(GameMain.sceneManager.menu.menuContent, "playButton"));
        assertTrue(game.topDialog() instanceof MessageDialog);
        game.click("btnOk");
        // hudLayer is checked for null first because it may not exist until the weapons screen has
        // loaded.
        until(game, () -> GameMain.sceneManager.loading.hudLayer != null
                && GameMain.sceneManager.loading.hudLayer.root.isVisible());
        assertFalse(GameMain.sceneManager.menu.root.isVisible());

        // back to the ready screen (the store bar's play); a grenade without the gold: OK opens the shop's cash page
        game.frames(30);
        tap(game, (Node) field(GameMain.sceneManager.loading.topBar, "playButton"));
        until(game, () -> GameMain.sceneManager.menu.root.isVisible());
        game.frames(30);
        tap(game, (Node) field(GameMain.sceneManager.menu.menuContent, "grenadePlusButton"));
        assertTrue(game.topDialog() instanceof NoMoneyDialog2);
        game.click("btnOk");
        // tempCounter reaches 2 with the shop showing, where 3 meant the ready screen.
        until(game, () -> GameSettings.tempCounter == 2);
        game.frames(30);
        assertTrue(GameMain.sceneManager.loading.weaponPanel.root.isVisible());
        // Tab 1 is the page this test calls the cash page.
        assertEquals(1, GameMain.sceneManager.loading.weaponPanel.currentTab);
        assertFalse(GameMain.sceneManager.menu.root.isVisible());
    }

    @Test
    public void theBattlesPromptsLeadToTheBattleShopAndTheShop() {
        game = InBattle.start();
        BattleUiManager ui = BattleUiManager.getInstance();
        // ammo without the cash: OK opens the battle shop
        GameState.addCash(-GameState.cash);
        // These raw screen coordinates are expected to hit the ammo buy, which the next assert
        // checks.
        game.tap(750, 40);
        assertTrue(game.topDialog() instanceof NoMoneyShopDialog);
        // The dialog shows the default weapon's bullet price as a bare number.
        assertEquals("" + WeaponManager.defaultWeapon.buyBulletsCost, price());
        game.click("btnOk");
        // OK switches the battle UI to state 2 at once, with no frames drawn.
        assertEquals(2, ui.state);
        game.frames(40);
        tap(game, (Node) field(ui.shopPanel, "backButton"));
        until(game, () -> ui.state == 1);

        // the stage won; the result's offer, built on a thread as the result builds it
        GameMain.context.scene.current.killCount = GameMain.context.scene.current.currentMission.killNumber;
        until(game, () -> ui.state == 5);
        // createOfferPanel runs off the test thread, as the result screen runs it. The wait needs
        // the thread to be finished and the panel body to take touches.
        Thread offer = new Thread(ui::createOfferPanel);
        offer.start();
        until(game, () -> !offer.isAlive() && (Boolean) field(ui.offerPanel.body, "touchable"));
        // bought without the gold: OK leaves the result for the shop's cash page
        GameState.addGold(-GameState.gold);
        tap(game, ui.offerPanel.buyButton);
        assertTrue(game.topDialog() instanceof NoMoneyDialog);
        // The offer's label carries a "g" suffix that the dialog's price leaves off.
        assertEquals(TitleMapTest.label(ui.offerPanel, "priceLabel"), price() + "g");
        game.click("btnOk");
        until(game, () -> GameSettings.tempCounter == 2 && GameMain.sceneManager.loading.weaponPanel.root.isVisible());
        assertEquals(1, GameMain.sceneManager.loading.weaponPanel.currentTab);
        // Once the shop is open, the battle engine is hidden.
        assertFalse(GameMain.context.engine.isVisible());
    }
}
