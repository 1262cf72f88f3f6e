/*
 * Drives the weapon shop through GameDriver taps and clicks, and checks GameState and
 * WeaponManager after each purchase. openWeapons clears every gun in WeaponManager.weapons and
 * opens the weapon screen. The test then unlocks, equips, upgrades, refills and cools guns while
 * keeping a running expected cash balance. At the end it clears the in-memory weaponStats records
 * and reloads them and the progress from GameDatabase, to show every change was stored.
 */
package com.solbelor.gunzombie.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.ui.LoadingScreen;
import com.solbelor.gunzombie.ui.dialog.ConfirmBuyDialog;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeaponShopTest {

    /** The game's state is static: the next test in this JVM starts as a new player, on the title map. */
    @Rule
    public StaticState statics = new StaticState();

    /** The weapon screen of a player past the tutorial who owns no gun yet (the guns' state is static). */
    static GameDriver openWeapons() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        GameState.inTutorial = false;
        // Every gun is reset, so prices start from level zero: the cash unlock below costs
        // upgradePrices[0] and the first upgrade costs upgradePrices[1].
        for (WeaponUpgrade w : WeaponManager.weapons) {
            w.isUnlocked = w.isEquipped = false;
            w.level = w.heat = 0;
        }
        // defaultWeapon follows the shop's selection, as the asserts after each gun tap show, so
        // it starts on the first gun.
        WeaponManager.defaultWeapon = WeaponManager.weapons[0];
        game.tap(727, 185);
        // The gear overlay shows while the screen's textures load on their thread, then hides
        assertTrue(LoadingScreen.getInstance().root.isVisible());
        // The overlay must be hidden within 60 frames, or the next assert fails.
        game.frames(60);
        assertFalse(LoadingScreen.getInstance().root.isVisible());
        return game;
    }

    @Test
    public void gunsAreUnlockedUpgradedGivenAmmoAndCooled() {
        GameDriver game = openWeapons();
        GameState.addCash(20000);
        GameState.addGold(100);

        // the third gun is above the player's level: unlocked early, for gold
        WeaponUpgrade de = WeaponManager.weapons[2];
        game.tap(555, 480 - 43);
        assertTrue(WeaponManager.defaultWeapon == de);
        // Snapshot taken after the top-up; from here cash tracks each expected charge through cash
        // -= ... in the asserts.
        int gold = GameState.gold, cash = GameState.cash;
        game.tap(625, 480 - 395);
        assertTrue(game.topDialog() instanceof ConfirmBuyDialog);
        game.click("btnOk");
        assertTrue(de.isUnlocked);
        // A gold unlock takes unlockCostGold gold and no cash.
        assertEquals(gold - de.unlockCostGold, GameState.gold);
        assertEquals(cash, GameState.cash);

        // an unlocked gun goes into a slot: slot 1
        game.frames(20);
        game.tap(662, 480 - 240);
        // equippedWeapons[0] is slot 1.
        assertTrue(de.isEquipped && WeaponManager.equippedWeapons[0] == de);
        game.frames(20);

        // the first is at the player's level: unlocked for cash
        WeaponUpgrade m92f = WeaponManager.weapons[0];
        game.tap(115, 480 - 43);
        assertTrue(WeaponManager.defaultWeapon == m92f);
        game.tap(625, 480 - 395);
        game.click("btnOk");
        assertTrue(m92f.isUnlocked);
        // A cash unlock also loads one purchase of bullets, buyBulletsNum.
        assertEquals(m92f.buyBulletsNum, m92f.currentBullets);
        assertEquals(cash -= m92f.upgradePrices[0], GameState.cash);

        // into slot 1 too: the gun there before is unequipped
        game.frames(20);
        game.tap(662, 480 - 240);
        assertTrue(m92f.isEquipped && WeaponManager.equippedWeapons[0] == m92f);
        // The replaced gun only loses its slot; it stays unlocked, as the saved record checked at
        // the end shows.
        assertFalse(de.isEquipped);
        game.frames(20);

        // upgrade: the same spot now holds the upgrade button
        game.tap(625, 480 - 395);
        game.click("btnOk");
        // The upgrade price is charged at confirm, but the level rises only later, so up to 120
        // frames are drawn until it changes.
        assertEquals(cash -= m92f.upgradePrices[1], GameState.cash);
        for (int i = 0; i < 120 && m92f.level == 0; i++) {
            game.frame();
        }
        assertEquals(1, m92f.level);

        // ammo: buyBulletsNum bullets for buyBulletsCost cash, no more than 999
        game.tap(624, 480 - 297);
        // One purchase on top of the unlock's bullets doubles them.
        assertEquals(2 * m92f.buyBulletsNum, m92f.currentBullets);
        assertEquals(cash -= m92f.buyBulletsCost, GameState.cash);
        m92f.currentBullets = 990;
        game.tap(624, 480 - 297);
        // 990 plus one purchase is capped at 999, which holds only while buyBulletsNum is at least
        // 9. The capped purchase is still charged, as the balance checked after cooling shows.
        assertEquals(999, m92f.currentBullets);
        cash -= m92f.buyBulletsCost;

        // cool down: cooldownCost cash per heat point
        m92f.heat = 40;
        // Heat was set directly rather than through the screen, so the HUD is refreshed before the
        // cooling button is tapped.
        GameMain.sceneManager.loading.hudLayer.refreshAll();
        game.tap(441, 480 - 147);
        game.click("btnOk");
        assertEquals(0, m92f.heat);
        // 40 heat points cost 40 × cooldownCost.
        assertEquals(cash -= 40 * m92f.cooldownCost, GameState.cash);

        // all of it was saved
        WeaponManager.weaponStats[0].isUnlocked = WeaponManager.weaponStats[2].isUnlocked = false;
        WeaponManager.weaponStats[0].currentLevel = 0;
        WeaponManager.weaponStats[0].isEquipped = false;
        GameDatabase.loadGuns();
        GameDatabase.loadProgress();
        assertTrue(WeaponManager.weaponStats[0].isUnlocked && WeaponManager.weaponStats[2].isUnlocked);
        assertEquals(1, WeaponManager.weaponStats[0].currentLevel);
        // Slot 1 now holds the first gun, so the third is saved unequipped.
        assertTrue(WeaponManager.weaponStats[0].isEquipped && !WeaponManager.weaponStats[2].isEquipped);
        assertEquals(cash, GameState.cash);
        assertEquals(gold - de.unlockCostGold, GameState.gold);
    }
}
