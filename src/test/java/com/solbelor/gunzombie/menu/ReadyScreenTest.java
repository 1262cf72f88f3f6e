/*
 * Exercises the ready screen that is reached through a mission briefing. The tests buy medkits,
 * grenades, weapon slots, armour and bonus items, repair a worn gun, and start a battle. Each test
 * opens the screen with openReadyScreen, taps controls found by field name, confirms through
 * ConfirmBuyDialog, and checks the static GameState. Saving is shown by overwriting the in-memory
 * values with sentinels and reading them back with GameDatabase.loadProgress. Gold is set through
 * addGold, so the exact balance is known before each purchase.
 */
package com.solbelor.gunzombie.menu;

import static com.solbelor.gunzombie.menu.TitleMapTest.field;
import static com.solbelor.gunzombie.menu.TitleMapTest.tap;
import static com.solbelor.gunzombie.menu.TitleMapTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.ui.scene.Node;
import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.ui.ReadyDialog;
import com.solbelor.gunzombie.ui.dialog.ConfirmBuyDialog;
import com.solbelor.gunzombie.ui.dialog.MessageDialog;
import com.solbelor.gunzombie.ui.dialog.NoMoneyDialog2;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ready screen, reached from the map through a mission's briefing. */
@RunWith(RobolectricTestRunner.class)
public class ReadyScreenTest {
    private GameDriver game;
    /**
     * Set by openReadyScreen and null until then.
     */
    private StartMenu ready;

    /**
     * This also starts the game, so each test calls it once, before any other use of game.
     */
    private void openReadyScreen() {
        game = TitleMapTest.start();
        TitleMapTest.openBriefing(game, GameMain.context.scene.enemies.get(0));
        tap(game, (Node) field(GameMain.sceneManager.stageMenu, "acceptButton"));
        until(game, () -> GameSettings.tempCounter == 3);
        // the bonus items chosen last time go back into the slots first, one by one
        until(game, () -> !((Node) field(GameMain.sceneManager.menu, "unlockTrigger")).isVisible());
        // Taken only after the slot refill ends, so the controls are in place.
        ready = GameMain.sceneManager.menu.menuContent;
    }

    private void tapReady(String control) {
        tap(game, (Node) field(ready, control));
    }

    /** The confirm dialog is up; OK buys. */
    private void confirm() {
        // Fails at once if the tap opened no confirm dialog, so OK never lands on some other
        // dialog.
        assertTrue(game.topDialog() instanceof ConfirmBuyDialog);
        game.click("btnOk");
    }

    @Rule
    public StaticState statics = new StaticState();

    @After
    public void close() {
        game.quit();
        GameMain.sceneManager = null;
    }

    @Test
    public void eachBuyChecksTheMoneyThenConfirmsChargesAndSaves() {
        openReadyScreen();
        int medkits = GameState.bloodBagCount;
        int grenades = GameState.grenadeCount;
        int cash = GameState.cash;
        // 10 gold: a medkit (3) and a grenade (4)
        GameState.addGold(10 - GameState.gold);
        tapReady("bloodBagPlusButton");
        confirm();
        tapReady("grenadePlusButton");
        confirm();
        assertEquals(medkits + 1, GameState.bloodBagCount);
        assertEquals(grenades + 1, GameState.grenadeCount);
        // 10 - 3 - 4 leaves 3.
        assertEquals(3, GameState.gold);
        // 3 gold left: no second grenade
        tapReady("grenadePlusButton");
        // Three gold is under the grenade's 4, so the no-money prompt comes up instead of the
        // confirm.
        assertTrue(game.topDialog() instanceof NoMoneyDialog2);
        game.click("btnCancel");
        assertEquals(grenades + 1, GameState.grenadeCount);

        // the first locked weapon slot (5 gold for the second)
        GameState.addGold(100);
        int open = GameState.unlockedSlotCount;
        // Slots are indexed from 0, so the unlocked count is the index of the first locked slot.
        StartMenu.WeaponSlot slot = ((StartMenu.WeaponSlot[]) field(ready, "weaponSlots"))[open];
        tap(game, slot.lockBox);
        confirm();
        assertEquals(open + 1, GameState.unlockedSlotCount);
        // 3 is the state the slot reaches once it is unlocked.
        assertEquals(3, slot.state);

        // armour from level 5: an upgrade (10 more points) refills it; mend pays 25 cash a point
        GameState.level = 5;
        // Refreshed so the armour controls appear for the new level.
        ready.refresh();
        int armour = GameState.armor.level;
        tapReady("upgradeArmorButton");
        confirm();
        // Lets the change play out over frames before the points are read.
        game.frames(21);
        // Full armour is ten points a level on a base of 50. At level 0 the upgrade gives level 1
        // and 60 points.
        int full = (armour + 1) * 10 + 50;
        assertEquals(armour + 1, GameState.armor.level);
        assertEquals(full, GameState.armor.points);
        GameState.armor.points = 20;
        tapReady("mendArmorButton");
        confirm();
        game.frames(21);
        assertEquals(full, GameState.armor.points);
        // Mending from 20 pays only for the missing points. With 60 as full, that is 40 points, or
        // 1000 cash.
        assertEquals(cash - (full - 20) * 25, GameState.cash);
        // The gold left is the 3 kept plus the 100 added, less the slot price at index open - 1
        // and the upgrade price at the old armour level.
        int gold = 3 + 100 - GameBalance.slotUnlockPrices[open - 1] - GameBalance.armorUpgradePrices[armour];
        assertEquals(gold, GameState.gold);

        // -1 cannot come from a real save, so after loading every value must be the stored one.
        GameState.bloodBagCount = GameState.grenadeCount = GameState.unlockedSlotCount = GameState.armor.level = -1;
        GameDatabase.loadProgress();
        assertEquals(medkits + 1, GameState.bloodBagCount);
        assertEquals(grenades + 1, GameState.grenadeCount);
        assertEquals(open + 1, GameState.unlockedSlotCount);
        assertEquals(armour + 1, GameState.armor.level);
        assertEquals(gold, GameState.gold);
    }

    @Test
    public void playWantsAGunThenStartsTheBattleWithTheChosenBonusItemsUsedUp() {
        openReadyScreen();
        // no gun yet: the no_gun message, whose OK opens the weapon screen for the first hand
        tapReady("playButton");
        assertTrue(game.topDialog() instanceof MessageDialog);
        assertEquals(game.activity.getString(R.string.no_gun),
                ((TextView) game.find("title")).getText().toString());
        game.click("btnOk");
        // hudLayer may be null until the weapons screen loads, so it is checked first.
        until(game, () -> GameMain.sceneManager.loading.hudLayer != null && !GameMain.sceneManager.menu.root.isVisible());
        // unlock the gun shown (1000 cash) and equip it: back on the ready screen, in the first hand
        WeaponPanel weapons = GameMain.sceneManager.loading.hudLayer;
        GameState.addCash(10000);
        tap(game, (Node) field(weapons, "unlockCost"));
        confirm();
        tap(game, (Node) field(weapons, "equipButton"));
        // Read after the unlock, so only the repair's charge is measured.
        int cash = GameState.cash;
        assertTrue(GameMain.sceneManager.menu.root.isVisible());
        WeaponUpgrade gun = WeaponManager.defaultWeapon;
        assertSame(gun, WeaponManager.equippedWeapons[0]);
        assertSame(gun, ready.primaryGun);

        // a worn gun (wear 60) is repaired for its repair cost times the wear
        gun.heat = 60;
        // Saved before the refresh, so the stored wear matches what the icon shows.
        GameDatabase.saveGuns();
        ready.refreshGunWear();
        tap(game, ((Node[]) field(ready, "gunIcons"))[0]);
        confirm();
        assertEquals(0, gun.heat);
        // Repair costs cooldownCost per point of wear, so 60 wear costs 60 times that.
        assertEquals(cash - gun.cooldownCost * 60, GameState.cash);
        // Reloaded to show the repair reached storage, so all twelve guns' overheat must read
        // zero.
        GameDatabase.loadGuns();
        for (int i = 0; i < 12; i++) {
            assertEquals(0, WeaponManager.weaponStats[i].overheat);
        }

        // a bonus item unlocked at a level-up (power-up), equipped through its dialog
        GameState.bonusLocked[2] = false;
        GameState.bonusCounts[2] = 3;
        ready.refresh();
        StartMenuPanel bonus = GameMain.sceneManager.menu.upgradeShop;
        tap(game, (Node) field(((Object[]) field(bonus, "items"))[2], "icon"));
        tap(game, ((ReadyDialog) field(bonus, "bonusItemView")).equipButton);
        assertTrue(GameState.bonusEquipped[2]);

        tapReady("playButton");
        // tempCounter 4 is the battle, in which the engine shows and the map stage hides.
        assertEquals(4, GameSettings.tempCounter);
        assertTrue(GameMain.context.engine.isVisible());
        assertFalse(GameMain.sceneManager.stage.isVisible());
        // Starting the battle used one of the three items, and the sentinel shows the 2 came from
        // storage.
        GameState.bonusCounts[2] = -1;
        GameDatabase.loadProgress();
        assertEquals(2, GameState.bonusCounts[2]);
    }

    @Test
    public void buyingALockedBonusUnlocksThatItemForItsPrice() {
        // Locked before the screen opens, so the panel is built with both items locked.
        GameState.bonusLocked[0] = GameState.bonusLocked[1] = true;
        openReadyScreen();
        // Exactly the price, so a correct charge leaves 0.
        GameState.addGold(300 - GameState.gold);
        StartMenuPanel bonus = GameMain.sceneManager.menu.upgradeShop;
        ReadyDialog dialog = (ReadyDialog) field(bonus, "bonusItemView");
        // "no reload" (item 0) costs 300 gold, "armour-piercing" (item 1) 500
        tap(game, (Node) field(((Object[]) field(bonus, "items"))[0], "icon"));
        tap(game, dialog.buyButton);
        confirm();
        assertFalse(GameState.bonusLocked[0]);
        // Only the item bought unlocks, and item 1 stays locked.
        assertTrue(GameState.bonusLocked[1]);
        assertEquals(0, GameState.gold);
    }

    @Test
    public void theCritDialogStaysMirroredWhenOpenedTwiceAndOthersDoNot() {
        openReadyScreen();
        GameState.bonusLocked[2] = GameState.bonusLocked[6] = false;
        ready.refresh();
        StartMenuPanel bonus = GameMain.sceneManager.menu.upgradeShop;
        ReadyDialog dialog = (ReadyDialog) field(bonus, "bonusItemView");
        Object[] items = (Object[]) field(bonus, "items");
        // the crit item (6) shows its dialog mirrored, every time it opens
        for (int i = 0; i < 2; i++) {
            tap(game, (Node) field(items[6], "icon"));
            assertTrue(dialog.background.isFlipped());
            tap(game, dialog.closeButton);
        }
        tap(game, (Node) field(items[2], "icon"));
        // Another item shown in the same dialog must not keep the flip.
        assertFalse(dialog.background.isFlipped());
    }
}
