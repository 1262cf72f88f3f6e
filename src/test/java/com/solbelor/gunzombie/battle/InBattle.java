package com.solbelor.gunzombie.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.scene.Node;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;

/**
 * Brings a started game into a battle as a player past the tutorial would: the tutorial skipped,
 * the pistol owned and equipped, the first map stage tapped, its briefing accepted, play tapped.
 * Tests using it take the StaticState rule and quit the game after, so a later start in the JVM
 * begins afresh.
 */
public final class InBattle {
    private InBattle() {
    }

    public static GameDriver start() {
        GameDatabase.database = null; // a new install: an earlier game's open database isn't reused
        GameDriver game = new GameDriver(System.out);
        assertTrue(game.start(60000));
        game.click("btnOk");
        game.frames(10);
        GameController.getInstance().pistolHint.finishTutorial();
        WeaponUpgrade pistol = WeaponManager.weapons[0];
        pistol.reloading = pistol.equipped = true;
        WeaponManager.equippedWeapons[0] = pistol;
        tap(game, GameMain.context.scene.enemies.get(0).renderer.root);
        long end = System.currentTimeMillis() + 240000;
        while (System.currentTimeMillis() < end && GameMain.context.scene.selectedData == null) {
            wait(game);
        }
        for (int i = 0; i < 60; i++) {
            wait(game); // the briefing slides in
        }
        game.tap(765, 410); // the briefing's accept button
        while (System.currentTimeMillis() < end
                && (GameMain.sceneManager.menu == null || !GameMain.sceneManager.menu.root.isVisible())) {
            wait(game);
        }
        for (int i = 0; i < 60; i++) {
            wait(game);
        }
        game.tap(367, 3); // play
        while (System.currentTimeMillis() < end && BattleUiManager.getInstance().state != 1) {
            wait(game);
        }
        assertEquals(1, BattleUiManager.getInstance().state);
        return game;
    }

    /** A frame after a short sleep, for the loader threads. */
    public static void wait(GameDriver game) {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        game.frame();
    }

    /** Taps the centre of a node (engine y up, surface y down). */
    public static void tap(GameDriver game, Node node) {
        game.tap(node.getCenterX(), GameDriver.HEIGHT - node.getCenterY());
    }
}
