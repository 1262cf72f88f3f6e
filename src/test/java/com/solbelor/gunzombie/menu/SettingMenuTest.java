/*
 * Checks that the title's settings panel switches music and sound, and that the audio players
 * follow. The static MediaPlayer and SoundPool are read by reflection from the player classes. The
 * panel is opened by a tap placed to miss a neighbouring control, and each switch tap is followed
 * by checks on both GameState and the player. Robolectric's SoundPool shadow records the resources
 * played, so a silent close can be asserted.
 */
package com.solbelor.gunzombie.menu;

import static com.solbelor.gunzombie.menu.TitleMapTest.field;
import static com.solbelor.gunzombie.menu.TitleMapTest.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import app.ui.scene.Node;
import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.gunzombie.app.GameMain;
import com.solbelor.gunzombie.audio.MusicPlayer;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The title's settings button opens the music and sound switches, which the players obey. */
@RunWith(RobolectricTestRunner.class)
public class SettingMenuTest {
    @Rule
    public StaticState statics = new StaticState();

    private GameDriver game;

    @After
    public void close() {
        game.quit();
        GameMain.sceneManager = null;
    }

    /**
     * Reads a static field, private or not, from the given class, with a null receiver because the
     * field is static.
     */
    private static Object stat(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    @Test
    public void theSwitchesTurnMusicAndSoundOffAndOn() throws Exception {
        game = TitleMapTest.start();
        MediaPlayer music = (MediaPlayer) stat(MusicPlayer.class, "bgmPlayer");
        SoundPool sounds = (SoundPool) stat(SoundPlayer.class, "soundPool");
        // Music already plays on the title, so the first switch tap has something to stop.
        assertTrue(music.isPlaying());
        SettingMenu settings = GameMain.sceneManager.shop;
        // The gear's centre lies in the level label's wider touch box too: a tap there opens the
        // profile as well, which slides in over this panel once loaded and takes the taps meant
        // for its switches. The gear's left edge, left of the label's box, opens the settings alone.
        Node gear = (Node) field(GameMain.sceneManager.title, "settingButton");
        Node label = (Node) field(GameMain.sceneManager.title, "levelLabel");
        // x lies halfway between the label's left edge and the gear's. y turns the gear's engine y
        // (which points up) into a screen y from the top, using GameDriver.HEIGHT.
        game.tap((gear.getLeft() + label.getLeft()) / 2, GameDriver.HEIGHT - gear.getCenterY());
        until(game, () -> settings.body.isVisible() && (Boolean) field(settings.body, "touchable"));

        game.tap((Node) field(settings, "musicBottom"));
        assertFalse(GameState.musicOn);
        assertFalse(music.isPlaying());
        // The same control toggles, so a second tap restores both the flag and playback.
        game.tap((Node) field(settings, "musicBottom"));
        assertTrue(GameState.musicOn);
        assertTrue(music.isPlaying());
        game.tap((Node) field(settings, "soundBottom"));
        assertFalse(GameState.soundEffectsOn);
        // Clears earlier plays so only the close tap's sounds are tested. With sound off, its tab
        // sound must not play.
        shadowOf(sounds).clearPlayed();
        game.tap((Node) field(settings, "closeButton"));
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.tab));
        // the panel slides out and the title takes touches again
        until(game, () -> (Boolean) field(GameMain.sceneManager.title.overlay, "touchable"));
    }
}
