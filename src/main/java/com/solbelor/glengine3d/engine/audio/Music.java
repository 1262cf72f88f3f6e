/*
 * Wraps one MediaPlayer for a music track and keeps its own status (playing, paused or none) next
 * to the player's state. It remembers the left and right volumes so that unMute can restore them
 * after mute. If the player cannot be created, _music stays null, every method does nothing and
 * isPlaying returns false.
 */
package com.solbelor.glengine3d.engine.audio;

import android.content.Context;
import android.media.MediaPlayer;

public class Music {
    public final static int STATUS_PLAYING = 1;
    public final static int STATUS_PAUSED = 2;
    public final static int STATUS_NONE = 3;

    private MediaPlayer _music;
    /**
     * Only play, pause and resume change this. It stays 0 if construction throws, and release
     * leaves it unchanged.
     */
    protected int _status;
    private float _leftVolum;
    private float _rightVolum;

    protected Music(Context context, int id) {
        try {
            // MediaPlayer.create returns null when it cannot create a player. setLooping then
            // throws, the exception is printed and _music stays null.
            _music = MediaPlayer.create(context, id);
            _music.setLooping(true);
            setVolum(1.0f, 1.0f);
            _status = STATUS_NONE;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int status() {
        return _status;
    }

    public void mute() {
        if (_music != null) {
            // Sets the player to silence but keeps the stored volumes, so unMute restores the last
            // setVolum values (1.0 on both sides by default).
            _music.setVolume(0, 0);
        }
    }

    public void unMute() {
        if (_music != null) {
            _music.setVolume(_leftVolum, _rightVolum);
        }
    }

    public void play() {
        // Does nothing if the track is already playing. This overload always loops.
        if (null != _music && !_music.isPlaying()) {
            _music.setLooping(true);
            _music.start();
            _status = STATUS_PLAYING;
        }
    }

    /**
     * @param isLoop
     *            whether playback loops
     */
    public void play(boolean isLoop) {
        if (null != _music && !_music.isPlaying()) {
            _music.setLooping(isLoop);
            _music.start();
            _status = STATUS_PLAYING;
        }
    }

    /**
     * check music is playing or not.
     */
    public boolean isPlaying() {
        if (null != _music) {
            return _music.isPlaying();
        }
        return false;
    }

    /**
     * resume the music if it was paused.
     */
    public void resume() {
        // Starts the player only from the paused status, so a track that was never played is not
        // started here.
        if (null != _music && _status == STATUS_PAUSED) {
            _music.start();
            _status = STATUS_PLAYING;
        }
    }

    public void pause() {
        if (null != _music && _music.isPlaying()) {
            _music.pause();
            _status = STATUS_PAUSED;
        }

    }

    public void setVolum(float leftVolum, float rightVolum) {
        if (_music != null) {
            _music.setVolume(leftVolum, rightVolum);
            _leftVolum = leftVolum;
            _rightVolum = rightVolum;
        }
    }

    public void reStart(boolean isLoop) {
        if (_music != null) {
            // Seeks to the start first, so a track that is playing jumps back to the beginning
            // even though play then does nothing.
            _music.seekTo(0);
            play(isLoop);
        }
    }

    public void release() {
        if (null != _music) {
            _music.release();
            _music = null;
        }
    }
}
