/*
 * Plays a new install through the tutorial's menu and battle steps and checks which controls each
 * hint leaves live and what a skip gives back. toTheReloadHint() is the shared walk from the first
 * start to the reload hint and asserts each step's stage number and overlay on the way. The first
 * test skips at the reload hint and restarts the game to confirm the ending was saved; the second
 * goes on into the pause and settings hints before skipping. field() reads private UI nodes by
 * reflection so they can be tapped by their centres.
 */
package com.solbelor.gunzombie.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import app.ui.scene.Node;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.battle.InBattle;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.levelunlock.PauseMenu;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.weapon.WeaponManager;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Both tests build their own games and quit them inside the test, since the first needs a second
 * start in the same run.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    @Rule
    public final StaticState state = new StaticState();

    private GameDriver game;

    /**
     * A new player is led step by step into the first battle, each hint holding the controls it
     * does not point at; a skip there gives them back and ends the tutorial for good.
     */
    @Test
    public void aFirstPlayShowsEachStepOnItsTriggerAndASkipEndsItForGood() throws Exception {
        GameController tutorial = toTheReloadHint();
        // the reload hint holds fire and change-gun
        WeaponUpgrade gun = WeaponManager.defaultWeapon;
        int clip = gun.currentClipBullets;
        // A second gun is equipped only for this tap, so a change the hint failed to block would
        // have somewhere to switch to; the slot is cleared right after.
        WeaponManager.equippedWeapons[1] = gun; // two guns, so a change would take the second
        game.tap(60, 216);
        WeaponManager.equippedWeapons[1] = null;
        assertTrue((Boolean) field(BattleUiManager.getInstance().gunPanel, "useFirstGun"));
        // Fire is held for 30 frames; an unchanged clip shows the hint held the shot.
        game.touch(MotionEvent.ACTION_DOWN, 700, 360);
        game.frames(30);
        game.touch(MotionEvent.ACTION_UP, 700, 360);
        assertEquals(clip, gun.currentClipBullets);

        // skip: the tutorial ends, its overlay goes, the flag is saved and the gun fires again
        InBattle.tap(game, tutorial.resumeButton.skipButton);
        game.frames(20);
        assertFalse(GameState.inTutorial);
        assertFalse(tutorial.eventBus.isVisible() && tutorial.resumeButton.container.isVisible());
        game.touch(MotionEvent.ACTION_DOWN, 700, 360);
        // Firing resumes after the skip, shown by the clip dropping while fire is held.
        game.until(() -> gun.currentClipBullets < clip);
        game.touch(MotionEvent.ACTION_UP, 700, 360);
        game.quit();

        // the next start: no consent dialog, no tutorial
        GameState.inTutorial = true;
        game = new GameDriver(System.out);
        game.start();
        assertNull(game.topDialog());
        assertFalse(GameState.inTutorial);
        game.quit();
    }

    /** The pause hint holds the pause menu to settings; a skip gives resume and quit back. */
    @Test
    public void thePauseHintLeavesOnlySettingsLiveUntilASkip() throws Exception {
        GameController tutorial = toTheReloadHint();
        BattleUiManager battle = BattleUiManager.getInstance();
        PauseMenu menu = battle.pauseMenu;
        InBattle.tap(game, (Node) field(battle.gunPanel, "reloadButton"));
        game.until(() -> tutorial.stage == 121);
        // Coordinates written as 480 minus a value are engine y positions flipped to surface y, as
        // in InBattle.tap.
        game.tap(785, 480 - 417);
        game.until(() -> tutorial.stage == 124);
        InBattle.tap(game, battle.hud.pauseButton);
        game.until(() -> tutorial.stage == 125);
        // Resume and quit are tapped while the hint holds them; the pause menu's state staying 3
        // shows neither answered.
        InBattle.tap(game, menu.resumeButton);
        InBattle.tap(game, menu.quitButton);
        game.frames(30);
        assertEquals(3, battle.state);
        InBattle.tap(game, (Node) field(menu, "setButton"));
        game.until(() -> tutorial.stage == 126);

        // skipped in the settings: back in the pause menu, resume and then quit answer
        InBattle.tap(game, tutorial.reloadHint.skipButton);
        game.frames(20);
        // The settings' back button returns to the pause menu; resume then reaches state 1, and
        // after pausing again quit reaches state 5.
        InBattle.tap(game, (Node) field(battle.optionsPanel, "backBtn"));
        game.until(() -> battle.state == 3);
        game.frames(30);
        InBattle.tap(game, menu.resumeButton);
        game.until(() -> battle.state == 1);
        InBattle.tap(game, battle.hud.pauseButton);
        game.until(() -> battle.state == 3);
        game.frames(30);
        InBattle.tap(game, menu.quitButton);
        game.until(() -> battle.state == 5);
        game.quit();
    }

    /**
     * A new install led through the menu steps into its first battle, up to the reload hint; on the
     * ready screen the equip hint leaves play dead.
     */
    private GameController toTheReloadHint() throws Exception {
        // Dropping the open database makes this start behave as a new install.
        GameDatabase.database = null;
        game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        GameController tutorial = GameController.getInstance();
        game.frames(20);
        assertShown(0, tutorial.pistolHint);

        // the wheel and the level number stay shut (either would turn the map's menu off)
        game.tap(770, 425);
        InBattle.tap(game, (Node) field(GameMain.sceneManager.title, "levelLabel"));
        game.frames(20);
        assertTrue((Boolean) field(GameMain.sceneManager.title, "menuEnabled"));

        // the title's weapon button, the first gun, its unlock, upgrade and three packs of ammo
        InBattle.tap(game, (Node) field(GameMain.sceneManager.title, "weaponButton"));
        // The wait also requires the weapon screen's hudLayer, since later taps land on its
        // controls.
        game.until(() -> tutorial.stage == 1 && GameMain.sceneManager.loading.hudLayer != null);
        game.frames(100);
        game.tap(115, 480 - 43);
        assertEquals(2, tutorial.stage);
        game.tap(625, 480 - 395);
        game.click("btnOk");
        assertEquals(3, tutorial.stage);
        game.frames(20);
        game.tap(625, 480 - 395);
        game.click("btnOk");
        game.until(() -> tutorial.stage == 4);
        game.tap(624, 480 - 297);
        // Two taps on the same spot move the tutorial from stage 4 to stage 5.
        game.tap(624, 480 - 297);
        assertEquals(5, tutorial.stage);

        // back to the map, the first stage, its briefing accepted: the ready screen points at the gun slot
        InBattle.tap(game, (Node) field(GameMain.sceneManager.loading.topBar, "playButton"));
        assertEquals(6, tutorial.stage);
        game.frames(100);
        InBattle.tap(game, GameMain.context.scene.enemies.get(0).renderer.root);
        game.until(() -> tutorial.stage == 7);
        game.frames(60);
        game.tap(765, 410);
        game.until(() -> tutorial.stage == 8);
        game.frames(60);
        assertShown(8, tutorial.shotgunHint);
        InBattle.tap(game, (Node) field(GameMain.sceneManager.menu.menuContent, "playButton"));
        assertNull(game.topDialog()); // no "no gun" message: the tap went nowhere
        // The first gun-change slot is the one the equip hint points at, and tapping it moves the
        // tutorial to stage 9.
        InBattle.tap(game, ((Node[]) field(GameMain.sceneManager.menu.menuContent, "gunChangeButtons"))[0]);
        game.until(() -> tutorial.stage == 9);
        game.frames(60);
        assertShown(9, tutorial.grenadeHint);
        InBattle.tap(game, (Node) field(GameMain.sceneManager.loading.hudLayer, "equipButton"));
        game.frames(60);
        // Equipping jumps the tutorial from stage 9 to stage 11.
        assertShown(11, tutorial.sniperHint);
        InBattle.tap(game, (Node) field(GameMain.sceneManager.menu.menuContent, "playButton"));

        // in battle: the aim hint, then after a drag the fire hint
        game.until(() -> BattleUiManager.getInstance().state == 1 && tutorial.stage == 114);
        assertShown(114, tutorial.moveHint);
        // A 40-pixel horizontal drag completes the aim hint.
        game.touch(MotionEvent.ACTION_DOWN, 300, 240);
        game.touch(MotionEvent.ACTION_MOVE, 340, 240);
        game.touch(MotionEvent.ACTION_UP, 340, 240);
        game.until(() -> tutorial.stage == 116);
        game.frames(20);
        assertShown(116, tutorial.fireHint);

        // a shot ends it; then the buy-bullets hint and the reload hint
        game.touch(MotionEvent.ACTION_DOWN, 700, 360);
        // Fire is released only once the fire hint has started fading, so the shot is counted
        // before the release.
        game.until(() -> tutorial.fireHint.fadingOut);
        game.touch(MotionEvent.ACTION_UP, 700, 360);
        game.until(() -> tutorial.stage == 118);
        // The HUD's item3Button is the one the buy-bullets hint waits for.
        InBattle.tap(game, (Node) field(BattleUiManager.getInstance().hud, "item3Button"));
        game.until(() -> tutorial.stage == 119);
        assertShown(119, tutorial.resumeButton);
        return tutorial;
    }

    /**
     * Both the tutorial's stage number and the visibility of the overlay and the step's own
     * container must match.
     */
    private void assertShown(int stage, TutorialStep step) {
        assertEquals(stage, GameController.getInstance().stage);
        assertTrue(GameController.getInstance().eventBus.isVisible() && step.container.isVisible());
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
