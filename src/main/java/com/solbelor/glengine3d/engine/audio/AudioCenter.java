/*
 * Holds one shared audio center with a SoundPool for short effects and a list of Music players for
 * longer tracks. init() creates it. getInstance() returns it, or null before init or after
 * release. release() frees the pool and each registered track. createMusic registers every track
 * it makes, so that pause, resume and mute calls reach it. A Sound from createSound holds only a
 * pool id and gets the pool and the sound flag through getInstance().
 */
package com.solbelor.glengine3d.engine.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;

/**
 * The <code>AudioCenter</code> class define a audio center to manager sound and
 * music. Notice : each application can only have one instance of this class.
 * 
 */
public class AudioCenter {
    private static final int MAX_SOUND = 10;
    protected SoundPool _soundPool;
    /**
     * Every Music made by createMusic, in the order it was created.
     */
    private ArrayList<Music> _musicArr;
    protected boolean _isSoundOn;
    protected boolean _isMusicMute;
    /**
     * Tracks paused by pauseInPlayingMusic, kept so that resumeInPlayingMusic can restart exactly
     * those.
     */
    private ArrayList<Music> _inPlayingMusicRecoder;

    private static AudioCenter _manager = null;

    /**
     * pause all the music that is playing.
     */
    public void pauseInPlayingMusic() {
        for (int i = 0; i < _musicArr.size(); i++) {
            Music music = _musicArr.get(i);
            // Only tracks whose status is playing are paused and recorded. Tracks paused some
            // other way stay paused after resumeInPlayingMusic.
            if (music.status() == Music.STATUS_PLAYING) {
                music.pause();
                _inPlayingMusicRecoder.add(music);
            }
        }
    }

    /**
     * resume the music that was paused by pauseInPlayingMusic()
     */
    public void resumeInPlayingMusic() {
        for (int i = 0; i < _inPlayingMusicRecoder.size(); i++) {
            Music music = _inPlayingMusicRecoder.get(i);
            music.resume();
        }
        _inPlayingMusicRecoder.clear();
    }

    public boolean isMusicMute() {
        return _isMusicMute;
    }

    /**
     * This flag covers music volume only. Sound effects are governed by _isSoundOn.
     */
    public void muteALlMusic() {
        for (int i = 0; i < _musicArr.size(); i++) {
            Music music = _musicArr.get(i);
            music.mute();
        }
        _isMusicMute = true;
    }

    public void unMuteAllMusic() {
        for (int i = 0; i < _musicArr.size(); i++) {
            Music music = _musicArr.get(i);
            music.unMute();
        }
        _isMusicMute = false;
    }

    public void muteAllSound() {
        // Only the flag changes. Sound.play checks it on each call, so streams already playing in
        // the pool are not stopped.
        _isSoundOn = false;
    }

    public void unMuteAllSound() {
        _isSoundOn = true;
    }

    public boolean isSoundOn() {
        return _isSoundOn;
    }

    public Sound createSound(Context context, int id) {

        int soundID;
        try {
            // The third argument is the SoundPool load priority. Any exception makes this method
            // return null instead of a Sound, so callers must check for null.
            soundID = _soundPool.load(context, id, -1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return new Sound(soundID);
    }

    public Music createMusic(Context context, int id) {
        Music music = new Music(context, id);
        _musicArr.add(music);
        return music;
    }

    protected void releaseAll() {
        if (_soundPool != null) {
            _soundPool.release();
            _soundPool = null;
        }

        if (_musicArr != null) {
            // Removes tracks from the front and releases each one, then sets the list to null as
            // it did the pool.
            while (_musicArr.size() > 0) {
                Music music = _musicArr.remove(0);
                music.release();
            }
            _musicArr = null;
        }
    }

    public void resumeAll() {
        for (int i = 0; i < _musicArr.size(); i++) {
            _musicArr.get(i).resume();
        }
    }

    public void pauseAll() {
        for (int i = 0; i < _musicArr.size(); i++) {
            _musicArr.get(i).pause();
        }
    }

    public AudioCenter() {
        _isSoundOn = true;
        _isMusicMute = false;
        _musicArr = new ArrayList<Music>();
        _inPlayingMusicRecoder = new ArrayList<Music>();

        // Up to 10 streams at once, on the music stream, with sample-rate quality 0.
        _soundPool = new SoundPool(MAX_SOUND, AudioManager.STREAM_MUSIC, 0);
    }

    public static void release() {
        if (_manager != null) {
            _manager.releaseAll();
            // The instance is dropped after its resources are released, so a later init() builds a
            // new one.
            _manager = null;
        }
    }

    public static void init() {
        if (_manager == null) {
            _manager = new AudioCenter();
        }
    }

    public static AudioCenter getInstance() {
        return _manager;
    }
}
