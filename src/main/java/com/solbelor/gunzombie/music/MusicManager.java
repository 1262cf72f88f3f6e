/*
 * Plays looping background music from two static MediaPlayers, one for the menu track and one for
 * the in-game track. init creates both, start plays the one chosen by its type constant when
 * Profile.isMusicOn is set, and pause and release act on both. release nulls each player, so a
 * later init builds fresh ones.
 */
package com.solbelor.gunzombie.music;

import android.content.Context;
import android.media.MediaPlayer;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.util.FLog;

public class MusicManager {
	/**
	 * Type values for start. Any other value plays nothing.
	 */
	public static final int MAIN_MENU_MUSIC = 0;
	public static final int GAME_MUSIC = 1;

	private static MediaPlayer _player = null;
	private static MediaPlayer _playerInGame = null;

	public static void init(Context ctx) {
		init1(ctx);
		init2(ctx);
	}

	public static void start(int type) {
		if (Profile.isMusicOn) {
			switch (type) {
			case MAIN_MENU_MUSIC:
				start1();
				break;
			case GAME_MUSIC:
				start2();
				break;
			}
		}
	}

	public static void pause() {
		pause1();
		pause2();
	}

	public static void release() {
		release1();
		release2();
	}

	private static void init1(Context ctx) {
		try {

			// An existing player is kept, so repeated init calls reuse it unless ctx is null. If
			// creation throws, the exception is printed, and start later skips a player that is
			// still null.
			if (_player == null || ctx == null) {
				_player = MediaPlayer.create(ctx, R.raw.bg);
				_player.setLooping(true);

			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	private static void pause1() {

		try {
			// Only a playing player is paused. An IllegalStateException is printed rather than
			// thrown.
			if (_player != null && _player.isPlaying()) {
				_player.pause();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	private static void start1() {
		try {
			if (Profile.isMusicOn && _player != null) {

				FLog.e("tester", "start");
				_player.start();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}

	private static void release1() {
		if (_player != null) {
			try {
				// stop comes before release. The field is nulled even if either call throws, so
				// init can build a new player afterwards.
				_player.stop();
				_player.release();

			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			_player = null;
		}

	}

	private static void init2(Context ctx) {
		try {
			if (_playerInGame == null || ctx == null) {
				_playerInGame = MediaPlayer.create(ctx, R.raw.in_game_music);
				_playerInGame.setLooping(true);

			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	private static void pause2() {

		try {
			if (_playerInGame != null && _playerInGame.isPlaying()) {
				_playerInGame.pause();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	private static void start2() {
		try {
			if (Profile.isMusicOn && _playerInGame != null) {

				FLog.e("tester", "start");
				_playerInGame.start();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}

	private static void release2() {
		if (_playerInGame != null) {
			try {
				_playerInGame.stop();
				_playerInGame.release();

			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			_playerInGame = null;
		}

	}
}
