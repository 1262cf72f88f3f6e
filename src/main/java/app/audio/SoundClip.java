/*
 * Wraps a MediaPlayer with an int state. Pause moves a playing player to state 2, resume restarts
 * only from state 2 and sets state 1, and release nulls the player so later pause and resume calls
 * do nothing.
 */
package app.audio;

import android.media.MediaPlayer;

public class SoundClip {

    private MediaPlayer player;
    protected int state;

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            state = 2;
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void resume() {
        if (player != null && state == 2) {
            player.start();
            state = 1;
        }
    }

    public int getState(){
        return state;
    }
}
