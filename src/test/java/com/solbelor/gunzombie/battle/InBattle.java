/*
 * Test helper that walks a fresh game from start-up to a running battle using the taps a player
 * makes, shared by the battle and tutorial tests. open() drops any open database, starts the
 * driver, accepts the first dialog and sets up the pistol directly. play() then taps through the
 * map, the briefing and the ready screen using until(), which retries a tap every 60 frames until
 * a condition holds or GameDriver.PATIENCE runs out. start() combines the two for the map's first
 * stage.
 */
package com.solbelor.gunzombie.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.scene.Node;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.model.StageData;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;

import java.util.function.BooleanSupplier;

/**
 * Brings a started game into a battle as a player past the tutorial would: the tutorial skipped,
 * the pistol owned and equipped, the first map stage tapped, its briefing accepted, play tapped.
 * Tests using it take the StaticState rule and quit the game after, so a later start in the JVM
 * begins afresh.
 */
public final class InBattle {
    private InBattle() {
    }

    /** A started game on the map, past the tutorial, with the pistol equipped. */
    public static GameDriver open() {
        GameDatabase.database = null; // a new install: an earlier game's open database isn't reused
        GameDriver game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        game.frames(10);
        // The tutorial is ended in code rather than played through, so no hint holds the controls
        // the later taps need.
        GameController.getInstance().pistolHint.finishTutorial();
        WeaponUpgrade pistol = WeaponManager.weapons[0];
        // Besides the two flags, slot 0 of equippedWeapons is filled so the battle has a gun in
        // its first slot.
        pistol.isUnlocked = pistol.isEquipped = true;
        WeaponManager.equippedWeapons[0] = pistol;
        return game;
    }

    public static GameDriver start() {
        GameDriver game = open();
        play(game, GameMain.context.scene.enemies.get(0));
        // start() only accepts a battle whose UI state is already 1, so a stage that opens with an
        // introduction fails here; such stages go through open() and play() instead.
        assertEquals(1, BattleUiManager.getInstance().state);
        return game;
    }

    /**
     * Taps the stage on the map, accepts its briefing and taps play; returns once its battle runs
     * (or shows a new enemy's introduction first).
     */
    public static void play(GameDriver game, StageData stage) {
        // Each control is tapped again until its screen answers (a screen that is still coming
        // in lets a tap pass).
        until(game, () -> tap(game, stage.renderer.root), () -> GameMain.context.scene.selectedData == stage);
        // the briefing slides in, then its accept button opens the ready screen
        until(game, () -> game.tap(765, 410),
                () -> GameMain.sceneManager.menu != null && GameMain.sceneManager.menu.root.isVisible());
        // Done once the battle exists and is in state 2, or in state 5 when a new enemy's
        // introduction shows first.
        until(game, () -> game.tap(367, 3), () -> GameMain.context.scene.current != null // play
                && (GameMain.context.scene.current.state == 2 || GameMain.context.scene.current.state == 5));
    }

    private static void until(GameDriver game, Runnable tap, BooleanSupplier done) {
        // The deadline is wall-clock time, so a slow machine gets fewer frames, not more time.
        long end = System.currentTimeMillis() + GameDriver.PATIENCE;
        // The condition is checked before every frame; because i starts at 1, the first tap comes
        // only after 59 frames, then every 60, which gives a screen that is still sliding in time
        // to settle.
        for (int i = 1; !done.getAsBoolean(); i++) {
            assertTrue(System.currentTimeMillis() < end);
            if (i % 60 == 0) {
                tap.run();
            }
            game.frames(1);
        }
    }

    /** Taps the centre of a node (engine y up, surface y down). */
    public static void tap(GameDriver game, Node node) {
        // For example, a node centred at engine y 100 is tapped at surface y HEIGHT - 100.
        game.tap(node.getCenterX(), GameDriver.HEIGHT - node.getCenterY());
    }
}
