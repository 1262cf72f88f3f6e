/*
 * Loads, indexes and releases the game's textures and sprite frames, and also sets up audio and
 * reads localized hint strings, all through a single lazily created instance. loadAll does the
 * blocking start-up work on the caller's thread. It fills spriteMap and spriteCache with frames
 * read from JSON frame lists and raises LoadingScreen.progress as it goes. Per-level art is
 * wrapped in Effect tasks that the constructor builds once. Callers queue these tasks,
 * startLoadThread runs each task's update on a worker thread, and runFinishedTasks later calls
 * each finished task's draw, which for these tasks calls the matching release method. The worker
 * touches pendingTasks, finishedTasks, spriteCache and textureByName only while holding lock, and
 * frames are looked up by name through the getSprite and getCachedSprite families.
 */
package com.solbelor.gunzombie.texture;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap.Config;

import com.solbelor.gunzombie.LoadingScreen;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.audio.MusicPlayer;
import com.solbelor.gunzombie.audio.SoundPlayer;
import com.solbelor.gunzombie.state.GameState;
import com.solbelor.gunzombie.model.Assert;
import com.solbelor.gunzombie.model.Logger;
import com.solbelor.gunzombie.weapon.WeaponUpgrade;

import app.graphics.texture.Frame;
import app.graphics.texture.Texture;
import app.graphics.texture.Texture.Options;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONException;
import org.json.JSONObject;

public class TextureManager {

	/**
	 * The one shared instance, created on the first getInstance call; the constructor is private,
	 * so that call is the only way to create it.
	 */
	private static TextureManager instance;

	/**
	 * Set to true by the loader thread, while it holds lock, when it finds pendingTasks empty;
	 * startLoadThread resets it to false. Reading it under the same lock reliably sees the
	 * worker's write.
	 */
	public boolean threadDone = false;

	/**
	 * Monitor shared with the loader thread; every access the worker makes to pendingTasks,
	 * finishedTasks, spriteCache and textureByName happens inside synchronized(lock).
	 */
	public Object lock = new Object();

	/**
	 * Synchronizing on the class object makes the null check and the construction one atomic step,
	 * so two threads calling this at once get the same instance and initTasks runs once.
	 */
	public static TextureManager getInstance() {
		synchronized (TextureManager.class) {
			if (null == instance) {
				instance = new TextureManager();
			}
			return instance;
		}
	}

	/**
	 * Frames added by loadTexture (on the worker thread) and by loadGameMenu, loadOverMenu and
	 * loadLuckyWheel; read through the getCached methods, which take lock for each lookup.
	 */
	public HashMap<String, Frame> spriteCache = new HashMap<String, Frame>();
	/**
	 * Maps the name passed as the fourth argument of loadTexture, and some menu names, to the
	 * loaded Texture, so releaseTexture can later find the texture by that same name.
	 */
	public HashMap<String, Texture> textureByName = new HashMap<String, Texture>();
	/**
	 * Set by loadAll; every loader except loadLoadingScreen reads it, so loadAll must have run
	 * before any of them.
	 */
	public Context context;
	/**
	 * Taken from context in loadAll and used by the synchronous menu loaders; null until then.
	 */
	public Resources resources;

	// Menu
	public Texture menuTexture;
	public Texture menuElementTexture;
	public Texture menuTopTexture;
	public Texture beeAdTexture;
	/**
	 * Frames from the synchronous UI loaders, read by getSprite, getSprites and getSpriteSeries
	 * without locking. A frame name that a later putAll repeats replaces the earlier frame.
	 */
	public HashMap<String, Frame> spriteMap = new HashMap<String, Frame>();

	// ___________________________LoadingScreen_______________________________//
	public Texture loadTexture;
	public Texture loadElementTexture;

	// ___________________________OverMenu___________________________//
	public Texture overmenuBgTexture;
	public Texture overmenuElementTexture;
	public Texture overmenuWordTexture;
	/**
	 * Filled by loadOverMenu and then copied into spriteCache.
	 */
	public HashMap<String, Frame> overmenuSprites;
	// ____________________________________________________________//

	// ----------------------GameMenu----------------------//
	public Texture gameMenuTexture;
	public Texture gameMenuWordTexture;
	public Texture bulletTexture;
	public HashMap<String, Frame> gameMenuSprites;
	// -----------------------------------------------------//

	// ______________________WeaponUi_______________________________//
	public Texture weaponStoreBgTexture;
	public Texture weaponUiTexture;
	public Texture weaponTextTexture;
	// ____________________________________________________________//

	// _______________________DailyRewardsMenu________________________//
	public Texture dailyRewardsMenuTexture;
	public Texture dailyRewardsMenuWordTexture;
	public HashMap<String, Frame> dailyRewardsSprites;
	// _____________________________________________________________//

	// ____________________LevelMenu________________________________//
	public Texture freeGoldAnimationTexture;
	public Texture missionInfoTexture;
	// _______________________________________________________________//

	// _______________________GunTexture__________________________________//

	/**
	 * set gun view
	 */
	public Texture guns2Texture;
	public Texture accessory3Texture;
	public Texture accessory2Texture;
	public Texture gunsTexture;
	public Texture accessory1Texture;

	// _________________________________________________________________//

	// ___________________shopMenuElementTexture______________________

	public HashMap<String, Frame> shopSprites;
	public Texture shopMenuElementTexture;
	public Texture shopMenuWordTexture;

	public Texture shopPopmenuElementTexture;

	// _________________________________________________________________

	// ________________________AchieveMenuElements_______________________//
	public Texture achieveMenuElementTexture;
	public Texture achieveMenuElement1Texture;
	public Texture achieveMenuWordTexture;
	public Texture achieveMenuWord1Texture;

	public HashMap<String, Frame> achieveSprites;
	// _________________________________________________________________//

	// ________________________StartMenuElements_______________________//
	public Texture startMenuElement1Texture;
	public Texture startMenuWordTexture;
	// _________________________________________________________________//

	// _______________________LuckWheelMenuElements___________________________//
	public Texture luckyWheelBgTexture;
	public Texture luckyWheelElementTexture;
	public HashMap<String, Frame> luckyWheelSprites;
	// ____________________________________________________________//

	// ____________________LevelUnLockMenuEleemnts__________________//
	public Texture levelUnlockMenuBgTexture;
	public Texture levelUnlockMenuTexture;
	public HashMap<String, Frame> levelUnlockSprites;
	// _______________________________________________________________//

	// ____________________________recommend___________________________________//
	public Texture recommendTexture;
	public Texture recommendTextTexture;

	// _______________________________________________________________________________//

	// tutorial
	public Texture tutorialTexture;
	public Texture tutorial1Texture;

	/**
	 * Used as a set of atlas file names already handed to loadAtlas; the stored value is always 1.
	 */
	public HashMap<String, Integer> loadCounts = new HashMap<String, Integer>();
	/**
	 * Tasks waiting for the loader thread. The worker always takes index 0, so tasks run in the
	 * order they were enqueued.
	 */
	public ArrayList<Effect> pendingTasks = new ArrayList<Effect>();
	/**
	 * Tasks whose update has finished on the worker. runFinishedTasks empties it after calling
	 * their draw methods, and startLoadThread empties it when a new run starts.
	 */
	public ArrayList<Effect> finishedTasks = new ArrayList<Effect>();
	/**
	 * Frames parsed by loadAtlas, keyed by each frame's JSON key; a key that appears again in a
	 * later atlas overwrites the earlier frame.
	 */
	public HashMap<String, SpriteFrame> atlasFrames = new HashMap<String, SpriteFrame>();

	/**
	 * Field initializers have already run at this point, so initTasks can fill the task fields;
	 * those task objects stay fixed for the life of the instance.
	 */
	private TextureManager() {
		initTasks();
	}

	/**
	 * Clearing finishedTasks here drops any draw calls that runFinishedTasks has not yet run. Each
	 * call starts a new thread, which drains pendingTasks and then exits.
	 */
	public void startLoadThread() {
		finishedTasks.clear();
		threadDone = false;
		final Runnable loader = new Runnable() {
			public void run() {
				Effect task;
				// Only the peek and the move between lists happen under lock. update runs
				// unlocked, so other threads can keep enqueueing and calling runFinishedTasks
				// while textures decode.
				while (true) {
					synchronized (lock) {
						if (pendingTasks.size() > 0) {
							// The task stays in pendingTasks while it runs, so enqueueGunTask's
							// contains check rejects a second copy of it until it has finished.
							task = pendingTasks.get(0);
						} else {
							// Set in the same locked block that sees the empty queue, so a task
							// enqueued after this point is not run by this thread; another
							// startLoadThread call is needed for it.
							threadDone = true;
							break;
						}
					}
					// A runtime exception thrown from update ends this run method, which leaves
					// the task in pendingTasks and threadDone false.
					task.update();
					synchronized (lock) {
						// remove(Object) matches by equals, which for these anonymous Effects is
						// identity, so it removes exactly the task that just ran.
						pendingTasks.remove(task);
						finishedTasks.add(task);
					}
				}
			}
		};
		new Thread(loader).start();
	}

	/**
	 * Call this from the thread that should run the tasks' draw methods. lock is held for the
	 * whole loop, so the worker waits here before it can move its next finished task across.
	 */
	public void runFinishedTasks() {
		synchronized (lock) {
			int count = finishedTasks.size();
			for (int i = 0; i < count; i++) {
				finishedTasks.get(i).draw();
			}
			// Cleared after the loop, so each finished task's draw runs once per completed load.
			finishedTasks.clear();
		}
	}

	// has tutorial !!!
	private void loadUserInterface() {
		// Each step is timed with currentTimeMillis and logged under the "load" tag.
		// loadAchieveMenuElement creates achieveSprites here, and loadAchieveTextures depends on
		// it existing later.
		long begin = System.currentTimeMillis();
		loadMenu();
		Logger.log("load", "UI: Menu : " + (System.currentTimeMillis() - begin));

		// Together with loadGunSprites, this method adds 15 + 22 + 10 + 8 = 55 to
		// LoadingScreen.progress.
		LoadingScreen.progress += 15;
		begin = System.currentTimeMillis();
		loadGunSprites();
		Logger.log("load", "UI: Guns : " + (System.currentTimeMillis() - begin));

		// achieve menu
		begin = System.currentTimeMillis();
		loadAchieveMenuElement();
		Logger.log("load", "UI: AchieveMenuPublic : " + (System.currentTimeMillis() - begin));
		LoadingScreen.progress += 8;

		begin = System.currentTimeMillis();
		loadFreeGold();
		Logger.log("load", "UI: FreeGoldAnimation : " + (System.currentTimeMillis() - begin));

		// level menu
		begin = System.currentTimeMillis();
		loadMissionInfo();
		Logger.log("load", "UI: MissionInfo : " + (System.currentTimeMillis() - begin));

		begin = System.currentTimeMillis();
		loadTutorial();
		Logger.log("load", "UI: Tutorial : " + (System.currentTimeMillis() - begin));
	}

	/**
	 * Loads five sheets, each followed by its JSON frame list. All frames go into spriteMap, so a
	 * frame name repeated across sheets keeps the frame from the sheet loaded later.
	 */
	private void loadGunSprites() {
		// sprite is here
		accessory1Texture = app.graphics.texture.TextureManager.get().load(resources, R.drawable.accessory1);
		HashMap<String, Frame> fs = app.graphics.texture.TextureManager.get().loadFrames(context, "accessory1.json", accessory1Texture);
		spriteMap.putAll(fs);

		accessory2Texture = app.graphics.texture.TextureManager.get().load(resources, R.drawable.accessory2);
		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "accessory2.json", accessory2Texture);
		spriteMap.putAll(fs);

		accessory3Texture = app.graphics.texture.TextureManager.get().load(resources, R.drawable.accessory3);
		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "accessory3.json", accessory3Texture);
		spriteMap.putAll(fs);

		LoadingScreen.progress += 22;

		gunsTexture = app.graphics.texture.TextureManager.get().load(resources, R.drawable.guns);
		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "guns.json", gunsTexture);
		spriteMap.putAll(fs);

		guns2Texture = app.graphics.texture.TextureManager.get().load(resources, R.drawable.guns2);
		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "guns2.json", guns2Texture);
		spriteMap.putAll(fs);

		LoadingScreen.progress += 10;
	}

	/**
	 * Builds one Effect per loadable group. Each update calls a load method that goes through
	 * loadTexture, and each draw calls the release method for the same names, so every task pairs
	 * a load with its release.
	 */
	private void initTasks() {

		// Enemy texture
		enemy1Task = new Effect() {
			// Runs on the loader thread started by startLoadThread.
			public void update() {
				loadEnemy1();
			}

			// Runs on whichever thread calls runFinishedTasks.
			public void draw() {
				releaseEnemy1();
			}
		};

		enemy2Task = new Effect() {
			@Override
			public void update() {
				loadEnemy2();
			}

			@Override
			public void draw() {
				releaseEnemy2();
			}
		};

		bricksTask = new Effect() {
			@Override
			public void update() {
				loadBricks();
			}

			@Override
			public void draw() {
				releaseBricks();
			}
		};

		grenadesTask = new Effect() {
			@Override
			public void update() {
				loadEnemyGrenade();
			}

			@Override
			public void draw() {
				releaseGrenades();
			}
		};

		bloodTask = new Effect() {
			@Override
			public void update() {
				loadBlood();
			}

			@Override
			public void draw() {
				releaseBlood();
			}
		};

		// boss
		bossTask = new Effect() {
			@Override
			public void update() {
				loadBoss1();
			}

			@Override
			public void draw() {
				releaseBoss1();
			}

		};

		batTask = new Effect() {
			@Override
			public void update() {
				loadBat();
			}

			@Override
			public void draw() {
				releaseBat();
			}
		};

		// enemy3
		enemy3Task = new Effect() {
			@Override
			public void update() {
				loadEnemy3();
			}

			@Override
			public void draw() {
				releaseEnemy3();
			}
		};

		// enemy5
		enemy5Task = new Effect() {
			@Override
			public void update() {
				loadEnemy5();
			}

			@Override
			public void draw() {
				releaseEnemy5();
			}
		};

		// enemy6
		enemy6Task = new Effect() {
			@Override
			public void update() {
				loadEnemy6();
			}

			@Override
			public void draw() {
				releaseEnemy6();
			}
		};

		// enemy7
		enemy7Task = new Effect() {
			@Override
			public void update() {
				loadEnemy7();
			}

			@Override
			public void draw() {
				releaseEnemy7();
			}
		};

		// enemy8
		enemy8Task = new Effect() {
			@Override
			public void update() {
				loadEnemy8();
			}

			@Override
			public void draw() {
				releaseEnemy8();
			}
		};

		// background
		infactoryBgTask = new Effect() {
			@Override
			public void update() {
				loadInfactoryBg();
			}

			@Override
			public void draw() {
				releaseInfactoryBg();
			}
		};

		outfactoryBgTask = new Effect() {
			@Override
			public void update() {
				loadOutfactoryBg();
			}

			@Override
			public void draw() {
				releaseOutfactoryBg();
			}
		};

		outmineBgTask = new Effect() {
			@Override
			public void update() {
				loadOutmineBg();
			}

			@Override
			public void draw() {
				releaseOutmineBg();
			}
		};

		roadBgTask = new Effect() {
			@Override
			public void update() {
				loadRoadBg();
			}

			@Override
			public void draw() {
				releaseRoadBg();
			}
		};

		// cloud
		cloudTask = new Effect() {
			@Override
			public void update() {
				loadCloud();
			}

			@Override
			public void draw() {
				releaseCloud();
			}
		};

		// grenade normal effect
		grenadeNormalTask = new Effect() {
			@Override
			public void update() {
				loadGrenadeNormal();
			}

			@Override
			public void draw() {
				releaseGrenadeNormal();
			}
		};

		// grenade aire effect
		grenadeAireTask = new Effect() {
			@Override
			public void update() {
				loadGrenadeAire();
			}

			@Override
			public void draw() {
				releaseGrenadeAire();
			}
		};

		// normal hit
		normalHitTask = new Effect() {
			@Override
			public void update() {
				loadNormalHit();
			}

			@Override
			public void draw() {
				releaseNormalHit();
			}
		};

		// grenade screen
		grenadeScreenTask = new Effect() {
			@Override
			public void update() {
				loadGrenadeScreen();
			}

			@Override
			public void draw() {
				releaseGrenadeScreen();
			}
		};

		// ______________________________GUNS_SHOOT_______________________________
		// ak
		akTask = new Effect() {
			@Override
			public void update() {
				loadAkEffect();
			}

			@Override
			public void draw() {
				releaseAk();
			}

		};

		// aug
		augTask = new Effect() {
			@Override
			public void update() {
				loadAugEffect();
			}

			@Override
			public void draw() {
				releaseAug();
			}
		};

		// kam40
		kam40Task = new Effect() {
			@Override
			public void update() {
				loadGunKam40Effect();
			}

			@Override
			public void draw() {
				releaseShootActionKam40();
			}
		};

		// de
		deTask = new Effect() {
			@Override
			public void update() {
				loadDeEffect();
			}

			@Override
			public void draw() {
				releaseShootActionDe();
			}
		};

		// m4
		m4Task = new Effect() {
			@Override
			public void update() {
				loadGunM4Effect();
			}

			@Override
			public void draw() {
				releaseShootActionM4();
			}
		};

		// m16
		m16Task = new Effect() {
			@Override
			public void update() {
				loadGunM16Effect();
			}

			@Override
			public void draw() {
				releaseShootActionM16();
			}
		};

		// m32
		m32Task = new Effect() {
			@Override
			public void update() {
				loadGunM32Effect();
			}

			@Override
			public void draw() {
				releaseShootActionM32();
			}
		};

		// m92f
		m92fTask = new Effect() {
			@Override
			public void update() {
				loadGunM92fEffect();
			}

			@Override
			public void draw() {
				releaseShootActionM92f();
			}
		};

		// m249
		m249Task = new Effect() {

			@Override
			public void update() {
				loadGunM249Effect();
			}

			@Override
			public void draw() {
				releaseShootActionM249();
			}
		};

		// mp5
		mp5Task = new Effect() {
			@Override
			public void update() {
				loadGunMp5Effect();
			}

			@Override
			public void draw() {
				releaseShootActionMp5();
			}
		};

		// rifle
		rifleTask = new Effect() {
			@Override
			public void update() {
				loadGunRifleEffect();
			}

			@Override
			public void draw() {
				releaseShootActionRifle();
			}
		};

		// ump
		umpTask = new Effect() {
			@Override
			public void update() {
				loadGunUmpEffect();
			}

			@Override
			public void draw() {
				releaseShootActionUmp();
			}

		};

		// gun fire (created but not kept)
		new Effect() {
			@Override
			public void update() {
				loadGunFireEffect();
			}

			@Override
			public void draw() {
				releaseGunFire();
			}

		};

		// ___________________EFFECT___________________________________//

		// zombie attack blood
		attackBloodTask = new Effect() {
			@Override
			public void update() {
				loadAttackBlood();
			}

			@Override
			public void draw() {
				releaseZombieAttackBlood();
			}
		};

		// boss grenade boom
		bossGrenadeBoomTask = new Effect() {
			@Override
			public void update() {
				loadBossGrenadeBoom();
			}

			@Override
			public void draw() {
				releaseBossGrenadeBoom();
			}
		};

		// success failed
		successFailTask = new Effect() {
			@Override
			public void update() {
				loadSuccessFail();
			}

			@Override
			public void draw() {
				releaseSuccessFail();
			}
		};

		botTask = new Effect() {
			@Override
			public void update() {
				loadBot();
			}

			@Override
			public void draw() {
				releaseBotAdd();
			}
		};

		botFireTask = new Effect() {
			@Override
			public void update() {
				loadBotFire();
			}

			@Override
			public void draw() {
				releaseBotFire();
			}
		};
	}

	// background

	public Effect cloudTask;

	public Effect infactoryBgTask;

	public Effect outfactoryBgTask;

	public Effect outmineBgTask;

	public Effect roadBgTask;

	public Effect grenadeNormalTask;

	public Effect grenadeAireTask;

	public Effect normalHitTask;

	public Effect grenadeScreenTask;

	// GUNS EFFECT

	public Effect akTask;

	public Effect augTask;

	public Effect kam40Task;

	public Effect deTask;

	public Effect m4Task;

	public Effect m16Task;

	public Effect m32Task;

	public Effect m92fTask;

	public Effect m249Task;

	public Effect mp5Task;

	public Effect rifleTask;

	public Effect umpTask;

	public Effect attackBloodTask;

	public Effect bossGrenadeBoomTask;

	public Effect successFailTask;

	public Effect botTask;

	public Effect botFireTask;

	// Enemy

	public Effect enemy1Task;

	public Effect enemy2Task;

	public Effect bricksTask;

	public Effect grenadesTask;

	public Effect bloodTask;

	public Effect bossTask;

	public Effect batTask;

	public Effect enemy3Task;

	// enemy5
	public Effect enemy5Task;

	// enemy6
	public Effect enemy6Task;

	// enemy7
	public Effect enemy7Task;

	// enemy8
	public Effect enemy8Task;

	/**
	 * Maps a background index to its task and queues it; values other than 0 to 3 queue nothing.
	 * For example, 2 queues outmineBgTask, which loads outminebg_1 and outminebg_2.
	 */
	public void queueBackgroundTask(int backgroundType) {
		switch (backgroundType) {
		case 0:
			enqueueGunTask(infactoryBgTask);
			break;
		case 1:
			enqueueGunTask(outfactoryBgTask);
			break;
		case 2:
			enqueueGunTask(outmineBgTask);
			break;
		case 3:
			enqueueGunTask(roadBgTask);
			break;
		default:
			break;
		}
	}

	/**
	 * Maps an enemy index to its task. Only 0, 1, 2, 3, 4, 6 and 7 have cases, so 5 and any other
	 * value fall to default and queue nothing. enemy5Task, enemy8Task and the bricks, grenades and
	 * blood tasks are not reached from here and have to be queued with enqueueGunTask directly.
	 */
	public void queueEnemyTask(int enemyType) {
		switch (enemyType) {
		case 0:
			enqueueGunTask(enemy1Task);
			break;
		case 1:
			enqueueGunTask(enemy2Task);
			break;
		case 2:
			enqueueGunTask(bossTask);
			break;
		case 3:
			enqueueGunTask(batTask);
			break;
		case 4:
			enqueueGunTask(enemy3Task);
			break;
		case 6:
			enqueueGunTask(enemy6Task);
			break;
		case 7:
			enqueueGunTask(enemy7Task);
			break;
		default:
			break;
		}
	}

	/**
	 * Used for every kind of task, not only guns. A duplicate is dropped while the same task is
	 * still pending, but a task that has already run can be queued again and will load again.
	 */
	public void enqueueGunTask(Effect task) {
		synchronized (lock) {
			// contains compares with equals, which is identity for these task objects, so only the
			// same task instance counts as a duplicate.
			if (!pendingTasks.contains(task))
				pendingTasks.add(task);
		}
	}

	/**
	 * Logs the weapon name and returns that weapon's task without queueing it; for example, type 4
	 * returns m4Task. Any type outside 0 to 11 triggers Assert.fail and, if that call returns,
	 * falls back to akTask.
	 */
	public Effect getGunTask(int gunType) {
		switch (gunType) {
		case 0:
			Logger.log("M92F");
			return m92fTask;
		case 1:
			Logger.log("MP5");
			return mp5Task;
		case 2:
			Logger.log("DE");
			return deTask;
		case 3:
			Logger.log("UMP");
			return umpTask;
		case 4:
			Logger.log("M4");
			return m4Task;
		case 5:
			Logger.log("M16");
			return m16Task;
		case 6:
			Logger.log("RIFLE");
			return rifleTask;
		case 7:
			Logger.log("M249");
			return m249Task;
		case 8:
			Logger.log("AK47");
			return akTask;
		case 9:
			Logger.log("AUG");
			return augTask;
		case 10:
			Logger.log("KAM40");
			return kam40Task;
		case 11:
			Logger.log("M32");
			return m32Task;

		default:
			Logger.log("");
			Assert.fail();
			return akTask;
		}
	}

	public void enqueueWeapon(WeaponUpgrade weapon) {
		// Queues the shoot-action sheet for the weapon's type; enqueueGunTask ignores a repeat
		// request while one is still pending.
		enqueueGunTask(getGunTask(weapon.type));
	}

	/**
	 * Looks only in spriteMap, never in spriteCache. A miss is reported through Assert.fail with
	 * the name, and null is returned if that call comes back.
	 */
	public Frame getSprite(String name) {
		Frame ret = spriteMap.get(name);
		if (ret == null) {
			Assert.fail(name);
		}
		return ret;
	}

	/**
	 * Only the map read is locked, so this can be called while the worker is adding frames. Frames
	 * from a task that is still running are not there yet and count as a miss.
	 */
	public Frame getCachedSprite(String name) {
		Frame ret;
		synchronized (lock) {
			ret = spriteCache.get(name);
		}
		if (ret == null) {
			Assert.fail(name);
		}
		return ret;
	}

	/**
	 * Returns one frame per name, in argument order. A name with no frame leaves its slot null
	 * after Assert.fail is called. A null or empty name list returns null.
	 */
	public Frame[] getSprites(String... names) {
		Frame[] ret = null;

		if (names != null && names.length > 0) {
			ret = new Frame[names.length];

			for (int i = 0; i < names.length; i++) {
				if (this.spriteMap.get(names[i]) != null) {
					ret[i] = this.spriteMap.get(names[i]);
				} else {
					Assert.fail(names[i]);
				}
			}
		} else {
			Assert.fail();
		}

		return ret;
	}

	/**
	 * Same contract as getSprites but reads spriteCache, taking lock separately for each lookup
	 * rather than once for the whole array.
	 */
	public Frame[] getCachedSprites(String... names) {
		Frame[] ret = null;

		if (names != null && names.length > 0) {
			ret = new Frame[names.length];

			for (int i = 0; i < names.length; i++) {
				Frame cached;
				synchronized (lock) {
					cached = this.spriteCache.get(names[i]);
				}
				if (cached != null) {
					ret[i] = cached;
				} else {
					Assert.fail(names[i]);
				}
			}
		} else {
			Assert.fail();
		}

		return ret;
	}

	/**
	 * Builds the names prefix_0 to prefix_(count-1). For prefix "fire" and count 3 it reads
	 * fire_0, fire_1 and fire_2 into slots 0 to 2. A null prefix or a count of zero or less
	 * returns null, and a missing frame leaves its slot null.
	 */
	public Frame[] getSpriteSeries(String prefix, int count) {
		Frame[] ret = null;

		if (prefix != null && count > 0) {
			String name;
			Frame sprite = null;
			ret = new Frame[count];

			for (int i = 0; i < count; i++) {
				name = prefix + "_" + i;
				sprite = spriteMap.get(name);

				if (sprite != null) {
					ret[i] = sprite;
				} else {
					// Unlike getCachedSpriteSeries, the name that was not found is not passed to
					// Assert.fail here.
					Assert.fail();
				}
			}
		} else {
			Assert.fail();
		}

		return ret;
	}

	/**
	 * Uses the same naming rule as getSpriteSeries, reading each frame from spriteCache under
	 * lock.
	 */
	public Frame[] getCachedSpriteSeries(String prefix, int count) {
		Frame[] ret = null;

		if (prefix != null && count > 0) {
			String name;
			Frame sprite = null;
			ret = new Frame[count];

			for (int i = 0; i < count; i++) {
				name = prefix + "_" + i;
				synchronized (lock) {
					sprite = spriteCache.get(name);
				}

				if (sprite != null) {
					ret[i] = sprite;
				} else {
					Assert.fail(prefix + "_" + i);
				}
			}
		} else {
			Assert.fail();
		}

		return ret;
	}

	/**
	 * Blocking start-up load that runs on the caller's thread. context and resources are assigned
	 * first because every later step reads them. Progress rises by 5 + 10 + 15 here, by 55 inside
	 * loadUserInterface and by 10 before loadStrings, for 95 in total.
	 */
	public void loadAll(Context context) {
		long begin = System.currentTimeMillis();
		long total = begin;

		this.context = context;
		this.resources = context.getResources();

		long tmp = System.currentTimeMillis();
		// Sound and music are initialized here as well, and timed like the texture steps.
		SoundPlayer.init(context);
		SoundPlayer.loadAll();
		Logger.log("load", "Sound : " + (System.currentTimeMillis() - tmp));

		tmp = System.currentTimeMillis();
		MusicPlayer.prepare(context);
		Logger.log("load", "Music : " + (System.currentTimeMillis() - tmp));

		LoadingScreen.progress += 5;
		tmp = System.currentTimeMillis();
		loadOverMenu();
		Logger.log("load", "OverMenu : " + (System.currentTimeMillis() - tmp));

		LoadingScreen.progress += 10;
		tmp = System.currentTimeMillis();
		loadGameMenu();
		Logger.log("load", "GameMenu : " + (System.currentTimeMillis() - tmp));

		LoadingScreen.progress += 15;
		tmp = System.currentTimeMillis();
		loadUserInterface();
		Logger.log("load", "UI : " + (System.currentTimeMillis() - tmp));

		tmp = System.currentTimeMillis();
		// Loads the gun fire sheet directly rather than through a task, so its frames are in
		// spriteCache under SHOOT_GUN_FIRE from start-up.
		loadGunFireEffect();
		Logger.log("load", "GunFire : " + (System.currentTimeMillis() - tmp));

		LoadingScreen.progress += 10;
		tmp = System.currentTimeMillis();
		loadStrings();
		Logger.log("load", "String : " + (System.currentTimeMillis() - tmp));

		loadCristBonus();
		// The total covers everything up to this point, including loadCristBonus, but not
		// preloadEffects, which runs after it.
		Logger.log("load", "Total : " + (System.currentTimeMillis() - total));
		// Parses the hit-effect and box atlases into atlasFrames, using the context stored above.
		preloadEffects();
	}

	/**
	 * Shared path for the task loaders. It loads the image with the given options and reads the
	 * frame list from the imageName asset. Then, under lock, it adds the frames to spriteCache and
	 * records the texture in textureByName under name. Decoding happens outside the lock, so
	 * lookups are not blocked while it runs.
	 */
	public void loadTexture(Options options, int imageId, String imageName,
			String name) {
		// Uses the stored context, so loadAll, or anything else that sets context, must run before
		// any task executes.
		Resources res = context.getResources();
		Texture texture = app.graphics.texture.TextureManager.get().load(res, imageId, options);
		HashMap<String, Frame> fs = app.graphics.texture.TextureManager.get().loadFrames(context,
				imageName, texture);
		synchronized (lock) {
			spriteCache.putAll(fs);
			// A second load under the same name replaces the map entry, and the older texture can
			// no longer be reached through textureByName.
			textureByName.put(name, texture);
		}
	}

	/**
	 * The name must match the fourth argument given to loadTexture, not the image or JSON name.
	 * For instance, outminebg_1 is stored under that name although its file is outminbg_1. After
	 * release the texture stays in textureByName and its frames stay in spriteCache. An unknown
	 * name passes null to release.
	 */
	public void releaseTexture(String textureName) {
		Texture texture;
		synchronized (lock) {
			texture = textureByName.get(textureName);
		}
		// The release call itself runs outside lock.
		app.graphics.texture.TextureManager.get().release(texture);
	}

	// cloud with background
	public void loadCloud() {
		// Backgrounds and the cloud use ARGB_8888, while the enemy and bot sheets further down use
		// ARGB_4444.
		Options options = new Options();
		options.config = Config.ARGB_8888;
		loadTexture(options, R.drawable.cloud, "cloud.json", "cloud");
	}

	public void releaseCloud() {
		releaseTexture("cloud");
	}

	/**
	 * One Options object is used for both halves of the background.
	 */
	public void loadInfactoryBg() {
		Options options = new Options();
		options.config = Config.ARGB_8888;
		loadTexture(options, R.drawable.infacotrybg_1, "infacotrybg_1.json",
				"infacotrybg_1");
		loadTexture(options, R.drawable.infactorybg_2, "infactorybg_2.json",
				"infactorybg_2");
	}

	public void releaseInfactoryBg() {
		releaseTexture("infacotrybg_1");
		releaseTexture("infactorybg_2");
	}

	public void loadOutfactoryBg() {
		Options options = new Options();
		options.config = Config.ARGB_8888;
		loadTexture(options, R.drawable.outfactorybg_1, "outfactorybg_1.json",
				"outfactorybg_1");
		loadTexture(options, R.drawable.outfactorybg_2, "outfactorybg_2.json",
				"outfactorybg_2");
	}

	public void releaseOutfactoryBg() {
		releaseTexture("outfactorybg_1");
		releaseTexture("outfactorybg_2");
	}

	public void loadOutmineBg() {
		Options options = new Options();
		options.config = Config.ARGB_8888;
		loadTexture(options, R.drawable.outminbg_1, "outminbg_1.json",
				"outminebg_1");
		loadTexture(options, R.drawable.outminbg_2, "outminbg_2.json",
				"outminebg_2");
	}

	public void releaseOutmineBg() {
		releaseTexture("outminebg_1");
		releaseTexture("outminebg_2");
	}

	public void loadRoadBg() {
		Options options = new Options();
		options.config = Config.ARGB_8888;
		loadTexture(options, R.drawable.roadbg_1, "roadbg_1.json", "roadbg_1");
		loadTexture(options, R.drawable.roadbg_2, "roadbg_2.json", "roadbg_2");
	}

	public void releaseRoadBg() {
		releaseTexture("roadbg_1");
		releaseTexture("roadbg_2");
	}

	// menu&element
	public void loadMenu() {
		// Each of the four sheets is loaded and its frame list merged into spriteMap; this is the
		// first step inside loadUserInterface.
		menuTexture = app.graphics.texture.TextureManager.get().load(resources, R.drawable.menu);
		HashMap<String, Frame> fs = app.graphics.texture.TextureManager.get().loadFrames(context,
				"menu.json", menuTexture);
		spriteMap.putAll(fs);

		menuElementTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.menu_element);
		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "menu_element.json",
				menuElementTexture);
		spriteMap.putAll(fs);

		menuTopTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.menu_top);
		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "menu_top.json",
				menuTopTexture);
		spriteMap.putAll(fs);

		beeAdTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.bee_ad_pc);
		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "bee_ad_pc.json",
				beeAdTexture);
		spriteMap.putAll(fs);

	}

	// zombie attack
	public void loadAttackBlood() {
		// Passing null options leaves the bitmap config to the texture library's load method.
		loadTexture(null, R.drawable.attack_blood, "attack_blood.json",
				"ZOMBIE_ATTCK_BLOOD");
	}

	public void releaseZombieAttackBlood() {
		releaseTexture("ZOMBIE_ATTCK_BLOOD");
	}

	// boss grenade boom
	public void loadBossGrenadeBoom() {
		loadTexture(null, R.drawable.boss_grenade_boom0,
				"boss_grenade_boom0.json", "BOSS_GRENADE_BOOM0");
	}

	public void releaseBossGrenadeBoom() {
		releaseTexture("BOSS_GRENADE_BOOM0");
	}

	// success_fail

	public void loadSuccessFail() {
		loadTexture(null, R.drawable.success_fail, "success_fail.json",
				"SUCCESS_FAIL");
	}

	public void releaseSuccessFail() {
		releaseTexture("SUCCESS_FAIL");
	}

	// grenade_normal
	public void loadGrenadeNormal() {
		loadTexture(null, R.drawable.grenadehitnormaleffect_0,
				"grenadehitnormaleffect_0.json", "GRENADEHITNORMALEFFECT_0");
	}

	public void releaseGrenadeNormal() {
		releaseTexture("GRENADEHITNORMALEFFECT_0");
	}

	// grenadeAire
	public void loadGrenadeAire() {
		loadTexture(null, R.drawable.grenadehitaireffect_0,
				"grenadehitaireffect_0.json", "GRENADEHITAIREFFECT_0");
	}

	public void releaseGrenadeAire() {
		releaseTexture("GRENADEHITAIREFFECT_0");
	}

	// normal hit
	public void loadNormalHit() {
		loadTexture(null, R.drawable.normalhiteffect_0, "normalhiteffect_0.json",
				"NORMAL_HIT_EFFECT_0");
	}

	public void releaseNormalHit() {
		releaseTexture("NORMAL_HIT_EFFECT_0");
	}

	// grende_screen

	public void loadGrenadeScreen() {
		loadTexture(null, R.drawable.grenade_screen0, "grenade_screen0.json",
				"grenade_screen0");
	}

	public void releaseGrenadeScreen() {
		releaseTexture("grenade_screen0");
	}

	// bot
	public void loadBot() {
		// Run by botTask; its frames land in spriteCache and are released under the name BOT_ADD.
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.bot, "bot.json", "BOT_ADD");
	}

	public void releaseBotAdd() {
		releaseTexture("BOT_ADD");
	}

	// bot_fire
	public void loadBotFire() {
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.bot_fire, "bot_fire.json", "BOT_FIRE");
	}

	public void releaseBotFire() {
		releaseTexture("BOT_FIRE");
	}

	// crist bonus
	public void loadCristBonus() {
		loadTexture(null, R.drawable.crist_bonus, "crist_bonus.json",
				"CRIST_BONUS");
	}

	/**
	 * Loads both textures before reading either frame list; the frames go to spriteMap, and
	 * releaseRecommend frees the textures.
	 */
	public void loadRecommend() {
		recommendTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.recommend);

		recommendTextTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.recommend_text);

		HashMap<String, Frame> fs = app.graphics.texture.TextureManager.get().loadFrames(context,
				"recommend.json", recommendTexture);
		spriteMap.putAll(fs);

		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "recommend_text.json",
				recommendTextTexture);
		spriteMap.putAll(fs);

	}

	/**
	 * Releases both textures and clears the fields; the frames stay in spriteMap.
	 */
	public void releaseRecommend() {
		app.graphics.texture.TextureManager.get().release(recommendTexture);
		app.graphics.texture.TextureManager.get().release(recommendTextTexture);
		recommendTexture = null;
		recommendTextTexture = null;

	}

	// game menu

	public void loadGameMenu() {
		// The sprite map is created on first use and reused afterwards, so repeated calls merge
		// into it. Its frames are copied into spriteCache for getCachedSprite, and two of the
		// three textures are registered by name; bullet is not.
		if (gameMenuSprites == null) {
			gameMenuSprites = new HashMap<String, Frame>();
		}

		gameMenuTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.game_menu);

		gameMenuSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"game_menu.json", gameMenuTexture));

		gameMenuWordTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.game_menu_word);

		gameMenuSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"game_menu_word.json", gameMenuWordTexture));

		bulletTexture = app.graphics.texture.TextureManager.get().load(resources, R.drawable.bullet);

		gameMenuSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"bullet.json", bulletTexture));

		// Copying into spriteCache makes these frames reachable through getCachedSprite as well as
		// through gameMenuSprites.
		spriteCache.putAll(gameMenuSprites);

		textureByName.put("game_menu", gameMenuTexture);
		textureByName.put("game_menu_word", gameMenuWordTexture);
	}

	/**
	 * Follows the same pattern as loadGameMenu: frames collect in overmenuSprites, are copied to
	 * spriteCache, and all three textures are registered in textureByName.
	 */
	public void loadOverMenu() {
		if (overmenuSprites == null) {
			overmenuSprites = new HashMap<String, Frame>();
		}

		overmenuBgTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.overmenu_bg);
		overmenuSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"overmenu_bg.json", overmenuBgTexture));

		overmenuElementTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.overmenu_element);
		overmenuSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"overmenu_element.json", overmenuElementTexture));

		overmenuWordTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.overmenu_word);
		overmenuSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"overmenu_word.json", overmenuWordTexture));

		spriteCache.putAll(overmenuSprites);

		textureByName.put("overmenu_bg", overmenuBgTexture);
		textureByName.put("overmenu_element", overmenuElementTexture);
		textureByName.put("overmenu_word", overmenuWordTexture);

	}

	// ____________________________________________________________________________//

	// ______________________LoadingScreen____________________________//
	public void loadLoadingScreen(Context context, GL10 gl) {
		// Takes its own context and a GL10 and does not read this.context, so it can run before
		// loadAll; its frames go to spriteMap for the loading screen.
		loadTexture = app.graphics.texture.TextureManager.get().load(gl, context.getResources(),
				R.drawable.load);
		loadElementTexture = app.graphics.texture.TextureManager.get().load(gl,
				context.getResources(), R.drawable.load_element);
		HashMap<String, Frame> fs = app.graphics.texture.TextureManager.get().loadFrames(context,
				"load_element.json", loadElementTexture);
		spriteMap.putAll(fs);

	}

	// _________________________________________________________________//

	// ____________________DailyRewards Menu_____________________________//
	public void loadDailyRewardTextures() {
		// Frames pass through dailyRewardsSprites into spriteMap; both textures are registered by
		// name and freed by releaseDailyRewards.
		if (dailyRewardsSprites == null) {
			dailyRewardsSprites = new HashMap<String, Frame>();
		}
		dailyRewardsMenuTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.daily_rewards_menu);
		dailyRewardsSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"daily_rewards_menu.json", dailyRewardsMenuTexture));

		dailyRewardsMenuWordTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.daily_rewards_menu_word);
		dailyRewardsSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"daily_rewards_menu_word.json", dailyRewardsMenuWordTexture));

		spriteMap.putAll(dailyRewardsSprites);

		textureByName.put("daily_rewards_menu", dailyRewardsMenuTexture);
		textureByName.put("daily_rewards_menu_word", dailyRewardsMenuWordTexture);

	}

	/**
	 * Releases and nulls the two textures. The frames remain in dailyRewardsSprites and spriteMap,
	 * and textureByName still holds both names.
	 */
	public void releaseDailyRewards() {
		app.graphics.texture.TextureManager.get().release(dailyRewardsMenuTexture);
		app.graphics.texture.TextureManager.get().release(dailyRewardsMenuWordTexture);
		dailyRewardsMenuTexture = null;
		dailyRewardsMenuWordTexture = null;
	}

	// _____________________________________________________________________//

	// enemy1
	public void loadEnemy1() {
		// Three sheets share one ARGB_4444 Options; enemy1Task runs this on the loader thread.
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.enemy1_0, "enemy1_0.json", "enemy1_0");
		loadTexture(options, R.drawable.enemy1_1, "enemy1_1.json", "enemy1_1");
		loadTexture(options, R.drawable.enemy1_2, "enemy1_2.json", "enemy1_2");
	}

	public void releaseEnemy1() {
		releaseTexture("enemy1_0");
		releaseTexture("enemy1_1");
		releaseTexture("enemy1_2");
	}

	// enemy2
	public void loadEnemy2() {
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.enemy2_0, "enemy2_0.json", "enemy2_0");
		loadTexture(options, R.drawable.enemy2_1, "enemy2_1.json", "enemy2_1");
	}

	public void releaseEnemy2() {
		releaseTexture("enemy2_0");
		releaseTexture("enemy2_1");
	}

	// bricks
	public void loadBricks() {
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.bricks, "bricks.json", "bricks");
	}

	public void releaseBricks() {
		releaseTexture("bricks");
	}

	// grenade
	public void loadEnemyGrenade() {
		Options options = new Options();
		options.config = Config.ARGB_4444;

		loadTexture(options, R.drawable.enemy_grenade, "enemy_grenade.json",
				"grenades");
	}

	public void releaseGrenades() {
		releaseTexture("grenades");
	}

	// blood
	public void loadBlood() {
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.blood, "blood.json", "blood");
		loadTexture(options, R.drawable.blood1, "blood1.json", "blood1");
		loadTexture(options, R.drawable.blood2, "blood2.json", "blood2");
	}

	public void releaseBlood() {
		releaseTexture("blood");
		releaseTexture("blood1");
		releaseTexture("blood2");
	}

	// boss
	public void loadBoss1() {
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.boss1_0, "boss1_0.json", "boss1_0");
		loadTexture(options, R.drawable.boss1_1, "boss1_1.json", "boss1_1");
		loadTexture(options, R.drawable.boss1_2, "boss1_2.json", "boss1_2");
	}

	public void releaseBoss1() {
		releaseTexture("boss1_0");
		releaseTexture("boss1_1");
		releaseTexture("boss1_2");
	}

	// bat
	public void loadBat() {
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.bat_0, "bat_0.json", "bat_0");
	}

	public void releaseBat() {
		releaseTexture("bat_0");
	}

	// enemy3
	public void loadEnemy3() {
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.enemy3_0, "enemy3_0.json", "enemy3_0");
		loadTexture(options, R.drawable.enemy3_1, "enemy3_1.json", "enemy3_1");
	}

	public void releaseEnemy3() {
		releaseTexture("enemy3_0");
		releaseTexture("enemy3_1");
	}

	// enemy5
	public void loadEnemy5() {
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.enemy5_0, "enemy5_0.json", "enemy5_0");
		loadTexture(options, R.drawable.enemy5_1, "enemy5_1.json", "enemy5_1");
	}

	public void releaseEnemy5() {
		releaseTexture("enemy5_0");
		releaseTexture("enemy5_1");
	}

	// enemy6
	public void loadEnemy6() {
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.enemy6_0, "enemy6_0.json", "enemy6_0");
		loadTexture(options, R.drawable.enemy6_1, "enemy6_1.json", "enemy6_1");
	}

	public void releaseEnemy6() {
		releaseTexture("enemy6_0");
		releaseTexture("enemy6_1");
	}

	// enemy7
	public void loadEnemy7() {
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.enemy7_0, "enemy7_0.json", "enemy7_0");
		loadTexture(options, R.drawable.enemy7_1, "enemy7_1.json", "enemy7_1");
	}

	public void releaseEnemy7() {
		releaseTexture("enemy7_0");
		releaseTexture("enemy7_1");
	}

	// enemy8
	public void loadEnemy8() {
		// Registered under the upper-case names ENEMY8_0 and ENEMY8_1, which releaseEnemy8 must
		// repeat exactly.
		Options options = new Options();
		options.config = Config.ARGB_4444;
		loadTexture(options, R.drawable.enemy8_0, "enemy8_0.json", "ENEMY8_0");
		loadTexture(options, R.drawable.enemy8_1, "enemy8_1.json", "ENEMY8_1");
	}

	public void releaseEnemy8() {
		releaseTexture("ENEMY8_0");
		releaseTexture("ENEMY8_1");
	}

	/**
	 * Loads the sheets in the order popup, element, word, merges their frames through shopSprites
	 * into spriteMap, and registers all three textures in textureByName.
	 */
	public void loadShopMenu() {

		if (shopSprites == null) {
			shopSprites = new HashMap<String, Frame>();
		}

		shopPopmenuElementTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.shop_popmenu_element);

		shopSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"shop_popmenu_element.json", shopPopmenuElementTexture));

		shopMenuElementTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.shop_menu_element);

		shopSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"shop_menu_element.json", shopMenuElementTexture));

		shopMenuWordTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.shop_menu_word);

		shopSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"shop_menu_word.json", shopMenuWordTexture));

		spriteMap.putAll(shopSprites);

		textureByName.put("shop_menu_element", shopMenuElementTexture);
		textureByName.put("shop_menu_word", shopMenuWordTexture);
		textureByName.put("shop_popmenu_element", shopPopmenuElementTexture);

	}

	// load achieve menu
	public void loadAchieveTextures() {
		// Adds to achieveSprites without creating it. That map is created by
		// loadAchieveMenuElement, which loadAll reaches through loadUserInterface, so loadAll must
		// run first.
		achieveMenuElement1Texture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.achieve_menu_element_1);
		achieveSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"achieve_menu_element_1.json", achieveMenuElement1Texture));

		achieveMenuWordTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.achieve_menu_word);

		achieveSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"achieve_menu_word.json", achieveMenuWordTexture));

		achieveMenuWord1Texture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.achieve_menu_word_1);

		achieveSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"achieve_menu_word_1.json", achieveMenuWord1Texture));

		spriteMap.putAll(achieveSprites);

		textureByName.put("achieve_menu_word", achieveMenuWordTexture);
		textureByName.put("achieve_menu_element_1", achieveMenuElement1Texture);
		textureByName.put("achieve_menu_word_1", achieveMenuWord1Texture);

	}

	// load achieve menu public

	public void loadAchieveMenuElement() {

		// Creates achieveSprites if it does not exist, so loadAchieveTextures can add to it later.
		if (achieveSprites == null) {
			achieveSprites = new HashMap<String, Frame>();
		}

		achieveMenuElementTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.achieve_menu_element);
		achieveSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"achieve_menu_element.json", achieveMenuElementTexture));

		spriteMap.putAll(achieveSprites);

		textureByName.put("achieve_menu_element", achieveMenuElementTexture);
	}

	// _____________________START_MENU_________________________//

	public void loadStartMenu() {

		// Two sheets go into spriteMap and textureByName; releaseUiTextures releases them.
		startMenuElement1Texture = app.graphics.texture.TextureManager.get()
				.load(resources, R.drawable.start_menu_element1);

		HashMap<String, Frame> fs = app.graphics.texture.TextureManager.get().loadFrames(context,
				"start_menu_element1.json", startMenuElement1Texture);

		spriteMap.putAll(fs);
		// putAll has already copied the entries, so clearing fs removes nothing from spriteMap.
		fs.clear();
		startMenuWordTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.start_menu_word);

		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "start_menu_word.json",
				startMenuWordTexture);
		spriteMap.putAll(fs);
		fs.clear();
		textureByName.put("start_menu_element1", startMenuElement1Texture);
		textureByName.put("start_menu_word", startMenuWordTexture);
	}

	// ____________________________________________________________________//

	// _____________________________LOAD
	// LUCK____________________________________//

	public void loadLuckyWheel() {
		// Frames are copied into spriteCache so getCachedSprite can find them, whereas most menu
		// loaders here use spriteMap.
		if (luckyWheelSprites == null) {
			luckyWheelSprites = new HashMap<String, Frame>();
		}

		luckyWheelBgTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.lucky_wheel_bg);
		luckyWheelSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"lucky_wheel_bg.json", luckyWheelBgTexture));

		luckyWheelElementTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.lucky_wheel_element);

		luckyWheelSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
				"lucky_wheel_element.json", luckyWheelElementTexture));

		spriteCache.putAll(luckyWheelSprites);

		textureByName.put("lucky_wheel_bg", luckyWheelBgTexture);
		textureByName.put("lucky_wheel_element", luckyWheelElementTexture);
	}

	// _______________________LEVEL_UNLOCK_____________________//
	public void loadTextures() {
		// Loads only when levelUnlockMenuTexture is null, so repeated calls are skipped until
		// releaseUiTextures nulls it.
		if (levelUnlockSprites == null) {
			levelUnlockSprites = new HashMap<String, Frame>();
		}

		if (levelUnlockMenuTexture == null) {
			levelUnlockMenuTexture = app.graphics.texture.TextureManager.get().load(resources,
					R.drawable.level_unlock_menu);
			levelUnlockSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
					"level_unlock_menu.json", levelUnlockMenuTexture));

			levelUnlockMenuBgTexture = app.graphics.texture.TextureManager.get().load(resources,
					R.drawable.level_unlock_menu_bg);
			levelUnlockSprites.putAll(app.graphics.texture.TextureManager.get().loadFrames(context,
					"level_unlock_menu_bg.json", levelUnlockMenuBgTexture));

			// Frames and texture names are added only inside this guarded block, so a skipped call
			// leaves both maps as they were.
			spriteMap.putAll(levelUnlockSprites);

			textureByName.put("level_unlock_menu", levelUnlockMenuTexture);
			textureByName.put("level_unlock_menu_bg", levelUnlockMenuBgTexture);
		}

	}

	// ___________________________FREE GOLD___________________//
	public void loadFreeGold() {
		// Runs during loadAll via loadUserInterface; its frames go to spriteMap.
		freeGoldAnimationTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.free_gold_animation);
		HashMap<String, Frame> fs = app.graphics.texture.TextureManager.get().loadFrames(context,
				"free_gold_animation.json", freeGoldAnimationTexture);
		spriteMap.putAll(fs);
	}

	// _______________________MISSION_INFO______________________________//
	public void loadMissionInfo() {
		missionInfoTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.mission_info);
		HashMap<String, Frame> fs = app.graphics.texture.TextureManager.get().loadFrames(context,
				"mission_info.json", missionInfoTexture);
		spriteMap.putAll(fs);
	}

	// ___________________WEAPON_UI DISPPOP________________________//
	public void loadWeaponUi() {
		// Three sheets go into spriteMap; the textures are kept in fields but are not registered
		// in textureByName.
		weaponTextTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.weapon_text);
		HashMap<String, Frame> fs = app.graphics.texture.TextureManager.get().loadFrames(context,
				"weapon_text.json", weaponTextTexture);
		spriteMap.putAll(fs);

		weaponUiTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.weapon_ui);

		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "weapon_ui.json",
				weaponUiTexture);
		spriteMap.putAll(fs);

		weaponStoreBgTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.weapon_store_bg);
		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "weapon_store_bg.json",
				weaponStoreBgTexture);
		spriteMap.putAll(fs);
	}

	// loadstrings()
	public String slowZombieHintText;
	/**
	 * Hint texts filled by loadStrings from the app's string resources; null until loadAll reaches
	 * that step.
	 */
	public String slowZombieHint1Text;
	public String fastZombieHintText;
	public String fastZombieHint1Text;
	public String hurtAngryZombieHintText;
	public String hurtAngryZombieHint1Text;
	public String explosionZombieHintText;
	public String clickToContinueText;
	public String buyAmmoText;
	public String buyM92fText;
	public String changeGunText;
	public String chooseMissionText;
	public String clickBtnAcceptInMissionText;
	public String clickBtnBackInWeaponText;
	public String clickBtnEquipInReadyMenuText;
	public String clickBtnEquipInWeaponText;
	public String clickBtnPlayInReadyMenuText;
	public String clickBtnWeaponText;
	public String clickBuyBulletsText;
	public String clickMainMenuLuckText;
	public String clickMainMenuRadarText;
	public String coolDownText;
	public String dragSensText;
	public String levelUpgradeGotText;
	public String levelUpgradeRewardText;
	public String mainMenuRadarText;
	public String pressPauseText;
	public String pressSettingText;
	public String reloadText;
	public String dragAimText;
	public String pressFireText;
	public String upgradeM92fText;
	public String useGrenadeText;
	public String useMedicalText;
	public String chooseM92fText;
	public String backToPauseMenuText;
	public String backToGameText;
	public String bossHintText;

	/**
	 * Reads each string through the stored context, so the text follows the locale in effect when
	 * loadAll runs.
	 */
	public void loadStrings() {

		context.getString(R.string.remain_time);
		context.getString(R.string.remain_enemy);
		context.getString(R.string.boss_hp);

		bossHintText = context.getString(R.string.boss_hint);

		slowZombieHintText = context.getString(R.string.slow_zombie_hint);
		slowZombieHint1Text = context.getString(R.string.slow_zombie_hint1);
		fastZombieHintText = context.getString(R.string.fast_zombie_hint);
		fastZombieHint1Text = context.getString(R.string.fast_zombie_hint1);
		hurtAngryZombieHintText = context
				.getString(R.string.hurt_angry_zombie_hint);
		hurtAngryZombieHint1Text = context
				.getString(R.string.hurt_angry_zombie_hint1);
		explosionZombieHintText = context
				.getString(R.string.explosion_zombie_hint);

		clickToContinueText = context.getString(R.string.click_to_continue);
		buyAmmoText = context.getString(R.string.buy_ammo_string);
		buyM92fText = context.getString(R.string.buy_m92f_String);
		changeGunText = context.getString(R.string.change_gun_string);
		chooseMissionText = context.getString(R.string.choos_mission_string);
		clickBtnAcceptInMissionText = context
				.getString(R.string.click_btn_accept_in_mission);
		clickBtnBackInWeaponText = context
				.getString(R.string.click_btn_back_in_weapon);
		clickBtnEquipInReadyMenuText = context
				.getString(R.string.click_btn_equip_in_ready_menu);
		clickBtnEquipInWeaponText = context
				.getString(R.string.click_btn_equip_in_weapon);
		clickBtnPlayInReadyMenuText = context
				.getString(R.string.click_btn_play_in_readymenu);
		clickBtnWeaponText = context.getString(R.string.click_btn_weapon);
		clickBuyBulletsText = context.getString(R.string.click_buy_bullets);
		clickMainMenuLuckText = context
				.getString(R.string.click_main_menu_luck);
		clickMainMenuRadarText = context
				.getString(R.string.click_main_menuradar);
		coolDownText = context.getString(R.string.cool_down);
		dragSensText = context.getString(R.string.drag_sens);
		levelUpgradeGotText = context.getString(R.string.level_upgrade_got);
		levelUpgradeRewardText = context
				.getString(R.string.level_upgrade_reward);
		mainMenuRadarText = context.getString(R.string.main_menu_radar);
		pressPauseText = context.getString(R.string.press_pause);
		pressSettingText = context.getString(R.string.press_setting);
		reloadText = context.getString(R.string.reload_string);
		dragAimText = context.getString(R.string.drag_aim);
		pressFireText = context.getString(R.string.press_fire);
		upgradeM92fText = context.getString(R.string.upgrade_m92f);
		useGrenadeText = context.getString(R.string.use_grenade);
		useMedicalText = context.getString(R.string.use_medical);
		chooseM92fText = context.getString(R.string.choose_m92f);
		backToPauseMenuText = context.getString(R.string.back_to_pause_menu);
		backToGameText = context.getString(R.string.back_to_game);
		context.getString(R.string.remain_daily_bonus);

	}

	// _________________________TUTORIAL___________________________//
	private void loadTutorial() {
		// Private and called only from loadUserInterface; the two textures are kept until
		// releaseTutorial.
		tutorialTexture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.tutorial);

		HashMap<String, Frame> fs = app.graphics.texture.TextureManager.get().loadFrames(context,
				"tutorial.json", tutorialTexture);
		spriteMap.putAll(fs);

		tutorial1Texture = app.graphics.texture.TextureManager.get().load(resources,
				R.drawable.tutorial1);
		fs = app.graphics.texture.TextureManager.get().loadFrames(context, "tutorial1.json",
				tutorial1Texture);
		spriteMap.putAll(fs);

	}

	/**
	 * Acts only when both textures are present, then nulls both, so a second call does nothing.
	 */
	public void releaseTutorial() {
		if (tutorialTexture != null && tutorial1Texture != null) {

			app.graphics.texture.TextureManager.get().release(tutorialTexture);
			app.graphics.texture.TextureManager.get().release(tutorial1Texture);

			tutorialTexture = null;
			tutorial1Texture = null;
		}
	}

	// _________________________________RELEASE________________________________________//
	public void releaseUiTextures() {
		// Releases the menu textures loaded on demand and nulls their fields, so loadTextures and
		// the other loaders can load them again. The frames remain in spriteMap and spriteCache.
		app.graphics.texture.TextureManager.get().release(achieveMenuElement1Texture);
		app.graphics.texture.TextureManager.get().release(achieveMenuWordTexture);
		app.graphics.texture.TextureManager.get().release(achieveMenuWord1Texture);
		app.graphics.texture.TextureManager.get().release(startMenuElement1Texture);
		app.graphics.texture.TextureManager.get().release(startMenuWordTexture);
		app.graphics.texture.TextureManager.get().release(luckyWheelElementTexture);
		app.graphics.texture.TextureManager.get().release(luckyWheelBgTexture);
		app.graphics.texture.TextureManager.get().release(levelUnlockMenuTexture);
		app.graphics.texture.TextureManager.get().release(levelUnlockMenuBgTexture);

		// The tutorial textures are kept while GameState.inTutorial is true.
		if (!GameState.inTutorial) {
			this.releaseTutorial();
		}

		achieveMenuElement1Texture = null;
		achieveMenuWordTexture = null;
		achieveMenuWord1Texture = null;
		startMenuElement1Texture = null;
		startMenuWordTexture = null;
		luckyWheelElementTexture = null;
		luckyWheelBgTexture = null;
		levelUnlockMenuTexture = null;
		levelUnlockMenuBgTexture = null;

	}

	// ______________________WEAPON_EFFECT_____________________________//
	// de
	public void loadDeEffect() {
		// Called by deTask; registers the gun's shoot-action sheet under SHOOT_ACTION_DE, the name
		// releaseShootActionDe uses.
		loadTexture(null, R.drawable.gun_de, "gun_de.json", "SHOOT_ACTION_DE");
	}

	public void releaseShootActionDe() {
		releaseTexture("SHOOT_ACTION_DE");
	}

	// ak
	public void loadAkEffect() {
		loadTexture(null, R.drawable.gun_ak, "gun_ak.json", "SHOOT_ACTION_AK");
	}

	public void releaseAk() {
		releaseTexture("SHOOT_ACTION_AK");
	}

	// AUG
	public void loadAugEffect() {
		loadTexture(null, R.drawable.gun_aug, "gun_aug.json", "SHOOT_ACTION_AUG");
	}

	public void releaseAug() {
		releaseTexture("SHOOT_ACTION_AUG");
	}

	// KAM40
	public void loadGunKam40Effect() {
		loadTexture(null, R.drawable.gun_kam40, "gun_kam40.json",
				"SHOOT_ACTION_KAM40");
	}

	public void releaseShootActionKam40() {
		releaseTexture("SHOOT_ACTION_KAM40");
	}

	// M16
	public void loadGunM16Effect() {
		loadTexture(null, R.drawable.gun_m16, "gun_m16.json", "SHOOT_ACTION_M16");
	}

	public void releaseShootActionM16() {
		releaseTexture("SHOOT_ACTION_M16");
	}

	// M249
	public void loadGunM249Effect() {
		loadTexture(null, R.drawable.gun_m249, "gun_m249.json",
				"SHOOT_ACTION_M249");
	}

	public void releaseShootActionM249() {
		releaseTexture("SHOOT_ACTION_M249");
	}

	// M32
	public void loadGunM32Effect() {
		loadTexture(null, R.drawable.gun_m32, "gun_m32.json", "SHOOT_ACTION_M32");
	}

	public void releaseShootActionM32() {
		releaseTexture("SHOOT_ACTION_M32");
	}

	// M4
	public void loadGunM4Effect() {
		loadTexture(null, R.drawable.gun_m4, "gun_m4.json", "SHOOT_ACTION_M4");
	}

	public void releaseShootActionM4() {
		releaseTexture("SHOOT_ACTION_M4");
	}

	// M92F
	public void loadGunM92fEffect() {
		loadTexture(null, R.drawable.gun_m92f, "gun_m92f.json",
				"SHOOT_ACTION_M92F");
	}

	public void releaseShootActionM92f() {
		releaseTexture("SHOOT_ACTION_M92F");
	}

	// MP5
	public void loadGunMp5Effect() {
		loadTexture(null, R.drawable.gun_mp5, "gun_mp5.json", "SHOOT_ACTION_MP5");
	}

	public void releaseShootActionMp5() {
		releaseTexture("SHOOT_ACTION_MP5");
	}

	// Rifle
	public void loadGunRifleEffect() {
		loadTexture(null, R.drawable.gun_rifle, "gun_rifle.json",
				"SHOOT_ACTION_RIFLE");
	}

	public void releaseShootActionRifle() {
		releaseTexture("SHOOT_ACTION_RIFLE");
	}

	// Ump
	public void loadGunUmpEffect() {
		loadTexture(null, R.drawable.gun_ump, "gun_ump.json", "SHOOT_ACTION_UMP");
	}

	public void releaseShootActionUmp() {
		releaseTexture("SHOOT_ACTION_UMP");
	}

	// gun_fire
	public void loadGunFireEffect() {
		// Called directly by loadAll, so the SHOOT_GUN_FIRE frames are in spriteCache from
		// start-up.
		loadTexture(null, R.drawable.gun_fire, "gun_fire.json",
				"SHOOT_GUN_FIRE");
	}

	public void releaseGunFire() {
		releaseTexture("SHOOT_GUN_FIRE");
	}

	// -----------------------GUN ACTION ATLAS----------------------------\\

	public List<SpriteFrame> getAtlasFrames(String start, String name,
			String count, int number, int push) {

		// Keys are built as start + name + index + count, for indices push to push + number - 1.
		// With start "gun_", name "ak", count ".png", number 3 and push 2, it reads gun_ak2.png,
		// gun_ak3.png and gun_ak4.png. Missing keys are skipped, so the list can be shorter than
		// number. It reads atlasFrames without taking lock.
		List<SpriteFrame> frames = new ArrayList<SpriteFrame>();
		String realName = start + name;
		int location = push;
		// A number of zero or less gives an empty list.
		for (int i = location; i < location + number; i++) {
			SpriteFrame sf = atlasFrames.get(realName + i + count);
			if (sf != null) {
				frames.add(sf);
			}
		}
		return frames;
	}

	/**
	 * Calls loadAtlas for each name in array order; loadAtlas skips names that are already loaded.
	 */
	public void loadAtlases(String[] names, Context context) {
		for (String name : names) {
			loadAtlas(name, context);
		}
	}

	/**
	 * The name is recorded before reading, so an asset that fails to open or parse is not retried
	 * later. The file is read from assets as text and parsed as JSON, and each key of its frames
	 * object becomes a SpriteFrame scaled by meta.scale. Any exception is printed and stops the
	 * parse; frames added before the failure stay in atlasFrames.
	 */
	public void loadAtlas(String name, Context context) {
		// each atlas is parsed only once
		if (loadCounts == null || loadCounts.containsKey(name)) {
			return;
		}
		loadCounts.put(name, 1);
		JSONObject obj = null;
		InputStream fis = null;
		BufferedReader sb = null;
		try {
			fis = context.getAssets().open(name);
			sb = new BufferedReader(new InputStreamReader(fis));
			StringBuffer buffer = new StringBuffer();
			String line = "";
			// readLine drops line breaks; JSON does not need them, so the joined lines parse to
			// the same object.
			while ((line = sb.readLine()) != null) {
				buffer.append(line);
			}
			obj = new JSONObject(buffer.toString());
			JSONObject f = obj.getJSONObject("frames");
			Iterator<String> it = f.keys();
			JSONObject sizeObj = obj.getJSONObject("meta");
			// The scale is stored as a string in meta and converted here; a non-numeric value
			// throws NumberFormatException, which the catch below handles.
			float scale = Float.valueOf(sizeObj.getString("scale"));
			while (it.hasNext()) {
				String key = it.next();
				addFrame(f.getJSONObject(key), scale, key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
				if (sb != null) {
					sb.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Exceptions from parseSpriteFrame propagate to loadAtlas, which ends that atlas. The frame
	 * takes its JSON key as its name.
	 */
	public void addFrame(JSONObject json, float scale, String key)
			throws JSONException {
		SpriteFrame sf = new SpriteFrame();
		sf.name = key;
		sf.parseSpriteFrame(json, scale);
		atlasFrames.put(key, sf);
	}

	/**
	 * Each of these four asset names is parsed at most once; loadAll calls this last, after
	 * context has been set.
	 */
	public void preloadEffects() {
		String[] effects = { "grenadehitaireffect_0.json",
				"grenadehitnormaleffect_0.json", "normalhiteffect_0.json",
				"box_0.json" };
		loadAtlases(effects, this.context);
	}
}
