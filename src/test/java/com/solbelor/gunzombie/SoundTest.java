/*
 * Checks which music player runs on each screen and that music and sound effects obey their
 * toggles. The private MediaPlayer and SoundPool fields are read by reflection and inspected
 * through Robolectric shadows. The title plays bgmPlayer. A pause, then a resume with
 * BattleUiManager state 1, switches to inGameMusicPlayer. With musicOn false, neither player runs.
 */
package com.solbelor.gunzombie;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.solbelor.gunzombie.audio.MusicPlayer;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.button.GameController;
import com.solbelor.gunzombie.levelunlock.BattleUiManager;
import com.solbelor.gunzombie.state.GameState;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    @Rule
    public final StaticState state = new StaticState();


    /**
     * Passing null to get works only for a static field; the field is opened with setAccessible
     * first because it is private.
     */
    private static Object field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static boolean playing(String player) throws Exception {
        return ((MediaPlayer) field(MusicPlayer.class, player)).isPlaying();
    }

    @Test
    public void theTrackFollowsTheScreenAndBothObeyTheirToggles() throws Exception {
        GameDriver game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        GameController.getInstance().pistolHint.finishTutorial(); // the tutorial holds the map
        assertTrue(playing("bgmPlayer"));
        assertFalse(playing("inGameMusicPlayer"));

        SoundPool sounds = (SoundPool) field(SoundPlayer.class, "soundPool");
        // The title's free gold button plays the tab sound.
        shadowOf(sounds).clearPlayed();
        GameState.soundEffectsOn = false;
        game.tap(530, 34);
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.tab));
        GameState.soundEffectsOn = true;
        game.tap(530, 34);
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.tab));

        game.controller.pause();
        assertFalse(playing("bgmPlayer"));
        // The state is set while the game is paused, so resume picks its track from the new state:
        // state 1 gives the in-game track.
        BattleUiManager.getInstance().state = 1;
        game.controller.resume();
        assertTrue(playing("inGameMusicPlayer"));
        assertFalse(playing("bgmPlayer"));

        game.controller.pause();
        BattleUiManager.getInstance().state = 0;
        GameState.musicOn = false;
        game.controller.resume();
        assertFalse(playing("bgmPlayer") || playing("inGameMusicPlayer"));
        // musicOn is set back here; the StaticState rule would restore it as well, since GameState
        // is one of its classes.
        GameState.musicOn = true;
    }
}
