/*
 * Opens the settings from the battle's pause menu, turns music and sound off, and drags the
 * sensitivity slider from 2 to 3. Music is then switched back on through a second visit. Quitting
 * the battle saves these options, and a reload checks that sound and sensitivity came back from
 * the database. Pause is UI state 3 and settings is state 4.
 */
package com.solbelor.gunzombie.levelunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.battle.InBattle;
import com.solbelor.gunzombie.database.GameDatabase;
import com.solbelor.gunzombie.state.GameState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The battle options (music, sound, aim sensitivity), saved with the progress. */
@RunWith(RobolectricTestRunner.class)
public class OptionsPanelTest {
    @Rule
    public StaticState statics = new StaticState();
    private GameDriver game;

    @After
    public void quit() {
        if (game != null) {
            game.quit();
        }
    }

    @Test
    public void optionsToggleMusicAndSoundAndSetTheSensitivityWhichTheBattleEndSaves() {
        game = InBattle.start();
        BattleUiManager ui = BattleUiManager.getInstance();
        InBattle.tap(game, ui.hud.pauseButton);
        game.frames(30);
        game.tap(218, 126); // settings
        game.frames(30);
        assertEquals(4, ui.state);

        // Music and sound start on here, so one tap each turns them off.
        game.tap(208, 112); // music
        game.tap(222, 188); // sound
        assertFalse(GameState.musicOn);
        assertFalse(GameState.soundEffectsOn);
        // The slider's tab sits at sensitivity 2 (x 409.6); dragged 329 / 9 right it reads 3.
        game.touch(0, 410, 223);
        game.touch(2, 410 + 329 / 9f, 223);
        game.touch(1, 410 + 329 / 9f, 223);
        assertEquals(3f, GameState.aimSensitivity, 0.05f);

        game.tap(195, 272); // back
        game.frames(30);
        assertEquals(3, ui.state);
        game.tap(218, 126); // settings again: music is off, a tap turns it back on
        game.frames(30);
        game.tap(208, 112);
        assertTrue(GameState.musicOn);
        game.tap(195, 272);
        game.frames(30);
        // Quitting the battle from pause is what writes the options to the saved progress.
        InBattle.tap(game, ui.pauseMenu.quitButton);
        game.frames(30);

        // Sound and sensitivity are reset in memory, so the asserts after loadProgress can only
        // pass on the saved values.
        GameState.soundEffectsOn = true;
        GameState.aimSensitivity = 2;
        GameDatabase.loadProgress();
        assertFalse(GameState.soundEffectsOn);
        assertEquals(3f, GameState.aimSensitivity, 0.05f);
    }
}
