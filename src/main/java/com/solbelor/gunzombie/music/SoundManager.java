/*
 * Sound effects built on a single SoundPool. init stores the context, creates the pool, caches the
 * STREAM_MUSIC volume and loads the menu sounds. initOther loads the in-game and gun sounds, so it
 * needs init to have run first. Each effect is keyed by one of the public int constants, which
 * _soundPoolMap maps to a SoundPool sample id. play looks the sample up and plays it at half the
 * cached volume when Profile.isEffectMusicOn is set. Repeats are limited by time windows for block
 * and gun sounds, by a growing counter for the girl-help sound, and by one-shot flags that this
 * class sets but never clears.
 */
package com.solbelor.gunzombie.music;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.profile.Profile;

import java.util.HashMap;

public class SoundManager {
	/**
	 * These constants serve as map keys and are also passed as the priority argument to
	 * SoundPool.load.
	 */
	public static final int BTN_WEAPON = 0;
	public static final int BTN_SHOP = 1;
	public static final int CHOOSE_MISSION = 3;
	public static final int GUN_COOL_DOWN = 4;
	public static final int RADOR = 5;
	public static final int SWITCH_GUN = 7;
	public static final int GUN_UPGRADE = 8;
	public static final int GUN_UNLOCK = 9;

	public static final int BLOCK = 100;
	public static final int ADD_HP = 101;
	public static final int BUY_BULLET = 102;
	public static final int RELOAD = 103;
	public static final int ADD_EXTRA = 104;

	public static final int CLICK = 400;
	public static final int OCCUR_BAT = 401;
	public static final int OCCUR_BOY_ZOMBIE = 403;
	public static final int OCCUR_BOY_ZOMBIE1 = 404;
	public static final int OCCUR_GIRL_ZOMBIE = 405;
	public static final int OCCUR_GIRL_ZOMBIE1 = 406;
	public static final int BOSS_DIE = 409;
	public static final int BOSS_PILLAR_ATTACK = 410;
	public static final int BOSS_WAIT_ATTACK = 411;
	public static final int BOY_ZOMBIE_DEAD_0 = 412;
	public static final int BOY_ZOMBIE_DEAD_1 = 413;
	public static final int BULLET_HIT_SHELD_0 = 414;
	public static final int BULLET_HIT_SHELD_1 = 415;
	public static final int GAME_ALERT_0 = 416;
	public static final int GIRL_ZOMBIE_DEAD_0 = 417;
	public static final int GIRL_ZOMBIE_DEAD_1 = 418;
	public static final int GIVE_UP_MISSION_0 = 419;
	public static final int GIVE_UP_MISSION_1 = 420;
	public static final int MISSION_FAILED_1 = 422;
	public static final int MISSION_SUCCEED_0 = 423;
	public static final int PLAYER_HURT_0 = 425;
	public static final int PLAYER_HURT_1 = 426;
	public static final int THROW_GRENADE_EXPLOSION = 427;
	public static final int BAT_DEAD_0 = 428;

	public static final int HEAD_SHOOT = 431;

	public static final int GIRL_HELP = 433;

	public static final int ZOMBIE_ATTACK_0 = 434;
	public static final int ZOMBIE_ATTACK_1 = 435;
	public static final int ZOMBIE_ATTACK_2 = 436;
	public static int ENEMY_MARINE = 437;

	public static final int DE = 800;
	public static final int UMP = 804;
	public static final int M249 = 803;
	public static final int M4 = 802;
	public static final int ROCKET = 805;
	public static final int AK = 801;
	public static final int RIFLE = 806;

	/**
	 * Minimum gaps in milliseconds: block sounds need more than INTERVAL between them, and gun
	 * sounds need at least GUN_INTERVAL.
	 */
	private static final int INTERVAL = 500;
	private static final int GUN_INTERVAL = 100;

	private static SoundPool _soundPool;
	private static HashMap<Integer, Integer> _soundPoolMap;

	/**
	 * Cached at init and by setVolume. play uses half of this value for both the left and right
	 * channels.
	 */
	private static int _streamVolume;

	private static Context _context;

	/**
	 * Times of the last block and gun sound. init seeds both with the current time, so a block
	 * sound in the first 500 ms after init is skipped.
	 */
	private static long _block_t1;
	private static long _block_gun;

	public static int effectSoundCounter;
	public static int girlHelpInterVal;
	public static int girlHelpCounter;
	public static int zombieAttackCounter;

	public static boolean isPlaySound = false;

	public static final int BASE_INTERVAL = 10;

	public static void init(Context context) {

		try {
			_context = context;
			// initSounds must run before any loadSfx, because loading uses the pool and map it
			// creates.
			initSounds();

			loadSfx(R.raw.btn_weapon, BTN_WEAPON);
			loadSfx(R.raw.btn_shop, BTN_SHOP);
			loadSfx(R.raw.choose_mission, CHOOSE_MISSION);
			loadSfx(R.raw.gun_cool_down, GUN_COOL_DOWN);
			loadSfx(R.raw.rador, RADOR);
			loadSfx(R.raw.gun_upgrade, GUN_UPGRADE);
			loadSfx(R.raw.buy_bullet, BUY_BULLET);
			loadSfx(R.raw.add_extra, ADD_EXTRA);
			loadSfx(R.raw.tab, CLICK);
			loadSfx(R.raw.unlock, GUN_UNLOCK);
		} catch (Exception e) {
			e.printStackTrace();
		}

		_block_t1 = System.currentTimeMillis();
		_block_gun = System.currentTimeMillis();
	}

	/**
	 * Depends on init having created the pool and stored the context. Each load failure is caught
	 * inside loadSfx, so the remaining sounds still load.
	 */
	public static void initOther() {
		loadSfx(R.raw.switch_gun, SWITCH_GUN);
		loadSfx(R.raw.block, BLOCK);
		loadSfx(R.raw.add_hp, ADD_HP);
		loadSfx(R.raw.reload, RELOAD);
		loadSfx(R.raw.occur_bat_0, OCCUR_BAT);
		loadSfx(R.raw.occur_boy_zombie_0, OCCUR_BOY_ZOMBIE);
		loadSfx(R.raw.occur_boy_zombie_1, OCCUR_BOY_ZOMBIE1);
		loadSfx(R.raw.occur_girl_zombie_0, OCCUR_GIRL_ZOMBIE);
		loadSfx(R.raw.occur_girl_zombie_1, OCCUR_GIRL_ZOMBIE1);
		loadSfx(R.raw.boss_die, BOSS_DIE);
		loadSfx(R.raw.boss_pillar_attack, BOSS_PILLAR_ATTACK);
		loadSfx(R.raw.boss_wait_attack, BOSS_WAIT_ATTACK);
		loadSfx(R.raw.boy_zombie_dead_0, BOY_ZOMBIE_DEAD_0);
		loadSfx(R.raw.boy_zombie_dead_1, BOY_ZOMBIE_DEAD_1);
		loadSfx(R.raw.bullet_hit_sheld_0, BULLET_HIT_SHELD_0);
		loadSfx(R.raw.bullet_hit_sheld_1, BULLET_HIT_SHELD_1);
		loadSfx(R.raw.game_alert_0, GAME_ALERT_0);
		loadSfx(R.raw.girl_zombie_dead_0, GIRL_ZOMBIE_DEAD_0);
		loadSfx(R.raw.girl_zombie_dead_1, GIRL_ZOMBIE_DEAD_1);
		loadSfx(R.raw.give_up_mission_1, GIVE_UP_MISSION_1);
		loadSfx(R.raw.mission_failed_1, MISSION_FAILED_1);
		loadSfx(R.raw.mission_succeed_0, MISSION_SUCCEED_0);
		loadSfx(R.raw.player_hurt_0, PLAYER_HURT_0);
		loadSfx(R.raw.player_hurt_1, PLAYER_HURT_1);
		loadSfx(R.raw.throw_grenade_explosion, THROW_GRENADE_EXPLOSION);
		loadSfx(R.raw.bat_dead_0, BAT_DEAD_0);
		loadSfx(R.raw.head_shoot, HEAD_SHOOT);
		loadSfx(R.raw.help, GIRL_HELP);
		loadSfx(R.raw.zombie_attack, ZOMBIE_ATTACK_0);
		loadSfx(R.raw.zombie_attack1, ZOMBIE_ATTACK_1);
		loadSfx(R.raw.zombie_attack2, ZOMBIE_ATTACK_2);

		loadSfx(R.raw.de, DE);
		loadSfx(R.raw.ump, UMP);
		loadSfx(R.raw.m249, M249);
		loadSfx(R.raw.m4, M4);
		loadSfx(R.raw.rocket, ROCKET);
		loadSfx(R.raw.ak, AK);
		loadSfx(R.raw.rifle, RIFLE);
		loadSfx(R.raw.enemy_marine, ENEMY_MARINE);
	}

	/**
	 * Restores the starting girl-help interval of 10 and clears the counter.
	 */
	public static void reset() {
		girlHelpInterVal = BASE_INTERVAL;
		girlHelpCounter = 0;

	}

	/**
	 * Counts calls and plays GIRL_HELP once the counter exceeds the interval, which then grows by
	 * 20. After reset, the sound plays on the 11th call, then after 31 more calls, then after 51
	 * more.
	 */
	public static void updateGirlHelp() {

		girlHelpCounter++;
		if (girlHelpCounter > girlHelpInterVal) {
			play(GIRL_HELP);
			girlHelpInterVal += 20;
			girlHelpCounter = 0;
		}
	}

	private static void initSounds() {
		try {
			// Up to 100 simultaneous streams, played on the music stream type.
			_soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
			_soundPoolMap = new HashMap<Integer, Integer>();
			AudioManager mgr = (AudioManager) _context
					.getSystemService(Context.AUDIO_SERVICE);
			_streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void loadSfx(int raw, int ID) {
		try {
			// Stores the sample id that load returns under the constant. Loading the same constant
			// again replaces the earlier entry.
			_soundPoolMap.put(ID, _soundPool.load(_context, raw, ID));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private static void play(int sound, int uLoop) {
		try {
			float u = 0.5f;
			// A constant that was never loaded gives a null lookup that fails on unboxing. The
			// exception is caught and printed, and nothing plays. The sample plays at priority 1
			// and normal rate, with uLoop 0 meaning it plays once.
			_soundPool.play(_soundPoolMap.get(sound), u * _streamVolume, u
					* _streamVolume, 1, uLoop, 1.0f);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void play(int id) {
		if (Profile.isEffectMusicOn) {
			play(id, 0);
		}
	}

	/**
	 * Each sound is picked with even odds.
	 */
	public static void playRandom(int id1, int id2) {
		if (Math.random() < 0.5) {
			play(id1);
		} else {
			play(id2);
		}
	}

	public static void playRandom(int id1, int id2, int id3) {
		double r = Math.random();

		// Splits the odds into 30% for id1, 30% for id2 and 40% for id3.
		if (r < 0.3) {
			play(id1);
		} else if (r < 0.6) {
			play(id2);
		} else {
			play(id3);
		}
	}

	public static boolean isPlayHeadShoot = false;

	public static void playHeadShoot() {
		// Plays at most once until isPlayHeadShoot is set back to false.
		if (!isPlayHeadShoot) {
			play(HEAD_SHOOT);
			isPlayHeadShoot = true;
		}
	}

	public static int headShootSoundCounter = 0;
	public static boolean isPlayZombieAttack = false;

	public static void playZombieAttack() {
		// Like the head shot sound, plays one random attack sound and then stays silent until the
		// flag is cleared.
		if (!isPlayZombieAttack) {
			playRandom(ZOMBIE_ATTACK_0, ZOMBIE_ATTACK_1, ZOMBIE_ATTACK_2);
			isPlayZombieAttack = true;
		}
	}

	public static void playBlock() {
		long t2 = System.currentTimeMillis();
		// Uses a strict comparison, so a block sound exactly 500 ms after the last one is skipped.
		// For example, sounds at 1000, 1400 and 1501 ms play at 1000 and 1501. The timestamp
		// advances only when a sound plays.
		if (t2 - _block_t1 > INTERVAL) {
			_block_t1 = t2;
			play(BLOCK);
		}
	}

	public static void playGun(int gunId) {
		long t2 = System.currentTimeMillis();
		// A gun sound exactly 100 ms after the last one still plays, since only gaps under
		// GUN_INTERVAL return early.
		if (t2 - _block_gun < GUN_INTERVAL) {
			return;
		}
		// The window restarts before the id lookup, so an id outside 0 to 11 plays nothing yet
		// still blocks the next 100 ms.
		_block_gun = t2;

		// Several gun ids share a sound: 0 and 2 use DE, 1 and 3 use UMP, 5 and 8 use AK, 7 and 9
		// use M249, and 10 and 11 use ROCKET.
		if (gunId == 2 || gunId == 0) {
			play(DE);

		} else if (gunId == 3 || gunId == 1) {
			play(UMP);

		} else if (gunId == 8 || gunId == 5) {
			play(AK);

		} else if (gunId == 4) {
			play(M4);
		} else if (gunId == 7 || gunId == 9) {
			play(M249);

		} else if (gunId == 10 || gunId == 11) {
			play(ROCKET);

		} else if (gunId == 6) {
			play(RIFLE);
		}
	}

	/**
	 * Re-reads the current music stream volume for later plays. It uses the context stored by
	 * init.
	 */
	public static void setVolume() {
		AudioManager mgr = (AudioManager) _context
				.getSystemService(Context.AUDIO_SERVICE);
		_streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

}
