/*
 * Keeps one SoundManager in a static field: create makes it if absent, and destroy releases it and
 * clears the field, so getInstance returns null before create or after destroy. pauseAll pauses
 * clips in state 1 and records them; resumeAll resumes only the recorded clips and then empties
 * the record, so each resume relies on an earlier pause.
 */
package app.audio;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;

public class SoundManager {

	private static SoundManager instance;
	public static SoundManager getInstance() {
		return instance;
	}

	public static void create() {
		if (instance == null) {
			instance = new SoundManager();
		}
	}

	public static void destroy() {
		if (instance != null) {
			instance.release();
			instance = null;
		}
	}

    private ArrayList<SoundClip> pausedTracks;
	protected SoundPool soundPool;
	private ArrayList<SoundClip> tracks;

    public SoundManager() {
        pausedTracks = new ArrayList<SoundClip>();
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        tracks = new ArrayList<SoundClip>();
    }

	public void pauseAll() {
		for (int i = 0; i < tracks.size(); i++) {
            SoundClip sound = tracks.get(i);
            if (sound.getState() == 1) {
                sound.pause();
                pausedTracks.add(sound);
            }
		}
	}

	protected void release() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		if (tracks != null) {
			while (tracks.size() > 0) {
				// Removing from the front releases each clip once and leaves the list empty before
				// it is dropped.
				tracks.remove(0).release();
			}
			tracks = null;
		}
	}

	public void resumeAll() {
		for (int i = 0; i < pausedTracks.size(); i++)
			pausedTracks.get(i).resume();
		pausedTracks.clear();
	}
}
