/*
 * Plays battles through a GameDriver, starting from the map. startBattle opens the map through
 * InBattle, equips the requested guns with 100 bullets each, plays the first mission, and steps
 * frames until the battle is in state 2 with units on the field. The tests then check the stage's
 * controller and textures, drag panning, reloading and firing, the gun change and its saved
 * choice, and the HUD's medkit, grenade, ammo and shop buttons. The StaticState rule restores the
 * game's statics, and the After method quits the driver even when a test fails.
 */
package com.solbelor.gunzombie.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.GameSettings;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.balance.GameBalance;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.enemy.EnemyBase;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.texture.TextureManager;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;
import com.solbelor.util.pref.PrefUtil;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A battle started from the map, its gun and its HUD items. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {
    @Rule
    public StaticState statics = new StaticState();
    /**
     * Each test sets this field so that quit can close the driver whatever the outcome.
     */
    private GameDriver game;

    @After
    public void quit() {
        if (game != null) {
            game.quit();
        }
    }

    /**
     * A returning player: consent given, tutorial over, the given guns owned and equipped, with
     * ammo; then the map's first mission, its briefing's accept and the ready screen's play.
     */
    static GameDriver startBattle(int... guns) {
        GameDriver game = InBattle.open();
        GameController.getInstance().pistolHint.fadeOut();
        // Each gun is marked unlocked and equipped and is put in the slot matching its position in
        // guns, so startBattle(0, 1) puts weapons 0 and 1 in slots 0 and 1.
        for (int i = 0; i < guns.length; i++) {
            WeaponUpgrade gun = WeaponManager.weapons[guns[i]];
            gun.isUnlocked = gun.isEquipped = true;
            gun.currentBullets = 100;
            WeaponManager.equippedWeapons[i] = gun;
        }
        InBattle.play(game, GameMain.context.scene.enemies.get(0));
        BattleController battle = GameMain.context.scene.current;
        // At most 600 frames are stepped; the loop stops once state is 2 and units exist, and a
        // battle that never gets there falls through to the caller's assertions.
        for (int i = 0; i < 600 && (battle.state != 2 || battle.units.isEmpty()); i++) {
            game.frame();
        }
        return game;
    }

    @Test
    public void aBattleStartsFromTheMapAndTheGunAimsFiresReloadsAndChanges() {
        game = startBattle(0, 1);
        BattleController battle = GameMain.context.scene.current;
        // The first stage (kill count) runs in its controller, read from its level file,
        // with its map's textures loaded, and its waves bring enemies.
        assertTrue(battle instanceof KillCountStage);
        assertSame(GameMain.context.scene.selectedData, battle.currentMission);
        assertTrue(battle.spawnTable.lines.size() > 0);
        // The array is indexed by the mission's mapType, so its order must match the map types
        // used in the mission data.
        String[] maps = {"infactorybg01", "outfactorybg01", "outMinbg01", "roadbg01"};
        assertNotNull(TextureManager.getInstance().getCachedSprite(maps[battle.currentMission.mapType]));
        assertEquals(2, battle.state);
        assertTrue(battle.units.get(0) instanceof EnemyBase);

        // A drag pans the battle by the sensitivity; holding the fire area shoots.
        float sensitivity = GameState.aimSensitivity;
        game.touch(MotionEvent.ACTION_DOWN, 300, 300);
        game.touch(MotionEvent.ACTION_MOVE, 340, 300);
        game.touch(MotionEvent.ACTION_UP, 340, 300);
        // A 40-pixel drag to the right moves the root node left by 40 times the sensitivity; for
        // example, a sensitivity of 1 gives -40.
        assertEquals(-40 * sensitivity, battle.rootNode.getX(), 0.01f);
        // A battle starts with the clip emptied into the reserve; reload fills it from the
        // reserve after the timed cooldown.
        WeaponUpgrade gun = WeaponManager.defaultWeapon;
        // The clip starts empty; after the tap, up to 200 frames are stepped until the timed
        // reload fills it.
        assertEquals(0, gun.currentClipBullets);
        game.tap(790, 216);
        for (int i = 0; i < 200 && gun.currentClipBullets == 0; i++) {
            game.frame();
        }
        assertEquals(gun.magazineSize, gun.currentClipBullets);
        // After one reload the clip is full, and the reserve of 100 has lost exactly one magazine.
        assertEquals(100 - gun.magazineSize, gun.currentBullets);

        // The clip count before firing is kept, so the wait ends as soon as a single shot has left
        // the clip.
        int clip = gun.currentClipBullets;
        game.touch(MotionEvent.ACTION_DOWN, 700, 360);
        game.until(() -> gun.currentClipBullets < clip);
        game.touch(MotionEvent.ACTION_UP, 700, 360);
        assertTrue(gun.currentClipBullets < clip);
        // Either heat counter above zero counts as proof that the gun fired.
        assertTrue(gun.heatTicks > 0 || gun.heat > 0);

        // The change button swaps to the other equipped gun and saves the choice.
        game.tap(60, 216);
        assertSame(WeaponManager.equippedWeapons[1], WeaponManager.defaultWeapon);
        // The saved preference holds the gun's type under currentEquipGunKey; the default of -1
        // makes a missing save fail the check.
        assertEquals(WeaponManager.equippedWeapons[1].type,
                PrefUtil.getInt(game.activity, GameSettings.currentEquipGunKey, -1));
    }

    /** The change button on the saved second gun: a battle begun on it changes to the first at the first tap. */
    @Test
    public void aBattleBegunOnTheSavedSecondGunChangesToTheFirst() {
        game = InBattle.open();
        GameController.getInstance().pistolHint.fadeOut();
        WeaponUpgrade second = WeaponManager.weapons[1];
        second.isUnlocked = second.isEquipped = true;
        WeaponManager.equippedWeapons[1] = second;
        GameSettings.currentEquipGun = second.type; // the choice the last battle saved
        InBattle.play(game, GameMain.context.scene.enemies.get(0));
        // This test waits only for state 2, because it needs no units on the field.
        game.until(() -> GameMain.context.scene.current.state == 2);
        // The battle begins on the gun whose type was saved, not on the gun in the first slot.
        assertSame(second, WeaponManager.defaultWeapon);
        game.tap(60, 216);
        assertSame(WeaponManager.equippedWeapons[0], WeaponManager.defaultWeapon);
    }

    @Test
    public void theHudItemsUseMedkitsGrenadesAndBuyAmmoAndOpenTheBattleShopWhenOut() {
        game = startBattle(0);
        BattleUiManager ui = BattleUiManager.getInstance();
        // A medkit heals a wounded player.
        GameState.health = 40;
        int medkits = GameState.bloodBagCount;
        game.tap(510, 40);
        // One use takes one medkit and brings health from 40 up to 100.
        assertEquals(medkits - 1, GameState.bloodBagCount);
        assertEquals(100, GameState.health);
        // A grenade is thrown; its blast kills the enemies on the field.
        int grenades = GameState.grenadeCount;
        BattleController battle = GameMain.context.scene.current;
        game.tap(630, 40);
        assertEquals(grenades - 1, GameState.grenadeCount);
        // The kill can come some frames after the throw, so up to 100 frames are stepped until one
        // is counted.
        for (int i = 0; i < 100 && battle.killCount == 0; i++) {
            game.frame();
        }
        assertTrue(battle.killCount > 0);
        // Ammo is bought for cash.
        WeaponUpgrade gun = WeaponManager.defaultWeapon;
        int cash = GameState.cash;
        int reserve = gun.currentBullets;
        game.tap(750, 40);
        assertEquals(cash - gun.buyBulletsCost, GameState.cash);
        assertEquals(reserve + gun.buyBulletsNum, gun.currentBullets);

        // With no medkit left the battle shop opens on its medkit tab, where
        // the first box buys medkits for gold after the confirmation.
        GameState.bloodBagCount = 0;
        game.tap(510, 40);
        // With no medkit left, the same button opens the battle shop, setting the UI state to 2
        // instead of healing.
        assertEquals(2, ui.state);
        // Forty frames pass before the first box is tapped, so the shop has finished opening.
        game.frames(40);
        int gold = GameState.gold;
        game.tap(290, 135);
        assertTrue(game.click("btnOk"));
        // The expected counts come from index 0 of GameBalance's turretCosts and rocketCosts, so
        // the test follows whatever those tables hold for the first box.
        assertEquals(GameBalance.turretCosts[0], GameState.bloodBagCount);
        assertEquals(gold - GameBalance.rocketCosts[0], GameState.gold);
    }
}
