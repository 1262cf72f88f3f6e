package com.solbelor.gunzombie.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.scene.Node;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;

/**
 * Brings a started game into a battle as a player past the tutorial would: the tutorial skipped,
 * the pistol owned and equipped, the first map stage tapped, its briefing accepted, play tapped.
 * The game runs once a process (its quit exits it, its statics outlive an activity), so a test
 * class starts it once (the pom gives each test class its own JVM).
 */
public final class InBattle {
    private InBattle() {
    }

    public static GameDriver start() {
        GameDriver game = new GameDriver(System.out);
        assertTrue(game.start(60000));
        game.click("btnOk");
        game.frames(10);
        GameController.getInstance().pistolHint.finishTutorial();
        WeaponUpgrade pistol = WeaponManager.weapons[0];
        pistol.reloading = pistol.equipped = true;
        WeaponManager.equippedWeapons[0] = pistol;
        tap(game, GameMain.context.scene.enemies.get(0).renderer.root);
        game.frames(60);
        game.tap(765, 410); // the briefing's accept button
        for (int i = 0; i < 500 && (GameMain.sceneManager.menu == null || !GameMain.sceneManager.menu.root.isVisible()); i++) {
            wait(game);
        }
        game.frames(30);
        game.tap(367, 3); // play
        for (int i = 0; i < 500 && BattleUiManager.getInstance().state != 1; i++) {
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
