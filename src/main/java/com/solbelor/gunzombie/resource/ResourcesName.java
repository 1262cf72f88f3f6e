/*
 * Collects the string keys the game uses to name its images, animation sequences and background
 * pictures, grouped by screen or character as the section comments show. The class holds only
 * public static final String constants set from literals. Java treats these as compile-time
 * constants and copies them into each class that reads them, so changing a value also needs those
 * callers recompiled. No key is computed here, and several constants share the same string.
 */
package com.solbelor.gunzombie.resource;

public class ResourcesName {

	/**
	 * One key per state (lock, select, unlock), each value being the constant name in lower case.
	 */
	public static final String WEANPON_BG_LOCK = "weanpon_bg_lock";
	public static final String WEANPON_BG_SELECT = "weanpon_bg_select";
	public static final String WEANPON_BG_UNLOCK = "weanpon_bg_unlock";

	/**
	 * Daily rewards values switch to camelCase and do not follow the constant names, so each value
	 * must be copied exactly rather than derived from its name.
	 */
	public static final String DAILY_REWARDS_DAILY_REWARDS_TEXT = "dailyRewardsText";
	public static final String DAILY_REWARDS_GREEN_REMIND_ME = "greenRemindMeText";
	public static final String DAILY_REWARDS_RED_REMIND_ME = "redRemindMeText";
	public static final String DAILY_REWARDS_IGOTIT_TEXT = "iGotItText";
	public static final String DAILY_REWARDS_BANNER = "banner";

	public static final String START_MENU_BG1 = "startMenuBg1";
	/**
	 * The middle start background breaks the startMenuBgN pattern of its neighbours; its value is
	 * ready_black_bg.
	 */
	public static final String START_MENU_BG2 = "ready_black_bg";
	public static final String START_MENU_BG3 = "startMenuBg3";

	public static final String MENU_HINT_BOSS = "menu_hint_boss";
	public static final String MENU_HINT_SURVIVE = "menu_hint_survive";
	public static final String MENU_HINT_RESCUE = "menu_hint_rescue";
	// menu
	public static final String MENU_PROGRESS_BG = "menu_progress_bg";
	/**
	 * The progress bar and its background are separate keys, both with the menu_ prefix.
	 */
	public static final String MENU_PROGRESS = "menu_progress";
	public static final String MENU_TOP_BG = "menu_top_bg";
	public static final String MENU_SHIELD = "menu_shield";
	public static final String MENU_STAR = "menu_star";
	public static final String MENU_BG = "menu_bg";
	public static final String MENU_MARK = "menu_mark";
	public static final String MENU_TURNPLATE_BG = "menu_turnplate_bg";
	public static final String MENU_TURNPLATE = "menu_turnplate";
	public static final String MENU_TURNPLATE_POINTER = "menu_turnplate_pointer";
	public final static String MENU_ARROW = "menu_arrow";
	/**
	 * The rotate group and the outer-circle group each have one key per variant: normal, hard and
	 * boss.
	 */
	public final static String MENU_ROTATE_NORMAL = "menu_rotate_normal";
	public final static String MENU_ROTATE_HARD = "menu_rotate_hard";
	public final static String MENU_ROTATE_BOSS = "menu_rotate_boss";
	/**
	 * The OUT_CIRCLE values drop "out" and begin with menu_circle_.
	 */
	public final static String MENU_OUT_CIRCLE_NORMAL = "menu_circle_normal";
	public final static String MENU_OUT_CIRCLE_HARD = "menu_circle_hard";
	public final static String MENU_OUT_CIRCLE_BOSS = "menu_circle_boss";

	// BUTTON
	public static final String BTN_SET = "menu_setting";
	/**
	 * The settings button above uses the menu_ prefix while these use btn_, so a value's prefix
	 * does not tell which section declares it.
	 */
	public static final String BTN_STORE = "btn_shop";
	public static final String BTN_WEAPON = "btn_weapon";
	public static final String BTN_FREEGOLD = "btn_freegold";
	public static final String BTN_ADDMORE = "btn_addmore";

	// WEAPON
	public static final String WEAPON_MEDAL_1 = "weapon_medal_1";
	/**
	 * Medals are numbered from 1, unlike the bitmap keys further down, which start at _0.
	 */
	public static final String WEAPON_MEDAL_2 = "weapon_medal_2";
	public static final String MAX = "max";
	public static final String WEAPON_COOLING_PROGRESSBAR = "weapon_cooling_progressbar";
	public static final String WEAPON_COOLING_PROGRESSBAR_BG = "weapon_cooling_progressbar_bg";

	public static final String WEAPON_PLAY = "weapon_play";
	public static final String WEAPON_STORE = "weapon_store";
	public static final String CIRCLE_UNLOCK = "circle_unlock";
	public static final String CIRCLE_BLUE = "circle_blue";
	public static final String CIRCLE_BLACK = "circle_black";
	public static final String EQUIPPED = "equipped";
	public static final String EQUIP = "equip";
	/**
	 * Five weapon keys come in pairs whose second member adds _p to both name and value: buy_ammo,
	 * unlock_cost_in_advance, upgrade_cost, unlock_cost and accelerate_cooling. Each pair is two
	 * distinct keys.
	 */
	public static final String BUY_AMMO = "buy_ammo";
	public static final String BUY_AMMO_P = "buy_ammo_p";
	public static final String UNLOCK_COST_IN_ADVANCE = "unlock_cost_in_advance";
	public static final String UNLOCK_COST_IN_ADVANCE_P = "unlock_cost_in_advance_p";
	public static final String UPGRADE_COST = "upgrade_cost";
	public static final String UPGRADE_COST_P = "upgrade_cost_p";
	/**
	 * unlock_cost is also the start of unlock_cost_in_advance, so any match on the prefix alone
	 * would find both.
	 */
	public static final String UNLOCK_COST = "unlock_cost";
	public static final String UNLOCK_COST_P = "unlock_cost_p";
	public static final String ACCELERATE_COOLING = "accelerate_cooling";
	public static final String ACCELERATE_COOLING_P = "accelerate_cooling_p";
	public static final String WEAPON_HINT = "weapon_hint";
	public static final String CIRCLE_UPGRADE = "circle_upgrade";
	/**
	 * Enable and disable are two separate keys, not one key with a flag.
	 */
	public static final String UPGRADE_BUTTON_ENABLE = "upgrade_button_enable";
	public static final String UPGRADE_BUTTON_DISABLE = "upgrade_button_disable";
	public static final String DISABLE_COOLING = "disable_cooling";
	public static final String STORE_WEAPON = "store_weapon";
	public static final String WEAPON_BOTTOM = "weapon_bottom";

	// label
	public static final String LABEL_LEVEL = "label_level";
	/**
	 * A gray key and a yellow key for stars, again two separate strings.
	 */
	public static final String STAR_GRAY = "star_gray";
	public static final String STAR_YELLOW = "star_yellow";

	// bg
	public static final String BG_ROAD_1 = "roadbg01";
	/**
	 * Each level background has two keys of the form <name>bg01 and <name>bg02, and the mine pair
	 * uses mixed case (outMinbg01). The BITMAP_BG_ keys under default use a different form such as
	 * roadbg_1, so the two sets never share a value.
	 */
	public static final String BG_ROAD_2 = "roadbg02";
	public static final String BG_OUTFACTORY_1 = "outfactorybg01";
	public static final String BG_OUTFACTORY_2 = "outfactorybg02";
	public static final String BG_INFACTORY_1 = "infactorybg01";
	public static final String BG_INFACTORY_2 = "infactorybg02";
	public static final String BG_OUTMINE_1 = "outMinbg01";
	public static final String BG_OUTMINE_2 = "outMinbg02";

	// common
	public final static String BITMAP_BLOOD = "blood";
	/**
	 * Each blood bitmap key has a sequence key with the identical string, so by value alone a
	 * bitmap key cannot be told apart from its sequence key.
	 */
	public final static String SEQUENCE_BLOOD = "blood";

	public final static String BITMAP_BLOOD1 = "blood1";
	public final static String SEQUENCE_BLOOD1 = "blood1";

	public final static String BITMAP_BLOOD2 = "blood2";
	public final static String SEQUENCE_BLOOD2 = "blood2";

	// brick
	public final static String BITMAP_BRICK = "bricks";
	/**
	 * The brick bitmap value is plural (bricks) while its sequences use brick, so none of the
	 * three values coincide.
	 */
	public static final String SEQUENCE_BRICK = "brick";
	public static final String SEQUENCE_BRICK_DEAD = "brick_dead";

	// bat
	public final static String BITMAP_BAT_0 = "bat_0";
	/**
	 * The _w and _a suffixes are the same walk and attack pattern that enemy1, enemy3 and boss1
	 * use below.
	 */
	public static final String SEQUENCE_BAT_FLY = "bat_w";
	public static final String SEQUENCE_BAT_ATTACK = "bat_a";
	// grenade
	public final static String BITMAP_GRENADE = "grenades";
	/**
	 * Grenade and cloud have bitmap keys only, with no sequence keys declared.
	 */
	public final static String BITMAP_CLOUD = "cloud";

	// enemy1
	public final static String BITMAP_ENEMY1_0 = "enemy1_0";
	/**
	 * Enemy1 has three bitmap keys, numbered 0, 1 and 2, split around its seven sequence keys. Its
	 * die keys are enemy1_d and enemy1_d_back.
	 */
	public static final String SEQUENCE_ENEMY1_WALK = "enemy1_w";
	public static final String SEQUENCE_ENEMY1_ATTACK = "enemy1_a";
	public static final String SEQUENCE_ENEMY1_JUMP_START = "enemy1_jump_start";
	public static final String SEQUENCE_ENEMY1_JUMP_STOP = "enemy1_jump_stop";
	public static final String SEQUENCE_ENEMY1_THROW = "enemy1_throw";
	public static final String SEQUENCE_ENEMY1_DYE = "enemy1_d";
	public static final String SEQUENCE_ENEMY1_DYE_BACK = "enemy1_d_back";
	public final static String BITMAP_ENEMY1_1 = "enemy1_1";
	public final static String BITMAP_ENEMY1_2 = "enemy1_2";

	// enemy2
	public final static String BITMAP_ENEMY2_0 = "enemy2_0";
	/**
	 * Enemy2, enemy5, enemy6 and enemy7 each declare just two bitmap keys, numbered 0 and 1, and
	 * no sequence keys.
	 */
	public final static String BITMAP_ENEMY2_1 = "enemy2_1";

	// enemy3
	public final static String BITMAP_ENEMY3_0 = "enemy3_0";
	public final static String BITMAP_ENEMY3_1 = "enemy3_1";
	public static final String SEQUENCE_ENEMY3_WALK = "enemy3_w";
	public static final String SEQUENCE_ENEMY3_ATTACK = "enemy3_a";
	public static final String SEQUENCE_ENEMY3_THROW = "enemy3_throw";
	/**
	 * The forward die value carries an explicit _forward suffix, unlike enemy1_d, so die keys of
	 * different enemies cannot be built from one pattern.
	 */
	public static final String SEQUENCE_ENEMY3_DYE = "enemy3_d_forward";
	public static final String SEQUENCE_ENEMY3_DYE_BACK = "enemy3_d_back";

	// boss1
	public final static String BITMAP_BOSS1_0 = "boss1_0";
	/**
	 * Boss1 has three bitmap keys like enemy1, and its walk, attack and die values use the short
	 * _w, _a and _d suffixes.
	 */
	public final static String BITMAP_BOSS1_1 = "boss1_1";
	public final static String BITMAP_BOSS1_2 = "boss1_2";
	public static final String SEQUENCE_BOSS1_WALK = "boss1_w";
	public static final String SEQUENCE_BOSS1_STOP = "boss1_w";
	public static final String SEQUENCE_BOSS1_ATTACK = "boss1_a";
	public static final String SEQUENCE_BOSS1_DYE = "boss1_d";

	// enemy5
	public final static String BITMAP_ENEMY5_0 = "enemy5_0";
	public final static String BITMAP_ENEMY5_1 = "enemy5_1";

	// enemy6
	public final static String BITMAP_ENEMY6_0 = "enemy6_0";
	public final static String BITMAP_ENEMY6_1 = "enemy6_1";

	// enemy7
	public final static String BITMAP_ENEMY7_0 = "enemy7_0";
	public final static String BITMAP_ENEMY7_1 = "enemy7_1";

	// default
	public final static String BITMAP_BG_ROAD_1 = "roadbg_1";
	/**
	 * Default background bitmaps, two per level, in the same order as the BG_ keys above: road,
	 * outfactory, infactory, outmine. They line up with those keys only by position, since the
	 * strings differ.
	 */
	public final static String BITMAP_BG_ROAD_2 = "roadbg_2";
	public final static String BITMAP_BG_OUTFACTORY_1 = "outfactorybg_1";
	public final static String BITMAP_BG_OUTFACTORY_2 = "outfactorybg_2";
	public final static String BITMAP_BG_INFACTORY_1 = "infacotrybg_1";
	public final static String BITMAP_BG_INFACTORY_2 = "infactorybg_2";
	public final static String BITMAP_BG_OUTMINE_1 = "outminebg_1";
	public final static String BITMAP_BG_OUTMINE_2 = "outminebg_2";

	/**
	 * A single grenade screen key numbered 0; no further frames are declared here.
	 */
	public final static String BITMAP_GRENADE_SCREEN_0 = "grenade_screen0";

	// GAME MENU
	public final static String GAME_MENU_BG = "bg";
	/**
	 * GAME_MENU_BG has the value bg, the shortest and most generic value in the class, so it must
	 * not be confused with the prefixed background keys elsewhere.
	 */
	public final static String GAME_MENU_SHOP_BG = "shopBg";
	public final static String GAME_MENU_SHOP_BACK = "shopbackBtn";
	public final static String GAME_MENU_SHOP_BOX = "shopingBox";
	public final static String GAME_MENU_SHOP_BOX2 = "shopingBox2";
	public final static String GAME_MENU_PAUSE_BUTTON = "pauseBtn";
	public final static String GAME_MENU_RESUME_BUTTON = "resumeBtn";
	public final static String GAME_MENU_QUIT_BUTTON = "quitBtn";
	public final static String GAME_MENU_SET_BUTTON = "setBtn";
	public final static String GAME_MENU_COOL_DOWN_BTN = "cooldownBtn";
	public final static String GAME_MENU_CHANGE_WEAPON_BTN = "changWeaponBtn";
	public final static String GAME_MENU_RELOAD_BULLET_BTN = "reloadBtn";
	public final static String GAME_MENU_BACK_BUTTON = "backBtn";
	public final static String GAME_MENU_BUTTON_TAB = "tab";
	/**
	 * The unsuffixed bullet constant maps to bullet2 and the EMPTY one to plain bullet, so the
	 * bare value belongs to the empty icon.
	 */
	public final static String GAME_MENU_BULLET = "bullet2";
	public final static String GAME_MENU_BULLET_EMPTY = "bullet";
	public final static String GAME_MENU_GRENADE_TEXT = "grenadeText";
	public final static String GAME_MENU_SOUND_TEXT = "soundEffectText";
	public final static String GAME_MENU_MUSIC_TEXT = "musicText";
	public final static String GAME_MENU_MIDIKET_TEXT = "midiketText";
	public final static String GAME_MENU_SENSITIVITY_TEXT = "sensitivityText";
	public final static String GAME_MENU_SENSITIVITY_BAR = "sensitivityBar";
	public final static String GAME_MENU_SENSITIVITY_TAB = "sensitivityTab";
	public final static String GAME_MENU_USE_GRENADE = "grenadePic";
	public final static String GAME_MENU_RELOAD_TEXT = "reloadText";
	public final static String GAME_MENU_SLASH = "slash";
	public final static String GAME_MENU_USE_BLOOD = "bloodbagPic";

	// SPECIAL BUFF
	public final static String GAME_MENU_DOUBLE_FIRE = "game_menu_double_fire";
	/**
	 * Buff keys use snake_case values with a game_menu_ prefix, unlike the camelCase game menu
	 * values above. chosenTriangle at the end returns to camelCase without a prefix.
	 */
	public final static String GAME_MENU_DOUBLE_GOLD = "game_menu_double_gold";
	public final static String GAME_MENU_CRITSHOT = "game_menu_critshot";
	public final static String GAME_MENU_DOUBLE_EXP = "game_menu_double_exp";
	public final static String GAME_MENU_DOUBLE_FRATE = "game_menu_double_frate";
	public final static String GAME_MENU_BREAK_ATTACK = "game_menu_break_attack";
	public final static String GAME_MENU_UNCHANGE_BULLET = "game_menu_unchange_bullet";
	public final static String GAME_MENU_CHOSEN_TRIANGLE = "chosenTriangle";

	// achievement
	public static final String ACHIEVE_MENU_BG = "achieveMenuBg";
	/**
	 * Close, profile and achieve each have an Up and a Down key, giving three pairs for the
	 * achievement menu buttons.
	 */
	public static final String ACHIEVE_MENU_LINE = "achieveMenuLine";
	public static final String ACHIEVE_MENU_MISSION_TEXT = "achieveMenuMissions";
	public static final String ACHIEVE_MENU_CLOSE_BTN_UP = "achieveMenuCloseUp";
	public static final String ACHIEVE_MENU_CLOSE_BTN_DOWN = "achieveMenuCloseDown";
	public static final String ACHIEVE_MENU_PROFILE_BTN_UP = "achieveMenuProfileBtnUp";
	public static final String ACHIEVE_MENU_PROFILE_BTN_DOWN = "achieveMenuProfileBtnDown";
	public static final String ACHIEVE_MENU_ACHIEVE_BTN_UP = "achieveMenuAchieveBtnUp";
	public static final String ACHIEVE_MENU_ACHIEVE_BTN_DOWN = "achieveMenuAchieveBtnDown";

	// over menu
	public static final String OVER_MENU_BG = "overMenuBg";
	/**
	 * Every over-menu value begins with overMenu in camelCase, including the progress bar pair and
	 * the slash.
	 */
	public static final String OVER_MENU_TOUCH_CONTINUE_TEXT = "overMenuTouchContinue";
	public static final String OVER_MENU_LEVEL_TEXT = "overMenuLevelText";
	public static final String OVER_MENU_KILLS_TEXT = "overMenuKillsText";
	public static final String OVER_MENU_HEADSHOTS_TEXT = "overMenuHeadShotsText";
	public static final String OVER_MENU_CRITICAL_HITS_TEXT = "overMenuCriticalHitsText";
	public static final String OVER_MENU_REWARDS = "overMenuRewards";
	public static final String OVER_MENU_PROGRESSBAR_BG = "overMenuProgressBarBg";
	public static final String OVER_MENU_PROGRESSBAR = "overMenuProgressBar";
	public static final String OVER_MENU_LINE = "overMenuLine";
	public static final String OVER_MENU_MISSION_COMPLETE = "overMenuMissionCompleted";
	public static final String OVER_MENU_MISSION_FAILED = "overMenuMissionFailed";
	public static final String OVER_MENU_SLASH = "overMenuSlash";

	// START MENU
	public static final String START_MENU_HELP_BTN = "startMenuHelpBtn";
	/**
	 * Start menu values mostly begin with startMenu. The repair bar pair (repairBar, repairBarBg)
	 * has no such prefix, and the plus and change buttons each have Up and Down keys.
	 */
	public static final String START_MENU_PLAY_BTN = "startMenuPlayBtn";
	public static final String START_MENU_NO_RELOAD_BTN = "startMenuNoReloadBtn";
	public static final String START_MENU_CRIT_UP_BTN = "startMenuCritUpBtn";
	public static final String START_MENU_PLUS_BTN_UP = "startMenuPlusBtnUp";
	public static final String START_MENU_PLUS_BTN_DOWN = "startMenuPlusBtnDown";
	public static final String START_MENU_DOUBLE_FRATE_BTN = "startMenuDoubleFrateBtn";
	public static final String START_MENU_ARMPIE_BULLET_BTN = "startMenuArmPieBulletBtn";
	public static final String START_MENU_CHOOSE_BONUS_ITEM_TEXT = "startMenuChooseBonusItemText";
	public static final String START_MENU_EQUIPPED_TEXT = "startMenuEquippedText";
	public static final String START_MENU_DOUBLE_EXP_BTN = "startMenuDoubleExpBtn";
	public static final String START_MENU_DOUBLE_CASH_BTN = "startMenuDoubleCashBtn";
	public static final String START_MENU_POWER_UP_BTN = "startMenuPowerUpBtn";
	public static final String START_MENU_MEND_ARMOR_BTN = "startMenuMendArmorBtn";
	public static final String START_MENU_LOCKED_BOX = "startMenuLockedBox";
	public static final String START_MENU_UNLOCKED_BOX = "startMenuUnlockedBox";
	public static final String START_MENU_BACK_BTN = "startMenuBackBtn";
	public static final String START_MENU_CHANGE_BTN_DOWN = "startMenuChangeBtnDown";
	public static final String START_MENU_CHANGE_BTN_UP = "startMenuChangeBtnUp";
	public static final String START_MENU_UPDATE_ARMOR_BTN = "startMenuUpdateArmorBtn";
	public static final String START_MENU_REPAIR_BAR = "repairBar";
	public static final String START_MENU_REPAIR_BAR_BG = "repairBarBg";
	public static final String START_MENU_GRENADE = "startMenuGrenade";
	public static final String START_MENU_BLOOD_BAG = "startMenuBloodBag";

	// START HELP MENU
	public static final String START_HELP_MENU_TITLE_BG = "startHelpMenuTitleBg";
	/**
	 * Help menu keys share the startHelpMenu prefix.
	 */
	public static final String START_HELP_MENU_TITLE_TEXT = "startHelpMenuTitleText";
	public static final String START_HELP_MENU_CHOSEN_BOX = "startHelpMenuChosenBox";

	// LEVEL UNLOCK MENU
	public static final String LEVEL_UNLOCK_MENU_SMALL_BG = "levelUnlockSmallBg";
	/**
	 * The text values repeat Unlock, as in levelUnlockUnlockNewGunsText, so they must be copied as
	 * written rather than built from the constant name.
	 */
	public static final String LEVEL_UNLOCK_MENU_BIG_BG = "levelUnlockBigBg";
	public static final String LEVEL_UNLOCK_MENU_NEW_GUN = "levelUnlockUnlockNewGunsText";
	public static final String LEVEL_UNLOCK_MENU_ROTATE_WHEEL = "levelUnlockRotateWheel";
	public static final String LEVEL_UNLOCK_MENU_NEW_EQUIP = "levelUnlockUnlockNewEquipText";
	public static final String LEVEL_UNLOCK_MENU_HAVE_A_LOOK = "levelUnlockHaveALookText";

}
