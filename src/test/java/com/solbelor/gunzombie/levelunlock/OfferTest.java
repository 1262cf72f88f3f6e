/*
 * Loses a battle, with no gold and no health, and buys the offer the result opens. The offer sells
 * either an ammo type (ammoMode) or a gun. The price charged is checked against GameBalance or the
 * gun's unlockCostGold. The grant is checked by relocking it in memory and reloading it from the
 * database. A second offer tried with 0 gold must show the hint panel. Cancelling that and tapping
 * the result returns to the title map.
 */
package com.solbelor.gunzombie.levelunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.battle.InBattle;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.menu.BattleBackground;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.weapon.WeaponManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offer after a lost battle sells an ammo type or a gun for gold (saved). */
@RunWith(RobolectricTestRunner.class)
public class OfferTest {
    @Rule
    public StaticState statics = new StaticState();
    private GameDriver game;

    @After
    public void quit() {
        if (game != null) {
            game.quit();
        }
    }

    /** The offer as the lost result opens it on its own thread (unless it opened one itself), once it takes touches. */
    private BattleBackground offer() {
        BattleUiManager ui = BattleUiManager.getInstance();
        // The result may already have opened the offer; a second one is built only when none
        // exists.
        if (ui.offerPanel == null) {
            new Thread(() -> {
                // The result menu is disabled before the panel is built on its own thread, and the
                // driver polls until the panel reference appears.
                ui.resultMenu.root.setEnabled(false);
                ui.createOfferPanel();
            }).start();
        }
        game.until(() -> ui.offerPanel != null);
        game.frames(150); // it grows in, untouchable till then
        return ui.offerPanel;
    }

    @Test
    public void buyingTheOfferChargesAndGrantsItAndTooLittleGoldShowsTheHint() {
        game = InBattle.start();
        // With no gold the death cannot be revived, so emptying the health leads straight to the
        // lost result, state 5.
        GameState.addGold(-GameState.gold);
        GameState.addHealth(-GameState.health);
        game.until(() -> BattleUiManager.getInstance().state == 5);
        // Up to 300 frames give the result time to open the offer by itself; if it does not,
        // offer() opens one.
        for (int i = 0; i < 300 && BattleUiManager.getInstance().offerPanel == null; i++) {
            game.frames(1); // the result counts; after a loss it may open the offer itself
        }

        BattleBackground offer = offer();
        // 2000 gold covers either reward, so the buy always goes through.
        GameState.addGold(2000);
        InBattle.tap(game, offer.buyButton);
        game.frames(5);
        if (offer.ammoMode) {
            // The ammo price is column 0 of missionRules row 0 when rewardType is 1, and of row 1
            // for any other type.
            assertEquals(2000 - GameBalance.missionRules[offer.rewardType == 1 ? 0 : 1][0], GameState.gold);
            assertFalse(GameState.bonusLocked[offer.rewardType]);
            // Relocking in memory and reloading shows the unlock was written to the saved
            // progress, not only to memory.
            GameState.bonusLocked[offer.rewardType] = true;
            GameDatabase.loadProgress();
            assertFalse(GameState.bonusLocked[offer.rewardType]);
        } else {
            assertEquals(2000 - offer.gun.unlockCostGold, GameState.gold);
            // The same check for a gun: clear its unlock in memory, and loadGuns must bring it
            // back.
            WeaponManager.weaponStats[offer.gun.type].isUnlocked = false;
            GameDatabase.loadGuns();
            assertTrue(WeaponManager.weaponStats[offer.gun.type].isUnlocked);
        }

        // With 0 gold the second offer cannot be afforded, so its buy button shows the hint panel.
        GameState.addGold(-GameState.gold);
        GameState.gameOver = true; // as the next result's show() sets it
        // Clearing the reference makes offer() build a new panel rather than return the used one.
        BattleUiManager.getInstance().offerPanel = null;
        InBattle.tap(game, offer().buyButton);
        game.frames(5);
        assertSame(GameMain.uiManager.hintPanel, game.topDialog());
        game.click("btnCancel");
        game.frames(5);
        game.tap(427, 240); // the result's "touch to continue": back to the title map
        game.frames(5);
        assertFalse(BattleUiManager.getInstance().resultMenu.root.isVisible());
    }
}
