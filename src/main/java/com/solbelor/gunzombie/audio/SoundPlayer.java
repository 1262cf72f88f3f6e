/*
 * Plays short sound effects from one static SoundPool, addressed by small integer indices that
 * soundIds maps to pool sound ids. init must run first: it stores the context, builds the pool and
 * loads the menu sounds, while loadAll loads the gameplay sounds. Every effect goes through
 * play(index), which respects GameState.soundEffectsOn, and the helpers add random choice,
 * one-shot flags, hit counting or time throttling on top.
 */
package com.solbelor.gunzombie.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.state.GameState;

import java.util.HashMap;

public class SoundPlayer
{

	private static HashMap<Integer, Integer> soundIds;

	private static SoundPool soundPool;

	/**
	 * Time of the last played block sound, for the 500 ms throttle in playBlock.
	 */
	private static long lastBlockTime;

	/**
	 * Time of the last playByType call that got past the 100 ms throttle.
	 */
	private static long lastEffectTime;

	/**
	 * Music stream volume, read once in createPool, so later system volume changes are not picked
	 * up here.
	 */
	private static int volume;

	private static Context context;

	public static int unusedIndex = 0;

	public static boolean muted;

	public static int enemyMarineSoundId = 437;

	public static int hitCount;

	public static int channelThreeTicks;

	/**
	 * Count that flush must exceed before it plays the help sound; it is 0 until reset() first
	 * runs, so an earlier flush plays it at once.
	 */
	public static int helpThreshold;

	public static boolean headShotPlayed = false;

	public static boolean zombieAttackPlayed = false;

	public static int channelTwoTicks = 0;

	public static final int MINIMUM_HELP_HIT = 10;

	public static void init(Context context)
	{
		try
		{
			SoundPlayer.context = context;

			createPool();

			loadSound(R.raw.btn_weapon, 0);

			loadSound(R.raw.btn_shop, 1);

			loadSound(R.raw.choose_mission, 3);

			loadSound(R.raw.gun_cool_down, 4);

			loadSound(R.raw.rador, 5);

			loadSound(R.raw.gun_upgrade, 8);

			loadSound(R.raw.buy_bullet, 102);

			loadSound(R.raw.add_extra, 104);

			loadSound(R.raw.tab, 400);

			loadSound(R.raw.unlock, 9);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Both throttle clocks start at init time, so a block sound within 500 ms or a gun sound
		// within 100 ms of init is dropped.
		lastBlockTime = System.currentTimeMillis();

		lastEffectTime = System.currentTimeMillis();
	}

	private static void createPool()
	{
		try
		{
			// Up to 100 simultaneous streams, mixed into the music stream.
			soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);

			soundIds = new HashMap<Integer, Integer>();

			AudioManager am = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);

			volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public static void playEither(int i, int j)
	{
		// Each index has an even chance.
		if (Math.random() < 0.5)
			play(i);
		else
			play(j);
	}

	public static void playHeadShot()
	{
		// Plays at most once while headShotPlayed stays true; reset() does not clear this flag.
		if (!headShotPlayed)
		{
			play(431);

			headShotPlayed = true;
		}

	}

	public static void playZombieAttack()
	{
		if (!zombieAttackPlayed)
		{
			playRandom(434, 435, 436);
			zombieAttackPlayed = true;
		}
	}

	public static void reset()
	{
		helpThreshold = MINIMUM_HELP_HIT;
		hitCount = 0;
	}

	public static void flush()
	{
		hitCount++;
		// Example after reset(): the 11th call plays the help sound (index 433) and raises the
		// threshold to 30, so the next one needs 31 more calls, then 51, and so on.
		if (hitCount > helpThreshold)
		{
			play(433);

			helpThreshold += (MINIMUM_HELP_HIT * 2);

			hitCount = 0;

		}
	}

	public static void playBlock()
	{
		long now = System.currentTimeMillis();

		// Strictly more than 500 ms must pass; calls inside the window are dropped, not queued.
		if (now - lastBlockTime > 500)
		{
			lastBlockTime = now;

			play(100);
		}
	}

	private static void playWithLoop(int index, int loop)
	{
		try
		{
			// An index that was never loaded gives null from the map; unboxing it throws, the
			// catch prints it and nothing plays.
			soundPool.play(soundIds.get(index), volume * 0.5f,
					volume * 0.5f, 1, loop, 1.0f);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// plays the firing sound that belongs to the given gun type
	public static void playByType(int type)
	{

		long curTime = System.currentTimeMillis();

		// Example: after a sound at 1000 ms, a call at 1050 returns early and one at 1100 plays.
		// The time is stored even when type matches no branch below.
		if (curTime - lastEffectTime < 100)
			return;

		lastEffectTime = curTime;

		if (type == 2 || type == 0)
		{
			play(800);
		}
		else if (type == 3 || type == 1)
		{
			play(804);
		}
		else if (type == 8 || type == 5)
		{
			play(801);
		}
		else if (type == 4)
		{
			play(802);
		}
		else if (type == 7 || type == 9)
		{
			play(803);
		}
		else if (type == 10 || type == 11)
		{
			play(805);
		}
		else if (type == 6)
		{
			play(806);
		}

	}

	/**
	 * Loads the in-game sounds; indices used by playByType and the helpers above resolve only
	 * after this runs.
	 */
	public static void loadAll()
	{
		loadSound(R.raw.switch_gun, 7);

		loadSound(R.raw.block, 100);

		loadSound(R.raw.add_hp, 101);

		loadSound(R.raw.reload, 103);

		loadSound(R.raw.occur_bat_0, 401);

		loadSound(R.raw.occur_boy_zombie_0, 403);

		loadSound(R.raw.occur_boy_zombie_1, 404);

		loadSound(R.raw.occur_girl_zombie_0, 405);

		loadSound(R.raw.occur_girl_zombie_1, 406);

		loadSound(R.raw.boss_die, 409);

		loadSound(R.raw.boss_pillar_attack, 410);

		loadSound(R.raw.boss_wait_attack, 411);

		loadSound(R.raw.boy_zombie_dead_0, 412);

		loadSound(R.raw.boy_zombie_dead_1, 413);

		loadSound(R.raw.bullet_hit_sheld_0, 414);

		loadSound(R.raw.bullet_hit_sheld_1, 415);

		loadSound(R.raw.game_alert_0, 416);

		loadSound(R.raw.girl_zombie_dead_0, 417);

		loadSound(R.raw.girl_zombie_dead_1, 418);

		loadSound(R.raw.give_up_mission_1, 420);

		loadSound(R.raw.mission_failed_1, 422);

		loadSound(R.raw.mission_succeed_0, 423);

		loadSound(R.raw.player_hurt_0, 425);

		loadSound(R.raw.player_hurt_1, 426);

		loadSound(R.raw.throw_grenade_explosion, 427);

		loadSound(R.raw.bat_dead_0, 428);

		loadSound(R.raw.head_shoot, 431);

		loadSound(R.raw.help, 433);

		loadSound(R.raw.zombie_attack, 434);

		loadSound(R.raw.zombie_attack1, 435);

		loadSound(R.raw.zombie_attack2, 436);

		loadSound(R.raw.de, 800);

		loadSound(R.raw.ump, 804);

		loadSound(R.raw.m249, 803);

		loadSound(R.raw.m4, 802);

		loadSound(R.raw.rocket, 805);

		loadSound(R.raw.ak, 801);

		loadSound(R.raw.rifle, 806);

		loadSound(R.raw.enemy_marine, enemyMarineSoundId);
	}

	private static void loadSound(int id, int index)
	{
		try
		{
			// The index doubles as the load priority argument; loading again under the same index
			// replaces the map entry with the new sound id.
			soundIds.put(index, soundPool.load(context, id, index));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void play(int index)
	{
		if (GameState.soundEffectsOn)
		{
			playWithLoop(index, 0);
		}
	}

	public static void playRandom(int a, int b, int c)
	{
		double ran = Math.random();

		// Splits roughly 30%, 30% and 40% across a, b and c.
		if (ran < 0.3)
		{
			play(a);
		}
		else if (ran < 0.6)
		{
			play(b);
		}
		else
		{
			play(c);
		}
	}

}
