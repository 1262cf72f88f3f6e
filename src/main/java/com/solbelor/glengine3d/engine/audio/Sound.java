/*
 * Plays one loaded SoundPool effect by its id through the shared AudioCenter and skips it when
 * sound is off. AudioCenter.init() must have run first.
 */
package com.solbelor.glengine3d.engine.audio;

public class Sound {
    private int _id;

    public float leftVolum, rightVolum;
    public float rate;

    protected Sound(int id) {
        _id = id;
        leftVolum = 10;
        rightVolum = 10;
        rate = 1.0f;
    }

    public void setVolum(float volum) {
        leftVolum = volum;
        rightVolum = volum;
    }

    public void play(int loop) {
        if (AudioCenter.getInstance()._isSoundOn) {
            // loop is passed as the SoundPool loop count and priority as -1. The public volume and
            // rate fields are read on every call.
            AudioCenter.getInstance()._soundPool.play(_id, leftVolum,
                    rightVolum, -1, loop, rate);
        }
    }

    public void play(float volume) {
        if (AudioCenter.getInstance()._isSoundOn) {
            AudioCenter.getInstance()._soundPool.play(_id, volume, volume, -1, 0,
                    rate);
        }
    }

    public void play() {
        play(0);
    }

}
