/*
 * Plays two looping tracks through static MediaPlayer instances shared by the whole app. prepare
 * must run first to create both players. play then starts the one picked by BGM or IN_GAME_MUSIC,
 * but only while GameState.musicOn is set, and pause stops whichever players are playing. Media
 * errors are printed and swallowed, so a player that failed to build stays null and later calls
 * skip it.
 */
package com.solbelor.gunzombie.audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.model.Logger;

public class MusicPlayer
{
	public final static int BGM = 0;

	public final static int IN_GAME_MUSIC = 1;

	private static MediaPlayer bgmPlayer;

	private static MediaPlayer inGameMusicPlayer;

	public static void prepare(Context context)
	{
		prepareBgm(context);
		prepareInGameMusic(context);
	}

	private static void prepareBgm(Context context)
	{
		try
		{
			// When a context is given, an existing player is kept, so repeated prepare calls don't
			// stack players. If MediaPlayer.create returns null, setLooping throws and the catch
			// leaves the field null.
			if (bgmPlayer == null || context == null)
			{
				bgmPlayer = MediaPlayer.create(context, R.raw.bg);

				bgmPlayer.setLooping(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void prepareInGameMusic(Context context)
	{
		try
		{
			if (inGameMusicPlayer == null || context == null)
			{
				inGameMusicPlayer = MediaPlayer.create(context,
						R.raw.in_game_music);

				inGameMusicPlayer.setLooping(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void playBgm()
	{
		try
		{
			if (GameState.musicOn)
			{
				if (bgmPlayer != null)
				{
					Logger.log("dev", "start");
					bgmPlayer.start();
				}
			}
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}

	private static void playInGameMusic()
	{
		try
		{
			if (GameState.musicOn)
			{
				if (inGameMusicPlayer != null)
				{
					Logger.log("dev", "start");
					inGameMusicPlayer.start();
				}
			}
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}

	public static void play(int type)
	{
		if (GameState.musicOn)
		{
			// Types other than BGM and IN_GAME_MUSIC fall through and play nothing.
			switch (type)
			{
				case BGM:
					playBgm();
					break;

				case IN_GAME_MUSIC:
					playInGameMusic();
					break;
			}
		}
	}

	private static void pauseBgm()
	{
		try
		{
			// isPlaying is checked first so a player that is not running is left alone; an invalid
			// player state still lands in the catch.
			if (bgmPlayer != null && bgmPlayer.isPlaying())
			{
				bgmPlayer.pause();
			}
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}

	private static void pauseInGameMusic()
	{
		try
		{
			if (inGameMusicPlayer != null && inGameMusicPlayer.isPlaying())
			{
				inGameMusicPlayer.pause();
			}
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}

	public static void pause()
	{
		pauseBgm();
		pauseInGameMusic();
	}
}
