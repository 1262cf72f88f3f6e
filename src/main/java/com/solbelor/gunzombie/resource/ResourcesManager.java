/*
 * Loads, indexes and releases the game's textures, atlas regions, sprite-frame data and string
 * resources, all held in one shared instance returned by getInstance. init runs once at startup in
 * a fixed order and raises Load.loadPercent as it goes. Each loader reads a bitmap through
 * TextureManager, turns its JSON atlas into named regions and merges them into menuMap, read by
 * getMenuRegion(s), or gameTextureRegion, read by getRegion(s). Level-specific art is wrapped in
 * LoadTask load/release pairs built by the constructor; callers queue tasks with add or the
 * add*Res helpers, doLongLoad works through the queue on a worker thread, and releaseDynamicLoad
 * frees what finished. taskList and finishedTaskList are shared between threads and guarded by
 * lock, while readJsonData fills trimDataMap for getSequenceList and getTrimData.
 */
package com.solbelor.gunzombie.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.gunzombie.Load;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.gun.Gun;
import com.solbelor.gunzombie.music.MusicManager;
import com.solbelor.gunzombie.music.SoundManager;
import com.solbelor.gunzombie.profile.Profile;
import com.solbelor.gunzombie.util.FAssert;
import com.solbelor.gunzombie.util.FLog;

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

/**
 * State lives in public mutable fields of the single instance. A texture field that a release
 * method has nulled stays null until its init method runs again.
 */
public class ResourcesManager
{
	/**
	 * Created lazily under the class lock in getInstance; the private constructor keeps it the
	 * only instance.
	 */
	private static ResourcesManager INSTANCE = null;

	/**
	 * Written by the worker thread in doLongLoad: set to false when a batch starts and to true
	 * once taskList is seen empty. Other threads read it through this plain field.
	 */
	public boolean isLoaded = false;

	/**
	 * Set to false while releaseDynamicLoad runs its doRelease calls and to true once
	 * finishedTaskList is cleared; it is false until the first release.
	 */
	public boolean isRelease = false;

	/**
	 * Set by init from ctx. Loaders that pass res to TextureManager need init to have run first.
	 */
	public Resources res;

	/**
	 * Set only by init; loadOneBitmap, createRegions and loadString all read it, so they fail
	 * before init. initLoad is the exception, because it takes its own Context.
	 */
	public Context ctx;

	/**
	 * Regions for menus and UI screens, keyed by the names inside each atlas JSON. Atlases are
	 * merged with putAll, so a later atlas that uses the same name overwrites the earlier region.
	 */
	public HashMap<String, TextureRegion> menuMap = new HashMap<String, TextureRegion>();

	/**
	 * Regions for in-game sprites and for the game, over and lucky-wheel menus, read through
	 * getRegion(s). Every atlas loaded by loadOneBitmap is merged here.
	 */
	public HashMap<String, TextureRegion> gameTextureRegion = new HashMap<String, TextureRegion>();

	/**
	 * Textures keyed by a name chosen by the loader. releaseOneBitmap looks a texture up here, so
	 * the name given on release must equal the one used on load.
	 */
	public HashMap<String, Texture> allTextures = new HashMap<String, Texture>();

	public Texture load;

	public Texture loadElement;

	public Texture menuBg;

	public Texture menuElement;

	public Texture menuTop;

	public Texture beeAdBg;

	public Texture loadBullets;

	public Texture accessory1;

	public Texture accessory2;

	public Texture accessory3;

	public Texture gun1;

	public Texture gun2;

	public Texture tutorial;

	public Texture recommend1;

	public Texture recommend2;

	public Texture tutorial1;

	public Texture weapon_text;

	public Texture weapon_ui;

	public Texture weapon_change_bg;

	public Texture mission_info;

	public Texture free_gold_animation;

	/**
	 * Per-frame trim data keyed by frame name, taken from the "frames" object of each JSON file
	 * parsed by readJsonData.
	 */
	public HashMap<String, TrimPicData> trimDataMap = new HashMap<String, TrimPicData>();

	/**
	 * Used only as a set of file names already passed to readJsonData; the value is always 1, so
	 * each file is parsed at most once.
	 */
	public HashMap<String, Integer> trimJsonFileNameMap = new HashMap<String, Integer>();

	// ///////////////////////////////////////////////////////////////////////////
	// /////////// DynamicLoad //////////////////////////
	public ArrayList<LoadTask> taskList = new ArrayList<LoadTask>();

	/**
	 * Tasks whose doLoad completed, in completion order. releaseDynamicLoad calls doRelease on
	 * each one and then empties the list.
	 */
	public ArrayList<LoadTask> finishedTaskList = new ArrayList<LoadTask>();

	/**
	 * Guards taskList and finishedTaskList between callers and the loader thread. doLoad itself
	 * runs outside the lock.
	 */
	public Object lock = new Object();

	/**
	 * One LoadTask per group of dynamic art, each created once by initLoadTasks. Each task pairs
	 * an init method with its matching release method.
	 */
	public LoadTask loadEnemy1;

	public LoadTask loadEnemy2;

	public LoadTask loadEnemy3;

	public LoadTask loadEnemy5;

	public LoadTask loadEnemy6;

	public LoadTask loadEnemy7;

	public LoadTask loadBoss1;

	public LoadTask loadBat;

	public LoadTask loadBrick;

	public LoadTask loadGrenade;

	public LoadTask loadBlood;

	public LoadTask loadOutFactoryBg;

	public LoadTask loadInFactoryBg;

	public LoadTask loadOutMineBg;

	public LoadTask loadRoadBg;

	public LoadTask loadMist;

	public LoadTask loadGunFire;

	public LoadTask loadZombieAttackBlood;

	public LoadTask loadBossGrenadeBoom;

	public LoadTask loadEnemy8;

	public LoadTask loadGrenadeScreen;

	public LoadTask loadSuccessFailText;

	public LoadTask loadShootNormalEffect;

	public LoadTask loadShootGrenadeEarthEffect;

	public LoadTask loadShootGrenadeAirEffect;

	/**
	 * Shooting-animation tasks for each gun; getGunActionById picks one by gun id.
	 */
	public LoadTask loadAk, loadAUG, loadKAM40, loadDE, loadM4, loadM16, loadM32, loadM92F, loadM249;

	public LoadTask loadMP5, loadRIFLE, loadUMP;

	public LoadTask loadBot;

	public LoadTask loadBotFire;

	/**
	 * Returns null when the name is missing from menuMap, after reporting the key through
	 * FAssert.fail. The atlas holding the name must be merged by its init method first.
	 */
	public TextureRegion getMenuRegion(String key)
	{
		TextureRegion result = menuMap.get(key);

		if (result == null)
		{
			FAssert.fail(key);
		}
		return result;
	}

	/**
	 * Looks up each name in order, so regions[i] belongs to key[i].
	 */
	public TextureRegion[] getMenuRegions(String... key)
	{
		TextureRegion[] regions = null;
		TextureRegion tmp = null;
		// A null or empty name list is reported and returns null rather than an empty array.
		if (key != null && key.length > 0)
		{
			regions = new TextureRegion[key.length];
			tmp = null;
			for (int i = 0, n = key.length; i < n; i++)
			{
				// A missing name is reported with that name, and its slot stays null if
				// FAssert.fail returns, so the array can contain holes.
				tmp = menuMap.get(key[i]);
				if (tmp != null)
				{
					regions[i] = menuMap.get(key[i]);
				}
				else
				{
					FAssert.fail(key[i]);
				}
			}
		}
		else
		{
			FAssert.fail();
		}
		return regions;
	}

	/**
	 * Builds the names prefix_0 up to prefix_(num-1); for prefix "btn" and num 3 it looks up
	 * "btn_0", "btn_1" and "btn_2". A null prefix or a num of zero or less is reported and returns
	 * null.
	 */
	public TextureRegion[] getMenuRegions(String prefix, int num)
	{
		TextureRegion[] regions = null;
		TextureRegion tmp = null;
		if (prefix != null && num > 0)
		{
			regions = new TextureRegion[num];
			tmp = null;
			for (int i = 0; i < num; i++)
			{
				tmp = menuMap.get(prefix + "_" + i);
				if (tmp != null)
				{
					regions[i] = tmp;
				}
				else
				{
					// The missing name is not passed to FAssert.fail here, and the slot stays null
					// if the call returns.
					FAssert.fail();
				}
			}
		}
		else
		{
			FAssert.fail();
		}
		return regions;
	}

	/**
	 * Tutorial and HUD texts. Each string field in this group is filled by loadString during init
	 * and is null until then.
	 */
	public String dragAimString;

	public String dragSensString;

	public String changeGunString;

	public String upgradeM92FString;

	public String chooseM92FString;

	public String choosMissionString;

	public String buyM92FString;

	public String useMedicalString;

	public String useGrenadeString;

	public String buyAmmoString;

	public String clickMainMenuRadarString;

	public String clickBtnWeaponString;

	public String clickBtnAcceptInMissionString;

	public String clickBtnPlayInReadyMenuString;

	public String clickBtnBackInWeaponString;

	public String clickBtnEquipInReadyMenuString;

	public String clickBtnEquipInWeaponString;

	public String clickMainMenuLuckString;

	public String clickToContinue;

	public String clickBuyBulletsString;

	public String clickBackToPauseMenuString;

	public String clickBackToGameString;

	public String pressFireString;

	public String pressPauseString;

	public String pressSettingString;

	public String reloadString;

	public String remainTime;

	public String remainZombie;

	public String bossHp;

	public String bossHint;

	public String slowZombieHint;

	public String slowZombieHint1;

	public String fastZombieHint;

	public String fastZombieHint1;

	public String hurtAngryZombieHint;

	public String hurtAngryZombieHint1;

	public String explosionHint;

	public String coolDownString;

	public String dailyBonus;

	public String mainMenuRadarString;

	public String levelUpgradeGotString;

	public String levelUpgradeRewardString;

	/**
	 * Frees the start, achieve, lucky-wheel and level-unlock screen textures and nulls their
	 * fields. Their regions stay in menuMap and gameTextureRegion, so those screens need their
	 * init methods again before they are drawn.
	 */
	public void releaseUI()
	{
		TextureManager.getInstance().removeTexture(achieveMenuElement1);
		TextureManager.getInstance().removeTexture(achieveMenuWord);
		TextureManager.getInstance().removeTexture(achieveMenuWord1);
		TextureManager.getInstance().removeTexture(startMenuElement1);
		TextureManager.getInstance().removeTexture(startMenuWord);
		TextureManager.getInstance().removeTexture(luckyWheelElement);
		TextureManager.getInstance().removeTexture(luckyWheelBg);
		TextureManager.getInstance().removeTexture(levelUnlockMenuElement);
		TextureManager.getInstance().removeTexture(levelUnlockMenuElementBg);

		// Tutorial art is kept while Profile.isTutorial is true.
		if (!Profile.isTutorial)
		{
			releaseTutorial();
		}

		// Nulling levelUnlockMenuElement lets initLevelUnlockMenu, which loads only when this
		// field is null, load its art again.
		achieveMenuElement1 = null;

		achieveMenuWord = null;

		achieveMenuWord1 = null;

		startMenuElement1 = null;

		startMenuWord = null;

		luckyWheelElement = null;

		luckyWheelBg = null;

		levelUnlockMenuElement = null;

		levelUnlockMenuElementBg = null;
	}

	/**
	 * Frees the daily-rewards textures and nulls the fields; the regions stay in menuMap, so
	 * initDailyRewardsMenu must run again before the screen is reused.
	 */
	public void releaseDailyRewards()
	{
		TextureManager.getInstance().removeTexture(dailyRewardsMenuElement);
		TextureManager.getInstance().removeTexture(dailyRewardsMenuWord);
		dailyRewardsMenuElement = null;
		dailyRewardsMenuWord = null;
	}

	/**
	 * Startup UI loading, called from init. Each step is timed in milliseconds and logged. The
	 * progress steps here and in initGuns add 55 to Load.loadPercent: 15 + 22 + 10 + 8.
	 */
	private void initUI()
	{
		long a = System.currentTimeMillis();
		initMenu();
		long b = System.currentTimeMillis();
		FLog.e("load", "UI: Menu : " + (b - a));
		// Progress step for the menu sheets.
		Load.loadPercent += 15;

		a = System.currentTimeMillis();
		initGuns();
		b = System.currentTimeMillis();
		FLog.e("load", "UI: Guns : " + (b - a));

		a = System.currentTimeMillis();
		initAchieveMenuPublic();
		b = System.currentTimeMillis();
		FLog.e("load", "UI: AchieveMenuPublic : " + (b - a));
		Load.loadPercent += 8;

		a = System.currentTimeMillis();
		initFreeGoldAnimation();
		b = System.currentTimeMillis();
		FLog.e("load", "UI: FreeGoldAnimation : " + (b - a));

		a = System.currentTimeMillis();
		initMissionInfo();
		b = System.currentTimeMillis();
		FLog.e("load", "UI: MissionInfo : " + (b - a));


		a = System.currentTimeMillis();
		initTutorial();
		b = System.currentTimeMillis();
		FLog.e("load", "UI: Tutorial : " + (b - a));

	}

	// //////////////////////// Crist
	// ////////////////////////////////////////////////////////////

	public void initCrist()
	{
		// Merges the crist_bonus.json regions into gameTextureRegion and stores the texture under
		// the name CRIST_BONUS.
		loadOneBitmap(null, R.drawable.crist_bonus, "crist_bonus.json", "CRIST_BONUS");
	}

	/**
	 * Loads both tutorial sheets and merges their regions into menuMap; releaseTutorial frees the
	 * textures.
	 */
	private void initTutorial()
	{
		tutorial = TextureManager.getInstance().loadBitmap(res, R.drawable.tutorial);
		HashMap<String, TextureRegion> tmp = TextureManager.getInstance().createRegions(ctx, "tutorial.json", tutorial);
		menuMap.putAll(tmp);

		tutorial1 = TextureManager.getInstance().loadBitmap(res, R.drawable.tutorial1);
		tmp = TextureManager.getInstance().createRegions(ctx, "tutorial1.json", tutorial1);
		menuMap.putAll(tmp);

	}

	public void releaseTutorial()
	{
		// Frees the textures only when both are set, so a repeated call, or a call before
		// initTutorial, does nothing.
		if (tutorial != null && tutorial1 != null)
		{
			TextureManager.getInstance().removeTexture(tutorial);
			TextureManager.getInstance().removeTexture(tutorial1);
			tutorial = null;
			tutorial1 = null;
		}

	}

	/**
	 * Loads the two recommend sheets into menuMap. releaseRecommend frees the textures and nulls
	 * the fields but leaves the regions in menuMap.
	 */
	public void initRecommend()
	{
		recommend1 = TextureManager.getInstance().loadBitmap(res, R.drawable.recommend);
		recommend2 = TextureManager.getInstance().loadBitmap(res, R.drawable.recommend_text);
		HashMap<String, TextureRegion> tmp = TextureManager.getInstance()
				.createRegions(ctx, "recommend.json", recommend1);
		menuMap.putAll(tmp);

		tmp = TextureManager.getInstance().createRegions(ctx, "recommend_text.json", recommend2);
		menuMap.putAll(tmp);
	}

	public void releaseRecommend()
	{
		TextureManager.getInstance().removeTexture(recommend1);
		TextureManager.getInstance().removeTexture(recommend2);
		recommend1 = null;
		recommend2 = null;
	}

	/**
	 * Loads the loading-screen art through loadBitmapDirectToHardWare with the caller's Context
	 * and GL10. It uses neither the ctx nor the res field, so it can run before init sets them.
	 */
	public void initLoad(Context ctx, GL10 gl)
	{
		load = TextureManager.getInstance().loadBitmapDirectToHardWare(gl, ctx.getResources(), R.drawable.load);
		loadElement = TextureManager.getInstance().loadBitmapDirectToHardWare(gl, ctx.getResources(),
				R.drawable.load_element);
		HashMap<String, TextureRegion> tmp = TextureManager.getInstance().createRegions(ctx, "load_element.json",
				loadElement);
		menuMap.putAll(tmp);

	}

	/**
	 * Loads the accessory and gun sheets into menuMap. It adds 22 to Load.loadPercent after the
	 * accessories and 10 after the guns.
	 */
	private void initGuns()
	{
		accessory1 = TextureManager.getInstance().loadBitmap(res, R.drawable.accessory1);
		HashMap<String, TextureRegion> tmp = TextureManager.getInstance().createRegions(ctx, "accessory1.json",
				accessory1);
		menuMap.putAll(tmp);

		accessory2 = TextureManager.getInstance().loadBitmap(res, R.drawable.accessory2);
		tmp = TextureManager.getInstance().createRegions(ctx, "accessory2.json", accessory2);
		menuMap.putAll(tmp);

		accessory3 = TextureManager.getInstance().loadBitmap(res, R.drawable.accessory3);
		tmp = TextureManager.getInstance().createRegions(ctx, "accessory3.json", accessory3);
		menuMap.putAll(tmp);

		// Progress step for the three accessory sheets.
		Load.loadPercent += 22;

		gun1 = TextureManager.getInstance().loadBitmap(res, R.drawable.guns);
		tmp = TextureManager.getInstance().createRegions(ctx, "guns.json", gun1);
		menuMap.putAll(tmp);

		gun2 = TextureManager.getInstance().loadBitmap(res, R.drawable.guns2);
		tmp = TextureManager.getInstance().createRegions(ctx, "guns2.json", gun2);
		menuMap.putAll(tmp);

		Load.loadPercent += 10;
	}

	/**
	 * Loads the weapon text, UI and store background sheets into menuMap. init does not call it,
	 * so callers load it when the weapon screen needs it.
	 */
	public void initWeaponMenu()
	{
		weapon_text = TextureManager.getInstance().loadBitmap(res, R.drawable.weapon_text);
		HashMap<String, TextureRegion> tmp = TextureManager.getInstance().createRegions(ctx, "weapon_text.json",
				weapon_text);
		menuMap.putAll(tmp);

		weapon_ui = TextureManager.getInstance().loadBitmap(res, R.drawable.weapon_ui);
		tmp = TextureManager.getInstance().createRegions(ctx, "weapon_ui.json", weapon_ui);
		menuMap.putAll(tmp);

		weapon_change_bg = TextureManager.getInstance().loadBitmap(res, R.drawable.weapon_store_bg);
		tmp = TextureManager.getInstance().createRegions(ctx, "weapon_store_bg.json", weapon_change_bg);
		menuMap.putAll(tmp);
	}

	/**
	 * Called from initUI at startup. It is also public, so the mission info sheet can be reloaded
	 * into menuMap.
	 */
	public void initMissionInfo()
	{
		mission_info = TextureManager.getInstance().loadBitmap(res, R.drawable.mission_info);
		HashMap<String, TextureRegion> tmp = TextureManager.getInstance().createRegions(ctx, "mission_info.json",
				mission_info);
		menuMap.putAll(tmp);
	}

	/**
	 * Called from initUI at startup and public as well. It merges the free gold animation regions
	 * into menuMap.
	 */
	public void initFreeGoldAnimation()
	{
		free_gold_animation = TextureManager.getInstance().loadBitmap(res, R.drawable.free_gold_animation);
		HashMap<String, TextureRegion> tmp = TextureManager.getInstance().createRegions(ctx,
				"free_gold_animation.json", free_gold_animation);
		menuMap.putAll(tmp);
	}

	////////////// Start Menu//////////////////

	public Texture startMenuElement1;

	public Texture startMenuWord;

	/**
	 * Loads the start menu sheets into menuMap and records both textures in allTextures by name;
	 * releaseUI frees them.
	 */
	public void initStartMenu()
	{
		startMenuElement1 = TextureManager.getInstance().loadBitmap(res, R.drawable.start_menu_element1);
		HashMap<String, TextureRegion> tmp = TextureManager.getInstance().createRegions(ctx,
				"start_menu_element1.json", startMenuElement1);
		menuMap.putAll(tmp);
		// putAll has already copied the entries, so clearing the temporary map leaves menuMap
		// intact.
		tmp.clear();

		startMenuWord = TextureManager.getInstance().loadBitmap(res, R.drawable.start_menu_word);
		tmp = TextureManager.getInstance().createRegions(ctx, "start_menu_word.json", startMenuWord);
		menuMap.putAll(tmp);
		tmp.clear();

		// Recording the textures by name lets them be found later by name, separate from the
		// fields.
		allTextures.put("start_menu_element1", startMenuElement1);
		allTextures.put("start_menu_word", startMenuWord);
	}

	/**
	 * First step of initUI: loads the background, elements, top bar and bee_ad_pc sheets into
	 * menuMap.
	 */
	public void initMenu()
	{
		menuBg = TextureManager.getInstance().loadBitmap(res, R.drawable.menu);
		HashMap<String, TextureRegion> tmp = TextureManager.getInstance().createRegions(ctx, "menu.json", menuBg);
		menuMap.putAll(tmp);

		menuElement = TextureManager.getInstance().loadBitmap(res, R.drawable.menu_element);
		tmp = TextureManager.getInstance().createRegions(ctx, "menu_element.json", menuElement);
		menuMap.putAll(tmp);

		menuTop = TextureManager.getInstance().loadBitmap(res, R.drawable.menu_top);
		tmp = TextureManager.getInstance().createRegions(ctx, "menu_top.json", menuTop);
		menuMap.putAll(tmp);

		beeAdBg = TextureManager.getInstance().loadBitmap(res, R.drawable.bee_ad_pc);
		tmp = TextureManager.getInstance().createRegions(ctx, "bee_ad_pc.json", beeAdBg);
		menuMap.putAll(tmp);
	}

	///////// Game Menu//////////////////

	public Texture gameMenuElement;

	public Texture gameMenuWord;

	/**
	 * Accumulates the game-menu regions across calls and is copied into gameTextureRegion so
	 * getRegion finds them.
	 */
	public HashMap<String, TextureRegion> gameMenuMap;

	/**
	 * Loads the game-menu, word and bullet sheets into gameMenuMap and then copies everything into
	 * gameTextureRegion; init calls it before initUI.
	 */
	public void initGameMenu()
	{
		// Created only once, so repeated calls add to the same map instead of replacing it.
		if (gameMenuMap == null)
			gameMenuMap = new HashMap<String, TextureRegion>();

		gameMenuElement = TextureManager.getInstance().loadBitmap(res, R.drawable.game_menu);
		gameMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "game_menu.json", gameMenuElement));

		gameMenuWord = TextureManager.getInstance().loadBitmap(res, R.drawable.game_menu_word);
		gameMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "game_menu_word.json", gameMenuWord));

		loadBullets = TextureManager.getInstance().loadBitmap(res, R.drawable.bullet);
		gameMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "bullet.json", loadBullets));

		// Copies the whole map each time, so regions from earlier calls are written again with the
		// same values.
		gameTextureRegion.putAll(gameMenuMap);

		allTextures.put("game_menu", gameMenuElement);

		allTextures.put("game_menu_word", gameMenuWord);
	}

	//////////// Over Menu////////////

	public Texture overmenuBg;

	public Texture overmenuElement;

	public Texture overmenuWord;

	public HashMap<String, TextureRegion> overmenuMap;

	/**
	 * Same pattern as initGameMenu for the three over-menu sheets; it is the first texture step in
	 * init.
	 */
	public void initOverMenu()
	{
		if (overmenuMap == null)
			overmenuMap = new HashMap<String, TextureRegion>();

		overmenuBg = TextureManager.getInstance().loadBitmap(res, R.drawable.overmenu_bg);
		overmenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "overmenu_bg.json", overmenuBg));

		overmenuElement = TextureManager.getInstance().loadBitmap(res, R.drawable.overmenu_element);
		overmenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "overmenu_element.json", overmenuElement));

		overmenuWord = TextureManager.getInstance().loadBitmap(res, R.drawable.overmenu_word);
		overmenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "overmenu_word.json", overmenuWord));

		// Over-menu regions go to gameTextureRegion, so they are read with getRegion, not
		// getMenuRegion.
		gameTextureRegion.putAll(overmenuMap);

		allTextures.put("overmenu_bg", overmenuBg);
		allTextures.put("overmenu_element", overmenuElement);
		allTextures.put("overmenu_word", overmenuWord);
	}

	//////////// Achieve Menu////////////

	public Texture achieveMenuElement;

	public Texture achieveMenuElement1;

	public Texture achieveMenuWord;

	public Texture achieveMenuWord1;

	/**
	 * Created by initAchieveMenuPublic. initAchieveMenu writes into it without a null check, so
	 * the public part must be loaded first.
	 */
	public HashMap<String, TextureRegion> achieveMenuMap;

	/**
	 * Called from initUI; it creates achieveMenuMap and loads the shared achieve sheet, which
	 * releaseUI does not free.
	 */
	public void initAchieveMenuPublic()
	{
		if (achieveMenuMap == null)
			achieveMenuMap = new HashMap<String, TextureRegion>();

		achieveMenuElement = TextureManager.getInstance().loadBitmap(res, R.drawable.achieve_menu_element);
		achieveMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "achieve_menu_element.json",
				achieveMenuElement));

		// Copies the achieve regions into menuMap, where getMenuRegion looks them up.
		menuMap.putAll(achieveMenuMap);
		allTextures.put("achieve_menu_element", achieveMenuElement);
	}

	/**
	 * Adds the screen-only achieve sheets that releaseUI frees. It relies on initAchieveMenuPublic
	 * having created achieveMenuMap.
	 */
	public void initAchieveMenu()
	{
		achieveMenuElement1 = TextureManager.getInstance().loadBitmap(res, R.drawable.achieve_menu_element_1);
		achieveMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "achieve_menu_element_1.json",
				achieveMenuElement1));

		achieveMenuWord = TextureManager.getInstance().loadBitmap(res, R.drawable.achieve_menu_word);
		achieveMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "achieve_menu_word.json",
				achieveMenuWord));

		achieveMenuWord1 = TextureManager.getInstance().loadBitmap(res, R.drawable.achieve_menu_word_1);
		achieveMenuMap.putAll(TextureManager.getInstance()
				.createRegions(ctx, "achieve_menu_word_1.json", achieveMenuWord1));

		// The whole achieveMenuMap is copied again, so the public entries are overwritten with the
		// same regions.
		menuMap.putAll(achieveMenuMap);
		allTextures.put("achieve_menu_word", achieveMenuWord);
		allTextures.put("achieve_menu_element_1", achieveMenuElement1);
		allTextures.put("achieve_menu_word_1", achieveMenuWord1);
	}

	//////////// Lottery Menu////////////

	public Texture luckyWheelElement;

	public Texture luckyWheelBg;

	public HashMap<String, TextureRegion> luckyWheelMap;

	/**
	 * Lucky-wheel regions go to gameTextureRegion, so they are read with getRegion; releaseUI
	 * frees both textures.
	 */
	public void initLotteryMenu()
	{
		if (luckyWheelMap == null)
			luckyWheelMap = new HashMap<String, TextureRegion>();

		luckyWheelBg = TextureManager.getInstance().loadBitmap(res, R.drawable.lucky_wheel_bg);
		luckyWheelMap.putAll(TextureManager.getInstance().createRegions(ctx, "lucky_wheel_bg.json", luckyWheelBg));

		luckyWheelElement = TextureManager.getInstance().loadBitmap(res, R.drawable.lucky_wheel_element);
		luckyWheelMap.putAll(TextureManager.getInstance().createRegions(ctx, "lucky_wheel_element.json",
				luckyWheelElement));

		// Copies the lucky-wheel entries so getRegion can reach them.
		gameTextureRegion.putAll(luckyWheelMap);

		allTextures.put("lucky_wheel_bg", luckyWheelBg);
		allTextures.put("lucky_wheel_element", luckyWheelElement);
	}

	//////////// Daily Rewards////////////

	public Texture dailyRewardsMenuElement;

	public Texture dailyRewardsMenuWord;

	public HashMap<String, TextureRegion> dailyRewardsMenuMap;

	/**
	 * Loads the daily-rewards sheets into menuMap and records them in allTextures;
	 * releaseDailyRewards frees them.
	 */
	public void initDailyRewardsMenu()
	{
		if (dailyRewardsMenuMap == null)
			dailyRewardsMenuMap = new HashMap<String, TextureRegion>();

		dailyRewardsMenuElement = TextureManager.getInstance().loadBitmap(res, R.drawable.daily_rewards_menu);
		dailyRewardsMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "daily_rewards_menu.json",
				dailyRewardsMenuElement));

		dailyRewardsMenuWord = TextureManager.getInstance().loadBitmap(res, R.drawable.daily_rewards_menu_word);
		dailyRewardsMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "daily_rewards_menu_word.json",
				dailyRewardsMenuWord));
		// Copies the daily-rewards entries into menuMap for getMenuRegion.
		menuMap.putAll(dailyRewardsMenuMap);

		allTextures.put("daily_rewards_menu", dailyRewardsMenuElement);

		allTextures.put("daily_rewards_menu_word", dailyRewardsMenuWord);
	}

	//////////// Level Unlock////////////

	public Texture levelUnlockMenuElement;

	public Texture levelUnlockMenuElementBg;

	public HashMap<String, TextureRegion> levelUnlockMenuMap;

	/**
	 * Loads the level-unlock sheets into menuMap and allTextures, but only once per release cycle.
	 */
	public void initLevelUnlockMenu()
	{
		if (levelUnlockMenuMap == null)
			levelUnlockMenuMap = new HashMap<String, TextureRegion>();

		// Repeat calls are skipped until releaseUI sets levelUnlockMenuElement back to null.
		if (levelUnlockMenuElement == null)
		{
			levelUnlockMenuElement = TextureManager.getInstance().loadBitmap(res, R.drawable.level_unlock_menu);
			levelUnlockMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "level_unlock_menu.json",
					levelUnlockMenuElement));

			levelUnlockMenuElementBg = TextureManager.getInstance().loadBitmap(res, R.drawable.level_unlock_menu_bg);
			levelUnlockMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "level_unlock_menu_bg.json",
					levelUnlockMenuElementBg));

			menuMap.putAll(levelUnlockMenuMap);

			allTextures.put("level_unlock_menu", levelUnlockMenuElement);

			allTextures.put("level_unlock_menu_bg", levelUnlockMenuElementBg);

		}
	}

	//////////// Shop Menu////////////

	public Texture shopMenuElement;

	public Texture shopMenuWord;

	public Texture shopPopMenu;

	public HashMap<String, TextureRegion> shopMenuMap;

	/**
	 * Loads the pop-up, element and word shop sheets into shopMenuMap, copies them into menuMap,
	 * and records the textures by name.
	 */
	public void initShopMenu()
	{
		if (shopMenuMap == null)
			shopMenuMap = new HashMap<String, TextureRegion>();

		shopPopMenu = TextureManager.getInstance().loadBitmap(res, R.drawable.shop_popmenu_element);
		shopMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "shop_popmenu_element.json", shopPopMenu));

		shopMenuElement = TextureManager.getInstance().loadBitmap(res, R.drawable.shop_menu_element);
		shopMenuMap
				.putAll(TextureManager.getInstance().createRegions(ctx, "shop_menu_element.json", shopMenuElement));

		shopMenuWord = TextureManager.getInstance().loadBitmap(res, R.drawable.shop_menu_word);
		shopMenuMap.putAll(TextureManager.getInstance().createRegions(ctx, "shop_menu_word.json", shopMenuWord));

		// Copies the shop entries into menuMap so getMenuRegion finds them.
		menuMap.putAll(shopMenuMap);

		allTextures.put("shop_menu_element", shopMenuElement);
		allTextures.put("shop_menu_word", shopMenuWord);
		allTextures.put("shop_popmenu_element", shopPopMenu);

	}

	/**
	 * Hit-effect atlases pass a null option, which leaves the format choice to TextureManager. The
	 * same JSON names are also read by initTrimData for trim data.
	 */
	public void initShootNormalEffect()
	{
		loadOneBitmap(null, R.drawable.normalhiteffect_0, "normalhiteffect_0.json", "NORMAL_HIT_EFFECT_0");
	}

	public void releaseShootNormalEffect()
	{
		releaseOneBitmap("NORMAL_HIT_EFFECT_0");
	}

	public void initShootGrenadeEarthEffect()
	{
		loadOneBitmap(null, R.drawable.grenadehitnormaleffect_0, "grenadehitnormaleffect_0.json",
				"GRENADEHITNORMALEFFECT_0");
	}

	public void releaseShootGrenadeEarthEffect()
	{
		releaseOneBitmap("GRENADEHITNORMALEFFECT_0");
	}

	public void initShootGrenadeAirEffect()
	{
		loadOneBitmap(null, R.drawable.grenadehitaireffect_0, "grenadehitaireffect_0.json",
				"GRENADEHITAIREFFECT_0");
	}

	public void releaseShootGrenadeAirEffect()
	{
		releaseOneBitmap("GRENADEHITAIREFFECT_0");
	}

	/**
	 * Same contract as getMenuRegion, but reads gameTextureRegion: it reports a missing key and
	 * returns null.
	 */
	public TextureRegion getRegion(String key)
	{
		TextureRegion result = gameTextureRegion.get(key);

		if (result == null)
		{
			FAssert.fail(key);
		}
		return result;
	}

	/**
	 * Like getMenuRegions(String...) over gameTextureRegion: slots line up with the keys, missing
	 * keys are reported and left null, and a null or empty key list returns null.
	 */
	public TextureRegion[] getRegions(String... key)
	{
		TextureRegion[] regions = null;
		TextureRegion tmp = null;
		if (key != null && key.length > 0)
		{
			regions = new TextureRegion[key.length];
			tmp = null;
			for (int i = 0, n = key.length; i < n; i++)
			{
				tmp = gameTextureRegion.get(key[i]);
				if (tmp != null)
				{
					regions[i] = gameTextureRegion.get(key[i]);
				}
				else
				{
					FAssert.fail(key[i]);
				}
			}
		}
		else
		{
			FAssert.fail();
		}
		return regions;
	}

	/**
	 * Looks up prefix_0 up to prefix_(num-1) in gameTextureRegion. Unlike the menu version, it
	 * passes the missing name to FAssert.fail.
	 */
	public TextureRegion[] getRegions(String prefix, int num)
	{
		TextureRegion[] regions = null;
		TextureRegion tmp = null;
		if (prefix != null && num > 0)
		{
			regions = new TextureRegion[num];
			tmp = null;
			for (int i = 0; i < num; i++)
			{
				// For prefix "fire" and i = 2 the key is "fire_2".
				tmp = gameTextureRegion.get(prefix + "_" + i);
				if (tmp != null)
				{
					regions[i] = tmp;
				}
				else
				{
					FAssert.fail(prefix + "_" + i);
				}
			}
		}
		else
		{
			FAssert.fail();
		}
		return regions;
	}

	/**
	 * Core loader for dynamic art: it loads resId with the given option, builds regions from
	 * jsonFileName, merges them into gameTextureRegion and records the texture in allTextures
	 * under bitmapName.
	 */
	public void loadOneBitmap(Texture.TextureOption op, int resId, String jsonFileName, String bitmapName)
	{
		// Resources come from ctx, so ctx must have been set by init.
		Resources res = ctx.getResources();

		Texture texture = TextureManager.getInstance().loadBitmap(res, resId, op);

		HashMap<String, TextureRegion> tmp = TextureManager.getInstance().createRegions(ctx, jsonFileName, texture);

		// Region names from different atlases share one map, so a name reused in another JSON
		// overwrites the earlier region.
		gameTextureRegion.putAll(tmp);

		// Loading again under the same name replaces the entry, so releaseOneBitmap can reach only
		// the latest texture.
		allTextures.put(bitmapName, texture);
	}

	/**
	 * Pairs with loadOneBitmap through bitmapName.
	 */
	public void releaseOneBitmap(String bitmapName)
	{
		// Only the texture goes to removeTexture. The name stays in allTextures and the regions
		// stay in gameTextureRegion until a later load replaces them. An unknown name passes null.
		TextureManager.getInstance().removeTexture(allTextures.get(bitmapName));
	}

	/**
	 * Enemy sheets ask for ARGB_4444, which uses 2 bytes per pixel instead of the 4 of ARGB_8888,
	 * with fewer colour bits. The three sheets are released together by releaseEnemy1.
	 */
	public void initEnemy1()
	{
		// One option object is shared by all the sheets loaded in this call.
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;

		loadOneBitmap(op, R.drawable.enemy1_0, "enemy1_0.json", "enemy1_0");
		loadOneBitmap(op, R.drawable.enemy1_1, "enemy1_1.json", "enemy1_1");
		loadOneBitmap(op, R.drawable.enemy1_2, "enemy1_2.json", "enemy1_2");

	}

	public void releaseEnemy1()
	{
		releaseOneBitmap("enemy1_0");
		releaseOneBitmap("enemy1_1");
		releaseOneBitmap("enemy1_2");

	}

	public void initEnemy2()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;

		loadOneBitmap(op, R.drawable.enemy2_0, "enemy2_0.json", "enemy2_0");
		loadOneBitmap(op, R.drawable.enemy2_1, "enemy2_1.json", "enemy2_1");

	}

	public void releaseEnemy2()
	{
		releaseOneBitmap("enemy2_0");
		releaseOneBitmap("enemy2_1");

	}

	public void initBoss1()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.boss1_0, "boss1_0.json", "boss1_0");
		loadOneBitmap(op, R.drawable.boss1_1, "boss1_1.json", "boss1_1");
		loadOneBitmap(op, R.drawable.boss1_2, "boss1_2.json", "boss1_2");

	}

	public void releaseBoss1()
	{
		releaseOneBitmap("boss1_0");
		releaseOneBitmap("boss1_1");
		releaseOneBitmap("boss1_2");
	}

	public void initBat()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.bat_0, "bat_0.json", "bat_0");

	}

	public void releaseBat()
	{
		releaseOneBitmap("bat_0");
	}

	public void initBrick()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.bricks, "bricks.json", "bricks");

	}

	public void releaseBrick()
	{
		releaseOneBitmap("bricks");

	}

	public void initGrenade()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.enemy_grenade, "enemy_grenade.json", "grenades");

	}

	public void releaseGrenade()
	{
		releaseOneBitmap("grenades");

	}

	public void initBot()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.bot, "bot.json", "BOT_ADD");
	}

	public void releaseBot()
	{
		releaseOneBitmap("BOT_ADD");
	}

	public void initBotFire()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.bot_fire, "bot_fire.json", "BOT_FIRE");
	}

	public void releaseBotFire()
	{
		releaseOneBitmap("BOT_FIRE");
	}

	public void initBlood()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.blood, "blood.json", "blood");
		loadOneBitmap(op, R.drawable.blood1, "blood1.json", "blood1");
		loadOneBitmap(op, R.drawable.blood2, "blood2.json", "blood2");

	}

	public void releaseBlood()
	{
		releaseOneBitmap("blood");
		releaseOneBitmap("blood1");
		releaseOneBitmap("blood2");

	}

	public void initEnemy6()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.enemy6_0, "enemy6_0.json", "enemy6_0");
		loadOneBitmap(op, R.drawable.enemy6_1, "enemy6_1.json", "enemy6_1");

	}

	public void releaseEnemy6()
	{
		releaseOneBitmap("enemy6_0");
		releaseOneBitmap("enemy6_1");

	}

	public void initEnemy3()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.enemy3_0, "enemy3_0.json", "enemy3_0");
		loadOneBitmap(op, R.drawable.enemy3_1, "enemy3_1.json", "enemy3_1");

	}

	public void releaseEnemy3()
	{
		releaseOneBitmap("enemy3_0");
		releaseOneBitmap("enemy3_1");
	}

	public void initEnemy5()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.enemy5_0, "enemy5_0.json", "enemy5_0");
		loadOneBitmap(op, R.drawable.enemy5_1, "enemy5_1.json", "enemy5_1");

	}

	public void releaseEnemy5()
	{
		releaseOneBitmap("enemy5_0");
		releaseOneBitmap("enemy5_1");
	}

	public void initEnemy7()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.enemy7_0, "enemy7_0.json", "enemy7_0");
		loadOneBitmap(op, R.drawable.enemy7_1, "enemy7_1.json", "enemy7_1");

	}

	public void releaseEnemy7()
	{
		releaseOneBitmap("enemy7_0");
		releaseOneBitmap("enemy7_1");

	}

	/**
	 * Builds every LoadTask, so the task fields are non-null as soon as getInstance returns.
	 */
	private ResourcesManager()
	{
		initLoadTasks();
	}

	public void initEnemy8()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_4444;
		loadOneBitmap(op, R.drawable.enemy8_0, "enemy8_0.json", "ENEMY8_0");
		loadOneBitmap(op, R.drawable.enemy8_1, "enemy8_1.json", "ENEMY8_1");
	}

	public void releaseEnemy8()
	{
		releaseOneBitmap("ENEMY8_0");
		releaseOneBitmap("ENEMY8_1");

	}

	/**
	 * Backgrounds ask for ARGB_8888, the full-colour format, unlike the ARGB_4444 enemy sheets.
	 * Each background has two sheets, released together.
	 */
	public void initOutFactoryBg()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_8888;
		loadOneBitmap(op, R.drawable.outfactorybg_1, "outfactorybg_1.json", "outfactorybg_1");
		loadOneBitmap(op, R.drawable.outfactorybg_2, "outfactorybg_2.json", "outfactorybg_2");
	}

	public void releaseOutFactoryBg()
	{
		releaseOneBitmap("outfactorybg_1");
		releaseOneBitmap("outfactorybg_2");
	}

	public void initInFactoryBg()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_8888;
		loadOneBitmap(op, R.drawable.infacotrybg_1, "infacotrybg_1.json", "infacotrybg_1");
		loadOneBitmap(op, R.drawable.infactorybg_2, "infactorybg_2.json", "infactorybg_2");
	}

	public void releaseInFactoryBg()
	{
		releaseOneBitmap("infacotrybg_1");
		releaseOneBitmap("infactorybg_2");
	}

	public void initOutMineBg()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_8888;
		// The resource and JSON files are named outminbg while the texture names are outminebg;
		// releaseOutMineBg uses the outminebg texture names, which are the ones that must match.
		loadOneBitmap(op, R.drawable.outminbg_1, "outminbg_1.json", "outminebg_1");
		loadOneBitmap(op, R.drawable.outminbg_2, "outminbg_2.json", "outminebg_2");
	}

	public void releaseOutMineBg()
	{
		releaseOneBitmap("outminebg_1");
		releaseOneBitmap("outminebg_2");
	}

	public void initRoadBg()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_8888;
		loadOneBitmap(op, R.drawable.roadbg_1, "roadbg_1.json", "roadbg_1");
		loadOneBitmap(op, R.drawable.roadbg_2, "roadbg_2.json", "roadbg_2");
	}

	public void releaseRoadBg()
	{
		releaseOneBitmap("roadbg_1");
		releaseOneBitmap("roadbg_2");
	}

	public void initMist()
	{
		Texture.TextureOption op = new Texture.TextureOption();
		op.preferedFormt = Bitmap.Config.ARGB_8888;
		loadOneBitmap(op, R.drawable.cloud, "cloud.json", "cloud");
	}

	public void releaseMist()
	{
		releaseOneBitmap("cloud");
	}

	public void initZombieAttackBlood()
	{
		loadOneBitmap(null, R.drawable.attack_blood, "attack_blood.json", "ZOMBIE_ATTCK_BLOOD");
	}

	public void releaseZombieAttackBlood()
	{
		releaseOneBitmap("ZOMBIE_ATTCK_BLOOD");
	}

	public void initBossGrenadeBoom()
	{
		loadOneBitmap(null, R.drawable.boss_grenade_boom0, "boss_grenade_boom0.json", "BOSS_GRENADE_BOOM0");
	}

	public void releaseBossGrenadeBoom()
	{
		releaseOneBitmap("BOSS_GRENADE_BOOM0");
	}

	public void initGunAK()
	{
		loadOneBitmap(null, R.drawable.gun_ak, "gun_ak.json", "SHOOT_ACTION_AK");
	}

	public void releaseGunAK()
	{
		releaseOneBitmap("SHOOT_ACTION_AK");
	}

	public void initGunAUG()
	{
		loadOneBitmap(null, R.drawable.gun_aug, "gun_aug.json", "SHOOT_ACTION_AUG");
	}

	public void releaseGunAUG()
	{
		releaseOneBitmap("SHOOT_ACTION_AUG");
	}

	public void initGunKAM40()
	{
		loadOneBitmap(null, R.drawable.gun_kam40, "gun_kam40.json", "SHOOT_ACTION_KAM40");
	}

	public void releaseGunKAM40()
	{
		releaseOneBitmap("SHOOT_ACTION_KAM40");
	}

	public void initGunDE()
	{
		loadOneBitmap(null, R.drawable.gun_de, "gun_de.json", "SHOOT_ACTION_DE");
	}

	public void releaseGunDE()
	{
		releaseOneBitmap("SHOOT_ACTION_DE");
	}

	public void initGunM4()
	{
		loadOneBitmap(null, R.drawable.gun_m4, "gun_m4.json", "SHOOT_ACTION_M4");
	}

	public void releaseGunM4()
	{
		releaseOneBitmap("SHOOT_ACTION_M4");
	}

	public void initGunM16()
	{
		loadOneBitmap(null, R.drawable.gun_m16, "gun_m16.json", "SHOOT_ACTION_M16");
	}

	public void releaseGunM16()
	{
		releaseOneBitmap("SHOOT_ACTION_M16");
	}

	public void initGunM32()
	{
		loadOneBitmap(null, R.drawable.gun_m32, "gun_m32.json", "SHOOT_ACTION_M32");
	}

	public void releaseGunM32()
	{
		releaseOneBitmap("SHOOT_ACTION_M32");
	}

	public void initGunM92F()
	{
		loadOneBitmap(null, R.drawable.gun_m92f, "gun_m92f.json", "SHOOT_ACTION_M92F");
	}

	public void releaseGunM92F()
	{
		releaseOneBitmap("SHOOT_ACTION_M92F");
	}

	public void initGunM249()
	{
		loadOneBitmap(null, R.drawable.gun_m249, "gun_m249.json", "SHOOT_ACTION_M249");
	}

	public void releaseGunM249()
	{
		releaseOneBitmap("SHOOT_ACTION_M249");
	}

	public void initGunMP5()
	{
		loadOneBitmap(null, R.drawable.gun_mp5, "gun_mp5.json", "SHOOT_ACTION_MP5");
	}

	public void releaseGunMP5()
	{
		releaseOneBitmap("SHOOT_ACTION_MP5");
	}

	public void initGunRIFLE()
	{
		loadOneBitmap(null, R.drawable.gun_rifle, "gun_rifle.json", "SHOOT_ACTION_RIFLE");
	}

	public void releaseGunRIFLE()
	{
		releaseOneBitmap("SHOOT_ACTION_RIFLE");
	}

	public void initGunUMP()
	{
		loadOneBitmap(null, R.drawable.gun_ump, "gun_ump.json", "SHOOT_ACTION_UMP");
	}

	public void releaseGunUMP()
	{
		releaseOneBitmap("SHOOT_ACTION_UMP");
	}

	public void initGunFire()
	{
		loadOneBitmap(null, R.drawable.gun_fire, "gun_fire.json", "SHOOT_GUN_FIRE");
	}

	public void releaseGunFire()
	{
		releaseOneBitmap("SHOOT_GUN_FIRE");
	}

	public void initGrenadeScreen()
	{
		loadOneBitmap(null, R.drawable.grenade_screen0, "grenade_screen0.json", "grenade_screen0");
	}

	public void releaseGrenadeScreen()
	{
		releaseOneBitmap("grenade_screen0");
	}

	public void initSuccessFailText()
	{
		loadOneBitmap(null, R.drawable.success_fail, "success_fail.json", "SUCCESS_FAIL");
	}

	public void releaseSuccessFailText()
	{
		releaseOneBitmap("SUCCESS_FAIL");
	}

	/**
	 * Builds frame names preFix + inner + i + postFix for i from startIndex to startIndex + num -
	 * 1. For example, ("a", "b_", ".png", 3, 2) looks up "ab_2.png", "ab_3.png" and "ab_4.png".
	 */
	public List<TrimPicData> getSequenceList(String preFix, String inner, String postFix, int num, int startIndex)
	{
		List<TrimPicData> result = new ArrayList<TrimPicData>();
		String newPreFix = preFix + inner;

		TrimPicData data = null;
		// With num of zero or less the loop does not run and an empty list is returned.
		for (int i = startIndex; i < startIndex + num; i++)
		{
			data = trimDataMap.get(newPreFix + i + postFix);
			// Missing frames are skipped, so the list can be shorter than num and a position need
			// not equal i - startIndex. The frames must come from a file already parsed by
			// readJsonData.
			if (data != null)
			{
				result.add(data);
			}
		}

		return result;
	}

	/**
	 * Looks up the names in the order given and skips any that are missing; the list is empty if
	 * none was found.
	 */
	public List<TrimPicData> getSequenceList(String... picNames)
	{
		List<TrimPicData> result = new ArrayList<TrimPicData>();
		TrimPicData data = null;
		for (int i = 0; i < picNames.length; i++)
		{
			data = trimDataMap.get(picNames[i]);
			if (data != null)
			{
				result.add(data);
			}
		}

		return result;
	}

	/**
	 * Returns null for a name that no parsed JSON file defined.
	 */
	public TrimPicData getTrimData(String picName)
	{

		TrimPicData data = trimDataMap.get(picName);
		return data;
	}

	/**
	 * Each name goes through the single-file overload, which skips files it has already seen.
	 */
	public void readJsonData(String[] JsonNames, Context ctx)
	{
		for (int i = 0, n = JsonNames.length; i < n; i++)
		{
			readJsonData(JsonNames[i], ctx);
		}
	}

	// Parses the frame descriptions of an asset JSON file, once per file name
	public void readJsonData(String JsonName, Context ctx)
	{
		// Also returns at once if the set map is null, without reading anything.
		if (trimJsonFileNameMap == null || trimJsonFileNameMap.containsKey(JsonName))
			return;

		// The name is recorded before the file is opened, so a file that fails to open or parse is
		// not retried on a later call.
		trimJsonFileNameMap.put(JsonName, 1);

		InputStream in = null;
		BufferedReader br = null;
		try
		{
			in = ctx.getAssets().open(JsonName);
			// The reader uses the platform default charset.
			br = new BufferedReader(new InputStreamReader(in));
			StringBuffer buffer = new StringBuffer();
			String line = "";
			// Lines are joined without separators; valid JSON stays valid, because JSON strings
			// cannot hold raw line breaks.
			while ((line = br.readLine()) != null)
			{
				buffer.append(line);
			}
			// Expects a top-level "frames" object whose keys are frame names, plus a "meta" object
			// with a "scale" entry.
			JSONObject object = new JSONObject(buffer.toString());

			// A missing "frames" or "meta" key throws JSONException, which the catch below
			// handles, so nothing from that file is stored.
			JSONObject arr = object.getJSONObject("frames");
			@SuppressWarnings("unchecked")
			Iterator<String> it = arr.keys();
			JSONObject h = object.getJSONObject("meta");
			// "scale" is read as a string and parsed; a non-numeric value throws
			// NumberFormatException, which is caught below.
			float scale = Float.valueOf(h.getString("scale"));
			while (it.hasNext())
			{
				String next = it.next();
				JSONObject object2 = arr.getJSONObject(next);
				// Each frame is parsed with the sheet-wide scale. If one frame fails, the frames
				// stored before it stay in trimDataMap.
				readFrame(object2, scale, next);

			}

		}
		catch (Exception e)
		{
			// Errors are only printed, and the file stays marked as read.
			e.printStackTrace();
		}
		finally
		{
			// The streams are closed whether or not parsing failed; a close error is printed and
			// ignored.
			try
			{
				if (in != null)
				{
					in.close();
				}
				if (br != null)
				{
					br.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds a TrimPicData named by its frame key and stores it, replacing any earlier frame with
	 * that name from another file.
	 */
	public void readFrame(JSONObject obj, float scale, String name) throws JSONException
	{
		TrimPicData data = new TrimPicData();
		data.name = name;
		data.fromJson(obj, scale);
		// Frame names share one map across all files, so the last file parsed wins for a duplicate
		// name.
		trimDataMap.put(name, data);
	}

	/**
	 * Returns the single shared instance, creating it on the first call.
	 */
	public static ResourcesManager getInstance()
	{
		// Locking on every call stops two threads from each creating an instance.
		synchronized (ResourcesManager.class)
		{
			if (INSTANCE == null)
			{
				INSTANCE = new ResourcesManager();
			}

			return INSTANCE;
		}
	}

	/**
	 * Startup loader, run once with a Context. It sets ctx and res, then loads sound, music, the
	 * over and game menus, the UI, gun fire, strings, the crist bonus and trim data, in that
	 * order. Load.loadPercent rises by 95 in all: 5 + 10 + 15 + 55 from initUI + 10.
	 */
	public void init(Context ctx)
	{
		long a = System.currentTimeMillis();
		// ctx and res must be set before any loader below runs.
		this.ctx = ctx;
		res = ctx.getResources();

		long c = System.currentTimeMillis();
		// Sound and Music
		SoundManager.init(ctx);
		// Runs right after SoundManager.init, on the same Context.
		SoundManager.initOther();
		long d = System.currentTimeMillis();
		FLog.e("load", "Sound : " + (d - c));

		c = System.currentTimeMillis();
		MusicManager.init(ctx);
		d = System.currentTimeMillis();
		FLog.e("load", "Music : " + (d - c));

		// Progress step after audio.
		Load.loadPercent += 5;

		// OverMenu
		c = System.currentTimeMillis();
		// Timed steps log their duration in milliseconds under the tag "load".
		initOverMenu();
		d = System.currentTimeMillis();
		FLog.e("load", "OverMenu : " + (d - c));

		Load.loadPercent += 10;

		// GameMenu
		c = System.currentTimeMillis();
		initGameMenu();
		d = System.currentTimeMillis();
		FLog.e("load", "GameMenu : " + (d - c));

		Load.loadPercent += 15;

		//UI
		c = System.currentTimeMillis();
		// initUI raises Load.loadPercent by 55 on its own.
		initUI();
		d = System.currentTimeMillis();
		FLog.e("load", "UI : " + (d - c));

		c = System.currentTimeMillis();
		initGunFire();
		d = System.currentTimeMillis();
		FLog.e("load", "GunFire : " + (d - c));

		Load.loadPercent += 10;

		// loadString

		c = System.currentTimeMillis();

		loadString();

		d = System.currentTimeMillis();
		FLog.e("load", "String : " + (d - c));

		// Not timed and not counted in Load.loadPercent.
		initCrist();

		long b = System.currentTimeMillis();

		FLog.e("load", "Total : " + (b - a));

		// Runs after the Total log line, so parsing trim data is not part of the logged total.
		initTrimData();
	}

	/**
	 * Reads every tutorial and HUD string from the app's string resources through ctx, which init
	 * must set first.
	 */
	public void loadString()
	{
		remainTime = ctx.getString(R.string.remain_time);

		remainZombie = ctx.getString(R.string.remain_enemy);

		bossHp = ctx.getString(R.string.boss_hp);

		bossHint = ctx.getString(R.string.boss_hint);

		slowZombieHint = ctx.getString(R.string.slow_zombie_hint);

		slowZombieHint1 = ctx.getString(R.string.slow_zombie_hint1);

		fastZombieHint = ctx.getString(R.string.fast_zombie_hint);

		fastZombieHint1 = ctx.getString(R.string.fast_zombie_hint1);

		hurtAngryZombieHint = ctx.getString(R.string.hurt_angry_zombie_hint);

		hurtAngryZombieHint1 = ctx.getString(R.string.hurt_angry_zombie_hint1);

		explosionHint = ctx.getString(R.string.explosion_zombie_hint);

		clickToContinue = ctx.getString(R.string.click_to_continue);

		buyAmmoString = ctx.getString(R.string.buy_ammo_string);

		buyM92FString = ctx.getString(R.string.buy_m92f_String);

		changeGunString = ctx.getString(R.string.change_gun_string);

		choosMissionString = ctx.getString(R.string.choos_mission_string);

		clickBtnAcceptInMissionString = ctx.getString(R.string.click_btn_accept_in_mission);

		clickBtnBackInWeaponString = ctx.getString(R.string.click_btn_back_in_weapon);

		clickBtnEquipInReadyMenuString = ctx.getString(R.string.click_btn_equip_in_ready_menu);

		clickBtnEquipInWeaponString = ctx.getString(R.string.click_btn_equip_in_weapon);

		clickBtnPlayInReadyMenuString = ctx.getString(R.string.click_btn_play_in_readymenu);

		clickBtnWeaponString = ctx.getString(R.string.click_btn_weapon);

		clickBuyBulletsString = ctx.getString(R.string.click_buy_bullets);

		clickMainMenuLuckString = ctx.getString(R.string.click_main_menu_luck);

		clickMainMenuRadarString = ctx.getString(R.string.click_main_menuradar);

		coolDownString = ctx.getString(R.string.cool_down);

		dragSensString = ctx.getString(R.string.drag_sens);

		levelUpgradeGotString = ctx.getString(R.string.level_upgrade_got);

		levelUpgradeRewardString = ctx.getString(R.string.level_upgrade_reward);

		mainMenuRadarString = ctx.getString(R.string.main_menu_radar);

		pressPauseString = ctx.getString(R.string.press_pause);

		pressSettingString = ctx.getString(R.string.press_setting);

		reloadString = ctx.getString(R.string.reload_string);

		dragAimString = ctx.getString(R.string.drag_aim);

		pressFireString = ctx.getString(R.string.press_fire);

		upgradeM92FString = ctx.getString(R.string.upgrade_m92f);

		useGrenadeString = ctx.getString(R.string.use_grenade);

		useMedicalString = ctx.getString(R.string.use_medical);

		chooseM92FString = ctx.getString(R.string.choose_m92f);

		clickBackToPauseMenuString = ctx.getString(R.string.back_to_pause_menu);

		clickBackToGameString = ctx.getString(R.string.back_to_game);

		dailyBonus = ctx.getString(R.string.remain_daily_bonus);
	}

	/**
	 * Called once by the constructor. Each anonymous LoadTask calls this instance's own methods,
	 * so doLoad and doRelease act on the singleton's maps.
	 */
	public void initLoadTasks()
	{
		// doLoad fills gameTextureRegion and allTextures, and doRelease frees the same texture
		// names.
		loadEnemy1 = new LoadTask()
		{
			@Override
			public void doLoad()
			{
				initEnemy1();
			}

			@Override
			public void doRelease()
			{
				releaseEnemy1();
			}
		};

		loadEnemy2 = new LoadTask()
		{
			@Override
			public void doLoad()
			{
				initEnemy2();
			}

			@Override
			public void doRelease()
			{
				releaseEnemy2();
			}
		};

		loadBrick = new LoadTask()
		{
			@Override
			public void doLoad()
			{
				initBrick();
			}

			@Override
			public void doRelease()
			{
				releaseBrick();
			}
		};

		loadGrenade = new LoadTask()
		{
			@Override
			public void doLoad()
			{
				initGrenade();
			}

			@Override
			public void doRelease()
			{
				releaseGrenade();
			}
		};

		loadBlood = new LoadTask()
		{
			@Override
			public void doLoad()
			{
				initBlood();
			}

			@Override
			public void doRelease()
			{
				releaseBlood();
			}
		};

		// The order of the two overrides has no effect.
		loadBoss1 = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseBoss1();
			}

			@Override
			public void doLoad()
			{
				initBoss1();
			}
		};

		loadBat = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseBat();
			}

			@Override
			public void doLoad()
			{
				initBat();
			}
		};
		loadEnemy3 = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseEnemy3();
			}

			@Override
			public void doLoad()
			{
				initEnemy3();
			}
		};

		loadEnemy5 = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseEnemy5();
			}

			@Override
			public void doLoad()
			{
				initEnemy5();
			}
		};

		loadEnemy6 = new LoadTask()
		{
			@Override
			public void doLoad()
			{
				initEnemy6();
			}

			@Override
			public void doRelease()
			{
				releaseEnemy6();
			}
		};

		loadEnemy7 = new LoadTask()
		{

			@Override
			public void doLoad()
			{
				initEnemy7();
			}

			@Override
			public void doRelease()
			{
				releaseEnemy7();
			}
		};

		loadEnemy8 = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseEnemy8();
			}

			@Override
			public void doLoad()
			{
				initEnemy8();
			}
		};

		loadOutFactoryBg = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseOutFactoryBg();
			}

			@Override
			public void doLoad()
			{
				initOutFactoryBg();
			}
		};

		loadInFactoryBg = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseInFactoryBg();
			}

			@Override
			public void doLoad()
			{
				initInFactoryBg();
			}
		};

		loadOutMineBg = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseOutMineBg();
			}

			@Override
			public void doLoad()
			{
				initOutMineBg();
			}
		};

		loadRoadBg = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseRoadBg();
			}

			@Override
			public void doLoad()
			{
				initRoadBg();
			}
		};

		loadShootGrenadeEarthEffect = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseShootGrenadeEarthEffect();
			}

			@Override
			public void doLoad()
			{
				initShootGrenadeEarthEffect();
			}
		};

		loadShootGrenadeAirEffect = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseShootGrenadeAirEffect();
			}

			@Override
			public void doLoad()
			{
				initShootGrenadeAirEffect();
			}
		};

		loadShootNormalEffect = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseShootNormalEffect();
			}

			@Override
			public void doLoad()
			{
				initShootNormalEffect();
			}
		};

		loadGrenadeScreen = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGrenadeScreen();
			}

			@Override
			public void doLoad()
			{
				initGrenadeScreen();
			}
		};

		loadMist = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseMist();
			}

			@Override
			public void doLoad()
			{
				initMist();
			}
		};

		loadAk = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunAK();
			}

			@Override
			public void doLoad()
			{
				initGunAK();
			}
		};

		loadAUG = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunAUG();
			}

			@Override
			public void doLoad()
			{
				initGunAUG();
			}
		};

		loadKAM40 = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunKAM40();
			}

			@Override
			public void doLoad()
			{
				initGunKAM40();
			}
		};

		loadDE = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunDE();
			}

			@Override
			public void doLoad()
			{
				initGunDE();
			}
		};

		loadM4 = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunM4();
			}

			@Override
			public void doLoad()
			{
				initGunM4();
			}
		};

		loadM16 = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunM16();
			}

			@Override
			public void doLoad()
			{
				initGunM16();
			}
		};

		loadM32 = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunM32();
			}

			@Override
			public void doLoad()
			{
				initGunM32();
			}
		};

		loadM92F = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunM92F();
			}

			@Override
			public void doLoad()
			{
				initGunM92F();
			}
		};

		loadM249 = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunM249();
			}

			@Override
			public void doLoad()
			{
				initGunM249();
			}
		};

		loadMP5 = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunMP5();
			}

			@Override
			public void doLoad()
			{
				initGunMP5();
			}
		};

		loadRIFLE = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunRIFLE();
			}

			@Override
			public void doLoad()
			{
				initGunRIFLE();
			}
		};

		loadUMP = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunUMP();
			}

			@Override
			public void doLoad()
			{
				initGunUMP();
			}
		};

		loadGunFire = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseGunFire();
			}

			@Override
			public void doLoad()
			{
				initGunFire();
			}
		};

		loadZombieAttackBlood = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseZombieAttackBlood();
			}

			@Override
			public void doLoad()
			{
				initZombieAttackBlood();
			}
		};

		loadBossGrenadeBoom = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseBossGrenadeBoom();
			}

			@Override
			public void doLoad()
			{
				initBossGrenadeBoom();
			}
		};

		loadSuccessFailText = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseSuccessFailText();
			}

			@Override
			public void doLoad()
			{
				initSuccessFailText();
			}
		};

		loadBot = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseBot();
			}

			@Override
			public void doLoad()
			{
				initBot();
			}
		};

		loadBotFire = new LoadTask()
		{
			@Override
			public void doRelease()
			{
				releaseBotFire();
			}

			@Override
			public void doLoad()
			{
				initBotFire();
			}
		};
	}

	/**
	 * Queues a task unless taskList already contains it. The task being loaded stays in taskList
	 * until its doLoad returns, so it is not queued a second time meanwhile.
	 */
	public void add(LoadTask task)
	{
		synchronized (lock)
		{
			// contains and add run under one lock, so two threads cannot both add the same task.
			if (!taskList.contains(task))
			{
				taskList.add(task);
			}
		}
	}

	/**
	 * Removing a task that the worker has already taken does not stop its load, and it still ends
	 * up in finishedTaskList.
	 */
	public void remove(LoadTask task)
	{
		synchronized (lock)
		{
			taskList.remove(task);
		}
	}

	// Runs the queued load tasks on a background thread; each task is loaded outside the lock
	public void doLongLoad()
	{
		// Clearing here forgets tasks from an earlier batch that releaseDynamicLoad has not
		// handled, so call releaseDynamicLoad first when those textures should be freed.
		finishedTaskList.clear();
		isLoaded = false;
		// Each call starts a new worker thread that runs until taskList is empty.
		Runnable loadRuner = new Runnable()
		{
			@Override
			public void run()
			{
				LoadTask task = null;
				while (true)
				{
					synchronized (lock)
					{
						// The head task is read but not removed, so add still sees it as queued
						// while it loads.
						if (taskList.size() > 0)
						{
							task = taskList.get(0);
						}
						else
						{
							// Leaves the loop with the lock released, because the break exits the
							// synchronized block.
							break;
						}
					}

					// Runs without the lock, so add and remove do not wait for a load. If doLoad
					// throws, the thread ends before isLoaded is set.
					task.doLoad();

					synchronized (lock)
					{
						// Moves the task from taskList to finishedTaskList in one locked step, so
						// releaseDynamicLoad never sees a task missing from both lists.
						taskList.remove(task);
						finishedTaskList.add(task);
					}
				}
				// Set once the queue is seen empty; tasks added after this point need another
				// doLongLoad call.
				isLoaded = true;
			}
		};

		Thread threadLoad = new Thread(loadRuner);
		threadLoad.start();
	}

	/**
	 * Releases every task that finished loading, in load order. It holds the lock throughout, so
	 * the worker cannot record a new finished task in the middle.
	 */
	public void releaseDynamicLoad()
	{

		synchronized (lock)
		{
			isRelease = false;

			// doRelease does not touch the list, so the size read before the loop stays valid.
			int size = finishedTaskList.size();
			for (int i = 0; i < size; i++)
			{
				finishedTaskList.get(i).doRelease();
			}
			finishedTaskList.clear();
			isRelease = true;
		}
	}

	/**
	 * Maps an enemy type to its task: 0 enemy1, 1 enemy2, 2 boss1, 3 bat, 4 enemy3, 6 enemy6, 7
	 * enemy7. For example, type 4 queues loadEnemy3. Any other number, including 5, queues
	 * nothing.
	 */
	public void addEnemyRes(int enemyType)
	{
		switch (enemyType)
		{
		case 0:
			add(loadEnemy1);
			break;
		case 1:
			add(loadEnemy2);
			break;
		case 2:
			add(loadBoss1);
			break;
		case 3:
			add(loadBat);
			break;
		case 4:
			add(loadEnemy3);
			break;
		case 6:
			add(loadEnemy6);
			break;
		case 7:
			add(loadEnemy7);
			break;
		}
	}

	/**
	 * Maps a background type to its task: 0 in-factory, 1 out-factory, 2 out-mine, 3 road. Any
	 * other number queues nothing.
	 */
	public void addBgRes(int bgType)
	{
		switch (bgType)
		{
		case 0:
			add(loadInFactoryBg);
			break;
		case 1:
			add(loadOutFactoryBg);
			break;
		case 2:
			add(loadOutMineBg);
			break;
		case 3:
			add(loadRoadBg);
			break;
		}
	}

	/**
	 * Queues the shooting-animation task that getGunActionById picks for gun.id; doLongLoad must
	 * run afterwards to load it.
	 */
	public void addGunActionRes(Gun gun)
	{
		add(getGunActionById(gun.id));
	}

	/**
	 * Gun ids 0 to 11 each map to one task and log the gun's name; for example, id 8 logs "AK47"
	 * and returns loadAk.
	 */
	public LoadTask getGunActionById(int id)
	{
		LoadTask task = null;

		switch (id)
		{
		case 0:

			FLog.e("M92F");
			task = loadM92F;
			break;

		case 1:
			FLog.e("MP5");
			task = loadMP5;
			break;

		case 2:
			FLog.e("DE");
			task = loadDE;
			break;

		case 3:
			FLog.e("UMP");
			task = loadUMP;
			break;
		case 4:
			FLog.e("M4");
			task = loadM4;
			break;

		case 5:
			FLog.e("M16");
			task = loadM16;
			break;

		case 6:
			FLog.e("RIFLE");
			task = loadRIFLE;
			break;

		case 7:
			FLog.e("M249");
			task = loadM249;
			break;

		case 8:
			FLog.e("AK47");
			task = loadAk;
			break;

		case 9:
			FLog.e("AUG");
			task = loadAUG;
			break;

		case 10:

			FLog.e("KAM40");
			task = loadKAM40;
			break;

		case 11:

			FLog.e("M32");
			task = loadM32;
			break;

		// An unknown id logs an empty message, is reported through FAssert.fail, and falls back to
		// loadAk if that returns, so the result is never null.
		default:
			FLog.e("");
			FAssert.fail();
			task = loadAk;
			break;
		}

		return task;
	}

	/**
	 * Parses trim data for the three hit-effect files and box_0.json. Files already read are
	 * skipped, so calling this again does nothing.
	 */
	public void initTrimData()
	{
		String pic_descriptions[] = { "grenadehitaireffect_0.json", "grenadehitnormaleffect_0.json",
				"normalhiteffect_0.json", "box_0.json" };

		// Uses the ctx field, so init must have set it.
		readJsonData(pic_descriptions, ctx);
	}
}
